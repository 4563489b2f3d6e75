/*
 * Drives a MediaRecorder from the dialog's actions. A record-button click reads the latest state
 * and either starts a new recording into a fixed file or stops the current one, and destroying the
 * view stops any recording. startRecording and stopRecording share the recorder and the
 * isRecording flag, and must keep them consistent. Results return to the store as actions.
 */
package ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.middleware

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import android.os.Environment
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import java.io.File
import ru.draroza.mvi.middleware.Middleware
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.models.RecordState
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.state.RecordAudioDialogAction
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.state.RecordAudioDialogEvent
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.state.RecordAudioDialogNavigation
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.state.RecordAudioDialogState

class RecordAudioDialogMiddleware(
    private val context: Context
) :
    Middleware<RecordAudioDialogState, RecordAudioDialogAction, RecordAudioDialogEvent, RecordAudioDialogNavigation> {

    companion object {
        private const val FILE_NAME = "recording.mp3"
    }

    /**
     * Set only after prepare() and start() both succeed; stopRecording checks it to decide whether
     * stop() may be called.
     */
    private var isRecording: Boolean = false
    private var mediaRecorder: MediaRecorder? = null

    override fun bind(
        states: Observable<RecordAudioDialogState>,
        actions: Observable<RecordAudioDialogAction>,
        events: Consumer<RecordAudioDialogEvent>,
        navigationCommands: Consumer<RecordAudioDialogNavigation>
    ): Observable<RecordAudioDialogAction> = Observable.merge(
        actions
            .ofType(RecordAudioDialogAction.OnRecordButtonClick::class.java)
            .withLatestFrom(states)
            .switchMap { (_, viewState) ->
                when (viewState.recordingState) {
                    // Uses the latest state emitted before the click: RECORDING_START begins a
                    // recording, and the other states tear the recorder down.
                    RecordState.RECORDING_START -> {
                        startRecording()
                    }
                    RecordState.RECORDING_NONE, RecordState.RECORDING_STOP -> {
                        stopRecording()
                    }
                }
            },
        actions
            .ofType(RecordAudioDialogAction.OnDestroyView::class.java)
            .switchMap {
                // The OnStopRecording result is dropped and nothing is emitted, so destroy only
                // releases the recorder.
                stopRecording()
                Observable.never()
            }
    )

    private fun stopRecording(): Observable<RecordAudioDialogAction> {
        mediaRecorder?.run {
            if (isRecording) {
                // MediaRecorder.stop() throws on a recorder that never started, hence the flag
                // check.
                stop()
            }
            reset()
            release()
            isRecording = false
        }
        // OnStopRecording is emitted even when no recorder existed, for example a click in
        // RECORDING_NONE.
        mediaRecorder = null
        return Observable.just(RecordAudioDialogAction.OnStopRecording)
    }

    private fun startRecording(): Observable<RecordAudioDialogAction> {
        val dirDocuments = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
        dirDocuments.mkdirs()
        // Every recording goes to the same name in the public Documents directory, so a new
        // recording replaces the previous file.
        val file = File(dirDocuments, FILE_NAME)
        mediaRecorder = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MediaRecorder(context)
        } else {
            MediaRecorder()
        }).apply {
            // MediaRecorder needs this order: audio source, output format, encoder, output file,
            // then prepare().
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(file)
            try {
                prepare()
                start()
                isRecording = true
            } catch (e: Exception) {
                isRecording = false
                release()
            }
        }
        // After a failed prepare() or start() the recorder was already released above, so it is
        // dropped and no action is emitted.
        if (!isRecording) {
            mediaRecorder = null
            return Observable.empty()
        }
        return Observable.just(
            RecordAudioDialogAction.OnStartRecording,
            RecordAudioDialogAction.OnAudioFileCreated(file)
        )
    }

}
