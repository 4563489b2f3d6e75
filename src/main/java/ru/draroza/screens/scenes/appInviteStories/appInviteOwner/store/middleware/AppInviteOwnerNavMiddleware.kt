/*
 * Handles navigation only. Back clicks send Back, and inviter clicks send a public-profile command
 * for the invite owner in the latest state. It returns no actions to the store.
 */
package ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom

import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.state.AppInviteOwnerAction
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.state.AppInviteOwnerEvent
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.state.AppInviteOwnerNavigation
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.state.AppInviteOwnerState

class AppInviteOwnerNavMiddleware : BaseMiddleware<AppInviteOwnerState, AppInviteOwnerAction, AppInviteOwnerEvent, AppInviteOwnerNavigation>() {

	override fun bind(
		states: Observable<AppInviteOwnerState>,
		actions: Observable<AppInviteOwnerAction>,
		events: Consumer<AppInviteOwnerEvent>,
		navigationCommands: Consumer<AppInviteOwnerNavigation>
	): Observable<AppInviteOwnerAction> {
		// switchMap to Observable.never keeps the merged stream subscribed for its doOnNext side
		// effects while discarding every item, so the returned observable never emits an action.
		return Observable.merge(
			actions.ofType(AppInviteOwnerAction.OnBackButtonClick::class.java)
				.doOnNext { navigationCommands.accept(AppInviteOwnerNavigation.Back) },
			actions.ofType(AppInviteOwnerAction.OnInviterClick::class.java)
				.withLatestFrom(states)
				.doOnNext { (_, state) ->
					navigationCommands.accept(AppInviteOwnerNavigation.ProfilePublic(state.inviteOwner?.id ?: 0))
				}
		).switchMap { Observable.never<AppInviteOwnerAction>() } // never end this observable
	}

}
