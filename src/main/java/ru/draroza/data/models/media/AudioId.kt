/*
 * Wraps an IdData under the audio field and extends ApiError.
 */
package ru.draroza.data.models.media

import ru.draroza.data.models.errors.ApiError

data class AudioId(
    val audio: IdData
) : ApiError()
