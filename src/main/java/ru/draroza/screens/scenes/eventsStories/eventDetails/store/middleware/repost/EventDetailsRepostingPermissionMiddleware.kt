/*
 * When repost data arrives for a news event, this asks the social repository whether reposting is
 * allowed. Each stage of that check becomes a RepostingPermissionProgress action: Loading while
 * the check is pending, Succeed carrying the permissions, or Failed together with an error event.
 * Events that are not news are filtered out. Actions received before the first state has been
 * emitted are ignored because of withLatestFrom.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails.store.middleware.repost

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.social.SocialRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsAction
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsEvent
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsNavigation
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsState

class EventDetailsRepostingPermissionMiddleware(
    private val repository: SocialRepository,
) : BaseMiddleware<EventDetailsState, EventDetailsAction, EventDetailsEvent, EventDetailsNavigation>() {

    override fun bind(
        states: Observable<EventDetailsState>,
        actions: Observable<EventDetailsAction>,
        events: Consumer<EventDetailsEvent>,
        navigationCommands: Consumer<EventDetailsNavigation>,
    ): Observable<EventDetailsAction> = actions
        .ofType<EventDetailsAction.OnRepostDataReceive>()
        .withLatestFrom(states)
        .filter { it.second.event?.isNews == true }
        .switchMap {
            // switchMap drops an earlier check when new repost data arrives, so only the latest
            // check's stages reach the store.
            repository.checkRepostingPermission().switchMap { repostingPermissionProgress ->
                when (repostingPermissionProgress) {
                    is ReactiveData.Actual -> Observable.just(
                        EventDetailsAction.RepostingPermissionProgress.Succeed(
                            permissions = repostingPermissionProgress.data
                        )
                    )
                    is ReactiveData.Loading -> Observable.just(EventDetailsAction.RepostingPermissionProgress.Loading)
                    is ReactiveData.Unavailable -> {
                        // The failure goes out both as a one-off error event for display and as a
                        // Failed action for the state.
                        events.accept(EventDetailsEvent.ShowError(error = repostingPermissionProgress.error.message))

                        Observable.just(EventDetailsAction.RepostingPermissionProgress.Failed)
                    }
                }
            }
        }
}
