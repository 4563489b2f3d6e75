/*
 * Turns profile-screen click actions into navigation commands. Each click action type is filtered
 * out of the shared action stream, and the matching navigation command is pushed to the navigation
 * consumer as a side effect. Two of the commands carry the id taken from their action. The merged
 * stream is then switched onto an observable that never emits, so this middleware returns no
 * actions to the store. It does not read the states and events streams.
 */
package ru.draroza.screens.scenes.profileStories.profile.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileAction
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileAction.OnAllActivityClick
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileAction.OnAllCompetitionsClick
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileAction.OnAllFriendsClick
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileAction.OnAppInviteClick
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileAction.OnFriendRequestsClick
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileAction.OnInfoClick
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileAction.OnNavToCompetitionRequestsClick
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileAction.OnNotificationsClick
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileAction.OnRatingClick
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileAction.OnSendCompetitionClick
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileAction.OnUserActivityClick
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileAction.OnUserClick
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileEvent
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileNavigation
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileNavigation.CompetitionRequests
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileNavigation.CompetitionSend
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileNavigation.Competitions
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileNavigation.NavToAppInvite
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileNavigation.NavToFriendRequests
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileNavigation.NavToFriends
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileNavigation.NavToMyActivity
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileNavigation.NavToNotifications
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileNavigation.NavToProfileDetails
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileNavigation.NavToProfilePublic
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileNavigation.NavToRating
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileNavigation.ProfileActivity
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileState

/**
 * Holds no fields, so a single instance keeps no state between bindings. All behaviour comes from
 * the stream wiring in bind.
 */
class ProfileNavMiddleware : BaseMiddleware<ProfileState, ProfileAction, ProfileEvent, ProfileNavigation>() {

    /**
     * Commands are sent only while the returned observable is subscribed, because doOnNext runs
     * only for a subscribed stream, so the caller must subscribe to the result. mergeArray
     * subscribes to actions once per branch, so a cold actions source would be subscribed twelve
     * times.
     */
    override fun bind(
        states: Observable<ProfileState>,
        actions: Observable<ProfileAction>,
        events: Consumer<ProfileEvent>,
        navigationCommands: Consumer<ProfileNavigation>
    ): Observable<ProfileAction> {
        // Each branch passes through only its own action type, and an action type with no branch
        // here is dropped without navigating. For example, OnUserClick with id 42 sends
        // NavToProfilePublic(42), and OnUserActivityClick with id 42 sends ProfileActivity(42).
        // The doOnNext callbacks are upstream of switchMap, so they run for every action even
        // though switchMap turns each one into an observable that never emits. If a consumer call
        // throws, that error ends the merged stream, and no later clicks are handled. A new
        // profile destination needs its own branch in this list.
        return Observable.mergeArray(
            actions.ofType(OnInfoClick::class.java).doOnNext { navigationCommands.accept(NavToProfileDetails) },
            actions.ofType(OnUserClick::class.java).doOnNext { navigationCommands.accept(NavToProfilePublic(it.id)) },
            actions.ofType(OnAllFriendsClick::class.java).doOnNext { navigationCommands.accept(NavToFriends) },
            actions.ofType(OnFriendRequestsClick::class.java).doOnNext { navigationCommands.accept(NavToFriendRequests) },
            actions.ofType(OnAllActivityClick::class.java).doOnNext { navigationCommands.accept(NavToMyActivity) },
            actions.ofType(OnAppInviteClick::class.java).doOnNext { navigationCommands.accept(NavToAppInvite) },
            actions.ofType(OnNotificationsClick::class.java).doOnNext { navigationCommands.accept(NavToNotifications) },
            actions.ofType(OnRatingClick::class.java).doOnNext { navigationCommands.accept(NavToRating) },
            actions.ofType(OnSendCompetitionClick::class.java).doOnNext { navigationCommands.accept(CompetitionSend) },
            actions.ofType(OnAllCompetitionsClick::class.java).doOnNext { navigationCommands.accept(Competitions) },
            actions.ofType(OnNavToCompetitionRequestsClick::class.java)
                .doOnNext { navigationCommands.accept(CompetitionRequests) },
            actions.ofType(OnUserActivityClick::class.java)
                .doOnNext { navigationCommands.accept(ProfileActivity(it.id)) },
        )
            // Navigation only: no follow-up actions are emitted
            .switchMap { Observable.never<ProfileAction>() }
    }

}
