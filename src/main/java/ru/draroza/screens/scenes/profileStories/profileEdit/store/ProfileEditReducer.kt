/*
 * Turns each profile-edit action into a new ProfileEditState by copying the previous state with
 * only the affected fields changed, with no I/O of its own. Text-field and address changes patch
 * the UserEditRequest held in data. A picked date sets both a display string and a Calendar.
 * Loading and failure of the avatar, address and edit operations all write the one shared active
 * field, so whichever progress action arrives last decides what it shows.
 */
package ru.draroza.screens.scenes.profileStories.profileEdit.store

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.user.UserEditRequest
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditAction
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditState

/**
 * Holds no fields, so one instance can serve any number of reduce calls.
 */
internal class ProfileEditReducer : Reducer<ProfileEditState, ProfileEditAction> {

    /**
     * Wrapping in with(action) lets each branch read the action's own properties, such as user,
     * value, year or newAddress, without a prefix. AddressEditProgress.Succeed only sets
     * updatedAddress and leaves active as it was, so an InProgress set by Loading stays until
     * another action replaces it.
     */
    override fun reduce(action: ProfileEditAction, state: ProfileEditState): ProfileEditState = with(action) {
        // Actions with no branch fall through to else and return the same state, so no branch is
        // needed for actions that only middlewares handle. For CurrentUser, a null profile
        // birthday leaves the calendar at the current moment, so birthdayDate is never null after this
        // action.
        when (this) {
            is ProfileEditAction.CurrentUser -> state.copy(
                currentUser = user,
                data = UserEditRequest.fromUser(user),
                birthdayDate = Calendar.getInstance().apply { time = user.profile.birthday ?: return@apply }
            )
            is ProfileEditAction.UserDataFilled -> state.copy(isUserDataEmpty = false)
            is ProfileEditAction.OnFirstNameValueChange -> state.copy(data = state.data.copy(firstName = value))
            is ProfileEditAction.OnLastNameValueChange -> state.copy(data = state.data.copy(lastName = value))
            is ProfileEditAction.OnMiddleNameValueChange -> state.copy(data = state.data.copy(middleName = value))
            is ProfileEditAction.OnBirthdayDateSelect -> with(Calendar.getInstance()) {
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month)
                set(Calendar.DAY_OF_MONTH, day)

                // Only year, month and day are set, so the hour and minutes stay at the current
                // time, and Calendar.MONTH is zero-based. For example, year 1990, month 4 and day
                // 7 format as "07.05.1990". The default Calendar is lenient, so month 3 with day
                // 31 rolls over to "01.05".
                val dateFormat = SimpleDateFormat(
                    "dd.MM.yyyy",
                    Locale.getDefault()
                )

                // The display string and the new birthdayDate are both derived from this one Date,
                // so they always agree.
                val date = time
                val datePattern = dateFormat.format(date)

                // birthdayDate gets its own Calendar instead of the one built above.
                state.copy(
                    presentableBirthday = datePattern,
                    birthdayDate = Calendar.getInstance().apply { time = date },
                )
            }
            is ProfileEditAction.AvatarUpdateProgress.Loading -> state.copy(active = ActiveState.InProgress)
            is ProfileEditAction.AvatarUpdateProgress.Failed -> state.copy(active = ActiveState.Error)
            is ProfileEditAction.AddressEditProgress.Loading -> state.copy(active = ActiveState.InProgress)
            is ProfileEditAction.AddressEditProgress.Failed -> state.copy(active = ActiveState.Error)
            is ProfileEditAction.AddressEditProgress.Succeed -> state.copy(updatedAddress = newAddress)
            is ProfileEditAction.EditProgress.Loading -> state.copy(active = ActiveState.InProgress)
            is ProfileEditAction.EditProgress.Failed -> state.copy(active = ActiveState.Error)
            is ProfileEditAction.EditProgress.Succeed -> state.copy(active = ActiveState.Success)
            is ProfileEditAction.OnImageCreated -> state.copy(avatarFile = image)
            is ProfileEditAction.OnAddressSelect -> state.copy(data = state.data.copy(address = address))
            else -> state
        }
    }

}
