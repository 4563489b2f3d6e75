/*
 * Carries a JWT token pair as a response type that extends ApiError.
 */
package ru.draroza.data.models.auth

import ru.draroza.data.models.errors.ApiError

data class AuthTokens(
    val jwt: TokensPair,
) : ApiError()
