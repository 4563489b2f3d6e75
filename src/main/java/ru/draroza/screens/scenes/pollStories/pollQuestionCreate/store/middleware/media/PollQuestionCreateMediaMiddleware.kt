/*
 * Turns a picked content URI and its MIME type into an image or document selection action. Image
 * types go through handleSamplingAndRotationBitmap, and the result is wrapped in a PHOTO Media.
 * Any other type is resolved to a File and wrapped in a DOC Media that keeps the URI and MIME
 * type. When lookup or decoding fails, an error event is sent and that pick emits no action.
 */
package ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.middleware.media

import android.content.Context
import android.os.Build
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import java.io.File
import ru.draroza.data.models.media.Media
import ru.draroza.data.models.media.MediaType
import ru.draroza.data.utils.UriParser
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.extensions.handleSamplingAndRotationBitmap
import ru.draroza.screens.extensions.toFile
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state.PollQuestionCreateAction
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state.PollQuestionCreateEvent
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state.PollQuestionCreateNavigation
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state.PollQuestionCreateState

class PollQuestionCreateMediaMiddleware(
    private val context: Context,
) : BaseMiddleware<PollQuestionCreateState, PollQuestionCreateAction, PollQuestionCreateEvent, PollQuestionCreateNavigation>() {

    /**
     * withLatestFrom drops picks that arrive before states has emitted once, even though the state
     * value itself is unused.
     */
    override fun bind(
        states: Observable<PollQuestionCreateState>,
        actions: Observable<PollQuestionCreateAction>,
        events: Consumer<PollQuestionCreateEvent>,
        navigationCommands: Consumer<PollQuestionCreateNavigation>
    ): Observable<PollQuestionCreateAction> = actions.ofType(PollQuestionCreateAction.OnMediaPicked::class.java)
        .withLatestFrom(states)
        .switchMap { (picked, _) ->
            if (picked.mimeType.startsWith("image")) {
                // A null result from the decode sends ShowImageLoadingError instead of an action.
                context.handleSamplingAndRotationBitmap(picked.uri)?.let {
                    Observable.just(
                        PollQuestionCreateAction.OnImageSelected(
                            Media(
                                type = MediaType.PHOTO,
                                image = it,
                                path = picked.uri.toString(),
                            )
                        )
                    )
                } ?: run {
                    events.accept(PollQuestionCreateEvent.ShowImageLoadingError)
                    // never emits nothing and stays open until the next pick replaces it through
                    // switchMap.
                    Observable.never()
                }
            } else {
                // Up to and including Android Q, a filesystem path is looked up from the URI.
                // Later versions go through toFile instead.
                val file = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    UriParser.getPath(context, picked.uri)?.let { File(it) } ?: run {
                        events.accept(PollQuestionCreateEvent.ShowLocationFileError)
                        // This leaves the switchMap lambda early, so no document action is built
                        // without a path.
                        return@switchMap Observable.never()
                    }
                } else {
                    // There is no early return here. The two callbacks only report conversion and
                    // write failures, and OnDocumentSelected is still built with whatever toFile
                    // returns.
                    picked.uri.toFile(
                        context,
                        { events.accept(PollQuestionCreateEvent.ShowConvertFileError) },
                        { events.accept(PollQuestionCreateEvent.ShowWriteFileError) }
                    )
                }
                Observable.just(
                    PollQuestionCreateAction.OnDocumentSelected(
                        Media(
                            type = MediaType.DOC,
                            uri = picked.uri,
                            file = file,
                            mimeType = picked.mimeType
                        )
                    )
                )
            }
        }
}
