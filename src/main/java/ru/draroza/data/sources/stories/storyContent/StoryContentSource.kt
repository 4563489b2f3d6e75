/*
 * Types a reactive source that yields a StoryContentResponse for an Int key.
 */
package ru.draroza.data.sources.stories.storyContent

import ru.draroza.data.models.stories.StoryContentResponse
import ru.draroza.data.network.core.ReactiveSource

abstract class StoryContentSource : ReactiveSource<StoryContentResponse, Int>()
