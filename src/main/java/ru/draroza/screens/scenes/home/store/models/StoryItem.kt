/*
 * A story entry is either a loaded header or a placeholder; makeLoadingItems returns ten Loading
 * placeholders.
 */
package ru.draroza.screens.scenes.home.store.models

import ru.draroza.data.models.stories.StoryHeader

sealed class StoryItem {
    data class Data(val item: StoryHeader): StoryItem()

    data object Loading: StoryItem()

    companion object {
        fun makeLoadingItems(): List<Loading> {
            return Array(10) { Loading }.toList()
        }
    }
}
