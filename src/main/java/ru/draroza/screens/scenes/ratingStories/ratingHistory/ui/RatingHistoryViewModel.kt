/*
 * Connects the store to the Cicerone router: the store's navigation commands become router calls,
 * and loading starts as soon as the view model exists.
 */
package ru.draroza.screens.scenes.ratingStories.ratingHistory.ui

import com.github.terrakok.cicerone.Router
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.ratingStories.ratingHistory.store.RatingHistoryStore
import ru.draroza.screens.scenes.ratingStories.ratingHistory.store.state.RatingHistoryAction
import ru.draroza.screens.scenes.ratingStories.ratingHistory.store.state.RatingHistoryEvent
import ru.draroza.screens.scenes.ratingStories.ratingHistory.store.state.RatingHistoryNavigation
import ru.draroza.screens.scenes.ratingStories.ratingHistory.store.state.RatingHistoryState

class RatingHistoryViewModel(
    store: RatingHistoryStore,
    private val router: Router,
) : BaseViewModel<RatingHistoryState, RatingHistoryAction, RatingHistoryEvent, RatingHistoryNavigation>(store) {

    init {
        // Dispatched once, when the view model is constructed, rather than each time the view is
        // created.
        dispatch(RatingHistoryAction.Init)
    }

    override fun handle(navigationCommand: RatingHistoryNavigation) {
        when (navigationCommand) {
            is RatingHistoryNavigation.Back -> router.exit()
        }
    }

}
