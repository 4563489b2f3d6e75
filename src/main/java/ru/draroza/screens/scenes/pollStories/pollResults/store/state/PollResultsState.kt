/*
 * Immutable poll results state for one event id; everything else has a default, and questionItems
 * starts as placeholder items from QuestionItem.makeLoadingItems.
 */
package ru.draroza.screens.scenes.pollStories.pollResults.store.state

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.events.Event
import ru.draroza.data.models.events.Poll
import ru.draroza.mvi.entities.State
import ru.draroza.screens.scenes.pollStories.pollResults.store.models.QuestionItem

data class PollResultsState(
    val eventId: Int,
    val active: ActiveState = ActiveState.None,
    val currentPoll: Poll? = null,
    val currentEvent: Event? = null,
    val questionItems: List<QuestionItem> = QuestionItem.makeLoadingItems()
) : State {
    /**
     * Recomputed on every read, and true only while active equals ActiveState.InProgress.
     */
    val isLoading: Boolean get() = active == ActiveState.InProgress
}
