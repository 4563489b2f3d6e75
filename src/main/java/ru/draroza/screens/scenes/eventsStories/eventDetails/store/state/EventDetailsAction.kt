/*
 * Declares every action the event details screen store can receive: lifecycle signals, user clicks
 * and the results of asynchronous requests. Each request is modelled as a nested sealed family
 * with Loading, Failed and Succeed members, so an exhaustive `when` over a family must handle all
 * three stages. Data travels only in Succeed members and in click actions that carry the clicked
 * item or id. Every member is a data object or data class, so two actions with equal payloads
 * compare equal.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails.store.state

import ru.draroza.data.models.events.Event
import ru.draroza.data.models.events.Events
import ru.draroza.data.models.events.ReactionType
import ru.draroza.data.models.events.Tag
import ru.draroza.data.models.media.ImageData
import ru.draroza.data.models.media.VideoData
import ru.draroza.data.models.social.RepostReportResponse
import ru.draroza.data.models.social.RepostingPermissionsData
import ru.draroza.data.models.user.User
import ru.draroza.mvi.entities.Action
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.models.RelatedEventItem
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.models.RepostNewsData

/**
 * Sealed root implementing Action, so the full set of subtypes is fixed at compile time and adding
 * one breaks every exhaustive `when` over it until a branch is added.
 */
sealed class EventDetailsAction : Action {

    data object Init : EventDetailsAction()

    data object OnBackClick : EventDetailsAction()

    /**
     * Only Succeed carries data, the loaded Event; Failed carries no error detail, so handlers
     * cannot tell failures apart.
     */
    sealed class EventProgress : EventDetailsAction() {

        data object Loading : EventProgress()

        data object Failed : EventProgress()

        data class Succeed(val event: Event) : EventProgress()
    }

    /**
     * Delivers RepostNewsData as a single action rather than through a Loading/Failed/Succeed
     * family.
     */
    data class OnRepostDataReceive(val data: RepostNewsData) : EventDetailsAction()

    sealed class ReactionProgress : EventDetailsAction() {

        data object Loading : ReactionProgress()

        data object Failed : ReactionProgress()

        data class Succeed(val reactionType: ReactionType) : ReactionProgress()
    }

    sealed class VkWallPostingProgress : EventDetailsAction() {

        data object Loading : VkWallPostingProgress()

        data object Failed : VkWallPostingProgress()

        /**
         * The id of the created post is an Int.
         */
        data class Succeed(val postId: Int) : VkWallPostingProgress()
    }

    /**
     * Joining and leaving succeed without payload, so no updated Event comes back with the result.
     */
    sealed class JoinProgress : EventDetailsAction() {

        data object Loading : JoinProgress()

        data object Failed : JoinProgress()

        data object Succeed : JoinProgress()
    }

    sealed class LeaveProgress : EventDetailsAction() {

        data object Loading : LeaveProgress()

        data object Failed : LeaveProgress()

        data object Succeed : LeaveProgress()
    }

    sealed class RatingProgress : EventDetailsAction() {

        data object Loading : RatingProgress()

        data object Failed : RatingProgress()

        /**
         * Rating results arrive as plain strings.
         */
        data class Succeed(val items: List<String>) : RatingProgress()
    }

    sealed class SimilarEventProgress : EventDetailsAction() {

        data object Loading : SimilarEventProgress()

        data object Failed : SimilarEventProgress()

        data class Succeed(val events: Events) : SimilarEventProgress()
    }

    /**
     * The current user is delivered separately from the event load.
     */
    data class CurrentUser(val user: User) : EventDetailsAction()

    data object OnLeaveClick : EventDetailsAction()

    data object OnLikeClick : EventDetailsAction()

    data object OnRatingClick : EventDetailsAction()

    data object OnShareClick : EventDetailsAction()

    data object OnCopyDescriptionClick : EventDetailsAction()

    data object OnDownloadCoverClick : EventDetailsAction()

    data object OnPollButtonClick : EventDetailsAction()

    data object OnPollResultsButtonClick : EventDetailsAction()

    data object OnExpandDescriptionViewClick : EventDetailsAction()

    data object OnExpandMechanicsViewClick : EventDetailsAction()

    data class OnImageClick(val item: ImageData) : EventDetailsAction()

    data class OnVideoClick(val item: VideoData) : EventDetailsAction()

    data class OnTagClick(val tag: Tag) : EventDetailsAction()

    /**
     * Carries only the id of the report to edit, not the report itself.
     */
    data class OnReportEditClick(val id: Int) : EventDetailsAction()

    sealed class RepostingPermissionProgress : EventDetailsAction() {

        data object Loading : RepostingPermissionProgress()

        data object Failed : RepostingPermissionProgress()

        data class Succeed(val permissions: RepostingPermissionsData) : RepostingPermissionProgress()
    }

    sealed class RepostReportProgress : EventDetailsAction() {

        data object Loading : RepostReportProgress()

        data object Failed : RepostReportProgress()

        data class Succeed(val data: RepostReportResponse) : RepostReportProgress()
    }

    data object OnMembersClick : EventDetailsAction()

    data object OnSimilarEventsClick : EventDetailsAction()

    /**
     * No payload names which similar event was clicked, unlike OnRelatedEventClick, which carries
     * its card.
     */
    data object OnSimilarEventClick : EventDetailsAction()

    /**
     * Kept apart from ReactionProgress and JoinProgress, so results for a similar event are never
     * mistaken for results on the main event.
     */
    sealed class SimilarEventReactionProgress : EventDetailsAction() {

        data object Loading : SimilarEventReactionProgress()

        data object Failed : SimilarEventReactionProgress()

        data class Succeed(val reactionType: ReactionType) : SimilarEventReactionProgress()
    }

    sealed class SimilarEventJoinProgress : EventDetailsAction() {

        data object Loading : SimilarEventJoinProgress()

        data object Failed : SimilarEventJoinProgress()

        data object Succeed : SimilarEventJoinProgress()
    }

    data object OnSimilarEventLikeClick : EventDetailsAction()

    data object OnSimilarEventJoinClick : EventDetailsAction()

    data object OnSimilarEventShareClick : EventDetailsAction()

    /**
     * Accepts only the Card subtype of RelatedEventItem, so other item kinds cannot be passed as a
     * click.
     */
    data class OnRelatedEventClick(val item: RelatedEventItem.Card) : EventDetailsAction()

    data object OnSimilarNewsClick : EventDetailsAction()

    data object OnTestContentButtonClick : EventDetailsAction()

    data object OnCalendarClick : EventDetailsAction()

    data object OnCreateTestContentClick : EventDetailsAction()

    data object OnActionButtonClick : EventDetailsAction()
}
