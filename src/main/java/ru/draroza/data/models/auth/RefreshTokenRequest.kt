package ru.draroza.data.models.auth

/**
 * Body of auth/token/refresh: the stored refresh token.
 */
data class RefreshTokenRequest(
    val refreshToken: String,
)
