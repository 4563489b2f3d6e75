/*
 * Opens the media viewer when an image or video card on the event details screen is clicked. Both
 * click types are merged and paired with the latest state. The state's whole media list is
 * converted into viewer items in its own order, and each item whose id matches the clicked one is
 * marked true. The result leaves only as a navigation command, and no actions return to the store.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails.store.middleware.media

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom

import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.models.EventMediaItem
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsAction
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsEvent
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsNavigation
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsState
import ru.draroza.screens.scenes.mediaViewer.store.models.MediaViewerItem

class EventDetailsViewMediaMiddleware :
    BaseMiddleware<EventDetailsState, EventDetailsAction, EventDetailsEvent, EventDetailsNavigation>() {

    override fun bind(
        states: Observable<EventDetailsState>,
        actions: Observable<EventDetailsAction>,
        events: Consumer<EventDetailsEvent>,
        navigationCommands: Consumer<EventDetailsNavigation>
    ): Observable<EventDetailsAction> {
        // The merge yields the common action type, which is why the when below has an else branch.
        // That branch is never reached, because only these two click types pass the filters.
        return Observable.merge(
            actions.ofType(EventDetailsAction.OnImageClick::class.java),
            actions.ofType(EventDetailsAction.OnVideoClick::class.java)
        ).withLatestFrom(states)
            .switchMap { (action, state) ->
                val mediaId = when (action) {
                    is EventDetailsAction.OnImageClick -> action.item.id
                    is EventDetailsAction.OnVideoClick -> action.item.id
                    else -> 0
                }
                // Example: cards with ids 5, 7 and 9 and a click on 7 give flags false, true and
                // false.
                val items: List<MediaViewerItem> = state.mediaItems.map { item ->
                    when (item) {
                        is EventMediaItem.ImageCard -> {
                            // A missing image or URL becomes an empty string, so the card keeps
                            // its place in the list.
                            MediaViewerItem.Image(
                                item.item.image?.secureUrl.orEmpty(),
                                mediaId == item.item.id
                            )
                        }
                        is EventMediaItem.VideoCard -> {
                            MediaViewerItem.Video(
                                item.item.video?.url.orEmpty(),
                                mediaId == item.item.id
                            )
                        }
                    }
                }
                navigationCommands.accept(EventDetailsNavigation.NavToImageViewer(items))
                Observable.never()
            }
    }
}
