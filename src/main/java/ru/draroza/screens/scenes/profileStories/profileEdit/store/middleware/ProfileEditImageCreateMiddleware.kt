/*
 * Converts a picked image uri into a JPEG file and reports it back as OnImageCreated. The context
 * extension decodes the uri into a bitmap, and the converter then writes it as a JPEG file. A null
 * bitmap is reported as ShowImageCreationError. A null file emits nothing, because the converter
 * reports its own failures through the two callbacks.
 */
package ru.draroza.screens.scenes.profileStories.profileEdit.store.middleware

import android.content.Context

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType

import ru.draroza.data.utils.fileConverter.FileConverter
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.extensions.handleSamplingAndRotationBitmap
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditAction
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditEvent
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditNavigation
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditState

/**
 * @description Middleware for creating file from uri
 */
class ProfileEditImageCreateMiddleware(
    private val converter: FileConverter,
    private val context: Context
) : BaseMiddleware<ProfileEditState, ProfileEditAction, ProfileEditEvent, ProfileEditNavigation>() {

    override fun bind(
        states: Observable<ProfileEditState>, actions: Observable<ProfileEditAction>,
        events: Consumer<ProfileEditEvent>, navigationCommands: Consumer<ProfileEditNavigation>,
    ): Observable<ProfileEditAction> {

        // Decoding and writing run synchronously inside the switchMap lambda, on whatever thread
        // delivers the action. A newer pick replaces the previous inner stream.
        return actions.ofType<ProfileEditAction.OnImagePicked>()
            .switchMap { action ->
                context.handleSamplingAndRotationBitmap(action.uri)?.let { bitmap ->
                    val file = converter.toJpgFile(
                        bitmap = bitmap,
                        convertErrorAction = { events.accept(ProfileEditEvent.ShowConvertFileError) },
                        writeErrorAction = { events.accept(ProfileEditEvent.ShowWriteFileError) }
                    ) ?: return@switchMap Observable.never<ProfileEditAction>()
                    // Conversion and write failures are reported through the callbacks and emit
                    // no OnImageCreated.
                    Observable.just(ProfileEditAction.OnImageCreated(file))
                } ?: run {
                    // The extension returned null for this uri, so no file is created and no
                    // action is emitted.
                    events.accept(ProfileEditEvent.ShowImageCreationError)
                    Observable.never()
                }
            }
    }
}
