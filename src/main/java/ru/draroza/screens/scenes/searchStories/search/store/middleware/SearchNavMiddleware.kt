/*
 * Turns search-screen clicks into navigation commands as side effects and never feeds actions back
 * to the store. Item clicks choose a destination by the item's kind and pass that item's id, while
 * back clicks send Back.
 */
package ru.draroza.screens.scenes.searchStories.search.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.searchStories.search.store.models.SearchItem
import ru.draroza.screens.scenes.searchStories.search.store.state.SearchAction
import ru.draroza.screens.scenes.searchStories.search.store.state.SearchEvent
import ru.draroza.screens.scenes.searchStories.search.store.state.SearchNavigation
import ru.draroza.screens.scenes.searchStories.search.store.state.SearchState

class SearchNavMiddleware : BaseMiddleware<SearchState, SearchAction, SearchEvent, SearchNavigation>() {

    override fun bind(
        states: Observable<SearchState>,
        actions: Observable<SearchAction>,
        events: Consumer<SearchEvent>,
        navigationCommands: Consumer<SearchNavigation>
    ): Observable<SearchAction> {
        // ofType keeps only click actions; each non-placeholder branch forwards the id of the
        // wrapped data item.
        val itemClick = actions.ofType(SearchAction.OnSearchItemClick::class.java)
            .doOnNext {
                // Shimmer's branch is empty, so clicking a loading placeholder sends no navigation
                // command.
                when (val item = it.item) {
                    is SearchItem.Event -> navigationCommands.accept(SearchNavigation.NavToEvent(item.item.id))
                    is SearchItem.User -> navigationCommands.accept(SearchNavigation.NavToUser(item.item.id))
                    is SearchItem.Team -> navigationCommands.accept(SearchNavigation.NavToTeam(item.item.id))
                    is SearchItem.Shimmer -> Unit
                }
            }
        val backButtonClick = actions.ofType(SearchAction.OnBackButtonClick::class.java)
            .doOnNext {
                navigationCommands.accept(SearchNavigation.Back)
            }
        // Merging is what subscribes both doOnNext chains; switchMap to never swallows every
        // click, so the returned stream stays open but emits no action.
        return Observable.merge(itemClick, backButtonClick)
            .switchMap { Observable.never<SearchAction>() }
    }
}
