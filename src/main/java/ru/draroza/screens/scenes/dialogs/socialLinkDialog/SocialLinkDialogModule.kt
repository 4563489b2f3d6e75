/*
 * Koin wiring for the social link dialog. The view model factory takes an optional state and
 * forwards it to the store definitions. A qualified factory builds a BaseView around a StateHolder
 * that converts state to and from its parcelable, and the initial state is read from a
 * StateHolder. The store module's definitions are merged in with plus, so the store, router and
 * holder must all resolve together.
 */
package ru.draroza.screens.scenes.dialogs.socialLinkDialog

import android.view.inputmethod.InputMethodManager

import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module

import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.store.SocialLinkDialogStoreModule
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.store.state.SocialLinkDialogAction
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.store.state.SocialLinkDialogEvent
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.store.state.SocialLinkDialogNavigation
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.store.state.SocialLinkDialogState
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.ui.SocialLinkDialogStateParcelable
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.ui.SocialLinkDialogViewModel
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.ui.toState
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.ui.toParcelable

object SocialLinkDialogModule {

    val qualifier: StringQualifier = named("SocialLinkDialog")

    val module = module {
        // Callers must supply the state through parametersOf; null is accepted and passed
        // unchanged to whatever store definition SocialLinkDialogStoreModule provides.
        factory { (state: SocialLinkDialogState?) ->
            SocialLinkDialogViewModel(
                store = get { parametersOf(state) },
                router = get()
            )
        }

        // Registered under qualifier, so the view must be requested with that qualifier, and an
        // InputMethodManager must be resolvable from Koin.
        factory(qualifier) { provideBaseView(get()) }
        factory { provideInitialState(get()) }
    } + SocialLinkDialogStoreModule.module

    /**
     * Builds a new holder object on each call, so every BaseView gets its own and never shares it
     * with the StateHolder Koin injects into provideInitialState.
     */
    private fun provideStateHolder() =
        object : StateHolder<SocialLinkDialogState, SocialLinkDialogStateParcelable>() {
            override fun toState(parcelable: SocialLinkDialogStateParcelable) = parcelable.toState()

            override fun toParcelable(state: SocialLinkDialogState) = state.toParcelable()
        }

    fun provideBaseView(inputMethodManager: InputMethodManager): BaseView<SocialLinkDialogState, SocialLinkDialogAction, SocialLinkDialogEvent, SocialLinkDialogNavigation, SocialLinkDialogStateParcelable, SocialLinkDialogViewModel> {
        return BaseView(provideStateHolder(), inputMethodManager)
    }

    fun provideInitialState(stateHolder: StateHolder<SocialLinkDialogState, SocialLinkDialogStateParcelable>): SocialLinkDialogState {
        return stateHolder.state
    }
}
