/*
 * Connects ProfileStore to screen navigation. BaseViewModel receives the store, and this class
 * turns each ProfileNavigation command into a Cicerone router call that opens the matching screen.
 * Creating the view model dispatches ProfileAction.Init exactly once, so the store starts its
 * initial work as soon as the instance exists rather than when the view first renders. Commands
 * that target a specific item carry an id into the screen constructor; the others map to fixed
 * screen objects.
 */
package ru.draroza.screens.scenes.profileStories.profile.ui

import com.github.terrakok.cicerone.Router
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.appInviteStories.appInvite.AppInviteScreen
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.CompetitionRequestsScreen
import ru.draroza.screens.scenes.competitionsStories.competitionSend.CompetitionSendScreen
import ru.draroza.screens.scenes.competitionsStories.competitions.CompetitionsScreen
import ru.draroza.screens.scenes.friendsStories.friendRequests.FriendRequestsScreen
import ru.draroza.screens.scenes.friendsStories.friends.FriendsScreen
import ru.draroza.screens.scenes.messenger.chat.ChatScreen
import ru.draroza.screens.scenes.notifications.NotificationsScreen
import ru.draroza.screens.scenes.profileStories.myActivity.MyActivityScreen
import ru.draroza.screens.scenes.profileStories.profile.store.ProfileStore
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileAction
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileEvent
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileNavigation
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileState
import ru.draroza.screens.scenes.profileStories.profileActivity.ProfileActivityScreen
import ru.draroza.screens.scenes.profileStories.profileDetails.ProfileDetailsScreen
import ru.draroza.screens.scenes.profileStories.profilePublic.ProfilePublicScreen
import ru.draroza.screens.scenes.ratingStories.rating.RatingScreen

/**
 * store is handed to BaseViewModel and also exposed as a public property.
 */
class ProfileViewModel(
    val store: ProfileStore,
    private val router: Router
) : BaseViewModel<ProfileState, ProfileAction, ProfileEvent, ProfileNavigation>(store) {

    /**
     * Runs after BaseViewModel's constructor, so the store passed to the base is already in place
     * when Init is dispatched. A fragment recreated onto this same instance does not trigger Init
     * again.
     */
    init {
        dispatch(ProfileAction.Init)
    }

    /**
     * Every branch calls router.navigateTo, which in Cicerone pushes the screen on top of the
     * current stack instead of replacing the profile.
     */
    override fun handle(navigationCommand: ProfileNavigation) {
        when (navigationCommand) {
            is ProfileNavigation.NavToProfilePublic -> {
                // The command's id is forwarded unchanged into the screen constructor, as in the
                // ProfileActivity and NavToChat branches.
                router.navigateTo(ProfilePublicScreen(navigationCommand.id).fragment)
            }

            is ProfileNavigation.ProfileActivity -> {
                router.navigateTo(ProfileActivityScreen(navigationCommand.id).fragment)
            }

            is ProfileNavigation.CompetitionRequests -> {
                router.navigateTo(CompetitionRequestsScreen.fragment)
            }

            is ProfileNavigation.NavToChat -> {
                router.navigateTo(ChatScreen(navigationCommand.id).fragment)
            }

            is ProfileNavigation.NavToProfileDetails -> {
                router.navigateTo(ProfileDetailsScreen.fragment)
            }

            is ProfileNavigation.NavToFriendRequests -> {
                router.navigateTo(FriendRequestsScreen.fragment)
            }

            is ProfileNavigation.NavToNotifications -> {
                router.navigateTo(NotificationsScreen.fragment)
            }

            is ProfileNavigation.CompetitionSend -> {
                router.navigateTo(CompetitionSendScreen.fragment)
            }

            is ProfileNavigation.NavToMyActivity -> {
                router.navigateTo(MyActivityScreen.fragment)
            }

            is ProfileNavigation.Competitions -> {
                router.navigateTo(CompetitionsScreen.fragment)
            }

            is ProfileNavigation.NavToAppInvite -> {
                router.navigateTo(AppInviteScreen.fragment)
            }

            is ProfileNavigation.NavToFriends -> {
                // FriendsScreen is constructed on each call, unlike the singleton screens used in
                // the other branches.
                router.navigateTo(FriendsScreen().fragment)
            }

            is ProfileNavigation.NavToRating -> {
                router.navigateTo(RatingScreen.fragment)
            }
        }
    }
}
