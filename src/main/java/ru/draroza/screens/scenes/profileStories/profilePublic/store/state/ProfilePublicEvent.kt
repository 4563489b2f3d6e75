/*
 * Defines the one-off events the public profile store can emit, here an error whose message may be
 * null.
 */
package ru.draroza.screens.scenes.profileStories.profilePublic.store.state

import ru.draroza.mvi.entities.Event

sealed class ProfilePublicEvent : Event {
    data class ShowError(val message: String?): ProfilePublicEvent()
}
