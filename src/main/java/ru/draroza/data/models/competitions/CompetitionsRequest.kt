/*
 * Bundles a page number, page size and optional user id for a competitions query.
 */
package ru.draroza.data.models.competitions

data class CompetitionsRequest(
    val page: Int, val limit: Int, val userId: Int?
) {
    companion object {
        /**
         * Defaults limit to 20 and userId to null, so create(1) asks for page 1 with 20 items.
         */
        fun create(
            page: Int, limit: Int = 20, userId: Int? = null
        ): CompetitionsRequest = CompetitionsRequest(
            page = page, limit = limit, userId = userId
        )
    }
}
