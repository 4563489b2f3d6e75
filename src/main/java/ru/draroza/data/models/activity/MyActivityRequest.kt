/*
 * Holds the range bounds as strings and an optional user id, which is null unless set.
 */
package ru.draroza.data.models.activity

data class MyActivityRequest(
    val from: String?,
    val to: String?,
    val userId: Int? = null,
)
