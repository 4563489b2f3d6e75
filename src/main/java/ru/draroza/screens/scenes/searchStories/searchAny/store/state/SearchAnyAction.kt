/*
 * Inputs to the search-any store: the Init signal, query edits, apply, back and item taps, plus
 * the fetch outcomes grouped under ResultProcess.
 */
package ru.draroza.screens.scenes.searchStories.searchAny.store.state

import ru.draroza.mvi.entities.Action
import ru.draroza.screens.scenes.searchStories.searchAny.store.models.SearchAnyItem

sealed class SearchAnyAction : Action {
    data object Init : SearchAnyAction()

    data class OnQueryChange(val text: String) : SearchAnyAction()

    data object OnApplyButtonClick : SearchAnyAction()
    data object OnBackButtonClick : SearchAnyAction()

    data class OnItemClick(val item: SearchAnyItem) : SearchAnyAction()

    /**
     * Nested so a handler can match every fetch stage at once; only Succeed carries the found
     * items.
     */
    sealed class ResultProcess : SearchAnyAction() {
        data object Loading : ResultProcess()
        data object Failed : ResultProcess()
        data class Succeed(val data: List<SearchAnyItem>) : ResultProcess()
    }
}
