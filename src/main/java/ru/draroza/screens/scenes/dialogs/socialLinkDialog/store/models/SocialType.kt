/*
 * Maps each supported social network to a two-letter code and a drawable icon; UNKNOWN is the
 * fallback that has neither.
 */
package ru.draroza.screens.scenes.dialogs.socialLinkDialog.store.models

import androidx.annotation.DrawableRes
import ru.draroza.design.R

enum class SocialType {
    VK,
    FB,
    OK,
    INSTAGRAM,
    UNKNOWN;

    fun shorName() = when(this) {
        VK -> "VK"
        INSTAGRAM -> "IN"
        FB -> "FB"
        OK -> "OK"
        // UNKNOWN gets an empty string, so a caller can't tell it apart from a blank code.
        UNKNOWN -> ""
    }

    @DrawableRes
    fun icon() = when(this){
        VK -> R.drawable.ic_vk
        INSTAGRAM -> R.drawable.ic_instagram
        FB -> R.drawable.ic_fb
        OK -> R.drawable.ic_ok
        // Zero is never a valid Android resource id, so callers must check for it before loading
        // the icon.
        UNKNOWN -> 0
    }
}
