/*
 * Wires the profile screen into Koin by declaring a view model, a BaseView under the "Profile"
 * qualifier, and an initial ProfileState, then joins these with the store module's definitions.
 * The StateHolder converts ProfileState to and from ProfileStateParcelable. The initial state is
 * read from a holder resolved from the container.
 */
package ru.draroza.screens.scenes.profileStories.profile

import android.view.inputmethod.InputMethodManager
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.profileStories.profile.store.ProfileStoreModule
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileAction
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileEvent
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileNavigation
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileState
import ru.draroza.screens.scenes.profileStories.profile.ui.ProfileStateParcelable
import ru.draroza.screens.scenes.profileStories.profile.ui.ProfileViewModel
import ru.draroza.screens.scenes.profileStories.profile.ui.toParcelable
import ru.draroza.screens.scenes.profileStories.profile.ui.toState

object ProfileModule {

    val qualifier = named("Profile")

    /**
     * Builds a new anonymous holder on each call, so each BaseView gets its own instance.
     */
    private fun provideStateHolder() = object : StateHolder<ProfileState, ProfileStateParcelable>() {

        override fun toState(parcelable: ProfileStateParcelable): ProfileState =
            parcelable.toState()

        override fun toParcelable(state: ProfileState): ProfileStateParcelable =
            state.toParcelable()
    }

    private fun provideBaseView(
        inputMethodManager: InputMethodManager
    ): BaseView<ProfileState, ProfileAction, ProfileEvent, ProfileNavigation, ProfileStateParcelable, ProfileViewModel> =
        BaseView(provideStateHolder(), inputMethodManager)

    /**
     * Returns whatever state the resolved holder currently carries, with no conversion.
     */
    private fun provideInitialState(
        stateHolder: StateHolder<ProfileState, ProfileStateParcelable>
    ): ProfileState = stateHolder.state

    /**
     * Every definition uses factory, so each injection makes a new instance; plus returns a list
     * holding this module and ProfileStoreModule.module.
     */
    val module = module {
        factory { ProfileViewModel(get(), get()) }
        factory(qualifier) { provideBaseView(get()) }
        factory { provideInitialState(get()) }
    }.plus(ProfileStoreModule.module)
}
