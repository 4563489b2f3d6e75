/*
 * Wires the app invite owner screen into Koin. It registers the view model, a base view under a
 * named qualifier, and the initial state, then appends the store module to form the screen's
 * module list. The base view and the initial-state factory both use a StateHolder, which converts
 * between AppInviteOwnerState and its parcelable form so the state can be saved and restored.
 */
package ru.draroza.screens.scenes.appInviteStories.appInviteOwner

import android.view.inputmethod.InputMethodManager

import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module

import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.AppInviteOwnerStore
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.AppInviteOwnerStoreModule
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.state.AppInviteOwnerAction
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.state.AppInviteOwnerEvent
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.state.AppInviteOwnerNavigation
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.state.AppInviteOwnerState
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.ui.AppInviteOwnerStateParcelable
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.ui.AppInviteOwnerViewModel
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.ui.toParcelable
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.ui.toState

object AppInviteOwnerModule {

    /**
     * The base view is bound under this name, so it must be requested with this same qualifier to
     * resolve.
     */
    val qualifier: StringQualifier = named("AppInviteOwner")

    /**
     * Every entry is a factory, so each request builds a fresh instance instead of sharing one.
     * The view model's second argument is resolved by type from the graph.
     */
    val module: List<Module> = module {
        // View Model
        factory { AppInviteOwnerViewModel(get<AppInviteOwnerStore>(), get()) }
        // Base View
        factory(qualifier) { provideBaseView(get()) }
        // State
        factory { provideInitialState(get<StateHolder<AppInviteOwnerState, AppInviteOwnerStateParcelable>>()) }
    }
        .plus(AppInviteOwnerStoreModule.module)

    /**
     * Returns a new anonymous holder on each call, so every base view gets its own holder.
     */
    private fun provideStateHolder(): StateHolder<AppInviteOwnerState, AppInviteOwnerStateParcelable> =
        object : StateHolder<AppInviteOwnerState, AppInviteOwnerStateParcelable>() {

            override fun toState(parcelable: AppInviteOwnerStateParcelable): AppInviteOwnerState =
                parcelable.toState()

            override fun toParcelable(state: AppInviteOwnerState): AppInviteOwnerStateParcelable = state.toParcelable()
        }

    /**
     * The InputMethodManager is resolved from the Koin graph and handed to BaseView together with
     * a new state holder.
     */
    private fun provideBaseView(
        inputMethodManager: InputMethodManager
    ): BaseView<AppInviteOwnerState, AppInviteOwnerAction, AppInviteOwnerEvent, AppInviteOwnerNavigation, AppInviteOwnerStateParcelable, AppInviteOwnerViewModel> =
        BaseView(provideStateHolder(), inputMethodManager)

    /**
     * Resolves the initial state from whatever the holder currently has in its state property.
     */
    private fun provideInitialState(stateHolder: StateHolder<AppInviteOwnerState, AppInviteOwnerStateParcelable>): AppInviteOwnerState =
        stateHolder.state
}
