/*
 * Posts the current news event's link and repost comment to the user's VK wall once a
 * repost-permission check succeeds, and turns the repository's stream into wall-posting progress
 * actions. It only runs when the latest state holds a news event whose repost target is VK. Each
 * failure is reported twice: as a one-off error event for the screen and as a Failed action.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails.store.middleware.repost

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom

import ru.draroza.data.models.vk.VkWallPostRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.providers.preferences.PreferencesProvider
import ru.draroza.data.repositories.vk.VkRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsAction
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsEvent
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsNavigation
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsState
import ru.draroza.screens.scenes.profileStories.profileDetails.store.models.SocialNetworkType

class EventDetailsVkRepostMiddleware(
	private val repository: VkRepository,
	private val preferencesProvider: PreferencesProvider,
) : BaseMiddleware<EventDetailsState, EventDetailsAction, EventDetailsEvent, EventDetailsNavigation>() {

	/**
	 * switchMap drops any posting still in flight when a newer permission success arrives, so only
	 * the latest request emits progress.
	 */
	override fun bind(
		states: Observable<EventDetailsState>,
		actions: Observable<EventDetailsAction>,
		events: Consumer<EventDetailsEvent>,
		navigationCommands: Consumer<EventDetailsNavigation>
	): Observable<EventDetailsAction> = actions.ofType(EventDetailsAction.RepostingPermissionProgress.Succeed::class.java)
		.withLatestFrom(states)
		.filter { (_, state) -> state.event?.isNews == true && state.repostData?.network == SocialNetworkType.VK }
		.switchMap { (succeed, state) ->
			if (succeed.permissions.canRepostInVk != true) {
				// Also taken when canRepostInVk is null, since only an explicit true passes the
				// check.
				events.accept(EventDetailsEvent.ShowVkError)
				return@switchMap Observable.just(EventDetailsAction.VkWallPostingProgress.Failed)
			}
			// Without a stored token, fall back to the one from the user's profile
			if (preferencesProvider.getVkToken().isBlank()) {
				// Only null is rejected here; a profile token that is present but blank is still
				// stored.
				state.currentUser?.profile?.vkAccessToken ?: run {
					events.accept(EventDetailsEvent.ShowVkError)
					return@switchMap Observable.just(EventDetailsAction.VkWallPostingProgress.Failed)
				}
				preferencesProvider.storeVkToken(state.currentUser?.profile?.vkAccessToken ?: "")
			}
			// Missing link or comment values are replaced by empty strings before the request is
			// built.
			repository.postOnWall(
				VkWallPostRequest(
					state.event?.newsLink ?: "",
					state.repostData?.comment ?: ""
				)
			).switchMap {
				// Actual carries the created post's id into Succeed; Unavailable forwards the
				// error message to the screen.
				when (it) {
					is ReactiveData.Loading -> Observable.just(EventDetailsAction.VkWallPostingProgress.Loading)
					is ReactiveData.Actual -> Observable.just(EventDetailsAction.VkWallPostingProgress.Succeed(it.data.response.id))
					is ReactiveData.Unavailable -> {
						events.accept(EventDetailsEvent.ShowError(it.error.message))
						Observable.just(EventDetailsAction.VkWallPostingProgress.Failed)
					}
				}
			}
		}
}
