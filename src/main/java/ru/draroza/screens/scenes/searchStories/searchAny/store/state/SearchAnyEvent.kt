/*
 * One-off store effects: deliver a SearchResult, scroll to a list index, or show an error whose
 * message may be null.
 */
package ru.draroza.screens.scenes.searchStories.searchAny.store.state

import ru.draroza.data.models.filters.SearchResult
import ru.draroza.mvi.entities.Event

sealed class SearchAnyEvent : Event {
    data class SendResult(val result: SearchResult) : SearchAnyEvent()
    data class ScrollToPosition(val position: Int) : SearchAnyEvent()
    data class ShowError(val message: String?) : SearchAnyEvent()
}
