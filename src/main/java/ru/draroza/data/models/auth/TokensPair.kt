package ru.draroza.data.models.auth

/**
 * The access and refresh tokens the API issues together, stored and replaced as a pair.
 */
data class TokensPair(
    val accessToken: String,
    val refreshToken: String,
)
