/*
 * One-off store events: an error with a nullable message, or a dialog listing norm choices.
 */
package ru.draroza.screens.scenes.profileStories.myActivity.store.state

import ru.draroza.mvi.entities.Event

sealed class MyActivityEvent : Event {
    data class ShowError(val message: String?) : MyActivityEvent()
    data class ShowSelectNormDialog(val items: List<String>) : MyActivityEvent()
}
