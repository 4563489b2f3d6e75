/*
 * Saves a downloaded poll-results spreadsheet to the public Downloads folder. When a successful
 * document-download action arrives, its response body is paired with the latest state and streamed
 * into a file named after the state's event id. Success or failure is reported only through screen
 * events, and no actions are emitted, so this is the final side-effect step of the chain that
 * PollResultsDownloadDocumentMiddleware starts.
 */
package ru.draroza.screens.scenes.pollStories.pollResults.store.middleware

import android.os.Environment
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import java.io.File
import java.io.FileOutputStream
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.pollStories.pollResults.store.state.PollResultsAction
import ru.draroza.screens.scenes.pollStories.pollResults.store.state.PollResultsEvent
import ru.draroza.screens.scenes.pollStories.pollResults.store.state.PollResultsNavigation
import ru.draroza.screens.scenes.pollStories.pollResults.store.state.PollResultsState

class PollResultsCreateDocumentMiddleware : BaseMiddleware<PollResultsState, PollResultsAction, PollResultsEvent, PollResultsNavigation>() {

    @Suppress("CheckResult")
    override fun bind(
        states: Observable<PollResultsState>,
        actions: Observable<PollResultsAction>,
        events: Consumer<PollResultsEvent>,
        navigationCommands: Consumer<PollResultsNavigation>
    ): Observable<PollResultsAction> =
        actions
            .ofType(PollResultsAction.DocumentResultsProgress.Succeed::class.java)
            .map { it.data }
            .withLatestFrom(states)
            .switchMap { (body, state) ->
                val pathName = Environment.DIRECTORY_DOWNLOADS
                // The file goes in the shared public Downloads directory, not in app-private
                // storage.
                val path = Environment.getExternalStoragePublicDirectory(pathName)
                // For eventId 42 the target is "<Downloads>/42_poll_results.xlsx";
                // FileOutputStream overwrites any existing file with that name.
                val file = File("$path/${state.eventId}_poll_results.xlsx")

                try {
                    // The nested use blocks close both streams even when reading or writing
                    // throws.
                    body.byteStream().use { input ->
                        FileOutputStream(file).use { output ->
                            val buffer = ByteArray(4 * 1024)
                            var read: Int

                            // read returns -1 at end of stream; also stores the count so that only
                            // the bytes actually filled are written, since the last chunk is
                            // usually shorter than 4096.
                            while (input.read(buffer).also { read = it } != -1) {
                                output.write(buffer, 0, read)
                            }

                            // The success event is sent only after the whole body is written and
                            // flushed.
                            output.flush()
                            events.accept(PollResultsEvent.ShowFileCreationSuccessMessage)
                        }
                    }
                } catch (e: Exception) {
                    // Any failure, such as a missing directory or denied storage access, becomes a
                    // single error event instead of an error on the stream.
                    events.accept(PollResultsEvent.ShowFileCreationError)
                }
                // Returning never() keeps the chain alive without feeding any action back into the
                // store.
                Observable.never()
            }
}
