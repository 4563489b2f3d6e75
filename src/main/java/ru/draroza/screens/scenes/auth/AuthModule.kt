/*
 * Registers the auth screen's Koin bindings: the view model, a qualified BaseView and an initial
 * state, then appends the store bindings from AuthStoreModule so one value carries both. The
 * BaseView gets the injected InputMethodManager and a StateHolder that converts AuthState to and
 * from AuthStateParcelable. Every binding except the view model is a factory, so each lookup
 * builds a new instance.
 */
package ru.draroza.screens.scenes.auth

import android.view.inputmethod.InputMethodManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.auth.store.AuthStoreModule
import ru.draroza.screens.scenes.auth.store.state.AuthAction
import ru.draroza.screens.scenes.auth.store.state.AuthEvent
import ru.draroza.screens.scenes.auth.store.state.AuthNavigation
import ru.draroza.screens.scenes.auth.store.state.AuthState
import ru.draroza.screens.scenes.auth.ui.AuthStateParcelable
import ru.draroza.screens.scenes.auth.ui.AuthViewModel
import ru.draroza.screens.scenes.auth.ui.toParcelable
import ru.draroza.screens.scenes.auth.ui.toState

object AuthModule {

    /**
     * Separates this screen's BaseView binding from other BaseView bindings, so callers must
     * request it with this same qualifier.
     */
    val qualifier = named("Auth")

    val module = module {

        viewModel { AuthViewModel(get(), get()) }

        factory(qualifier) { provideBaseView(get()) }

        factory { provideInitialState(get()) }

    } + AuthStoreModule.module

    /**
     * Each call creates a new holder, with both directions delegating to the toState and
     * toParcelable extensions.
     */
    private fun provideStateHolder() = object : StateHolder<AuthState, AuthStateParcelable>() {
        override fun toState(parcelable: AuthStateParcelable) = parcelable.toState()
        override fun toParcelable(state: AuthState) = state.toParcelable()
    }

    fun provideBaseView(imm: InputMethodManager) = BaseView<AuthState, AuthAction, AuthEvent, AuthNavigation, AuthStateParcelable, AuthViewModel>(provideStateHolder(), imm)

    fun provideInitialState(stateHolder: StateHolder<AuthState, AuthStateParcelable>) = stateHolder.state

}
