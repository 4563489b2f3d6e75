/*
 * Registers the profile edit screen's Koin bindings and combines them with the store bindings. The
 * view model gets the store and router from the container, and a qualified BaseView gets an
 * InputMethodManager plus its own StateHolder that converts between the state and its parcelable
 * form. The state binding reads the current state from a StateHolder resolved from the container.
 */
package ru.draroza.screens.scenes.profileStories.profileEdit

import android.view.inputmethod.InputMethodManager
import com.github.terrakok.cicerone.Router
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.profileStories.profileEdit.store.ProfileEditStore
import ru.draroza.screens.scenes.profileStories.profileEdit.store.ProfileEditStoreModule
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditAction
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditEvent
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditNavigation
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditState
import ru.draroza.screens.scenes.profileStories.profileEdit.ui.ProfileEditStateParcelable
import ru.draroza.screens.scenes.profileStories.profileEdit.ui.ProfileEditViewModel
import ru.draroza.screens.scenes.profileStories.profileEdit.ui.toParcelable
import ru.draroza.screens.scenes.profileStories.profileEdit.ui.toState

object ProfileEditModule {
    /**
     * Consumers must pass this qualifier to resolve the BaseView binding below.
     */
    val qualifier = named("ProfileEdit")
    /**
     * Adding the store module makes this a list of modules, so both load together.
     */
    val module =
        module {
            // Factory scope builds a new view model on every resolution.
            factory { ProfileEditViewModel(get<ProfileEditStore>(), get<Router>()) }

            factory(qualifier) { provideBaseView(get<InputMethodManager>()) }

            factory { provideInitialState(get<StateHolder<ProfileEditState, ProfileEditStateParcelable>>()) }
        } + ProfileEditStoreModule.module

    private fun provideStateHolder() =
        object : StateHolder<ProfileEditState, ProfileEditStateParcelable>() {
            override fun toState(parcelable: ProfileEditStateParcelable): ProfileEditState = parcelable.toState()

            override fun toParcelable(state: ProfileEditState): ProfileEditStateParcelable = state.toParcelable()
        }

    private fun provideBaseView(
        inputMethodManager: InputMethodManager
    ): BaseView<ProfileEditState, ProfileEditAction, ProfileEditEvent, ProfileEditNavigation, ProfileEditStateParcelable, ProfileEditViewModel> =
        BaseView(provideStateHolder(), inputMethodManager)

    /**
     * Each resolution returns whatever state the holder currently has.
     */
    private fun provideInitialState(stateHolder: StateHolder<ProfileEditState, ProfileEditStateParcelable>) =
        stateHolder.state
}
