/*
 * Answers each Init action by asking the referrals repository for referral users and turning every
 * emission of that fetch into a ReferralUsersProgress action (Loading, Failed or Succeed) for the
 * store. A failure also sends a ShowError event to the view as a side effect.
 */
package ru.draroza.screens.scenes.appInviteStories.appInvite.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.data.models.referer.ReferralUsersRequest
import ru.draroza.data.repositories.referrals.ReferralsRepository
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteAction
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteEvent
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteNavigation
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteState

class AppInviteReferralsMiddleware constructor(
  private val repository: ReferralsRepository
) : BaseMiddleware<AppInviteState, AppInviteAction, AppInviteEvent, AppInviteNavigation>() {
  override fun bind(
    states: Observable<AppInviteState>,
    actions: Observable<AppInviteAction>,
    events: Consumer<AppInviteEvent>,
    navigationCommands: Consumer<AppInviteNavigation>
  ): Observable<AppInviteAction> {
    // Because switchMap is used, a new Init drops the subscription to any earlier fetch, so only
    // the latest request's results reach the store.
    return actions
      .ofType(AppInviteAction.Init::class.java)
      .switchMap {
        val request = ReferralUsersRequest(5, 1)
        // The inner switchMap maps each ReactiveData emission to exactly one action, so the store
        // may see Loading and then Succeed or Failed from a single fetch.
        repository.fetch(request)
          .switchMap {
            // If an Actual result has a null payload list, Succeed is sent with an empty list
            // instead.
            when (it) {
              is ReactiveData.Loading -> Observable.just(
                AppInviteAction.ReferralUsersProgress.Loading
              )
              is ReactiveData.Unavailable -> {
                // The error event is sent before the Failed action is returned, so the view is
                // told about the failure first.
                events.accept(AppInviteEvent.ShowError(it.error.message))
                Observable.just(
                  AppInviteAction.ReferralUsersProgress.Failed
                )
              }
              is ReactiveData.Actual -> Observable.just(
                AppInviteAction.ReferralUsersProgress.Succeed(
                  it.data.data ?: emptyList()
                )
              )
            }
          }
      }
  }
}
