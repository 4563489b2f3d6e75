/*
 * Builds the Koin definitions for the rating screen, namely a view model, a qualified base view
 * and an initial state, merged with the store's definitions. The base view gets its own state
 * holder that converts the screen state to and from its parcelable form.
 */
package ru.draroza.screens.scenes.ratingStories.rating

import android.view.inputmethod.InputMethodManager
import androidx.annotation.VisibleForTesting
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.ratingStories.rating.store.RatingStoreModule
import ru.draroza.screens.scenes.ratingStories.rating.store.state.RatingAction
import ru.draroza.screens.scenes.ratingStories.rating.store.state.RatingEvent
import ru.draroza.screens.scenes.ratingStories.rating.store.state.RatingNavigation
import ru.draroza.screens.scenes.ratingStories.rating.store.state.RatingState
import ru.draroza.screens.scenes.ratingStories.rating.ui.RatingStateParcelable
import ru.draroza.screens.scenes.ratingStories.rating.ui.RatingViewModel
import ru.draroza.screens.scenes.ratingStories.rating.ui.toParcelable
import ru.draroza.screens.scenes.ratingStories.rating.ui.toState

object RatingModule {

    /**
     * The base view is bound under this qualifier, so callers must resolve it with the same
     * qualifier.
     */
    val qualifier = named("Rating")
    val module = module {
        // Factory definitions create a new instance on every lookup, so nothing here is shared
        // between resolutions.
        factory { RatingViewModel(get(), get()) }
        factory(qualifier) {
            provideBaseView(get())
        }
        factory { provideInitialState(get()) }
    } + RatingStoreModule.module

    /**
     * Each call returns a new holder whose overrides delegate to the mapping extensions.
     */
    private fun provideStateHolder() = object :
        StateHolder<RatingState, RatingStateParcelable>() {
        override fun toState(parcelable: RatingStateParcelable): RatingState = parcelable.toState()
        override fun toParcelable(state: RatingState): RatingStateParcelable = state.toParcelable()
    }

    @VisibleForTesting
    internal fun provideBaseView(
        inputMethodManager: InputMethodManager
    ): BaseView<RatingState, RatingAction, RatingEvent, RatingNavigation, RatingStateParcelable, RatingViewModel> =
        BaseView(provideStateHolder(), inputMethodManager)

    /**
     * Starts from the current state of whichever holder the graph supplies.
     */
    @VisibleForTesting
    internal fun provideInitialState(
        stateHolder: StateHolder<RatingState, RatingStateParcelable>
    ): RatingState = stateHolder.state
}
