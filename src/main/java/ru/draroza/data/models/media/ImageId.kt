/*
 * Wraps an IdData under the image field and extends ApiError.
 */
package ru.draroza.data.models.media

import ru.draroza.data.models.errors.ApiError

data class ImageId(
    val image: IdData
) : ApiError()
