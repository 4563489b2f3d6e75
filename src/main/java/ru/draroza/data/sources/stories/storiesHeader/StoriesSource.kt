/*
 * Types a reactive source that yields Stories for a String key.
 */
package ru.draroza.data.sources.stories.storiesHeader

import ru.draroza.data.models.stories.Stories
import ru.draroza.data.network.core.ReactiveSource

abstract class StoriesSource : ReactiveSource<Stories, String>()
