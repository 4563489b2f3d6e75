/*
 * Plays the recorded file through one MediaPlayer, choosing the step from the latest playingState
 * whenever a play or stop-playing action arrives. Progress is reported by a 50 ms polling
 * subscription held in compositeDisposable, which stop, completion and destroy clear or dispose.
 * No actions are emitted back; output goes through events, and the player is released when the
 * merged stream is disposed.
 */
package ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.middleware

import android.media.MediaPlayer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import java.util.concurrent.TimeUnit
import ru.draroza.mvi.middleware.Middleware
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.models.PlayingState
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.state.RecordAudioDialogAction
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.state.RecordAudioDialogEvent
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.state.RecordAudioDialogNavigation
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.state.RecordAudioDialogState

class RecordAudioDialogPlayingMiddleware() :
    Middleware<RecordAudioDialogState, RecordAudioDialogAction, RecordAudioDialogEvent, RecordAudioDialogNavigation> {

    /**
     * reset() in the stop branch returns it to the idle state, which is why playAudio sets the
     * data source again on each play.
     */
    val mediaPlayer = MediaPlayer()
    private var compositeDisposable = CompositeDisposable()
    override fun bind(
        states: Observable<RecordAudioDialogState>,
        actions: Observable<RecordAudioDialogAction>,
        events: Consumer<RecordAudioDialogEvent>,
        navigationCommands: Consumer<RecordAudioDialogNavigation>
    ): Observable<RecordAudioDialogAction> = Observable.merge<RecordAudioDialogAction>(
        Observable.merge(
            actions.ofType(RecordAudioDialogAction.OnPlayButtonClick::class.java),
            actions.ofType(RecordAudioDialogAction.OnStopPlaying::class.java)
        )
            .withLatestFrom(states)
            .switchMap { (_, viewState) ->
                when (viewState.playingState) {
                    PlayingState.PLAYING_STOP -> {
                        compositeDisposable.clear()
                        mediaPlayer.apply {
                            seekTo(0)
                            reset()
                        }
                    }

                    PlayingState.PLAYING_PAUSE -> {
                        mediaPlayer.pause()
                    }

                    PlayingState.PLAYING_RESUME -> {
                        mediaPlayer.start()
                    }

                    PlayingState.PLAYING_PLAY -> {
                        // A missing audio file becomes an empty path passed to setDataSource; any
                        // exception from it is reported as ShowError by playAudio.
                        playAudio(viewState.audioFile?.path ?: "", events)
                    }

                    else -> {}
                }
                Observable.never()
            },
        actions
            .ofType(RecordAudioDialogAction.OnDestroyView::class.java)
            .switchMap({
                // Only stops progress polling; the player itself is released by doOnDispose.
                compositeDisposable.dispose()
                Observable.never()
            })
    ).doOnDispose { mediaPlayer.release() }

    private fun playAudio(dataSource: String, events: Consumer<RecordAudioDialogEvent>) {
        try {
            mediaPlayer.setDataSource(dataSource)
            mediaPlayer.prepare()
            // Completion stops the position polling and sends StopPayer, leaving the player untouched here.
            mediaPlayer.setOnCompletionListener {
                compositeDisposable.clear()
                events.accept(RecordAudioDialogEvent.StopPayer)
            }
            // Duration is in milliseconds, so a 3000 ms clip sets the maximum to 3000 and the 50
            // ms polling reports about 60 positions on that scale.
            events.accept(RecordAudioDialogEvent.SetPlayerMaxProgress(mediaPlayer.duration))

            // Ends polling left from an earlier play, and the container is replaced because a
            // disposed CompositeDisposable disposes anything later added to it.
            compositeDisposable.dispose()
            compositeDisposable = CompositeDisposable()
            val disposable = Observable.interval(50, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    events.accept(RecordAudioDialogEvent.SetPlayerProgressDuration(mediaPlayer.currentPosition))
                }
            compositeDisposable.add(disposable)
            mediaPlayer.start()

        } catch (e: Exception) {
            // Covers failures from setDataSource, prepare and start, such as a bad path or a
            // player not in the idle state; the message may be null.
            events.accept(RecordAudioDialogEvent.ShowError(e.message))
        }
    }
}
