/*
 * Turns image-related actions into UI events and a selected-image action. Either "add variant"
 * click sends one ShowImagePickerDialog event, so the event does not say which variant was
 * clicked. A picked URI is decoded into a bitmap and wrapped as photo Media, which is emitted as
 * OnImageSelected. If decoding yields null, ShowImageError is sent and nothing is emitted. Both
 * branches are merged into the single action stream this method returns.
 */
package ru.draroza.screens.scenes.testContentStories.testContentCreate.store.middleware

import android.content.Context
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.data.models.media.Media
import ru.draroza.data.models.media.MediaType
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.extensions.handleSamplingAndRotationBitmap
import ru.draroza.screens.scenes.testContentStories.testContentCreate.store.state.TestContentCreateAction
import ru.draroza.screens.scenes.testContentStories.testContentCreate.store.state.TestContentCreateEvent
import ru.draroza.screens.scenes.testContentStories.testContentCreate.store.state.TestContentCreateNavigation
import ru.draroza.screens.scenes.testContentStories.testContentCreate.store.state.TestContentCreateState

class TestContentCreateMediaMiddleware(
        private val context: Context
) : BaseMiddleware<TestContentCreateState, TestContentCreateAction, TestContentCreateEvent, TestContentCreateNavigation>() {

    override fun bind(
            states: Observable<TestContentCreateState>,
            actions: Observable<TestContentCreateAction>,
            events: Consumer<TestContentCreateEvent>,
            navigationCommands: Consumer<TestContentCreateNavigation>
    ): Observable<TestContentCreateAction> {
        // The click is used only to send the event; the never stream keeps this branch from
        // emitting any action of its own.
        val onAddImageAction: Observable<TestContentCreateAction> = Observable.merge(
                actions.ofType(TestContentCreateAction.OnAddFirstVariantClick::class.java),
                actions.ofType(TestContentCreateAction.OnAddSecondVariantClick::class.java)
        ).switchMap {
            events.accept(TestContentCreateEvent.ShowImagePickerDialog)
            Observable.never<TestContentCreateAction>()
        }
        // Decoding runs inside the switchMap lambda, so it happens on the thread that delivers
        // OnImagePicked.
        val onImagePicked = actions
                .ofType(TestContentCreateAction.OnImagePicked::class.java)
                .switchMap { action ->
                    val bitmap = context.handleSamplingAndRotationBitmap(action.uri)
                    // A null bitmap means the URI could not be turned into an image; that case
                    // takes the run branch instead of producing Media.
                    bitmap?.let {
                        // The picked URI is kept with the image.
                        val media = Media(type = MediaType.PHOTO, image = it, uri = action.uri)
                        Observable.just(TestContentCreateAction.OnImageSelected(media))
                    } ?: run {
                        events.accept(TestContentCreateEvent.ShowImageError)
                        // Emitting nothing here means the state keeps whatever image it held
                        // before this pick.
                        Observable.never<TestContentCreateAction.OnImageSelected>()
                    }
                }
        // Both branches share the same actions source, so the two kinds of action are handled
        // independently on one output stream.
        return onAddImageAction.mergeWith(onImagePicked)
    }

}
