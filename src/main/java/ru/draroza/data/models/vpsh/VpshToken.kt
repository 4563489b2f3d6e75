package ru.draroza.data.models.vpsh

/**
 * The VPSH token; the screen loads it as the page address.
 */
data class VpshToken(
    val token: String
)
