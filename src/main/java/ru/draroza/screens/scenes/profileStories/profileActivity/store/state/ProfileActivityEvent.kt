/*
 * One-off events for this screen; the ShowError message may be null.
 */
package ru.draroza.screens.scenes.profileStories.profileActivity.store.state

import ru.draroza.mvi.entities.Event

sealed class ProfileActivityEvent : Event {
    data class ShowError(val error: String?) : ProfileActivityEvent()
}
