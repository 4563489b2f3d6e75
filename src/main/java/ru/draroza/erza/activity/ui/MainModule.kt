/*
 * Koin wiring for the main activity: the view model, a navigator bound to the activity's
 * container, a qualified BaseView, the initial state and the push action service. The list is
 * merged with the store module's definitions, so both must be loaded together. MainViewModel takes
 * its Router and MainStore from the graph, and BaseView gets a state holder that converts between
 * MainState and its parcelable form.
 */
package ru.draroza.erza.activity.ui

import android.view.inputmethod.InputMethodManager
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.androidx.viewmodel.dsl.viewModel
import ru.draroza.erza.R
import ru.draroza.erza.activity.store.MainStoreModule
import ru.draroza.erza.activity.store.state.MainAction
import ru.draroza.erza.activity.store.state.MainEvent
import ru.draroza.erza.activity.store.state.MainNavigation
import ru.draroza.erza.activity.store.state.MainState
import ru.draroza.erza.push.PushActionService
import ru.draroza.erza.push.PushActionServiceImpl
import ru.draroza.erza.router.MainNavigator
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder

object MainModule {
    // Must be initialized before the module definitions below, which use it.
    val qualifier: StringQualifier = named("Main")

    /**
     * `plus` joins this module with MainStoreModule.module, so `module` holds both modules'
     * definitions.
     */
    val module = module {
        viewModel {
            MainViewModel(
                router = get(),
                store = get()
            )
        }
        // The caller must pass the MainActivity as a parameter when resolving; each resolution
        // creates a new navigator.
        factory { (activity: MainActivity) ->
            provideNavigator(
                activity = activity
            )
        }
        // Resolvable only with MainModule.qualifier, and each lookup builds a new BaseView with a
        // new state holder.
        factory(qualifier = qualifier) {
            provideBaseView(
                inputMethodManager = get()
            )
        }
        // Takes the current state from whichever StateHolder the graph resolves, as a fresh value
        // per injection.
        factory {
            provideInitialState(
                stateHolder = get()
            )
        }
        factory<PushActionService> { PushActionServiceImpl() }
    }.plus(MainStoreModule.module)

    /**
     * Both overrides ignore their argument, so restoring yields a new MainState and saving yields
     * the singleton parcelable.
     */
    private fun provideStateHolder() = object : StateHolder<MainState, MainStateParcelable>() {
        // Calls the package-level function by its full name instead of a member of this holder.
        override fun toState(parcelable: MainStateParcelable): MainState { return ru.draroza.erza.activity.ui.toState() }
        override fun toParcelable(state: MainState): MainStateParcelable { return ru.draroza.erza.activity.ui.toParcelable() }
    }

    internal fun provideBaseView(
        inputMethodManager: InputMethodManager
    ): BaseView<MainState, MainAction, MainEvent, MainNavigation, MainStateParcelable, MainViewModel> = BaseView(
        stateHolder = provideStateHolder(),
        inputMethodManager = inputMethodManager
    )

    internal fun provideInitialState(
        stateHolder: StateHolder<MainState, MainStateParcelable>,
    ) = stateHolder.state

    internal fun provideNavigator(
        activity: MainActivity
    ) = MainNavigator(activity, R.id.container)
}
