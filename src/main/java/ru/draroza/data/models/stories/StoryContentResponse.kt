/*
 * A response carrying one user's StoryContent, typed as an ApiError subclass.
 */
package ru.draroza.data.models.stories

import ru.draroza.data.models.errors.ApiError

data class StoryContentResponse(val story: StoryContent) : ApiError()
