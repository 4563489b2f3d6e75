/*
 * Listens for attachment delete clicks, sends a delete request for the clicked item's media and
 * turns the repository's progress stream into DeleteMediaProgress actions for the store. bind
 * takes the media out of the clicked item and deleteMedia picks the image or document endpoint by
 * media type. Each progress value then becomes one action, and an error also goes out as a
 * ShowError event.
 */
package ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.middleware.media

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import retrofit2.Response
import ru.draroza.data.models.media.Media
import ru.draroza.data.models.media.MediaType
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.media.MediaRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.messenger.chat.store.models.AttachmentItem
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state.PollQuestionCreateAction
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state.PollQuestionCreateEvent
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state.PollQuestionCreateNavigation
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state.PollQuestionCreateState

class PollQuestionCreateMediaDeleteMiddleware(
    private val repository: MediaRepository
) : BaseMiddleware<PollQuestionCreateState, PollQuestionCreateAction, PollQuestionCreateEvent, PollQuestionCreateNavigation>() {

    /**
     * Each click yields Loading, then Failed or Succeed. Succeed carries the clicked
     * AttachmentItem rather than its Media, so the store can drop exactly that item.
     */
    override fun bind(
        states: Observable<PollQuestionCreateState>,
        actions: Observable<PollQuestionCreateAction>,
        events: Consumer<PollQuestionCreateEvent>,
        navigationCommands: Consumer<PollQuestionCreateNavigation>
    ): Observable<PollQuestionCreateAction> = actions.ofType(PollQuestionCreateAction.OnDeleteAttachmentClick::class.java)
        .flatMap { action ->
            val media = when (val item = action.item) {
                is AttachmentItem.Image -> item.item
                is AttachmentItem.Document -> item.item
                else -> Media()
            }
            // Items that are neither Image nor Document fall back to a default Media, and its type
            // and id then pick the endpoint. The outer flatMap keeps the progress of every delete,
            // even after a new click arrives.
            deleteMedia(media.type, media.id).switchMap {
                // The when is an expression with no else branch, so it must cover every
                // ReactiveData case to compile.
                when (it) {
                    is ReactiveData.Loading -> Observable.just(PollQuestionCreateAction.DeleteMediaProgress.Loading)
                    is ReactiveData.Unavailable -> {
                        // The message reaches the user as a one-off event, while the Failed action
                        // only records the outcome.
                        events.accept(PollQuestionCreateEvent.ShowError(it.error.message))
                        Observable.just(PollQuestionCreateAction.DeleteMediaProgress.Failed)
                    }
                    is ReactiveData.Actual -> Observable.just(PollQuestionCreateAction.DeleteMediaProgress.Succeed(action.item))
                }
            }
        }

    /**
     * Only PHOTO reaches deleteImage. Every other type, DOC or the default Media's type, goes to
     * deleteDocument, so a Document item with id 7 calls deleteDocument(7).
     */
    private fun deleteMedia(
        mediaType: MediaType,
        id: Int
    ): Observable<ReactiveData<Response<Void>>> = when (mediaType) {
        MediaType.PHOTO -> repository.deleteImage(id)
        else -> repository.deleteDocument(id)
    }
}
