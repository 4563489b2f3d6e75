/*
 * Koin wiring for the public profile screen, merged with the store's own module into one list. The
 * view model takes an initial state as a parameter and forwards it to the store definition. A
 * qualified factory builds a BaseView around a StateHolder that converts state to and from its
 * parcelable form. An unqualified factory supplies the initial state by reading a StateHolder
 * resolved from the container.
 */
package ru.draroza.screens.scenes.profileStories.profilePublic

import android.view.inputmethod.InputMethodManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.profileStories.profilePublic.store.ProfilePublicStoreModule
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicAction
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicEvent
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicNavigation
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicState
import ru.draroza.screens.scenes.profileStories.profilePublic.ui.ProfilePublicStateParcelable
import ru.draroza.screens.scenes.profileStories.profilePublic.ui.ProfilePublicViewModel
import ru.draroza.screens.scenes.profileStories.profilePublic.ui.toParcelable as stateToParcelable
import ru.draroza.screens.scenes.profileStories.profilePublic.ui.toState as parcelableToState

object ProfilePublicModule {
    /**
     * BaseView's type arguments are erased, so each screen's BaseView factory needs its own
     * qualifier to be told apart.
     */
    val qualifier: StringQualifier = named("ProfilePublic")

    val module: List<Module> = module {
        // Callers must pass the initial state when requesting the view model, and it reaches the
        // store unchanged through parametersOf.
        viewModel { (initialState: ProfilePublicState) ->
            ProfilePublicViewModel(
                store = get { parametersOf(initialState) },
                router = get()
            )
        }
        // Each resolution creates a new BaseView with a new StateHolder.
        factory(qualifier) {
            provideBaseView(get())
        }
        // Requesting a ProfilePublicState yields the state currently held by the resolved
        // StateHolder.
        factory {
            provideInitialState(get())
        }
    }.plus(
        ProfilePublicStoreModule.module
    )

    /**
     * The imported aliases keep these calls from being read as the members being overridden here.
     */
    private fun provideStateHolder(): StateHolder<ProfilePublicState, ProfilePublicStateParcelable> =
        object : StateHolder<ProfilePublicState, ProfilePublicStateParcelable>() {
            override fun toState(parcelable: ProfilePublicStateParcelable): ProfilePublicState =
                parcelable.parcelableToState()

            override fun toParcelable(state: ProfilePublicState): ProfilePublicStateParcelable =
                state.stateToParcelable()
        }

    private fun provideBaseView(
        inputMethodManager: InputMethodManager
    ): BaseView<ProfilePublicState, ProfilePublicAction, ProfilePublicEvent, ProfilePublicNavigation, ProfilePublicStateParcelable, ProfilePublicViewModel> = BaseView(
        stateHolder = provideStateHolder(),
        inputMethodManager = inputMethodManager)

    private fun provideInitialState(stateHolder: StateHolder<ProfilePublicState, ProfilePublicStateParcelable>) =
        stateHolder.state
}
