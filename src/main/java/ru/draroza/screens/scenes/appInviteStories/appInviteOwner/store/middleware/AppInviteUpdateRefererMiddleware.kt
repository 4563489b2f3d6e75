/*
 * Sends the code from the latest state as a referer update when the user confirms, and maps each
 * status of the repository stream to a RefererUpdateProgress action. On failure the error message
 * is shown as an event. On success a profile reload is requested and the screen navigates back,
 * and both side effects run before Succeed reaches the store.
 */
package ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom

import ru.draroza.data.models.referer.RefererUpdateRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.receivers.profile.ProfileReceiver
import ru.draroza.data.repositories.referrals.ReferralsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.state.AppInviteOwnerAction
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.state.AppInviteOwnerEvent
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.state.AppInviteOwnerNavigation
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.state.AppInviteOwnerState

class AppInviteUpdateRefererMiddleware(private val repository: ReferralsRepository, val profileReceiver: ProfileReceiver) : BaseMiddleware<AppInviteOwnerState, AppInviteOwnerAction, AppInviteOwnerEvent, AppInviteOwnerNavigation>() {

	override fun bind(
		states: Observable<AppInviteOwnerState>,
		actions: Observable<AppInviteOwnerAction>,
		events: Consumer<AppInviteOwnerEvent>,
		navigationCommands: Consumer<AppInviteOwnerNavigation>
	): Observable<AppInviteOwnerAction> {
		// Pairs each confirm with the most recent state. switchMap drops a pending update stream
		// if the user confirms again.
		return actions.ofType(AppInviteOwnerAction.OnConfirmRefererUpdate::class.java)
			.withLatestFrom(states)
			.switchMap { (_, state) ->
				val request = RefererUpdateRequest.create(state.code)
				repository.updateReferer(request)
					.switchMap { source ->
						when (source) {
							is ReactiveData.Loading -> Observable.just(AppInviteOwnerAction.RefererUpdateProgress.Loading)
							is ReactiveData.Unavailable -> {
								events.accept(AppInviteOwnerEvent.ShowError(source.error.message))
								Observable.just(AppInviteOwnerAction.RefererUpdateProgress.Failed)
							}
							is ReactiveData.Actual -> {
								// These calls run inside switchMap once for each Actual emission
								// of the repository stream, not once per confirm.
								profileReceiver.needReceiveProfile()
								navigationCommands.accept(AppInviteOwnerNavigation.Back)
								Observable.just(AppInviteOwnerAction.RefererUpdateProgress.Succeed)
							}
						}
					}
			}
	}

}
