/*
 * Profile events sent through the Event type; ShowError carries a message that may be null.
 */
package ru.draroza.screens.scenes.profileStories.profile.store.state

import ru.draroza.mvi.entities.Event

sealed class ProfileEvent : Event {

    data class ShowError(val message: String?): ProfileEvent()
}
