/*
 * Answers a request for empty diagrams by building a placeholder activity that covers every day of
 * the month in the state's current date. The result is sent back to the store as an EmptyDiagrams
 * action. The state is sampled when the request arrives, so the month follows whatever date the
 * store holds at that moment.
 */
package ru.draroza.screens.scenes.profileStories.myActivity.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import java.util.Calendar
import ru.draroza.data.models.activity.MyActivity
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityAction
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityEvent
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityNavigation
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityState

class MyActivityEmptyDiagramsMiddleware :
    BaseMiddleware<MyActivityState, MyActivityAction, MyActivityEvent, MyActivityNavigation>() {

    override fun bind(
        states: Observable<MyActivityState>,
        actions: Observable<MyActivityAction>,
        events: Consumer<MyActivityEvent>,
        navigationCommands: Consumer<MyActivityNavigation>
    ): Observable<MyActivityAction> {
        return actions
            .ofType(MyActivityAction.CreateEmptyDiagrams::class.java)
            .withLatestFrom(states)
            .switchMap { (_, state) ->
                val calendar = Calendar.getInstance().also {
                    it.time = state.currentDate.time
                }

                // Gives the number of days in that month, for example 28 for a non-leap February
                // or 31 for March.
                val amountOfDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

                // One date per day of the current month
                val dates = Array(amountOfDays) { i ->
                    calendar.set(Calendar.DAY_OF_MONTH, i + 1)
                    // getTime returns a new Date on each call, so each element keeps its own day,
                    // while the time of day comes from the state's date.
                    calendar.time
                }.toList()

                val activity = MyActivity.empty(dates)

                Observable.just(MyActivityAction.EmptyDiagrams(activity))
            }
    }
}
