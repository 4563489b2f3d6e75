/*
 * Turns clicks on the invite code and on the user id into view events that copy the matching value
 * from the newest state. It returns no actions of its own, so it never changes the state.
 */
package ru.draroza.screens.scenes.appInviteStories.appInvite.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteAction
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteEvent
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteNavigation
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteState

class AppInviteSharingMiddleware() : BaseMiddleware<AppInviteState, AppInviteAction, AppInviteEvent, AppInviteNavigation>() {
  override fun bind(
    states: Observable<AppInviteState>,
    actions: Observable<AppInviteAction>,
    events: Consumer<AppInviteEvent>,
    navigationCommands: Consumer<AppInviteNavigation>
  ): Observable<AppInviteAction> {
    // Merging the two click streams lets both copy handlers share one binding.
    return Observable.merge(
      actions
          .ofType(AppInviteAction.OnCodeClick::class.java)
          .withLatestFrom(states)
          .switchMap {
            events.accept(AppInviteEvent.CopyToClipBoard(it.second.code))
            // never() emits no action, so the store gets nothing back, and the next click's
            // switchMap disposes this stream.
            Observable.never<AppInviteAction>()
          },
      actions
          .ofType(AppInviteAction.OnUserIdClick::class.java)
          .withLatestFrom(states)
          .switchMap {
            events.accept(AppInviteEvent.CopyUserId(it.second.userId))
            Observable.never<AppInviteAction>()
          }
    )
  }
}
