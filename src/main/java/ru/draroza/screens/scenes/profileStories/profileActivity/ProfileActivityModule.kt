/*
 * Sets up the Koin wiring for the profile activity screen and appends the store module, so module
 * is a list holding both. The view model takes its initial state as a definition parameter and
 * passes it to its first dependency. A qualified factory builds each BaseView by pairing a fresh
 * state/parcelable mapper with the input method manager. A separate factory reads the initial
 * state from the StateHolder that the graph supplies.
 */
package ru.draroza.screens.scenes.profileStories.profileActivity

import android.view.inputmethod.InputMethodManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.profileStories.profileActivity.store.ProfileActivityStoreModule
import ru.draroza.screens.scenes.profileStories.profileActivity.store.state.ProfileActivityAction
import ru.draroza.screens.scenes.profileStories.profileActivity.store.state.ProfileActivityEvent
import ru.draroza.screens.scenes.profileStories.profileActivity.store.state.ProfileActivityNavigation
import ru.draroza.screens.scenes.profileStories.profileActivity.store.state.ProfileActivityState
import ru.draroza.screens.scenes.profileStories.profileActivity.ui.ProfileActivityStateParcelable
import ru.draroza.screens.scenes.profileStories.profileActivity.ui.ProfileActivityViewModel
import ru.draroza.screens.scenes.profileStories.profileActivity.ui.toParcelable
import ru.draroza.screens.scenes.profileStories.profileActivity.ui.toState

object ProfileActivityModule {

    val qualifier = named("ProfileActivity")

    val module = module {
        // initialState must be passed via parametersOf when the view model is requested. It goes
        // to the first constructor dependency, while the second is resolved without parameters.
        viewModel { (initialState: ProfileActivityState) ->
            ProfileActivityViewModel(
                get {
                    parametersOf(
                        initialState
                    )
                },
                get()
            )
        }

        // Callers request this BaseView by the screen's qualifier. As a factory, each request
        // builds a new BaseView and a new StateHolder.
        factory(qualifier) {
            provideBaseView(
                get()
            )
        }

        // Resolves a StateHolder from the graph; the private holder built below goes only into
        // BaseView.
        factory { provideInitialState(get()) }
    } + ProfileActivityStoreModule.module

    /**
     * Converts between the in-memory state and its parcelable form in both directions through the
     * toState and toParcelable mappers.
     */
    private fun provideStateHolder() =
        object : StateHolder<ProfileActivityState, ProfileActivityStateParcelable>() {
            override fun toState(parcelable: ProfileActivityStateParcelable) =
                parcelable.toState()

            override fun toParcelable(state: ProfileActivityState) =
                state.toParcelable()
        }

    fun provideBaseView(inputMethodManager: InputMethodManager): BaseView<ProfileActivityState, ProfileActivityAction, ProfileActivityEvent, ProfileActivityNavigation, ProfileActivityStateParcelable, ProfileActivityViewModel> =
        BaseView(provideStateHolder(), inputMethodManager)

    fun provideInitialState(stateHolder: StateHolder<ProfileActivityState, ProfileActivityStateParcelable>) =
        stateHolder.state
}
