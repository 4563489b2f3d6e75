/*
 * Declares the Koin bindings for the competitions screen and appends the store's bindings with
 * `+`, so loading `module` loads both. The view model, the qualified BaseView and the initial
 * state are factories, so each injection builds a new instance. Each BaseView gets its own
 * StateHolder, which converts the state to and from its parcelable form.
 */
package ru.draroza.screens.scenes.competitionsStories.competitions

import android.view.inputmethod.InputMethodManager
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.competitionsStories.competitions.store.CompetitionsStoreModule
import ru.draroza.screens.scenes.competitionsStories.competitions.store.state.CompetitionsAction
import ru.draroza.screens.scenes.competitionsStories.competitions.store.state.CompetitionsEvent
import ru.draroza.screens.scenes.competitionsStories.competitions.store.state.CompetitionsNavigation
import ru.draroza.screens.scenes.competitionsStories.competitions.store.state.CompetitionsState
import ru.draroza.screens.scenes.competitionsStories.competitions.ui.CompetitionsStateParcelable
import ru.draroza.screens.scenes.competitionsStories.competitions.ui.CompetitionsViewModel
import ru.draroza.screens.scenes.competitionsStories.competitions.ui.toParcelable
import ru.draroza.screens.scenes.competitionsStories.competitions.ui.toState

object CompetitionsModule {
    /**
     * Koin keys bindings by class, and generic arguments are erased, so this name keeps this
     * screen's BaseView apart from other BaseView bindings; callers must pass it to resolve one.
     */
    val qualifier = named("Competitions")

    val module = module {
        factory {
            // Both arguments are resolved by type, so a binding for each must exist in some loaded
            // module or injection fails.
            CompetitionsViewModel(
                store = get(),
                router = get()
            )
        }

        factory(qualifier) {
            provideBaseView(
                inputMethodManager = get()
            )
        }

        factory {
            // The StateHolder is resolved from the graph; the one built by provideStateHolder is
            // not bound here.
            provideInitialState(
                stateHolder = get()
            )
        }
    } + CompetitionsStoreModule.module

    private fun provideStateHolder(): StateHolder<CompetitionsState, CompetitionsStateParcelable> {
        // Both conversions delegate to the ui package's extension functions; every call builds a
        // new holder, so no two BaseViews share one.
        return object : StateHolder<CompetitionsState, CompetitionsStateParcelable>() {
            override fun toState(parcelable: CompetitionsStateParcelable): CompetitionsState {
                return parcelable.toState()
            }

            override fun toParcelable(state: CompetitionsState): CompetitionsStateParcelable {
                return state.toParcelable()
            }
        }
    }

    fun provideBaseView(
        inputMethodManager: InputMethodManager,
    ): BaseView<CompetitionsState, CompetitionsAction, CompetitionsEvent, CompetitionsNavigation, CompetitionsStateParcelable, CompetitionsViewModel> {
        return BaseView(
            stateHolder = provideStateHolder(),
            inputMethodManager = inputMethodManager,
        )
    }

    /**
     * The state is read once, when the factory runs for an injection.
     */
    fun provideInitialState(stateHolder: StateHolder<CompetitionsState, CompetitionsStateParcelable>): CompetitionsState {
        return stateHolder.state
    }
}
