/*
 * Wrapper whose single field matches a JSON object holding the user under "me".
 */
package ru.draroza.data.models.user

data class Me(
    val me: User
)
