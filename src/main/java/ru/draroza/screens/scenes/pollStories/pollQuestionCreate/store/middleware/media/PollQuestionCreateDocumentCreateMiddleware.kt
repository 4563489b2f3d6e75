/*
 * Uploads a document picked for a poll question and reports the upload's progress back to the
 * store as actions. Each OnDocumentSelected action becomes a multipart request through the media
 * repository. Every ReactiveData state the repository emits becomes one AttachDocumentProgress
 * action, and errors are also sent out as a ShowError event. Once an upload fails or finishes, the
 * local file goes through removeFile, which deletes it only on newer Android versions.
 */
package ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.middleware.media

import android.os.Build
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import java.io.File
import java.net.URLEncoder
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.media.MediaRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state.PollQuestionCreateAction
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state.PollQuestionCreateEvent
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state.PollQuestionCreateNavigation
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state.PollQuestionCreateState

class PollQuestionCreateDocumentCreateMiddleware(
    private val repository: MediaRepository
) : BaseMiddleware<PollQuestionCreateState, PollQuestionCreateAction, PollQuestionCreateEvent, PollQuestionCreateNavigation>() {

    override fun bind(
        states: Observable<PollQuestionCreateState>,
        actions: Observable<PollQuestionCreateAction>,
        events: Consumer<PollQuestionCreateEvent>,
        navigationCommands: Consumer<PollQuestionCreateNavigation>
    ): Observable<PollQuestionCreateAction> {
        // switchMap drops the previous upload when another document is picked, so only the latest
        // selection reports progress. A selection with no file yields a silent stream that still
        // ends the earlier upload.
        return actions.ofType(PollQuestionCreateAction.OnDocumentSelected::class.java)
            .switchMap { action ->
                val file = action.media.file ?: return@switchMap Observable.never<PollQuestionCreateAction>()
                // An unparseable mime type gives a null media type, so the part is then sent
                // without a content type.
                val requestFile = file.asRequestBody(action.media.mimeType.toMediaTypeOrNull())
                // The name is form-encoded so the header stays ASCII: "my report.pdf" is sent as
                // "my+report.pdf".
                val docFile = MultipartBody.Part.createFormData(
                    "doc", URLEncoder.encode(file.name, "utf-8"), requestFile
                )
                repository
                    .attachDocument(docFile)
                    .switchMap {
                        when (it) {
                            is ReactiveData.Loading -> Observable.just(
                                PollQuestionCreateAction.AttachDocumentProgress.Loading
                            )
                            is ReactiveData.Unavailable -> {
                                // The file is removed before the error event is sent, and Loading
                                // never removes it, so it stays on disk until the request ends.
                                removeFile(file.absolutePath)
                                events.accept(PollQuestionCreateEvent.ShowError(it.error.message))
                                Observable.just(PollQuestionCreateAction.AttachDocumentProgress.Failed)
                            }
                            is ReactiveData.Actual -> {
                                // The returned id is stored on a copy of the selected media, and
                                // the full response is passed along with it.
                                removeFile(file.absolutePath)
                                Observable.just(
                                    PollQuestionCreateAction.AttachDocumentProgress.Succeed(
                                        action.media.copy(id = it.data.id), it.data
                                    ))
                            }
                        }
                    }
            }
    }

    private fun removeFile(absolutePath: String) {
        // A missing file is skipped, so deleting twice is harmless. Up to Android 10 the file is
        // the user's own document, not a copy, so it is kept.
        val file = File(absolutePath).absoluteFile
        if (file.exists() && Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            file.delete()
        }
    }
}
