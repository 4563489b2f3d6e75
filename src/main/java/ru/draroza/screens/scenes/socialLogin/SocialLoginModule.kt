/*
 * Koin wiring for the social-login screen. It registers the view model, a qualified BaseView
 * factory and an initial-state factory, then adds the store module's definitions alongside. Each
 * BaseView gets its own new StateHolder, which converts state to and from its parcelable form.
 */
package ru.draroza.screens.scenes.socialLogin

import android.view.inputmethod.InputMethodManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.socialLogin.store.SocialLoginStoreModule
import ru.draroza.screens.scenes.socialLogin.store.state.SocialLoginAction
import ru.draroza.screens.scenes.socialLogin.store.state.SocialLoginEvent
import ru.draroza.screens.scenes.socialLogin.store.state.SocialLoginNavigation
import ru.draroza.screens.scenes.socialLogin.store.state.SocialLoginState
import ru.draroza.screens.scenes.socialLogin.ui.SocialLoginStateParcelable
import ru.draroza.screens.scenes.socialLogin.ui.SocialLoginViewModel
import ru.draroza.screens.scenes.socialLogin.ui.toParcelable
import ru.draroza.screens.scenes.socialLogin.ui.toState

object SocialLoginModule {

    /**
     * A lookup must pass this same qualifier to get the BaseView factory.
     */
    val qualifier = named("SocialLogin")

    val module =
        module {

                viewModel {
                    // Both arguments are resolved by type from the graph, which can include the
                    // store module added below.
                    SocialLoginViewModel(get(), get())
                }

                // A factory gives a new BaseView on every request, and each one builds a fresh
                // StateHolder.
                factory<BaseView<SocialLoginState, SocialLoginAction, SocialLoginEvent, SocialLoginNavigation, SocialLoginStateParcelable, SocialLoginViewModel>>(
                    qualifier
                ) {
                    provideBaseView(get())
                }

                factory {
                    // The StateHolder is resolved from the graph, not from provideStateHolder,
                    // which only BaseView uses.
                    provideInitialState(get())
                }
            }
            .plus(SocialLoginStoreModule.module)

    private fun provideStateHolder() =
        object : StateHolder<SocialLoginState, SocialLoginStateParcelable>() {
            override fun toState(parcelable: SocialLoginStateParcelable) = parcelable.toState()

            override fun toParcelable(state: SocialLoginState) = state.toParcelable()
        }

    private fun provideBaseView(
        inputMethodManager: InputMethodManager
    ): BaseView<SocialLoginState, SocialLoginAction, SocialLoginEvent, SocialLoginNavigation, SocialLoginStateParcelable, SocialLoginViewModel> =
        BaseView(provideStateHolder(), inputMethodManager)

    /**
     * Returns the holder's state at the moment the factory runs.
     */
    private fun provideInitialState(
        stateHolder: StateHolder<SocialLoginState, SocialLoginStateParcelable>
    ) = stateHolder.state
}
