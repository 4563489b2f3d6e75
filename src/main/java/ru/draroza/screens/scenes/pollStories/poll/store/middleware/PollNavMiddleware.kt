/*
 * Turns back and image clicks into navigation commands only. Both click streams are merged and
 * then switched to never(), so this middleware emits no actions. Its work happens in doOnNext side
 * effects, and a back click simply sends Back.
 */
package ru.draroza.screens.scenes.pollStories.poll.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.mediaViewer.store.models.MediaViewerItem
import ru.draroza.screens.scenes.messenger.chat.store.models.AttachmentItem
import ru.draroza.screens.scenes.pollStories.poll.store.state.PollAction
import ru.draroza.screens.scenes.pollStories.poll.store.state.PollEvent
import ru.draroza.screens.scenes.pollStories.poll.store.state.PollNavigation
import ru.draroza.screens.scenes.pollStories.poll.store.state.PollState

class PollNavMiddleware :
    BaseMiddleware<PollState, PollAction, PollEvent, PollNavigation>() {
    override fun bind(
        states: Observable<PollState>,
        actions: Observable<PollAction>,
        events: Consumer<PollEvent>,
        navigationCommands: Consumer<PollNavigation>
    ): Observable<PollAction> =
        Observable
            .merge(
                actions.ofType<PollAction.OnBackButtonClick>().doOnNext {
                    navigationCommands.accept(PollNavigation.Back)
                },
                actions
                    .ofType<PollAction.OnImageClick>()
                    .withLatestFrom(states)
                    .doOnNext { (action, state) ->
                        val index = state.attachments.filterIsInstance<AttachmentItem.Image>().indexOf(action.item)
                        // Only image attachments are counted, so index is a position among images.
                        // For attachments [image A, file, image B], clicking B gives index 1 and
                        // items [A false, B true]. If the clicked item is not found, indexOf gives
                        // -1 and no image is marked.
                        val items = state
                            .attachments
                            .filterIsInstance<AttachmentItem.Image>()
                            .mapIndexed { i, item ->
                                MediaViewerItem.Image(item.item.path, i == index)
                            }

                        // The whole image list goes to the viewer, with the clicked image flagged
                        // as current.
                        navigationCommands.accept(
                            PollNavigation.NavToImageViewer(items)
                        )
                    }
            )
            .switchMap { Observable.never() }
}
