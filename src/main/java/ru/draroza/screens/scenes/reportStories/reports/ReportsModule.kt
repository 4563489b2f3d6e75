/*
 * Wires the reports screen into Koin. The module joins the local definitions with
 * ReportsStoreModule.module through +, so loading it loads both. The view model takes a
 * ReportsState parameter and passes it on as the parameter for its first dependency. The
 * "Reports"-qualified BaseView and the initial state are factories, so each lookup builds a new
 * one. StateHolder converts between ReportsState and its parcelable form using the toState and
 * toParcelable extensions.
 */
package ru.draroza.screens.scenes.reportStories.reports

import android.view.inputmethod.InputMethodManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.reportStories.reports.store.ReportsStoreModule
import ru.draroza.screens.scenes.reportStories.reports.store.state.ReportsAction
import ru.draroza.screens.scenes.reportStories.reports.store.state.ReportsEvent
import ru.draroza.screens.scenes.reportStories.reports.store.state.ReportsNavigation
import ru.draroza.screens.scenes.reportStories.reports.store.state.ReportsState
import ru.draroza.screens.scenes.reportStories.reports.ui.ReportsStateParcelable
import ru.draroza.screens.scenes.reportStories.reports.ui.ReportsViewModel
import ru.draroza.screens.scenes.reportStories.reports.ui.toParcelable
import ru.draroza.screens.scenes.reportStories.reports.ui.toState

object ReportsModule {

    val qualifier = named("Reports")

    val module =
        module {

            viewModel { (state: ReportsState) -> ReportsViewModel(get { parametersOf(state) }, get()) }
            factory(qualifier) { provideBaseView(get()) }
            factory { provideInitialState(get()) }
        } + ReportsStoreModule.module

    /**
     * Each call makes a fresh anonymous holder, so every BaseView built here gets its own.
     */
    private fun provideStateHolder() =
        object : StateHolder<ReportsState, ReportsStateParcelable>() {

            override fun toState(parcelable: ReportsStateParcelable) = parcelable.toState()
            override fun toParcelable(state: ReportsState) = state.toParcelable()
        }

    internal fun provideBaseView(inputMethodManager: InputMethodManager): BaseView<ReportsState, ReportsAction, ReportsEvent, ReportsNavigation, ReportsStateParcelable, ReportsViewModel> =
        BaseView(provideStateHolder(), inputMethodManager)

    /**
     * Returns whatever state the given holder currently has; the holder itself is resolved from
     * the container.
     */
    internal fun provideInitialState(
        stateHolder: StateHolder<ReportsState, ReportsStateParcelable>
    ) =
        stateHolder.state
}
