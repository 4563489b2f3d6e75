/*
 * Defines the closed set of actions the home screen store accepts, split into results of loading
 * work and user input. Each loading phase (stories, events, a reaction, the rating) is a nested
 * sealed class with Loading, Failed and Succeed, so an exhaustive `when` over a phase must handle
 * all three, and only Succeed carries data. The other cases are user events, either payload-free
 * objects or data classes holding the clicked item or id.
 */
package ru.draroza.screens.scenes.home.store.state

import ru.draroza.data.models.events.EventShort
import ru.draroza.data.models.events.Events
import ru.draroza.data.models.events.ReactionType
import ru.draroza.data.models.events.Tag
import ru.draroza.data.models.filters.FilterElementType
import ru.draroza.data.models.filters.FilterGroup
import ru.draroza.data.models.stories.StoryHeader
import ru.draroza.mvi.entities.Action

sealed class HomeAction: Action {
    data object Init: HomeAction()
    sealed class StoriesProcess : HomeAction(){
        data object Loading : StoriesProcess()
        data object Failed : StoriesProcess()
        data class Succeed(val items: List<StoryHeader>) : StoriesProcess()
    }


    sealed class EventReactionProgress: HomeAction(){
        data object Loading : EventReactionProgress()
        data object Failed : EventReactionProgress()
        /**
         * Only Succeed identifies the event and the reaction type; Loading and Failed carry no id.
         */
        data class Succeed(val eventId: Int, val reactionType: ReactionType) : EventReactionProgress()
    }

    sealed class EventProgress: HomeAction(){
        data object Loading : EventProgress()
        data object Failed : EventProgress()
        data class Succeed(val items: Events) : EventProgress()
    }

    data object OnRefresh: HomeAction()
    data class OnLikeEventClick(val event: EventShort): HomeAction()
    data object OnBottomReached: HomeAction()
    data object OnSearchClick: HomeAction()
    data object OnRatingClick: HomeAction()
    data class OnTagClick(val item: Tag): HomeAction()
    /**
     * Filters arrive grouped: each FilterGroup key maps to the element types chosen within it.
     */
    data class OnFiltersSelected(
        val filters: Map<FilterGroup, List<FilterElementType>>,
    ): HomeAction()
    data class OnEventClick(val id: Int): HomeAction()
    data class OnStoryClick(val id: Int, val userId: Int): HomeAction()
    data class OnShareNewsClick(val id: Int): HomeAction()

    sealed class RatingProgress: HomeAction(){
        data object Loading : RatingProgress()
        data object Failed : RatingProgress()
        data class Succeed(val value: Int) : RatingProgress()
    }
}
