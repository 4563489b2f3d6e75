/*
 * Turns a successful VK user lookup into a request that binds the VK account to the profile, and
 * reports how the binding goes back to the store as actions. It reacts only to
 * VkUserProgress.Succeed actions and builds a VkBindingRequest from that action's token and user.
 * Each ReactiveData emission from the repository becomes a VkBindingProgress action. A failure
 * also pushes a ShowError event to the events consumer before the Failed action is returned.
 */
package ru.draroza.screens.scenes.profileStories.profileDetails.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import ru.draroza.data.models.social.VkBindingRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.social.SocialRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsAction
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsEvent
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsNavigation
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsState

class ProfileDetailsVkBindingMiddleware(
    private val repository: SocialRepository
): BaseMiddleware<ProfileDetailsState, ProfileDetailsAction, ProfileDetailsEvent, ProfileDetailsNavigation>() {

    override fun bind(
        states: Observable<ProfileDetailsState>,
        actions: Observable<ProfileDetailsAction>,
        events: Consumer<ProfileDetailsEvent>,
        navigationCommands: Consumer<ProfileDetailsNavigation>
    ): Observable<ProfileDetailsAction> = actions
        .ofType<ProfileDetailsAction.VkUserProgress.Succeed>()
        .switchMap {
            // The token comes from the Succeed action itself, so the binding uses the same token
            // that fetched the user.
            val request = VkBindingRequest(
                accessToken = it.token,
                firstName = it.user.firstName,
                lastName = it.user.lastName,
                // VkUser holds no photo, so none is sent.
                photoUrl = "",
                bdate = it.user.birthday,
                vkId = it.user.id
            )
            // The outer operator is switchMap, so a newer Succeed action disposes of this
            // request's stream and only the latest binding reports progress.
            repository.bindVkToProfile(request)
                .switchMap {
                    when (it) {
                        is ReactiveData.Loading -> Observable
                            .just(ProfileDetailsAction.VkBindingProgress.Loading)

                        is ReactiveData.Unavailable -> {
                            // The message is sent as a side effect before the Failed action
                            // because the returned action carries no text for the UI to show.
                            events.accept(ProfileDetailsEvent.ShowError(it.error.message))

                            Observable.just(ProfileDetailsAction.VkBindingProgress.Failed)
                        }

                        is ReactiveData.Actual ->
                            Observable.just(ProfileDetailsAction.VkBindingProgress.Succeed)
                    }
                }
        }
}
