/*
 * Turns chat clicks into chat fetches and feeds the progress back to the store as FetchChatProcess
 * actions. The repository's loading, unavailable and actual states become Loading, Failed and
 * Success. A failure also pushes an error event, and a success sends a navigation command to the
 * fetched chat.
 */
package ru.draroza.screens.scenes.searchStories.search.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.chats.ChatsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.searchStories.search.store.state.SearchAction
import ru.draroza.screens.scenes.searchStories.search.store.state.SearchEvent
import ru.draroza.screens.scenes.searchStories.search.store.state.SearchNavigation
import ru.draroza.screens.scenes.searchStories.search.store.state.SearchState

class SearchChatMiddleware(
    private val repository: ChatsRepository,
) : BaseMiddleware<SearchState, SearchAction, SearchEvent, SearchNavigation>() {


    override fun bind(
        states: Observable<SearchState>,
        actions: Observable<SearchAction>,
        events: Consumer<SearchEvent>,
        navigationCommands: Consumer<SearchNavigation>,
    ): Observable<SearchAction> {

        // switchMap cancels the fetch for an earlier click once a new click arrives, so only the
        // most recently clicked chat can trigger navigation.
        return actions
            .ofType<SearchAction.OnChatClick>()
            .switchMap { inputAction ->
                repository.fetchChat(inputAction.item.id)
                    .switchMap {
                        when (it) {
                            is ReactiveData.Loading -> Observable.just(SearchAction.FetchChatProcess.Loading)
                            is ReactiveData.Unavailable -> {
                                // The error event is sent as a side effect before Failed is
                                // emitted.
                                events.accept(SearchEvent.ShowError(it.error.message))
                                Observable.just(SearchAction.FetchChatProcess.Failed)
                            }
                            is ReactiveData.Actual -> {
                                // Navigation uses the id returned in the fetched data, not the
                                // clicked item's id.
                                navigationCommands.accept(SearchNavigation.NavToChat(it.data.id))
                                Observable.just(SearchAction.FetchChatProcess.Success)
                            }
                        }
                    }
            }
    }


}
