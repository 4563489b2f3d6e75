/*
 * Sends a navigation command when a clicked search item is a user and ignores every other kind of
 * item. The middleware only produces this side effect and adds no actions to the returned stream.
 */
package ru.draroza.screens.scenes.messenger.searchUser.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.messenger.searchUser.store.state.SearchUserAction
import ru.draroza.screens.scenes.messenger.searchUser.store.state.SearchUserEvent
import ru.draroza.screens.scenes.messenger.searchUser.store.state.SearchUserNavigation
import ru.draroza.screens.scenes.messenger.searchUser.store.state.SearchUserState
import ru.draroza.screens.scenes.searchStories.search.store.models.SearchItem

class SearchUserNavMiddleware : BaseMiddleware<SearchUserState, SearchUserAction, SearchUserEvent, SearchUserNavigation>() {
    override fun bind(
        states: Observable<SearchUserState>,
        actions: Observable<SearchUserAction>,
        events: Consumer<SearchUserEvent>,
        navigationCommands: Consumer<SearchUserNavigation>
    ): Observable<SearchUserAction> {
        // doOnNext runs the navigation for each click, and switchMap to Observable.never()
        // swallows the action so nothing is emitted downstream.
        return actions.ofType(SearchUserAction.OnSearchItemClick::class.java).doOnNext {
            when (val item = it.item) {
                is SearchItem.User -> navigationCommands.accept(SearchUserNavigation.NavToUser(item.item.id))
                else -> {}
            }
        }.switchMap { Observable.never() }
    }
}
