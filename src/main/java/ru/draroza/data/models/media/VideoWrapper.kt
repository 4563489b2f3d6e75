/*
 * Wraps optional VideoData and also inherits whatever ApiError declares.
 */
package ru.draroza.data.models.media

import ru.draroza.data.models.errors.ApiError

data class VideoWrapper(
    val video: VideoData?
) : ApiError()
