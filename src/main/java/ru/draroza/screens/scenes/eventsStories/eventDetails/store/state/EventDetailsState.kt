/*
 * Holds the immutable screen state for one event's details: the loaded event, the current user,
 * reactions, repost, media and similar-events data, plus display flags derived from them. isOwner
 * and isPollResultsButtonVisible are stored values computed at construction, so they only change
 * when a new copy is built. The other flags are getters, recomputed on every read.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails.store.state

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.events.Event
import ru.draroza.data.models.events.PollType
import ru.draroza.data.models.events.ReactionType
import ru.draroza.data.models.user.CreationRight
import ru.draroza.data.models.user.User
import ru.draroza.mvi.entities.State
import ru.draroza.screens.extensions.isPassed
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.models.DescriptionViewState
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.models.EventMediaItem
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.models.RelatedEventItem
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.models.RepostNewsData
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.models.SimilarEventsState

data class EventDetailsState(
    val id: Int,
    val active: ActiveState = ActiveState.InProgress,
    val event: Event? = null,
    val currentUser: User? = null,
    val rating: Int = 0,
    val similarNewsCount: Int = 0,
    val isFirstLoading: Boolean = true,
    val reactionType: ReactionType = ReactionType.NONE,
    val repostData: RepostNewsData? = null,
    val visibleUsersList: List<String> = listOf(),
    val mediaItems: List<EventMediaItem> = listOf(),
    val relatedEventItems: List<RelatedEventItem> = listOf(),
    val similarEventsState: SimilarEventsState = SimilarEventsState(),
    val mechanicsViewState: DescriptionViewState = DescriptionViewState(),
    val descriptionViewState: DescriptionViewState = DescriptionViewState()
) : State {
    /**
     * Stays false when the event has no ownerId, so a missing user id never matches a missing
     * owner.
     */
    val isOwner: Boolean = event != null && event.ownerId != null && event.ownerId == currentUser?.id

    // Results of a private poll are only shown to the event owner.
    val isPollResultsButtonVisible: Boolean = event != null && event.poll?.items?.isNotEmpty() == true &&
            when (event.poll?.resultsVisibility) {
                // For any other visibility, results are shown to everyone when the event is a
                // quiz; in both branches a null isQuiz hides the button.
                PollType.PRIVATE -> (isOwner && event.isQuiz == true)
                else -> event.isQuiz == true
            }

    /**
     * active defaults to InProgress, so a newly created state reads as loading until it is
     * replaced.
     */
    val isLoading: Boolean
        get() = active == ActiveState.InProgress

    val isTestContentButtonVisible: Boolean
        get() = event?.isTestingContent == true && event.isMember == true

    val canCreateTestingContent: Boolean
        get() = currentUser?.rights?.contains(
            CreationRight.CAN_CREATE_TESTING_CONTENT
        ) == true && event?.isTestingContent == true

    /**
     * Shown only to members of an event that has not passed, whose poll has items and whose
     * pollAnswers are null or empty, so the button hides once an answer is recorded.
     */
    val isPollButtonVisible: Boolean
        get() = event != null
                && event.isMember == true
                && event.poll?.items?.isNotEmpty() == true
                && event.pollAnswers.isNullOrEmpty()
                && !event.isPassed()

    /**
     * A total of zero or below hides the similar-events container.
     */
    val isSimilarEventsContainerVisible: Boolean
        get() = similarEventsState.total > 0
}
