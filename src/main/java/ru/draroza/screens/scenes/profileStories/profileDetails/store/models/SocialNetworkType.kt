/*
 * Supported social networks, each with a fixed numeric value and a display title.
 */
package ru.draroza.screens.scenes.profileStories.profileDetails.store.models

enum class SocialNetworkType(val value: Int) {
    VK(0),
    OK(1);

    val title: String
        get() = when(this) {
            VK -> "VK"
            OK -> "OK"
        }
}
