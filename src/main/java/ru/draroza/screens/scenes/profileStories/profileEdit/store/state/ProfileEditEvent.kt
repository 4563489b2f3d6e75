/*
 * One-off UI signals from the profile-edit screen: an error whose message may be null, a date
 * picker opened at the current birthday, image and file failures, and an image chooser.
 */
package ru.draroza.screens.scenes.profileStories.profileEdit.store.state

import java.util.Calendar
import ru.draroza.mvi.entities.Event

sealed class ProfileEditEvent : Event {

    data class ShowError(
        val message: String?
    ) : ProfileEditEvent()

    data class ShowDatePickerDialog(
        val currentBirthday: Calendar
    ) : ProfileEditEvent()

    data object ShowImageCreationError : ProfileEditEvent()

    data object ShowConvertFileError : ProfileEditEvent()

    data object ShowWriteFileError : ProfileEditEvent()

    data object ShowSelectImageDialog : ProfileEditEvent()
}
