/*
 * Wires the app-invite screen into Koin by registering factories for its base view, initial state
 * and view model, then appending the store module. The base view gets a state holder that converts
 * between the in-memory state and its parcelable form. Every binding is a factory, so each lookup
 * yields a new instance.
 */
package ru.draroza.screens.scenes.appInviteStories.appInvite

import android.view.inputmethod.InputMethodManager
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.AppInviteStoreModule
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteAction
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteEvent
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteNavigation
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteState
import ru.draroza.screens.scenes.appInviteStories.appInvite.ui.AppInviteStateParcelable
import ru.draroza.screens.scenes.appInviteStories.appInvite.ui.AppInviteViewModel
import ru.draroza.screens.scenes.appInviteStories.appInvite.ui.toParcelable
import ru.draroza.screens.scenes.appInviteStories.appInvite.ui.toState

object AppInviteModule {

    /**
     * Koin keys bindings by class and the BaseView type arguments are erased, so callers must
     * resolve this base view with this same qualifier.
     */
    val qualifier = named("AppInvite")

    /**
     * Adding the store module turns the result into a list of modules that must be loaded
     * together.
     */
    val module = module {
        factory<BaseView<
                AppInviteState,
                AppInviteAction,
                AppInviteEvent,
                AppInviteNavigation,
                AppInviteStateParcelable,
                AppInviteViewModel>,
                >(qualifier) { provideBaseView(get()) }

        factory { provideInitialState(get()) }

        factory {
            AppInviteViewModel(
                store = get(),
                router = get()
            )
        }
    } + AppInviteStoreModule.module

    /**
     * Each call creates a new holder, which maps state to parcelable and back with the ui
     * extension functions.
     */
    private fun provideStateHolder(): StateHolder<AppInviteState, AppInviteStateParcelable> = object : StateHolder<AppInviteState, AppInviteStateParcelable>() {
        override fun toState(parcelable: AppInviteStateParcelable): AppInviteState = parcelable.toState()
        override fun toParcelable(state: AppInviteState): AppInviteStateParcelable = state.toParcelable()
    }

    internal fun provideBaseView(
        inputMethodManager: InputMethodManager
    ): BaseView<
            AppInviteState,
            AppInviteAction,
            AppInviteEvent,
            AppInviteNavigation,
            AppInviteStateParcelable,
            AppInviteViewModel> = BaseView(provideStateHolder(), inputMethodManager)

    /**
     * Reads the state property of the holder the container injects, not one made by
     * provideStateHolder.
     */
    internal fun provideInitialState(
        stateHolder: StateHolder<AppInviteState, AppInviteStateParcelable>
    ): AppInviteState = stateHolder.state
}
