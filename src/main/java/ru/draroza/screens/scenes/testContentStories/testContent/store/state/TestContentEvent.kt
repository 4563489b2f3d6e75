/*
 * Events the screen's store can emit; the message in ShowError may be null.
 */
package ru.draroza.screens.scenes.testContentStories.testContent.store.state

import ru.draroza.mvi.entities.Event

sealed class TestContentEvent : Event {
    data class ShowError(val error: String?) : TestContentEvent()
}
