/*
 * Loads the viewed user's activity when the screen starts or a month is clicked. Init and
 * OnMonthClick are merged and paired with the latest state, and switchMap drops an in-flight load
 * when a newer action arrives. A month later than the current one skips the repository and emits
 * CreateEmptyDiagrams, which ProfileActivityEmptyDiagramsMiddleware answers. Any other month maps
 * each ReactiveData emission of fetchMyActivity to an ActivityProcess action.
 */
package ru.draroza.screens.scenes.profileStories.profileActivity.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import java.time.YearMonth
import java.util.Calendar
import ru.draroza.data.models.activity.MyActivityRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.activity.ActivityRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.profileStories.profileActivity.store.state.ProfileActivityAction
import ru.draroza.screens.scenes.profileStories.profileActivity.store.state.ProfileActivityEvent
import ru.draroza.screens.scenes.profileStories.profileActivity.store.state.ProfileActivityNavigation
import ru.draroza.screens.scenes.profileStories.profileActivity.store.state.ProfileActivityState

class ProfileActivityMiddleware(private val repository: ActivityRepository) :
        BaseMiddleware<ProfileActivityState, ProfileActivityAction, ProfileActivityEvent, ProfileActivityNavigation>() {

  override fun bind(
          states: Observable<ProfileActivityState>,
          actions: Observable<ProfileActivityAction>,
          events: Consumer<ProfileActivityEvent>,
          navigationCommands: Consumer<ProfileActivityNavigation>
  ): Observable<ProfileActivityAction> = Observable.merge(
          actions.ofType(ProfileActivityAction.Init::class.java),
          actions.ofType(ProfileActivityAction.OnMonthClick::class.java))
          .withLatestFrom(states)
          .switchMap {
            val state = it.second
            // Months after the current one have no data yet
            if (YearMonth.of(state.currentDate.get(Calendar.YEAR), state.currentDate.get(Calendar.MONTH) + 1)
                            .isAfter(YearMonth.now())) {
              return@switchMap Observable.just(ProfileActivityAction.CreateEmptyDiagrams)
            }
            // The requested range comes from state.from and state.to, and currentDate is used only
            // for the check above.
            repository.fetchMyActivity(MyActivityRequest(state.from, state.to, state.userId)).switchMap {
              when (it) {
                is ReactiveData.Loading -> Observable.just(ProfileActivityAction.ActivityProcess.Loading)
                is ReactiveData.Actual -> Observable.just(ProfileActivityAction.ActivityProcess.Success(it.data))
                is ReactiveData.Unavailable -> {
                  // The error message is sent as a ShowError event, separately from the Failed
                  // action returned to the stream.
                  events.accept(ProfileActivityEvent.ShowError(it.error.message))
                  Observable.just(ProfileActivityAction.ActivityProcess.Failed)
                }
              }
            }
          }
}
