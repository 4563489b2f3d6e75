/*
 * Lists the actions the similar-events store handles: start, paging and refresh triggers, user
 * clicks carrying an id, tag or event, and progress results for loading events and for setting a
 * reaction.
 */
package ru.draroza.screens.scenes.eventsStories.similarEvents.store.state

import ru.draroza.data.models.events.EventShort
import ru.draroza.data.models.events.Events
import ru.draroza.data.models.events.ReactionType
import ru.draroza.data.models.events.Tag
import ru.draroza.mvi.entities.Action

sealed class SimilarEventsAction : Action {
    data object Init : SimilarEventsAction()
    data object OnBottomReached : SimilarEventsAction()
    data object OnRefresh : SimilarEventsAction()

    data object OnBackButtonClick : SimilarEventsAction()
    data class OnTagClick(val item: Tag) : SimilarEventsAction()
    data class OnEventJoinClick(val id: Int) : SimilarEventsAction()
    data class OnEventClick(val id: Int) : SimilarEventsAction()
    data class OnShareClick(val id: Int) : SimilarEventsAction()

    /**
     * Carries the whole event because the reactions middleware reads both its id and its previous
     * likes.reactionMe.
     */
    data class OnLikeClick(val event: EventShort) : SimilarEventsAction()

    /**
     * Reports the loading of the events list, with Succeed holding the loaded Events.
     */
    sealed class EventProgress : SimilarEventsAction() {
        data class Succeed(val events: Events) : EventProgress()
        data object Failed : EventProgress()
        data object Loading : EventProgress()
    }

    /**
     * The reactions middleware emits Loading for each loading update, Failed after sending
     * ShowError, and Succeed with the event id and the resolved reaction.
     */
    sealed class EventReactionProgress : SimilarEventsAction() {
        data class Succeed(val eventId: Int, val reactionType: ReactionType) : EventReactionProgress()
        data object Failed : EventReactionProgress()
        data object Loading : EventReactionProgress()
    }
}
