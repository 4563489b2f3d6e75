/*
 * Wraps a response whose JSON nests the user under the key user.
 */
package ru.draroza.data.models.user

import ru.draroza.data.models.errors.ApiError

data class UserWrapper(val user: User) : ApiError()
