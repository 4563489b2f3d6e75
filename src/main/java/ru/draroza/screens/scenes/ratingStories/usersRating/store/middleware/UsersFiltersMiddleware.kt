/*
 * Restores the saved rating period when the screen starts and hands it back to the store as a
 * CurrentFilters action. On Init, the preferences value is matched against the state's period
 * tabs. The selected tab then becomes the only value of the BY_PERIOD filter.
 * UsersRatingMiddleware listens for CurrentFilters, so a successful restore also leads to a users
 * fetch. On OnDestroy, the period stored in preferences is flushed, and that branch emits nothing.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.filters.FilterGroup
import ru.draroza.data.providers.preferences.PreferencesProvider
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.PeriodItem
import ru.draroza.screens.scenes.ratingStories.usersRating.store.state.UsersRatingAction
import ru.draroza.screens.scenes.ratingStories.usersRating.store.state.UsersRatingEvent
import ru.draroza.screens.scenes.ratingStories.usersRating.store.state.UsersRatingNavigation
import ru.draroza.screens.scenes.ratingStories.usersRating.store.state.UsersRatingState

class UsersFiltersMiddleware(private val preferences: PreferencesProvider) :
    BaseMiddleware<UsersRatingState, UsersRatingAction, UsersRatingEvent, UsersRatingNavigation>() {

    override fun bind(
        states: Observable<UsersRatingState>,
        actions: Observable<UsersRatingAction>,
        events: Consumer<UsersRatingEvent>,
        navigationCommands: Consumer<UsersRatingNavigation>
    ): Observable<UsersRatingAction> {

        // Restores the period saved in preferences as the selected tab and period filter
        val init = actions.ofType<UsersRatingAction.Init>()
            .withLatestFrom(states)
            .switchMap { (_, state) ->
                val period = preferences.getUsersRatingPeriod()

                // A blank saved period emits nothing, so tabs and filters stay as they are; the
                // inner never stays in place until the next Init replaces it.
                if (period.isBlank()) {
                    return@switchMap Observable.never<UsersRatingAction.CurrentFilters>()
                }

                // Only Tab items change: a tab is selected when its name equals the saved period,
                // so other tabs become unselected.
                val newPeriods = state.periodItems.map {
                    when (it) {
                        is PeriodItem.Tab -> it.copy(isSelected = it.item.name == period)
                        else -> it
                    }
                }

                // toMutableMap gives a new map, so the filters held by the current state are not
                // changed in place.
                val newFilters = state.filters.toMutableMap()

                // The filter becomes a one-element list holding the selected tab's item. If no
                // tab's name equals the saved period, first throws instead of emitting.
                newFilters[FilterGroup.BY_PERIOD] =
                    listOf((newPeriods.first { it as PeriodItem.Tab; it.isSelected } as PeriodItem.Tab).item)

                Observable.just(UsersRatingAction.CurrentFilters(newFilters, newPeriods))
            }

        val destroy = actions.ofType<UsersRatingAction.OnDestroy>()
            .switchMap {
                // This branch runs only for its side effect; the never keeps it from emitting
                // actions.
                preferences.flushUsersRatingPeriod()
                Observable.never<UsersRatingAction>()
            }

        // Only the init branch can emit, so the merged stream produces at most CurrentFilters
        // actions.
        return Observable.merge(init, destroy)
    }
}
