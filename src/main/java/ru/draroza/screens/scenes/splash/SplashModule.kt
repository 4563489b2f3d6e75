/*
 * Registers the splash scene's Koin bindings: the view model, a base view under the "Splash"
 * qualifier, and the initial state, with the splash store's modules appended to the same list.
 * Each binding is a factory, so every lookup builds a new instance. The base view gets a state
 * holder that converts between SplashState and its parcelable form through the toState and
 * toParcelable extensions.
 */
package ru.draroza.screens.scenes.splash

import android.view.inputmethod.InputMethodManager
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.splash.store.SplashStoreModule
import ru.draroza.screens.scenes.splash.store.state.SplashAction
import ru.draroza.screens.scenes.splash.store.state.SplashEvent
import ru.draroza.screens.scenes.splash.store.state.SplashNavigation
import ru.draroza.screens.scenes.splash.store.state.SplashState
import ru.draroza.screens.scenes.splash.ui.SplashStateParcelable
import ru.draroza.screens.scenes.splash.ui.SplashViewModel
import ru.draroza.screens.scenes.splash.ui.toParcelable
import ru.draroza.screens.scenes.splash.ui.toState

object SplashModule {
    /**
     * Koin keys bindings by class without type arguments, so this name keeps the splash BaseView
     * apart from other scenes' BaseView bindings.
     */
    val qualifier: StringQualifier = named("Splash")
    val module: List<Module> = module {
        // Both constructor arguments are resolved from Koin by type.
        factory { SplashViewModel(get(), get()) }
        factory(qualifier) { provideBaseView(get()) }
        factory { provideInitialState(get()) }
    }.plus(SplashStoreModule.module)

    /**
     * A new anonymous holder is built on each call, so each base view gets its own.
     */
    private fun provideStateHolder(): StateHolder<SplashState, SplashStateParcelable> {
        return object : StateHolder<SplashState, SplashStateParcelable>() {
            override fun toState(parcelable: SplashStateParcelable) = parcelable.toState()

            override fun toParcelable(state: SplashState) = state.toParcelable()
        }
    }

    internal fun provideBaseView(
        inputMethodManager: InputMethodManager
    ): BaseView<SplashState, SplashAction, SplashEvent, SplashNavigation, SplashStateParcelable, SplashViewModel> {
        return BaseView(
            provideStateHolder(),
            inputMethodManager
        )
    }

    // The initial state is taken from the state holder
    internal fun provideInitialState(
        stateHolder: StateHolder<SplashState, SplashStateParcelable>
    ): SplashState {
        return stateHolder.state
    }
}
