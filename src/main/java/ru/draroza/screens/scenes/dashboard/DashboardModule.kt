/*
 * Registers the dashboard's Koin definitions: the view model, a qualified factory for BaseView and
 * a factory for the initial DashboardState. The BaseView gets its own StateHolder, which converts
 * between DashboardState and DashboardStateParcelable through the toState and toParcelable
 * extensions. The resulting module is combined with DashboardStoreModule.module, so loading it
 * brings in the store definitions as well.
 */
package ru.draroza.screens.scenes.dashboard

import android.view.inputmethod.InputMethodManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.dashboard.store.DashboardStoreModule
import ru.draroza.screens.scenes.dashboard.store.state.DashboardAction
import ru.draroza.screens.scenes.dashboard.store.state.DashboardEvent
import ru.draroza.screens.scenes.dashboard.store.state.DashboardNavigation
import ru.draroza.screens.scenes.dashboard.store.state.DashboardState
import ru.draroza.screens.scenes.dashboard.ui.DashboardStateParcelable
import ru.draroza.screens.scenes.dashboard.ui.DashboardViewModel
import ru.draroza.screens.scenes.dashboard.ui.toParcelable
import ru.draroza.screens.scenes.dashboard.ui.toState

object DashboardModule {

    /**
     * Each call builds a new anonymous holder, so each BaseView gets its own holder and none is
     * shared.
     */
    private fun provideStateHolder(): StateHolder<DashboardState, DashboardStateParcelable> =
        object : StateHolder<DashboardState, DashboardStateParcelable>() {
            override fun toState(parcelable: DashboardStateParcelable): DashboardState =
                parcelable.toState()

            override fun toParcelable(state: DashboardState): DashboardStateParcelable =
                state.toParcelable()
        }

    internal fun provideBaseView(
        inputMethodManager: InputMethodManager
    ): BaseView<DashboardState, DashboardAction, DashboardEvent, DashboardNavigation, DashboardStateParcelable, DashboardViewModel> =
        BaseView(provideStateHolder(), inputMethodManager)

    /**
     * Returns the holder's current state, so the DashboardState factory yields whatever the
     * injected holder contains when it is resolved.
     */
    internal fun provideInitialState(
        stateHolder: StateHolder<DashboardState, DashboardStateParcelable>
    ): DashboardState =
        stateHolder.state

    // Declared before the module, whose definitions read it when it is built.
    val qualifier: StringQualifier = named("Dashboard")

    /**
     * Koin's Module.plus returns a List<Module>, so this value holds two modules and must be
     * loaded as a list.
     */
    val module = module {
        viewModel { DashboardViewModel(get(), get()) }

        // As a factory, this gives every resolution a new BaseView and a new state holder, and it
        // resolves only when the same qualifier is passed.
        factory<BaseView<
            DashboardState,
            DashboardAction,
            DashboardEvent,
            DashboardNavigation,
            DashboardStateParcelable,
            DashboardViewModel,
        >>(qualifier) {
            provideBaseView(get())
        }

        // Gets its StateHolder from the container, not from provideStateHolder, so it is a
        // different instance from the ones given to BaseView.
        factory<DashboardState> { provideInitialState(get()) }
    }.plus(DashboardStoreModule.module)

}
