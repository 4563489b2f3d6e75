/*
 * Registers the Vpsh screen's dependencies in Koin and returns them as one list of modules,
 * together with the store module. The view model, a qualified BaseView and the initial VpshState
 * are all factories, so each lookup builds a new instance. The BaseView gets its own anonymous
 * StateHolder, which converts between VpshState and its parcelable form through the toState and
 * toParcelable extensions.
 */
package ru.draroza.screens.scenes.vpsh

import android.view.inputmethod.InputMethodManager
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.vpsh.store.VpshStoreModule
import ru.draroza.screens.scenes.vpsh.store.state.VpshAction
import ru.draroza.screens.scenes.vpsh.store.state.VpshEvent
import ru.draroza.screens.scenes.vpsh.store.state.VpshNavigation
import ru.draroza.screens.scenes.vpsh.store.state.VpshState
import ru.draroza.screens.scenes.vpsh.ui.VpshStateParcelable
import ru.draroza.screens.scenes.vpsh.ui.VpshViewModel
import ru.draroza.screens.scenes.vpsh.ui.toParcelable
import ru.draroza.screens.scenes.vpsh.ui.toState

object VpshModule {
    val qualifier: StringQualifier = named("Vpsh")

    /**
     * The result is a list with VpshStoreModule's modules appended, so callers must load the whole
     * list for the store's dependencies to resolve.
     */
    val module: List<Module> = module {
        factory { VpshViewModel(get(), get()) }
        // Registered under the "Vpsh" qualifier, so it can only be resolved by passing
        // VpshModule.qualifier.
        factory(qualifier) { provideBaseView(inputMethodManager = get()) }
        factory { provideInitialState(stateHolder = get()) }
    }.plus(VpshStoreModule.module)


    private fun provideStateHolder(): StateHolder<VpshState, VpshStateParcelable> {
        return object : StateHolder<VpshState, VpshStateParcelable>() {
            override fun toState(parcelable: VpshStateParcelable): VpshState {
                return parcelable.toState()
            }

            override fun toParcelable(state: VpshState): VpshStateParcelable {
                return state.toParcelable()
            }
        }
    }

    private fun provideBaseView(inputMethodManager: InputMethodManager) =
        BaseView<
                VpshState,
                VpshAction,
                VpshEvent,
                VpshNavigation,
                VpshStateParcelable,
                VpshViewModel
                >(
            stateHolder = provideStateHolder(), inputMethodManager = inputMethodManager
        )

    /**
     * The StateHolder passed in is resolved from the container, not built by provideStateHolder.
     */
    private fun provideInitialState(
        stateHolder: StateHolder<VpshState, VpshStateParcelable>
    ): VpshState {
        return stateHolder.state
    }
}
