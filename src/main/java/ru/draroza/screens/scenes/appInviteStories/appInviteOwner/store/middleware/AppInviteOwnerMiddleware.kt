/*
 * Turns each apply-button click into a referer lookup for the code in the latest state. Each
 * status the repository stream emits (loading, unavailable, actual) becomes a RefererProgress
 * action that is returned to the store. Failures and an empty result are also pushed to the events
 * consumer as one-off messages.
 */
package ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom

import ru.draroza.data.repositories.referrals.ReferralsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.state.AppInviteOwnerAction
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.state.AppInviteOwnerEvent
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.state.AppInviteOwnerNavigation
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.state.AppInviteOwnerState
import ru.draroza.data.network.core.ReactiveData

class AppInviteOwnerMiddleware(private val repository: ReferralsRepository) : BaseMiddleware<AppInviteOwnerState, AppInviteOwnerAction, AppInviteOwnerEvent, AppInviteOwnerNavigation>() {

	override fun bind(
		states: Observable<AppInviteOwnerState>,
		actions: Observable<AppInviteOwnerAction>,
		events: Consumer<AppInviteOwnerEvent>,
		navigationCommands: Consumer<AppInviteOwnerNavigation>
	): Observable<AppInviteOwnerAction> {
		// withLatestFrom pairs the click with the most recent state, so the lookup uses the code
		// held when the user clicked, and clicks that arrive before any state are dropped.
		// switchMap cancels an unfinished lookup when a new click comes.
		return actions.ofType(AppInviteOwnerAction.OnApplyButtonClick::class.java)
			.withLatestFrom(states)
			.switchMap { (_, state) ->
				repository.fetchReferer(state.code)
					.switchMap { source ->
						when (source) {
							is ReactiveData.Loading -> Observable.just(AppInviteOwnerAction.RefererProgress.Loading)
							is ReactiveData.Unavailable -> {
								events.accept(AppInviteOwnerEvent.ShowError(source.error.message))
								Observable.just(AppInviteOwnerAction.RefererProgress.Failed)
							}
							is ReactiveData.Actual -> {
								// A successful answer with a null referer still yields
								// Succeed(null), but the user also sees ShowUserError.
								if (source.data.referer == null) events.accept(AppInviteOwnerEvent.ShowUserError)
								Observable.just(AppInviteOwnerAction.RefererProgress.Succeed(source.data.referer))
							}
						}
					}
			}
	}

}
