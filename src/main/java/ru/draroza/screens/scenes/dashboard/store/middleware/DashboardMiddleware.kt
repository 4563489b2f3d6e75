/*
 * Handles the dashboard's filter button and feeds filter changes back into the store. A click is
 * paired with the latest state and, depending on the selected tab, becomes a navigation command
 * rather than an action. Home and team filter updates from the receiver become
 * OnHomeFiltersSelected and OnTeamFiltersSelected actions.
 */
package ru.draroza.screens.scenes.dashboard.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.filters.FilterGroup
import ru.draroza.data.receivers.filters.FiltersReceiver
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.dashboard.store.models.NavigationTab
import ru.draroza.screens.scenes.dashboard.store.state.DashboardAction
import ru.draroza.screens.scenes.dashboard.store.state.DashboardEvent
import ru.draroza.screens.scenes.dashboard.store.state.DashboardNavigation
import ru.draroza.screens.scenes.dashboard.store.state.DashboardState

class DashboardMiddleware(
    private val filterReceiver: FiltersReceiver
) : BaseMiddleware<DashboardState, DashboardAction, DashboardEvent, DashboardNavigation>() {
    override fun bind(
        states: Observable<DashboardState>,
        actions: Observable<DashboardAction>,
        events: Consumer<DashboardEvent>,
        navigationCommands: Consumer<DashboardNavigation>
    ): Observable<DashboardAction> {
        return Observable.merge(
            actions.ofType<DashboardAction.OnFiltersClick>().withLatestFrom(states).switchMap {
                // HOME and TEAM open the filter screen with that tab's filter groups and its
                // currently chosen filters, and they differ in the boolean flag. CHATS opens chat
                // creation instead, and any other tab does nothing.
                when (it.second.selectedTab) {
                    NavigationTab.HOME -> navigationCommands.accept(
                        DashboardNavigation.NavToFilters(it.second.selectedTab, false, FilterGroup.createHomeFilters(), it.second.homeFilters)
                    )
                    NavigationTab.TEAM -> navigationCommands.accept(
                        DashboardNavigation.NavToFilters(it.second.selectedTab, true, FilterGroup.createTeamFilters(), it.second.teamFilters)
                    )
                    NavigationTab.CHATS -> navigationCommands.accept(DashboardNavigation.NavToCreateChat)
                    else -> {}
                }

                // The click yields no action; never() keeps the inner stream silent until
                // switchMap drops it on the next click.
                Observable.never<DashboardAction>()
            },
            filterReceiver.updatedHomeTrigger.switchMap { Observable.just(DashboardAction.OnHomeFiltersSelected(it)) },
            filterReceiver.updatedTeamTrigger.switchMap { Observable.just(DashboardAction.OnTeamFiltersSelected(it)) }
        )
    }
}
