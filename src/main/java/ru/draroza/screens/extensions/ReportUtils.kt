/*
 * Maps a link string to a social network by a case-insensitive substring match.
 */
package ru.draroza.screens.extensions

import ru.draroza.screens.scenes.dialogs.socialLinkDialog.store.models.SocialType

private const val INSTAGRAM_LINK = "instagram.com"
private const val OK_LINK = "ok.ru"
private const val VK_LINK = "vk.com"

fun String.getSocialType(): SocialType {
    return when {
        // The checks run in order, so a string holding both vk.com and ok.ru gives VK.
        this.contains(VK_LINK, ignoreCase = true) -> SocialType.VK
        this.contains(INSTAGRAM_LINK, ignoreCase = true) -> SocialType.INSTAGRAM
        this.contains(OK_LINK, ignoreCase = true) -> SocialType.OK
        else -> SocialType.UNKNOWN
    }
}
