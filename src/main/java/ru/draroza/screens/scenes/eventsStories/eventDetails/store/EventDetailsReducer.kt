/*
 * Reduces the event details screen's actions into its state. Most progress branches only set the
 * shared active status, while success branches also merge their payload. A loaded event goes
 * through handleEvent, which builds related-event cards and media items (via makeMediaItems) and
 * fills the description. Rating, reaction, current-user, similar-event and repost-data actions
 * each replace only their own fields. Fields not named in a copy keep their previous values, so
 * the state builds up across actions in whatever order they arrive.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails.store

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.events.Event
import ru.draroza.data.models.events.ReactionType
import ru.draroza.data.models.media.ImageData
import ru.draroza.data.models.media.VideoData
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.models.EventMediaItem
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.models.RelatedEventItem
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsAction
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsState

/**
 * Turns each action into a new immutable state via copy. Every Loading/Failed/Succeed pair writes
 * the single shared `active` field, so the latest progress action wins whichever request it came
 * from. Actions with no branch here fall to `else` and return the state unchanged.
 */
class EventDetailsReducer :
    Reducer<EventDetailsState, EventDetailsAction> {

    /**
     * Expression body: each branch returns a copy and never mutates the incoming state.
     * JoinProgress, LeaveProgress and VkWallPostingProgress have Loading and Failed branches but
     * no Succeed branch here. Any other subtype of those reaches else and leaves active unchanged,
     * for example still InProgress after Loading. CurrentUser sets rating from the user's
     * rateGeneralEvents, independently of the event's own reaction.
     */
    override fun reduce(
        action: EventDetailsAction,
        state: EventDetailsState
    ) = when (action) {

        is EventDetailsAction.EventProgress.Loading -> state.copy(active = ActiveState.InProgress)
        is EventDetailsAction.EventProgress.Failed -> state.copy(active = ActiveState.Error)
        is EventDetailsAction.EventProgress.Succeed ->
            state.handleEvent(event = action.event).copy(active = ActiveState.Success)

        is EventDetailsAction.RatingProgress.Loading -> state.copy(active = ActiveState.InProgress)
        is EventDetailsAction.RatingProgress.Failed -> state.copy(active = ActiveState.Error)
        is EventDetailsAction.RatingProgress.Succeed -> state.copy(
            active = ActiveState.Success,
            visibleUsersList = action.items
        )

        is EventDetailsAction.CurrentUser -> state.copy(
            currentUser = action.user,
            rating = action.user.rateGeneralEvents.toInt()
        )
        is EventDetailsAction.OnExpandDescriptionViewClick ->
            state.copy(
                descriptionViewState = state
                    .descriptionViewState
                    .copy(isExpanded = true)
            )
        is EventDetailsAction.OnExpandMechanicsViewClick -> state.copy(
            mechanicsViewState = state
                .mechanicsViewState
                .copy(isExpanded = true)
        )
        is EventDetailsAction.JoinProgress.Loading -> state.copy(active = ActiveState.InProgress)
        is EventDetailsAction.JoinProgress.Failed -> state.copy(active = ActiveState.Error)

        is EventDetailsAction.LeaveProgress.Loading -> state.copy(active = ActiveState.InProgress)
        is EventDetailsAction.LeaveProgress.Failed -> state.copy(active = ActiveState.Error)

        is EventDetailsAction.ReactionProgress.Loading -> state.copy(active = ActiveState.InProgress)
        is EventDetailsAction.ReactionProgress.Failed -> state.copy(active = ActiveState.Error)
        is EventDetailsAction.ReactionProgress.Succeed -> state.copy(
            active = ActiveState.Success,
            reactionType = action.reactionType
        )

        is EventDetailsAction.SimilarEventJoinProgress.Loading ->
            state.copy(active = ActiveState.InProgress)
        is EventDetailsAction.SimilarEventJoinProgress.Failed -> state.copy(
            active = ActiveState.Error
        )
        is EventDetailsAction.SimilarEventJoinProgress.Succeed ->
            state.run {
                // A similar-event join changes only the status; similarEventsState, including
                // firstEvent, keeps its earlier contents.
                copy(active = ActiveState.Success)
            }

        is EventDetailsAction.SimilarEventReactionProgress.Loading ->
            state.copy(active = ActiveState.InProgress)
        is EventDetailsAction.SimilarEventReactionProgress.Failed -> state.copy(
            active = ActiveState.Error
        )
        is EventDetailsAction.SimilarEventReactionProgress.Succeed ->
            state.run {
                // Writes the new reaction into firstEvent's likes and nowhere else. If firstEvent
                // is null it stays null. If its likes are null, the safe call yields null and the
                // reaction is not stored. total and the other similar-events fields carry over
                // unchanged.
                copy(
                    active = ActiveState.Success,
                    similarEventsState = similarEventsState.copy(
                        firstEvent = similarEventsState.firstEvent?.copy(
                            likes = similarEventsState.firstEvent?.likes?.copy(reactionMe = action.reactionType)
                        )
                    )
                )
            }

        is EventDetailsAction.SimilarEventProgress.Loading ->
            state.copy(active = ActiveState.InProgress)
        is EventDetailsAction.SimilarEventProgress.Failed -> state.copy(
            active = ActiveState.Error
        )
        is EventDetailsAction.SimilarEventProgress.Succeed ->
            state.run {
                // Keeps only the first returned event, so an empty data list gives firstEvent =
                // null. total arrives as text and is parsed leniently: "12" becomes 12, while a
                // non-numeric value becomes 0 instead of throwing.
                copy(
                    active = ActiveState.Success,
                    similarEventsState = similarEventsState.copy(
                        firstEvent = action.events.data.getOrNull(0),
                        total = action.events.total.toIntOrNull() ?: 0
                    )
                )
            }

        is EventDetailsAction.OnRepostDataReceive -> state.copy(
            repostData = action.data
        )
        is EventDetailsAction.RepostingPermissionProgress.Loading ->
            state.copy(active = ActiveState.InProgress)
        is EventDetailsAction.RepostingPermissionProgress.Succeed ->
            state.copy(active = ActiveState.Success)
        is EventDetailsAction.RepostingPermissionProgress.Failed ->
            state.copy(active = ActiveState.Error)

        is EventDetailsAction.VkWallPostingProgress.Loading ->
            state.copy(active = ActiveState.InProgress)
        is EventDetailsAction.VkWallPostingProgress.Failed ->
            state.copy(active = ActiveState.Error)

        is EventDetailsAction.RepostReportProgress.Loading ->
            state.copy(active = ActiveState.InProgress)
        is EventDetailsAction.RepostReportProgress.Failed ->
            state.copy(active = ActiveState.Error)
        is EventDetailsAction.RepostReportProgress.Succeed ->
            state.copy(active = ActiveState.Success)

        else -> state
    }

    /**
     * Loading an event ends the first loading and takes the reaction from the event's own likes.
     * It does not touch the `active` status field.
     */
    private fun EventDetailsState.handleEvent(event: Event): EventDetailsState {
        // Passed into descriptionViewState below. Its isExpanded flag is kept, so a view the user
        // already expanded stays expanded after a reload.
        val description = event.description

        val relatedEventsInfo = event.relatedEvents
        // Each related event looks up its multiplier among relatives whose parentId equals the
        // event's id, and the first match wins. No match, no relatives or a null multiplier falls
        // back to 1. With relatives [parentId 7 → 3], the event with id 7 gets 3 and every other
        // event gets 1. A null relatedEvents or events list yields an empty list.
        val relatedEvents =
            relatedEventsInfo?.events?.let { eventsList ->
                eventsList.map { relatedEvent ->
                    val multiplier = event.relatedEvents
                        ?.relatives
                        ?.firstOrNull { it.parentId == relatedEvent.id }
                        ?.multiplier
                        ?.toInt()
                        ?: 1

                    // Cards keep the order of the events list.
                    RelatedEventItem.Card(relatedEvent, multiplier)
                }
            }
                ?: listOf()

        // Each event load overwrites any reactionType set earlier by ReactionProgress.Succeed with
        // the server's value. Missing likes or a missing reactionMe means NONE.
        val currentRating =
            event.likes?.reactionMe ?: ReactionType.NONE

        // Null image or video lists become empty, so makeMediaItems needs no null handling.
        val images =
            event.images ?: listOf()

        val videos =
            event.videos ?: listOf()

        // relatedEventItems and mediaItems are replaced as a whole on every load, not merged with
        // earlier values.
        return copy(
            event = event,
            isFirstLoading = false,
            reactionType = currentRating,
            relatedEventItems = relatedEvents,
            mediaItems = makeMediaItems(images, videos),
            descriptionViewState = descriptionViewState.copy(description = description)
        )
    }

    /**
     * Images come first, then videos, each in its input order. Two images and one video give
     * [ImageCard, ImageCard, VideoCard], and two empty inputs give an empty list. The mutable list
     * is returned typed as a read-only List.
     */
    private fun makeMediaItems(
        images: List<ImageData>,
        videos: List<VideoData>,
    ): List<EventMediaItem> =
        mutableListOf<EventMediaItem>()
            .apply {
                if (images.isNotEmpty())
                    addAll(images.map { EventMediaItem.ImageCard(it) })

                if (videos.isNotEmpty())
                    addAll(videos.map { EventMediaItem.VideoCard(it) })
            }
}
