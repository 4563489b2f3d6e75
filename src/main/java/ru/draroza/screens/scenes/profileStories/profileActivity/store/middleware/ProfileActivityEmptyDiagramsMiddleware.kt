/*
 * Turns a CreateEmptyDiagrams action into an EmptyDiagrams action. That action carries a
 * MyActivity built by MyActivity.empty from one date per day of the month in the latest state's
 * currentDate. State is read only through withLatestFrom, so a CreateEmptyDiagrams that arrives
 * before any state is emitted produces nothing.
 */
package ru.draroza.screens.scenes.profileStories.profileActivity.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import java.util.Calendar
import ru.draroza.data.models.activity.MyActivity
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.profileStories.profileActivity.store.state.ProfileActivityAction
import ru.draroza.screens.scenes.profileStories.profileActivity.store.state.ProfileActivityEvent
import ru.draroza.screens.scenes.profileStories.profileActivity.store.state.ProfileActivityNavigation
import ru.draroza.screens.scenes.profileStories.profileActivity.store.state.ProfileActivityState

class ProfileActivityEmptyDiagramsMiddleware :
        BaseMiddleware<ProfileActivityState, ProfileActivityAction, ProfileActivityEvent, ProfileActivityNavigation>() {
  override fun bind(
          states: Observable<ProfileActivityState>,
          actions: Observable<ProfileActivityAction>,
          events: Consumer<ProfileActivityEvent>,
          navigationCommands: Consumer<ProfileActivityNavigation>
  ): Observable<ProfileActivityAction> {
    return actions.ofType(ProfileActivityAction.CreateEmptyDiagrams::class.java)
            .withLatestFrom(states)
            .switchMap {
              val state = it.second
              val calendar = Calendar.getInstance()
              // The time is copied into a separate Calendar, so setting the day below never
              // changes state.currentDate itself.
              calendar.time = state.currentDate.time
              // Number of days in that month: February in a leap year gives 29, so the array gets
              // 29 entries.
              val maxSize = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
              // One date for every day of the selected month
              val list = Array(maxSize) { index ->
                calendar[Calendar.DAY_OF_MONTH] = index + 1
                // Calendar.time returns a new Date on each call, so each entry keeps its own day,
                // with the time of day taken from currentDate.
                calendar.time
              }
              val myActivity = MyActivity.empty(list.toList())
              Observable.just(ProfileActivityAction.EmptyDiagrams(myActivity))
            }
  }
}
