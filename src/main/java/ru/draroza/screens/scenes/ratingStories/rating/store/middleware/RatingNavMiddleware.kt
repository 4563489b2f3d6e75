/*
 * Turns rating-screen clicks into navigation commands and, for the two "see all" buttons, first
 * saves the current selection to preferences so the destination screen can open on it. Each click
 * type is filtered from the action stream and handled in doOnNext, and all branches are merged
 * into one stream. The two "see all" branches read the latest state through withLatestFrom. No
 * actions of its own are emitted back to the store.
 */
package ru.draroza.screens.scenes.ratingStories.rating.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.filters.FilterElementType
import ru.draroza.data.providers.preferences.PreferencesProvider
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.ratingStories.rating.store.state.RatingAction
import ru.draroza.screens.scenes.ratingStories.rating.store.state.RatingEvent
import ru.draroza.screens.scenes.ratingStories.rating.store.state.RatingNavigation
import ru.draroza.screens.scenes.ratingStories.rating.store.state.RatingState
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.PeriodItem
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.TabType

class RatingNavMiddleware(
    private val preferences: PreferencesProvider
) : BaseMiddleware<RatingState, RatingAction, RatingEvent, RatingNavigation>() {

    override fun bind(
        states: Observable<RatingState>,
        actions: Observable<RatingAction>,
        events: Consumer<RatingEvent>,
        navigationCommands: Consumer<RatingNavigation>
    ): Observable<RatingAction> {
        // mergeArray subscribes to all five branches at once; the two "see all" clicks are
        // silently dropped until states has emitted.
        return Observable
            .mergeArray(
                actions.ofType<RatingAction.OnUserClick>()
                    .doOnNext { navigationCommands.accept(RatingNavigation.ProfilePublic(it.id)) },
                actions.ofType<RatingAction.OnBackButtonClick>()
                    .doOnNext { navigationCommands.accept(RatingNavigation.Back) },
                actions.ofType<RatingAction.OnPromotionsClick>()
                    .doOnNext { navigationCommands.accept(RatingNavigation.Promotions) },
                actions.ofType<RatingAction.OnAllHistoryClick>()
                    .withLatestFrom(states)
                    .doOnNext {
                        val state = it.second
                        // first throws if no history tab is selected.
                        val type = state.historyTabs.first { it.isSelected }.type
                        // The federal tab is never stored, so preferences keep whatever tab was
                        // last saved before it.
                        if (type != TabType.RATING_FEDERAL) {
                            preferences.storeRatingHistoryTab(type.stringValue)
                        }
                        // A null current user navigates with id 0.
                        navigationCommands.accept(RatingNavigation.RatingHistory(state.currentUser?.id ?: 0))
                    },
                actions.ofType<RatingAction.OnAllRatingClick>()
                    .withLatestFrom(states)
                    .doOnNext {
                        val state = it.second
                        // Requires every period item checked up to the selected one to be a
                        // PeriodItem.Tab, and one to be selected; otherwise the cast or first
                        // throws.
                        val tab = state.periodItems.first { (it as PeriodItem.Tab).isSelected } as PeriodItem.Tab
                        // BY_PERIOD_ALL is never stored; any other period is saved by its enum
                        // name.
                        if (tab.item != FilterElementType.BY_PERIOD_ALL) {
                            preferences.storeUsersRatingPeriod(tab.item.name)
                        }
                        // UsersRating takes no argument, so the chosen period reaches it only
                        // through the preference just written.
                        navigationCommands.accept(RatingNavigation.UsersRating)
                    },
            )
            // Navigation only: no actions are emitted downstream
            .switchMap { Observable.never() }
    }
}
