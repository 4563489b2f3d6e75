/*
 * Loads the activity data for the selected period when the screen initialises and each time a
 * month is clicked. Both triggers are merged and paired with the latest state, and the action's
 * own content is ignored. If the state's currentDate lies in a month after today's, no request is
 * made and CreateEmptyDiagrams is emitted. Otherwise a request built from state.from and state.to
 * goes to fetchMyActivity, and each ReactiveData value becomes a FetchActivityProcess action; a
 * failure also sends ShowError.
 */
package ru.draroza.screens.scenes.profileStories.myActivity.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import java.time.YearMonth
import java.util.Calendar
import ru.draroza.data.models.activity.MyActivityRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.activity.ActivityRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityAction
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityEvent
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityNavigation
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityState

class MyActivityMiddleware(
    private val repository: ActivityRepository
): BaseMiddleware<MyActivityState, MyActivityAction, MyActivityEvent, MyActivityNavigation>() {

    override fun bind(
        states: Observable<MyActivityState>,
        actions: Observable<MyActivityAction>,
        events: Consumer<MyActivityEvent>,
        navigationCommands: Consumer<MyActivityNavigation>
    ): Observable<MyActivityAction> {
        // switchMap cancels a fetch still in progress when another Init or month click arrives, so
        // results for an earlier month cannot arrive after those of a later one. A trigger that
        // arrives before any state exists is dropped by withLatestFrom.
        return Observable
                .merge(
                        actions.ofType<MyActivityAction.Init>(),
                        actions.ofType<MyActivityAction.OnMonthClick>()
                )
                .withLatestFrom(states)
                .switchMap { (_: MyActivityAction, state: MyActivityState) ->
                    // Months after the current one have no data yet
                    if (YearMonth.of(state.currentDate[Calendar.YEAR], state.currentDate[Calendar.MONTH] + 1).isAfter(YearMonth.now())) {
                        // Calendar.MONTH counts from zero, with January as 0, so one is added
                        // to build a YearMonth. So a selected June compared with a current May
                        // of the same year comes here, and no request is sent.
                        Observable.just(MyActivityAction.CreateEmptyDiagrams)
                    } else {
                        // The period comes from the state's from and to, not from currentDate, so
                        // those fields must already describe the month being shown.
                        val request = MyActivityRequest(state.from, state.to)

                        // Each ReactiveData value is mapped on its own. Loading then Actual yields
                        // Loading, then Success, which carries the fetched data.
                        repository
                                .fetchMyActivity(request)
                                .switchMap {
                                    when (it) {
                                        is ReactiveData.Loading      -> Observable.just(MyActivityAction.FetchActivityProcess.Loading)
                                        is ReactiveData.Unavailable -> {
                                            // ShowError is sent as a side effect just before
                                            // Failed, so the view gets the message even though
                                            // Failed carries no data.
                                            events.accept(MyActivityEvent.ShowError(it.error.message))
                                            Observable.just(MyActivityAction.FetchActivityProcess.Failed)
                                        }
                                        is ReactiveData.Actual       -> Observable.just(MyActivityAction.FetchActivityProcess.Success(it.data))
                                    }
                                }
                    }
                }
    }
}
