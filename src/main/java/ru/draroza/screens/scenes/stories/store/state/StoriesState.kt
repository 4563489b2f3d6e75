/*
 * Holds the immutable stories screen state, and derives two button flags from the story that
 * storyIndex points to in content.
 */
package ru.draroza.screens.scenes.stories.store.state

import java.util.Date

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.stories.Story
import ru.draroza.data.models.stories.StoryType
import ru.draroza.mvi.entities.State
import ru.draroza.screens.scenes.stories.store.models.StoryContentItem

data class StoriesState(
    val userId: Int,
    val active: ActiveState = ActiveState.InProgress,
    val title: String = "",
    val avatar: String = "",
    val storyIndex: Int = 0,
    val currentStoryDate: Date? = null,
    val content: List<Story> = emptyList(),
    val stories: List<StoryContentItem> = emptyList(),
) : State {
    /**
     * Any exception, such as an index past the end of an empty content list, yields false.
     */
    val canJump: Boolean
        get() = try {
            content[storyIndex].canJump
        } catch (ex: Exception) {
            false
        }

    /**
     * True only for the four listed rating types. Any other type, or a failed lookup of the story
     * at storyIndex, gives false.
     */
    val isRates: Boolean
        get() = try {
            when (content[storyIndex].type) {
                StoryType.RATING_MONTH, StoryType.RATING_WEEK, StoryType.PLACE_TREND, StoryType.MULTIPLIER -> true
                else -> false
            }
        } catch (e: Exception) {
            false
        }
}
