/*
 * Wraps a DocumentData under the doc field and extends ApiError.
 */
package ru.draroza.data.models.media

import ru.draroza.data.models.errors.ApiError

data class DocumentWrapper(
    val doc: DocumentData
) : ApiError()
