/*
 * Uploads a picked video to the current report and reports its progress as actions. On each
 * AttachVideo action it pairs the action with the latest state, wraps the file as an MP4 multipart
 * part under that state's reportId, and calls the repository. The repository's Loading,
 * Unavailable and Actual results become AttachMediaProgress actions. Because of switchMap, a newer
 * AttachVideo action unsubscribes from the previous upload's stream. Once the upload fails or
 * succeeds, the local file goes through removeFile, and a failure also sends a ShowError event.
 */
package ru.draroza.screens.scenes.reportStories.createReport.store.middleware.attachments

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import ru.draroza.data.models.report.AttachMediaToReportRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.reports.ReportsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportAction
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportEvent
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportNavigation
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportState
import java.io.File

class CreateReportAttachVideoMiddleware(
    private val repository: ReportsRepository
) : BaseMiddleware<CreateReportState, CreateReportAction, CreateReportEvent, CreateReportNavigation>() {
    companion object {
        private const val MIME_MP4 = "video/mp4"
        private const val VIDEO = "video"
    }

    override fun bind(
        states: Observable<CreateReportState>,
        actions: Observable<CreateReportAction>,
        events: Consumer<CreateReportEvent>,
        navigationCommands: Consumer<CreateReportNavigation>
    ): Observable<CreateReportAction> {
        return actions
            .ofType<CreateReportAction.AttachVideo>()
            .withLatestFrom(states)
            .switchMap { (action, state) ->
                val file = action.media.file ?: return@switchMap Observable.never<CreateReportAction>()
                val body = file.asRequestBody(MIME_MP4.toMediaTypeOrNull())
                // The part is sent under the form field named by VIDEO and keeps the file's own
                // name.
                val part = MultipartBody.Part.createFormData(VIDEO, file.name, body)
                val attachRequest = AttachMediaToReportRequest(part, state.reportId)
                repository.attachVideo(attachRequest).switchMap {
                    // Each repository emission maps to exactly one action, so a Loading emission
                    // can come before the final Succeed or Failed.
                    when (it) {
                        is ReactiveData.Loading -> {
                            Observable.just(CreateReportAction.AttachMediaProgress.Loading)
                        }
                        is ReactiveData.Unavailable -> {
                            // The file is removed before the error event and the Failed action are
                            // emitted.
                            removeFile(file.absolutePath)
                            events.accept(CreateReportEvent.ShowError(it.error.message))
                            Observable.just(CreateReportAction.AttachMediaProgress.Failed)
                        }
                        is ReactiveData.Actual -> {
                            removeFile(file.absolutePath)
                            // Succeed carries the original media item, not the uploaded part, so
                            // reducers get the same object the user picked.
                            Observable.just(CreateReportAction.AttachMediaProgress.Succeed(action.media))
                        }
                    }
                }
            }
    }

    /**
     * A path that no longer exists is a no-op, and a failed delete is ignored. Up to Android 10
     * the file is the user's own video, not a copy, so it is kept.
     */
    internal fun removeFile(path: String) {
        // The path is resolved to an absolute one before the existence check, so a relative path
        // is checked against the working directory.
        val file: File = File(path).absoluteFile
        if (file.exists() && android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q) {
            file.delete()
        }
    }
}
