/*
 * Fetches the VK user after a token has been received, then passes that user and token on to the
 * store. On each OnVkTokenReceive action it saves the token to preferences, requests users with
 * every VkUserFields entry, and maps each ReactiveData emission to a VkUserProgress action.
 * ProfileDetailsVkBindingMiddleware listens for the Succeed action emitted here, so the flow runs
 * in order: receive token, fetch user, then bind.
 */
package ru.draroza.screens.scenes.profileStories.profileDetails.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import ru.draroza.data.models.vk.VkUsersRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.providers.preferences.PreferencesProvider
import ru.draroza.data.repositories.vk.VkRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.profileStories.profileDetails.store.models.VkUserFields
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsAction
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsEvent
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsNavigation
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsState

class ProfileDetailsVkUserMiddleware(
    private val repository: VkRepository,
    private val preferences: PreferencesProvider
): BaseMiddleware<ProfileDetailsState, ProfileDetailsAction, ProfileDetailsEvent, ProfileDetailsNavigation>() {

    override fun bind(
        states: Observable<ProfileDetailsState>,
        actions: Observable<ProfileDetailsAction>,
        events: Consumer<ProfileDetailsEvent>,
        navigationCommands: Consumer<ProfileDetailsNavigation>
    ): Observable<ProfileDetailsAction> = actions
        .ofType<ProfileDetailsAction.OnVkTokenReceive>()
        .switchMap { action ->
            preferences.storeVkToken(action.token.token)

            // Each entry's toString() is joined with commas, so entries A and B give "A,B".
            val request = VkUsersRequest(
                fields = VkUserFields.entries.joinToString(separator = ",")
            )
            repository.getUsers(request)
                .switchMap {
                    when (it) {
                        is ReactiveData.Loading -> Observable
                            .just(ProfileDetailsAction.VkUserProgress.Loading)

                        is ReactiveData.Unavailable -> {
                            events.accept(ProfileDetailsEvent.ShowError(it.error.message))

                            Observable.just(ProfileDetailsAction.VkUserProgress.Failed)
                        }

                        is ReactiveData.Actual -> {
                            // Only the first user in the response is used. An empty list gives
                            // null, which is reported as a not-found error rather than as a
                            // network failure.
                            val user = it.data.response.firstOrNull()

                            if (user == null) {
                                events.accept(ProfileDetailsEvent.UserNotFoundError)

                                Observable.just(ProfileDetailsAction.VkUserProgress.Failed)
                            }
                            else Observable
                                .just(ProfileDetailsAction.VkUserProgress.Succeed(
                                    user = user,
                                    token = action.token.token
                                ))
                        }
                    }
                }
        }
}
