/*
 * Converts an image picked for a poll question into a JPEG file, uploads it through the media
 * repository and feeds the upload's progress back to the store as actions. Each OnImageSelected
 * action is paired with the latest state, converted by the FileConverter, wrapped in a multipart
 * part and sent. Every ReactiveData state of the reply maps to one AttachImageProgress action. A
 * conversion or write failure ends the chain quietly after its own event, while a failed upload
 * also emits ShowError.
 */
package ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.middleware.media

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.media.MediaRepository
import ru.draroza.data.utils.fileConverter.FileConverter
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state.PollQuestionCreateAction
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state.PollQuestionCreateEvent
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state.PollQuestionCreateNavigation
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state.PollQuestionCreateState

class PollQuestionCreateImageCreateMiddleware(
    private val converter: FileConverter,
    private val repository: MediaRepository
) : BaseMiddleware<PollQuestionCreateState, PollQuestionCreateAction, PollQuestionCreateEvent, PollQuestionCreateNavigation>() {

    override fun bind(
        states: Observable<PollQuestionCreateState>,
        actions: Observable<PollQuestionCreateAction>,
        events: Consumer<PollQuestionCreateEvent>,
        navigationCommands: Consumer<PollQuestionCreateNavigation>
    ): Observable<PollQuestionCreateAction> {
        // withLatestFrom drops any selection made before the state stream has emitted once, and
        // the paired state is not read below.
        return actions.ofType(PollQuestionCreateAction.OnImageSelected::class.java)
            .withLatestFrom(states)
            .switchMap { (action: PollQuestionCreateAction.OnImageSelected, _: PollQuestionCreateState) ->
                val image = action.media.image ?: return@switchMap Observable.never<PollQuestionCreateAction>()
                // Conversion and write failures are reported through these callbacks, as
                // separate error events, and stop the upload.
                val file = converter.toJpgFile(
                    image,
                    { events.accept(PollQuestionCreateEvent.ShowConvertFileError) },
                    { events.accept(PollQuestionCreateEvent.ShowWriteFileError) }
                ) ?: return@switchMap Observable.never<PollQuestionCreateAction>()
                // The content type is always JPEG, matching the converter's output rather than the
                // picked media's type.
                val requestFile = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
                // Unlike the document upload, the file name is passed as is, without URL encoding.
                val imageFile = MultipartBody.Part.createFormData("image", file.name, requestFile)
                // Because of switchMap, picking another image disposes this request and its
                // progress stream.
                repository
                    .attachImage(imageFile)
                    .switchMap {
                        when (it) {
                            is ReactiveData.Loading -> Observable.just(
                                PollQuestionCreateAction.AttachImageProgress.Loading
                            )
                            is ReactiveData.Unavailable -> {
                                events.accept(PollQuestionCreateEvent.ShowError(it.error.message))
                                Observable.just(PollQuestionCreateAction.AttachImageProgress.Failed)
                            }
                            is ReactiveData.Actual -> Observable.just(
                                PollQuestionCreateAction.AttachImageProgress.Succeed(
                                    action.media.copy(id = it.data.image.id)
                                ))
                        }
                    }
            }
    }
}
