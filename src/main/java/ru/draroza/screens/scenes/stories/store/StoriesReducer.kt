/*
 * Turns stories actions into new immutable states. Loading moves the active state through
 * progress, error or success, and a loaded list is kept both raw and mapped to display items.
 * Picking a story updates the index and its creation date.
 */
package ru.draroza.screens.scenes.stories.store

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.stories.Story
import ru.draroza.data.models.stories.StoryType
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.stories.store.models.StoryContentItem
import ru.draroza.screens.scenes.stories.store.state.StoriesAction
import ru.draroza.screens.scenes.stories.store.state.StoriesState

class StoriesReducer : Reducer<StoriesState, StoriesAction> {

    /**
     * Succeed resets storyIndex to 0 and takes currentStoryDate from the first story, or null when the list is
     * empty.
     */
    override fun reduce(action: StoriesAction, state: StoriesState): StoriesState = state.run {
        // Only the listed actions change state, and any other action returns the current state
        // unchanged. CurrentStory reads content by index, so that index must lie within the loaded
        // list.
        when (action) {
            is StoriesAction.Content.Loading -> copy(active = ActiveState.InProgress)
            is StoriesAction.Content.Failed -> copy(active = ActiveState.Error)
            is StoriesAction.Content.Succeed -> copy(
                active = ActiveState.Success,
                title = action.content.title,
                avatar = action.content.avatar,
                storyIndex = 0,
                currentStoryDate = action.content.contents.firstOrNull()?.createdAt,
                content = action.content.contents,
                stories = makeContentItems(action.content.contents),
            )
            //Когда мы открыли стори, придет action с индексом, тогда будем выставлять созданное время от сюда
            is StoriesAction.CurrentStory -> copy(storyIndex = action.index, currentStoryDate = content[action.index].createdAt)
            else -> this
        }
    }

    /**
     * Maps each story to one display item, so stories and content keep the same length and order.
     * IMAGE and VPSH both become Image, both rating types become Rate, and unlisted types fall
     * back to Image.
     */
    private fun makeContentItems(stories: List<Story>) = stories.map {
        when (it.type) {
            StoryType.IMAGE, StoryType.VPSH -> StoryContentItem.Image(it)
            StoryType.MULTIPLIER -> StoryContentItem.Multiplier(it)
            StoryType.RATING_WEEK, StoryType.RATING_MONTH -> StoryContentItem.Rate(it)
            StoryType.PLACE_TREND -> StoryContentItem.PlaceTrend(it)
            StoryType.NOTIFICATION -> StoryContentItem.Notification(it)
            else -> StoryContentItem.Image(it)
        }
    }

}
