/*
 * Turns the user's choice of an activity norm into a request that stores that limit, and reports
 * the request's progress back as actions. Each OnActivityNormSelect is paired with the latest
 * state, and its index picks an entry from activityLimits. That entry goes to setActivityLimit,
 * and the ReactiveData values it emits are mapped one for one to ActivityLimitSetProcess Loading,
 * Failed or Success. A failure also sends a ShowError event.
 */
package ru.draroza.screens.scenes.profileStories.myActivity.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.activity.ActivityRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityAction
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityEvent
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityNavigation
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityState

class MyActivityLimitSetMiddleware(
    private val repository: ActivityRepository
) : BaseMiddleware<MyActivityState, MyActivityAction, MyActivityEvent, MyActivityNavigation>() {

    override fun bind(
        states: Observable<MyActivityState>,
        actions: Observable<MyActivityAction>,
        events: Consumer<MyActivityEvent>,
        navigationCommands: Consumer<MyActivityNavigation>
    ): Observable<MyActivityAction> {
        // withLatestFrom drops any selection made before the first state is emitted. switchMap
        // disposes a running request when a new selection arrives, so only the newest choice's
        // results become actions.
        return actions
                .ofType<MyActivityAction.OnActivityNormSelect>()
                .withLatestFrom(states)
                .map { (action: MyActivityAction.OnActivityNormSelect, state: MyActivityState) ->
                    state.activityLimits[action.index]
                }
                .switchMap { limit ->
                    repository
                            .setActivityLimit(limit)
                            .switchMap {
                                when (it) {
                                    is ReactiveData.Loading      -> Observable.just(MyActivityAction.ActivityLimitSetProcess.Loading)
                                    is ReactiveData.Unavailable -> {
                                        // The event goes out as a side effect before Failed is
                                        // emitted, so the message reaches the view without passing
                                        // through the reducer.
                                        events.accept(MyActivityEvent.ShowError(it.error.message))
                                        Observable.just(MyActivityAction.ActivityLimitSetProcess.Failed)
                                    }
                                    is ReactiveData.Actual       -> Observable.just(MyActivityAction.ActivityLimitSetProcess.Success)
                                }
                            }
                }
    }
}
