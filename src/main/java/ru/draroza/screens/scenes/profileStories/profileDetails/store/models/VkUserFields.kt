/*
 * Plain enum naming six VK user fields; the constants carry no data.
 */
package ru.draroza.screens.scenes.profileStories.profileDetails.store.models

enum class VkUserFields {
    VK_ID,
    FIRST_NAME,
    LAST_NAME,
    ACCESS_TOKEN,
    PHOTO_400_ORIG,
    BDATE
}
