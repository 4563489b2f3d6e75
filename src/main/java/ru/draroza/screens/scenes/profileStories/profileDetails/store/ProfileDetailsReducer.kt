/*
 * Folds profile-detail actions into a new immutable state by copying the previous one. A
 * CurrentUser action rebuilds the social-network cards and trims the list of networks still
 * offered for binding. The progress actions only move the active flag between InProgress and
 * Error, and a successful user process also sets Success. Deletion-notice visibility is recomputed
 * from the user's deleteAccountAt, against the current clock, on every user update.
 */
package ru.draroza.screens.scenes.profileStories.profileDetails.store

import java.util.Calendar
import java.util.Date

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.user.User
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.profileStories.profileDetails.store.models.SocialNetworkItem
import ru.draroza.screens.scenes.profileStories.profileDetails.store.models.SocialNetworkType
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsAction
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsState

internal class ProfileDetailsReducer :
    Reducer<ProfileDetailsState, ProfileDetailsAction> {

    override fun reduce(
        action: ProfileDetailsAction,
        state: ProfileDetailsState
    ): ProfileDetailsState {

        return when (action) {
            is ProfileDetailsAction.CurrentUser -> {
                val socialNetworks = makeNetworkItems(action.user)
                // Starts from the previous bind list rather than a full list, so a network removed
                // earlier stays removed even if the new user has no link for it.
                val updatedBindSocialNetworksList = state.availableSocialNetworksToBind
                    .toMutableList()
                    .apply {
                        // A network type is dropped once the user's profile holds a link for it;
                        // for example, a user with only an OK link removes OK and leaves VK.
                        removeIf { socialNetwork ->
                            (action.user.profile.vkProfileLink != null
                                    && socialNetwork == SocialNetworkType.VK) ||
                                    (action.user.profile.okProfileLink != null
                                            && socialNetwork == SocialNetworkType.OK)
                        }
                    }

                state.copy(
                    currentUser = action.user,
                    isDeletionInfoVisible = checkDeletionInfoVisibility(action.user),
                    networkItems = socialNetworks,
                    availableSocialNetworksToBind = updatedBindSocialNetworksList
                )
            }

            is ProfileDetailsAction.VkUserProgress.Loading -> {
                state.copy(
                    active = ActiveState.InProgress
                )
            }

            is ProfileDetailsAction.VkUserProgress.Failed -> {
                state.copy(
                    active = ActiveState.Error
                )
            }

            is ProfileDetailsAction.VkUserProgress.Succeed -> {
                // Only VK leaves the bind list here, and active is left untouched, so it keeps
                // whatever value the earlier Loading action set.
                val updatedBindSocialNetworksList = state.availableSocialNetworksToBind
                    .toMutableList()
                    .apply {
                        remove(SocialNetworkType.VK)
                    }

                state.copy(
                    vkUser = action.user,
                    availableSocialNetworksToBind = updatedBindSocialNetworksList,
                )
            }

            is ProfileDetailsAction.UserProcess.Loading -> {
                state.copy(
                    active = ActiveState.InProgress,
                )
            }

            is ProfileDetailsAction.UserProcess.Failed -> {
                state.copy(
                    active = ActiveState.Error,
                )
            }

            is ProfileDetailsAction.UserProcess.Succeed -> {
                // Unlike CurrentUser, this keeps networkItems and the bind list as they were.
                // Only currentUser and the deletion flag change.
                state.copy(
                    active = ActiveState.Success,
                    currentUser = action.user,
                    isDeletionInfoVisible = checkDeletionInfoVisibility(action.user),
                )
            }

            else -> state
        }
    }

    // Visible while less than a day has passed since the scheduled deletion date.
    private fun checkDeletionInfoVisibility(user: User): Boolean {
        val calendarFrom = Calendar.getInstance()
        // For a null date the current time only fills the calendar; the null check in the return
        // then yields false.
        calendarFrom.time = user.deleteAccountAt ?: Date()
        calendarFrom.add(Calendar.DATE, 1)

        // Example: deleteAccountAt at 10:00, checked at 09:00 the next day, gives 10:00 minus
        // 09:00, one hour, which is positive, so the notice shows; a deletion date still in the
        // future also gives true.
        return user.deleteAccountAt != null && (calendarFrom.time.time - Date().time) > 0L
    }

    private fun makeNetworkItems(user: User): List<SocialNetworkItem> {
        // The Addition entry always comes first, followed by a VK card and then an OK card for
        // each link present, so a user with no links gets a one-item list.
        val list = mutableListOf<SocialNetworkItem>(
            SocialNetworkItem.Addition
        )

        user.profile.vkProfileLink?.let {
            list.add(SocialNetworkItem.Card(SocialNetworkType.VK, it))
        }

        user.profile.okProfileLink?.let {
            list.add(SocialNetworkItem.Card(SocialNetworkType.OK, it))
        }

        return list
    }
}
