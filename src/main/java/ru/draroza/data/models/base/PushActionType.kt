/*
 * Separates a plain link from a deep link, and each one carries its link string.
 */
package ru.draroza.data.models.base

sealed class PushActionType {
    data class LinkHandle(val link: String) : PushActionType()

    data class DeepLinkHandle(val link: String) : PushActionType()
}
