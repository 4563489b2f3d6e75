/*
 * Turns back and user clicks into navigation commands and feeds no actions back to the store. Back
 * is sent directly. OnUserClick is paired with the latest state to open the public profile of
 * state.userId, so a click that arrives before any state is dropped.
 */
package ru.draroza.screens.scenes.profileStories.profileActivity.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.profileStories.profileActivity.store.state.ProfileActivityAction
import ru.draroza.screens.scenes.profileStories.profileActivity.store.state.ProfileActivityEvent
import ru.draroza.screens.scenes.profileStories.profileActivity.store.state.ProfileActivityNavigation
import ru.draroza.screens.scenes.profileStories.profileActivity.store.state.ProfileActivityState

class ProfileActivityNavMiddleware :
        BaseMiddleware<ProfileActivityState, ProfileActivityAction, ProfileActivityEvent, ProfileActivityNavigation>() {

  override fun bind(
          states: Observable<ProfileActivityState>,
          actions: Observable<ProfileActivityAction>,
          events: Consumer<ProfileActivityEvent>,
          navigationCommands: Consumer<ProfileActivityNavigation>
  ): Observable<ProfileActivityAction> = Observable.merge(
          actions.ofType(ProfileActivityAction.OnBackButtonClick::class.java)
                  .doOnNext { navigationCommands.accept(ProfileActivityNavigation.Back) },
          actions.ofType(ProfileActivityAction.OnUserClick::class.java)
                  .withLatestFrom(states)
                  .doOnNext { navigationCommands.accept(ProfileActivityNavigation.ProfilePublic(it.second.userId)) })
          .switchMap {
            // Each matched action maps to a stream that never emits or completes, so commands fire
            // only in doOnNext and the returned stream yields no actions.
            Observable.never<ProfileActivityAction>()
          }
}
