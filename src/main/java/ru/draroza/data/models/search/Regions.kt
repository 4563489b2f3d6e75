/*
 * Top-level response holding the list of regions, as an ApiError subclass.
 */
package ru.draroza.data.models.search

import ru.draroza.data.models.errors.ApiError

data class Regions(
    val regions: List<Region>
) : ApiError()
