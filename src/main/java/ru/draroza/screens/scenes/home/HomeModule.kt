/*
 * Wires the home screen into Koin. The view model, a home-qualified BaseView and the initial
 * HomeState are all factories, so each lookup builds a fresh instance. The store module's
 * definitions are appended so both load together. The BaseView converts state to and from its
 * parcelable form through an inline StateHolder.
 */
package ru.draroza.screens.scenes.home

import android.view.inputmethod.InputMethodManager
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.home.store.HomeStoreModule
import ru.draroza.screens.scenes.home.store.state.HomeAction
import ru.draroza.screens.scenes.home.store.state.HomeEvent
import ru.draroza.screens.scenes.home.store.state.HomeNavigation
import ru.draroza.screens.scenes.home.store.state.HomeState
import ru.draroza.screens.scenes.home.ui.HomeStateParcelable
import ru.draroza.screens.scenes.home.ui.HomeViewModel
import ru.draroza.screens.scenes.home.ui.toParcelable
import ru.draroza.screens.scenes.home.ui.toState

object HomeModule {

    val qualifier = named("Home")

    val module = module {
        factory {
            HomeViewModel(
                get(),
                get()
            )
        }

        // The qualifier keeps this BaseView apart from other BaseView bindings, so injection sites
        // must request it with HomeModule.qualifier.
        factory(qualifier) {
            provideBaseView(get())
        }

        factory {
            provideInitialState(stateHolder = get())
        }
    } + HomeStoreModule.module

    fun provideBaseView(
        inputMethodManager: InputMethodManager
    ): BaseView<HomeState, HomeAction, HomeEvent, HomeNavigation, HomeStateParcelable, HomeViewModel> =
        BaseView(object : StateHolder<HomeState, HomeStateParcelable>() {
            // Both overrides only delegate to the extension mappers, so the state and parcelable
            // fields must stay in step there.
            override fun toState(parcelable: HomeStateParcelable): HomeState =
                parcelable.toState()

            override fun toParcelable(state: HomeState): HomeStateParcelable =
                state.toParcelable()
        }, inputMethodManager)

    /**
     * Reads the current state from whichever StateHolder of these two types the container
     * resolves.
     */
    fun provideInitialState(
        stateHolder: StateHolder<HomeState, HomeStateParcelable>
    ): HomeState {
        return stateHolder.state
    }
}
