/*
 * Describes paged results and derives the next page number to request.
 */
package ru.draroza.data.models.base

interface PaginationData {
    val lastPage: Int
    val perPage: Int
    val page: Int

    /**
     * Below the last page this returns page + 1 (page 2 of 5 gives 3); otherwise it returns
     * lastPage, or 1 when lastPage is 0.
     */
    fun getNextPage() = if (page < lastPage) {
        page + 1
    } else {
        lastPage.takeIf { it != 0 } ?: 1
    }
}
