/*
 * Registers Koin definitions for the rating history screen. The view model gets a store built from
 * the initial state it is requested with, and a router. A qualified factory builds the base view,
 * and another factory reads the initial state from a state holder. The store module's definitions
 * are appended, so `module` holds a list of modules. The state holder maps state to its parcelable
 * form and back.
 */
package ru.draroza.screens.scenes.ratingStories.ratingHistory

import android.view.inputmethod.InputMethodManager
import com.github.terrakok.cicerone.Router
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.ratingStories.ratingHistory.store.RatingHistoryStore
import ru.draroza.screens.scenes.ratingStories.ratingHistory.store.RatingHistoryStoreModule
import ru.draroza.screens.scenes.ratingStories.ratingHistory.store.state.RatingHistoryAction
import ru.draroza.screens.scenes.ratingStories.ratingHistory.store.state.RatingHistoryEvent
import ru.draroza.screens.scenes.ratingStories.ratingHistory.store.state.RatingHistoryNavigation
import ru.draroza.screens.scenes.ratingStories.ratingHistory.store.state.RatingHistoryState
import ru.draroza.screens.scenes.ratingStories.ratingHistory.ui.RatingHistoryStateParcelable
import ru.draroza.screens.scenes.ratingStories.ratingHistory.ui.RatingHistoryViewModel
import ru.draroza.screens.scenes.ratingStories.ratingHistory.ui.toParcelable
import ru.draroza.screens.scenes.ratingStories.ratingHistory.ui.toState

object RatingHistoryModule {
    /**
     * Koin keys on class, and generic arguments are erased, so this qualifier tells this screen's
     * BaseView factory apart from other BaseView definitions.
     */
    val qualifier: StringQualifier = named("RatingHistory")
    val module = module {
        // The caller supplies the state as a definition parameter, and parametersOf forwards it to
        // the store's definition.
        viewModel { (state: RatingHistoryState) ->
            RatingHistoryViewModel(
                get<RatingHistoryStore> { parametersOf(state) },
                get<Router>()
            )
        }
        // As a factory, each resolution builds a new BaseView with its own new state holder.
        factory(qualifier) { provideBaseView(get<InputMethodManager>()) }
        // Resolves a StateHolder from Koin and exposes its current state as RatingHistoryState.
        factory { provideInitialState(get<StateHolder<RatingHistoryState, RatingHistoryStateParcelable>>()) }
    }.plus(RatingHistoryStoreModule.module)

    internal fun provideInitialState(
        stateHolder: StateHolder<RatingHistoryState, RatingHistoryStateParcelable>
    ): RatingHistoryState {
        return stateHolder.state
    }

    private fun provideStateHolder(): StateHolder<RatingHistoryState, RatingHistoryStateParcelable> =
        object :
            StateHolder<RatingHistoryState, RatingHistoryStateParcelable>() {
            override fun toState(parcelable: RatingHistoryStateParcelable): RatingHistoryState = parcelable.toState()

            override fun toParcelable(state: RatingHistoryState): RatingHistoryStateParcelable = state.toParcelable()
        }

    internal fun provideBaseView(
        inputMethodManager: InputMethodManager,
    ): BaseView<RatingHistoryState, RatingHistoryAction, RatingHistoryEvent, RatingHistoryNavigation, RatingHistoryStateParcelable, RatingHistoryViewModel> =
        BaseView(provideStateHolder(), inputMethodManager)
}
