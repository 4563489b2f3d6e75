/*
 * Five variants each wrap one Story, so a `when` over StoryContentItem can choose how that kind of
 * story is shown.
 */
package ru.draroza.screens.scenes.stories.store.models

import ru.draroza.data.models.stories.Story

sealed class StoryContentItem {
    data class Image(val item: Story) : StoryContentItem()

    data class Multiplier(val item: Story) : StoryContentItem()

    data class Notification(val item: Story) : StoryContentItem()

    data class PlaceTrend(val item: Story) : StoryContentItem()

    data class Rate(val item: Story) : StoryContentItem()
}
