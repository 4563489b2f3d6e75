/*
 * Registers the Koin bindings for the create-report scene and appends the store's own module. A
 * caller that requests the view model passes a CreateReportState, and that state is forwarded to
 * build the store the view model wraps. A qualified factory yields a BaseView with its own state
 * holder, which converts state to and from CreateReportStateParcelable. A further factory supplies
 * the initial state by reading it from a StateHolder that Koin resolves.
 */
package ru.draroza.screens.scenes.reportStories.createReport

import android.view.inputmethod.InputMethodManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.reportStories.createReport.store.CreateReportStore
import ru.draroza.screens.scenes.reportStories.createReport.store.CreateReportStoreModule
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportAction
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportEvent
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportNavigation
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportState
import ru.draroza.screens.scenes.reportStories.createReport.ui.CreateReportStateParcelable
import ru.draroza.screens.scenes.reportStories.createReport.ui.CreateReportViewModel
import ru.draroza.screens.scenes.reportStories.createReport.ui.toParcelable
import ru.draroza.screens.scenes.reportStories.createReport.ui.toState

object CreateReportModule {

    /**
     * The BaseView binding exists only under this qualifier, so callers must resolve it with this
     * same value.
     */
    val qualifier = named("CreateReport")

    /**
     * Koin's plus on two modules yields a list, so this value is a List of modules rather than a
     * single Module.
     */
    val module = module {
        // The state is a Koin parameter and is passed on through parametersOf, so the store starts
        // from the same state the view model was requested with.
        viewModel<CreateReportViewModel> { (state: CreateReportState) ->
            val sceneStore: CreateReportStore = get { parametersOf(state) }
            CreateReportViewModel(
                store = sceneStore,
                router = get()
            )
        }

        // Registered as a factory, so each resolution builds a new BaseView with a new state
        // holder.
        factory<BaseView<CreateReportState, CreateReportAction, CreateReportEvent,
              CreateReportNavigation, CreateReportStateParcelable, CreateReportViewModel>>(
            qualifier = qualifier
        ) {
            provideBaseView(
                inputMethodManager = get()
            )
        }

        // Also a factory, so each resolution reads the resolved holder's current state.
        factory<CreateReportState> {
            provideInitialState(
                stateHolder = get()
            )
        }
    } + CreateReportStoreModule.module

    /**
     * Both conversions delegate to the toState and toParcelable extensions, so saving and
     * restoring state goes through CreateReportStateParcelable.
     */
    private fun provideStateHolder() =
        object : StateHolder<CreateReportState, CreateReportStateParcelable>() {
            override fun toState(parcelable: CreateReportStateParcelable): CreateReportState =
                parcelable.toState()

            override fun toParcelable(state: CreateReportState): CreateReportStateParcelable =
                state.toParcelable()
        }

    private fun provideBaseView(
            inputMethodManager: InputMethodManager
    ): BaseView<CreateReportState, CreateReportAction, CreateReportEvent,
          CreateReportNavigation, CreateReportStateParcelable, CreateReportViewModel> = BaseView(
            stateHolder = provideStateHolder(),
            inputMethodManager = inputMethodManager
    )

    private fun provideInitialState(
            stateHolder: StateHolder<CreateReportState, CreateReportStateParcelable>,
    ) = stateHolder.state
}
