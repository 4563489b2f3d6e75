/*
 * Turns a chat click on the profile into a chat fetch, then into navigation to that chat once it
 * arrives. Each ReactiveData result maps to a FetchChatProcess action; only Actual sends a
 * navigation command, while Unavailable instead sends a ShowError event.
 */
package ru.draroza.screens.scenes.profileStories.profile.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.chats.ChatsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileAction
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileEvent
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileNavigation
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileState

class ProfileChatMiddleware(
    private val repository: ChatsRepository
) : BaseMiddleware<ProfileState, ProfileAction, ProfileEvent, ProfileNavigation>() {

    /**
     * The outer switchMap cancels an unfinished fetch when the user clicks again, so a fetch still
     * running when another click arrives never navigates.
     */
    override fun bind(
        states: Observable<ProfileState>,
        actions: Observable<ProfileAction>,
        events: Consumer<ProfileEvent>,
        navigationCommands: Consumer<ProfileNavigation>
    ): Observable<ProfileAction> = actions
        .ofType(ProfileAction.OnChatClick::class.java)
        .switchMap {
            repository.fetchChat(it.id)
                .switchMap { result ->
                    when (result) {
                        is ReactiveData.Loading -> Observable.just(ProfileAction.FetchChatProcess.Loading)
                        is ReactiveData.Unavailable -> {
                            events.accept(ProfileEvent.ShowError(result.error.message))
                            Observable.just(ProfileAction.FetchChatProcess.Failed)
                        }
                        is ReactiveData.Actual -> {
                            // Navigation uses the id returned by the repository, not the clicked
                            // id, and is sent before the Success action is emitted.
                            val id = result.data.id
                            navigationCommands.accept(ProfileNavigation.NavToChat(id))
                            Observable.just(ProfileAction.FetchChatProcess.Success(id))
                        }
                    }
                }
        }
}
