/*
 * Supplies the dashboard store with the current user, once on the Init action by reading the
 * repository and again whenever the profile receiver reports an updated user. Each update is
 * paired with the latest dashboard state, so the old and new join requests can be compared before
 * the CurrentUser action replaces the user.
 */
package ru.draroza.screens.scenes.dashboard.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.receivers.profile.ProfileReceiver
import ru.draroza.data.repositories.profile.ProfileRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.R
import ru.draroza.screens.scenes.dashboard.store.models.NavigationTab
import ru.draroza.screens.scenes.dashboard.store.state.DashboardAction
import ru.draroza.screens.scenes.dashboard.store.state.DashboardEvent
import ru.draroza.screens.scenes.dashboard.store.state.DashboardNavigation
import ru.draroza.screens.scenes.dashboard.store.state.DashboardState

class DashboardCurrentUserMiddleware(
    private val repository: ProfileRepository,
    private val receiver: ProfileReceiver
) : BaseMiddleware<DashboardState, DashboardAction, DashboardEvent, DashboardNavigation>() {
    override fun bind(
        states: Observable<DashboardState>,
        actions: Observable<DashboardAction>,
        events: Consumer<DashboardEvent>,
        navigationCommands: Consumer<DashboardNavigation>
    ): Observable<DashboardAction> {
        return Observable.merge(actions.ofType<DashboardAction.Init>().switchMap {
            // This value is read only when Init arrives; later changes reach the store through the
            // receiver branch below.
            val user = repository.currentUser
            Observable.just(DashboardAction.CurrentUser(user))
        }, receiver.updatedTrigger.withLatestFrom(states).switchMap {
            // Switch back to the team tab when the join request of the current user has changed
            if (it.second.selectedTab == NavigationTab.TEAM) {
                // A null current user or profile gives null here, so null against a non-null new
                // request counts as a change, while null against null does not.
                val openJoinRequest = it.second.currentUser?.profile?.projectJoinRequest
                val newOpenJoinRequest = it.first.profile.projectJoinRequest
                if (openJoinRequest != newOpenJoinRequest) {
                    events.accept(DashboardEvent.SelectTab(R.id.team))
                }
            }

            // The CurrentUser action is emitted whether or not the tab event was sent.
            Observable.just(DashboardAction.CurrentUser(it.first))
        })
    }
}
