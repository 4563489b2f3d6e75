/*
 * Uploads one report image for each AttachImage action. The image's local file becomes a JPEG
 * multipart part and is sent to the repository with the report id from the latest screen state.
 * The repository's loading, success and failure results become AttachMediaProgress actions. On
 * success or failure the local file is deleted, and a failure also pushes a ShowError event to the
 * screen. A Succeed emitted here is one of the triggers that makes
 * CreateReportAttachMediaMiddleware dispatch the next media item, but Failed is not, so a failed
 * upload stops that chain.
 */
package ru.draroza.screens.scenes.reportStories.createReport.store.middleware.attachments

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import ru.draroza.data.models.report.AttachMediaToReportRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.reports.ReportsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportAction
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportAction.AttachImage
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportAction.AttachMediaProgress
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportEvent
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportEvent.ShowError
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportNavigation
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportState
import java.io.File

class CreateReportAttachImageMiddleware(
    private val repository: ReportsRepository
) : BaseMiddleware<CreateReportState, CreateReportAction, CreateReportEvent, CreateReportNavigation>() {

    /**
     * switchMap means a new AttachImage that arrives while an upload is still running unsubscribes
     * from the earlier request, so only the latest image's progress reaches the store.
     * withLatestFrom drops any AttachImage that comes before the first state has been emitted.
     */
    override fun bind(
            states: Observable<CreateReportState>,
            actions: Observable<CreateReportAction>,
            events: Consumer<CreateReportEvent>,
            navigationCommands: Consumer<CreateReportNavigation>): Observable<CreateReportAction> =
        actions
                .ofType(AttachImage::class.java)
                .withLatestFrom(states)
                .switchMap { (action, state) ->
                    val imageFile = action.media.file ?: return@switchMap Observable.never<CreateReportAction>()
                    // Execution only gets here when action.media.file is non-null; media without a
                    // file gets Observable.never, which emits no progress action at all. The body
                    // is always labelled image/jpeg, whatever format the file really has.
                    val requestFile = imageFile.asRequestBody(MIME_JPEG.toMediaTypeOrNull())
                    // The form field is named by IMAGE, and the part keeps the local file's name
                    // as its filename.
                    val body = MultipartBody.Part.createFormData(IMAGE, imageFile.name, requestFile)
                    // The report id comes from the state paired with the action when it arrived,
                    // not from the state when the upload completes.
                    val reportId = state.reportId
                    val request = AttachMediaToReportRequest(body, reportId)
                    repository
                        .attachImage(request)
                        .switchMap { response ->
                            // the local image file is removed once the upload has finished, whatever the result
                            when(response) {
                                is ReactiveData.Loading -> Observable.just<AttachMediaProgress>(AttachMediaProgress.Loading)
                                is ReactiveData.Actual -> {
                                    removeFile(imageFile.absolutePath)
                                    Observable.just(AttachMediaProgress.Succeed(action.media))
                                }
                                is ReactiveData.Unavailable -> {
                                    removeFile(imageFile.absolutePath)
                                    // The error text goes to the screen as a side event through
                                    // events, separately from the Failed action returned to the
                                    // store.
                                    events.accept(ShowError(response.error.message))
                                    Observable.just(AttachMediaProgress.Failed)
                                }
                            }
                        }
                }

    /**
     * The file is only deleted if it exists, and the Boolean result of delete is not checked.
     */
    private fun removeFile(path: String) {
        val file = File(path).absoluteFile
        if (file.exists()) {
            file.delete()
        }
    }

    companion object {
        private const val IMAGE = "image"
        private const val MIME_JPEG = "image/jpeg"
    }

}
