/*
 * Turns birthday-field and avatar-edit click actions into UI events that ask the view to show a
 * date picker or an image-picker dialog. Each branch sends its event through the events consumer
 * as a side effect and returns a stream that never emits, so the merged result feeds no actions
 * back into the store.
 */
package ru.draroza.screens.scenes.profileStories.profileEdit.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import java.util.Calendar

import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditAction
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditEvent
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditNavigation
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditState

/**
 * @description Middleware for handling dialog actions
 */
class ProfileEditDialogsMiddleware :
    BaseMiddleware<ProfileEditState, ProfileEditAction, ProfileEditEvent, ProfileEditNavigation>() {

    override fun bind(
        states: Observable<ProfileEditState>, actions: Observable<ProfileEditAction>,
        events: Consumer<ProfileEditEvent>, navigationCommands: Consumer<ProfileEditNavigation>,
    ): Observable<ProfileEditAction> {

        // withLatestFrom pairs each click with the most recent state and drops clicks that arrive
        // before any state has been emitted. The picker starts at the stored birthday, or at the
        // current date and time if none is set.
        val onOpenDatePickerClick = actions
            .ofType<ProfileEditAction.OnBirthdayFieldClick>()
            .withLatestFrom(states)
            .map { triple -> triple.second.birthdayDate ?: Calendar.getInstance() }
            .switchMap { initDate ->
                events.accept(ProfileEditEvent.ShowDatePickerDialog(initDate))
                // Each new click swaps in a fresh empty inner stream, so a click only opens the
                // dialog.
                Observable.never<ProfileEditAction>()
            }

        val onOpenSelectAvatarClick = actions
            .ofType<ProfileEditAction.OnEditAvatarClick>()
            .switchMap {
                events.accept(ProfileEditEvent.ShowSelectImageDialog)
                Observable.never<ProfileEditAction>()
            }

        return Observable.merge(
            onOpenDatePickerClick,
            onOpenSelectAvatarClick
        )
    }
}
