/*
 * Restores the saved rating history tab on Init and clears it on OnDestroy. Init is paired with
 * the latest state and turned into a CurrentTabs action built from the stored tab string.
 * OnDestroy only flushes the preference, and both flows are merged into the returned action
 * stream.
 */
package ru.draroza.screens.scenes.ratingStories.ratingHistory.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.providers.preferences.PreferencesProvider
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.ratingStories.ratingHistory.store.state.RatingHistoryAction
import ru.draroza.screens.scenes.ratingStories.ratingHistory.store.state.RatingHistoryEvent
import ru.draroza.screens.scenes.ratingStories.ratingHistory.store.state.RatingHistoryNavigation
import ru.draroza.screens.scenes.ratingStories.ratingHistory.store.state.RatingHistoryState

class RatingHistoryFiltersMiddleware(
    private val preferencesProvider: PreferencesProvider
) : BaseMiddleware<RatingHistoryState, RatingHistoryAction, RatingHistoryEvent, RatingHistoryNavigation>() {

    override fun bind(
        states: Observable<RatingHistoryState>,
        actions: Observable<RatingHistoryAction>,
        events: Consumer<RatingHistoryEvent>,
        navigationCommands: Consumer<RatingHistoryNavigation>
    ): Observable<RatingHistoryAction> {
        // withLatestFrom drops an Init that arrives before any state has been emitted, and
        // switchMap lets a later Init replace an earlier one.
        val init = actions.ofType<RatingHistoryAction.Init>()
            .withLatestFrom(states)
            .switchMap { (_, state) ->
                val currentTab = preferencesProvider.getRatingHistoryTab()
                return@switchMap when {
                    // A blank stored value yields an empty tab list rather than the state's items.
                    currentTab.isBlank() -> Observable.just(RatingHistoryAction.CurrentTabs(emptyList()))
                    else -> Observable.just(
                        RatingHistoryAction.CurrentTabs(
                            state.tabItems.map {
                                // Only items whose type string equals the stored value are marked
                                // selected, and all others are cleared; if none matches, no tab
                                // ends up selected.
                                it.copy(isSelected = it.type.stringValue == currentTab)
                            }
                        )
                    )
                }

            }

        val destroy = actions.ofType<RatingHistoryAction.OnDestroy>()
            .switchMap {
                // The stored tab is flushed on each OnDestroy; never then emits nothing, so this
                // flow adds no action to the merged stream.
                preferencesProvider.flushRatingHistoryTab()
                Observable.never<RatingHistoryAction>()
            }

        return Observable.merge(init, destroy)
    }

}
