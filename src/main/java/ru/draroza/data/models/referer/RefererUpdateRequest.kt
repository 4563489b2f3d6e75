package ru.draroza.data.models.referer

/**
 * Body of the referer update: the inviter's code.
 */
data class RefererUpdateRequest(
    val code: String
) {
    companion object {
        fun create(code: String): RefererUpdateRequest = RefererUpdateRequest(code)
    }
}
