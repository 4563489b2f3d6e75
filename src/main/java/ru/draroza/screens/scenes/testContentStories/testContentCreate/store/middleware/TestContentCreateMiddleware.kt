/*
 * Handles the create click by uploading the two chosen images for the current eventId and
 * reporting progress as actions. The latest state is read on each click, and both images must be
 * present or a validation error event is sent. Each bitmap is written to a JPEG file and wrapped
 * as a multipart part. The two parts go to the repository, whose ReactiveData results become
 * CreationProgress actions. The Succeed action is the one TestContentCreateNavMiddleware reacts to
 * by navigating back.
 */
package ru.draroza.screens.scenes.testContentStories.testContentCreate.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import ru.draroza.data.models.testContent.TestContentCreateRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.testContent.TestContentRepository
import ru.draroza.data.utils.fileConverter.FileConverter
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.testContentStories.testContentCreate.store.state.TestContentCreateAction
import ru.draroza.screens.scenes.testContentStories.testContentCreate.store.state.TestContentCreateEvent
import ru.draroza.screens.scenes.testContentStories.testContentCreate.store.state.TestContentCreateNavigation
import ru.draroza.screens.scenes.testContentStories.testContentCreate.store.state.TestContentCreateState

class TestContentCreateMiddleware(
        val repository: TestContentRepository,
        val converter: FileConverter
) : BaseMiddleware<TestContentCreateState, TestContentCreateAction, TestContentCreateEvent, TestContentCreateNavigation>() {

    override fun bind(
            states: Observable<TestContentCreateState>,
            actions: Observable<TestContentCreateAction>,
            events: Consumer<TestContentCreateEvent>,
            navigationCommands: Consumer<TestContentCreateNavigation>
    ): Observable<TestContentCreateAction> {
        return actions
                .ofType(TestContentCreateAction.OnCreateClick::class.java)
                .withLatestFrom(states)
                .switchMap { (_, currentState) ->
                    if (currentState.firstImage != null && currentState.secondImage != null) {
                        // The list order fixes the index, so the first image always gets index 0
                        // and the key image_first.
                        listOf(currentState.firstImage, currentState.secondImage)
                                .mapIndexed { index, media ->
                                    val image = media.image ?: return@switchMap Observable.never<TestContentCreateAction>()
                                    // Conversion runs on the thread that delivers the click.
                                    // Failures are reported through the two callbacks as events
                                    // and stop the creation.
                                    val file = converter.toJpgFile(
                                            bitmap = image,
                                            convertErrorAction = { events.accept(TestContentCreateEvent.ShowConvertFileError) },
                                            writeErrorAction = { events.accept(TestContentCreateEvent.ShowWriteFileError) }
                                    ) ?: return@switchMap Observable.never<TestContentCreateAction>()
                                    // The file body is sent with the image/jpeg content type.
                                    val requestFile: RequestBody = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
                                    // With exactly two entries, index 0 maps to image_first and
                                    // index 1 maps to image_second, which match the server field
                                    // names.
                                    val key = if(index == 0) "image_first" else "image_second"
                                    MultipartBody.Part.createFormData(key, file.name, requestFile)
                                }
                                .let { files ->
                                    repository.create(TestContentCreateRequest(currentState.eventId, files.first(), files.last()))
                                            .switchMap {
                                                // Loading, Unavailable and Actual are each mapped to
                                                // one progress action, so the state can show a
                                                // spinner, a failure or a success.
                                                when (it) {
                                                    is ReactiveData.Loading -> Observable.just(TestContentCreateAction.CreationProgress.Loading)
                                                    is ReactiveData.Unavailable -> {
                                                        // The error text goes out as an event before Failed
                                                        // is emitted, so the message is shown even if the
                                                        // state change is ignored.
                                                        events.accept(TestContentCreateEvent.ShowError(it.error.message))
                                                        Observable.just(TestContentCreateAction.CreationProgress.Failed)
                                                    }
                                                    is ReactiveData.Actual -> Observable.just(TestContentCreateAction.CreationProgress.Succeed)
                                                }
                                            }
                                }
                    } else {
                        // This branch is reached when either image is null; no request is made and
                        // no action is emitted.
                        events.accept(TestContentCreateEvent.ShowValidationError)
                        Observable.never<TestContentCreateAction>()
                    }
                }
    }
}
