/*
 * Wraps the list of story headers in a response type extending ApiError.
 */
package ru.draroza.data.models.stories

import ru.draroza.data.models.errors.ApiError

data class Stories(val stories: List<StoryHeader>) : ApiError()
