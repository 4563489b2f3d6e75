/*
 * One-off effects sent to the screen, each with its payload: a story count, scroll position, link
 * or nullable error text.
 */
package ru.draroza.screens.scenes.stories.store.state

import ru.draroza.mvi.entities.Event

sealed class StoriesEvent : Event {
    data class StoriesLoaded(val count: Int) : StoriesEvent()
    data class ScrollTo(val position: Int) : StoriesEvent()
    data class ExternalLink(val link: String) : StoriesEvent()
    data class ShowError(val error: String?) : StoriesEvent()
}
