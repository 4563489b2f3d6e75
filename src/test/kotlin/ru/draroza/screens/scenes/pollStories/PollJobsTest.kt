/*
 * Checks answering an event's poll, opening a poll's image, and viewing and exporting poll results
 * against the test backend. openEvent joins event 102 for the user over the API (except user 2),
 * signs in and opens the event by deep link; openPoll then waits until the poll button shows and
 * loading has ended, and taps it. Options are chosen by tapping the label of the row that holds
 * their text, and results are read back over the API.
 */
package ru.draroza.screens.scenes.pollStories

import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.draroza.screens.R
import ru.draroza.screens.scenes.CompJobsBase
import ru.draroza.screens.scenes.eventsStories.eventDetails.ui.EventDetailsFragment
import ru.draroza.screens.scenes.mediaViewer.ui.MediaViewerFragment
import ru.draroza.screens.scenes.messenger.chat.ui.adapter.attachments.image.ImageAttachmentsViewHolder
import ru.draroza.screens.scenes.pollStories.poll.ui.PollFragment
import ru.draroza.screens.scenes.pollStories.pollResults.ui.PollResultsFragment

class PollJobsTest : CompJobsBase() {

    /**
     * A participant of the run (event 102), whose poll is a quiz of two questions; each test takes
     * its own user, as the backend lives for the whole class.
     */
    private fun openEvent(userId: Int): EventDetailsFragment {
        // User 2 is not joined here; any other user joins the event before signing in.
        if (userId != 2) api(userId, "event/102/join", "POST")
        signIn(userId)
        openLink("app://event/102")
        return waitFor()
    }

    private fun openPoll(userId: Int): PollFragment {
        openEvent(userId)
        // The button is tapped only once the loader is hidden.
        idleUntil { view<View>(R.id.pollButton).isShown && !view<View>(R.id.loader).isShown }
        tap(R.id.pollButton)
        return waitFor()
    }

    private fun choose(option: String) {
        // Options load after the question shows, so the row is waited for before its label is
        // tapped.
        idleUntil { holders(view(R.id.optionItems)).any { option in texts(it.itemView) } }
        tap(holders(view(R.id.optionItems)).first { option in texts(it.itemView) }.itemView.child(R.id.label))
        idle()
    }

    @Test
    fun pl1PollIsAnsweredQuestionByQuestion() {
        openPoll(2)
        idleUntil { "Какая дистанция вам ближе?" in texts() }
        tap(R.id.answerButton)
        assertEquals(activity.getString(R.string.emptyAnswersError), snack())
        // The error snackbar has to be gone before later snackbars are read.
        waitSnackOut()
        choose("10 км")
        tap(R.id.answerButton)
        idleUntil { "Что взять с собой?" in texts() }
        choose("Воду")
        choose("Друзей")
        tap(R.id.answerButton)
        idleUntil { screen is EventDetailsFragment }
        // Keys are question indices and values the chosen option indices: question 0 got option 1
        // (10 км) and question 1 got options 0 and 2 (Воду, Друзей).
        assertEquals("{\"answer\":{\"0\":[1],\"1\":[0,2]}}", api(2, "event/102/poll/answers/me"))
    }

    @Test
    fun pl2AttachedImageOpens() {
        openPoll(3)
        idleUntil { holders(view(R.id.attachmentsItems)).any { it is ImageAttachmentsViewHolder } }
        tap(holders(view(R.id.attachmentsItems)).first().itemView.child(R.id.image))
        waitFor<MediaViewerFragment>()
    }

    @Test
    fun pl8MyAnswersShowAndPl9ExportWritesTheWorkbook() {
        // The answers are posted over the API, so results exist before the screen opens.
        api(4, "event/102/poll/answers", "POST", "{\"0\":[2],\"1\":[1]}")
        openEvent(4)
        idleUntil { view<View>(R.id.pollResultsButton).isShown && !view<View>(R.id.loader).isShown }
        tap(R.id.pollResultsButton)
        waitFor<PollResultsFragment>()
        idleUntil { texts().containsAll(listOf("Какая дистанция вам ближе?", "Что взять с собой?", "21 км", "Фонарик")) }

        // No write permission: from Android 10 on the manifest asks for none, so none is granted.
        tap(R.id.downloadButton)
        idleUntil { snack() == activity.getString(R.string.fileLoadSuccess) }
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "102_poll_results.xlsx")
        // An xlsx workbook is a ZIP archive, whose bytes begin with PK.
        assertEquals("PK", file.readBytes().copyOf(2).toString(Charsets.US_ASCII))

        // On a passed quiz (event 103) the correct answer chosen shows its question's points.
        api(4, "event/103/poll/answers", "POST", "{\"0\":[1]}")
        openLink("app://event/103")
        // The export's snackbar has to be gone before the next screen is checked.
        waitSnackOut()
        idleUntil { screen is EventDetailsFragment && view<View>(R.id.pollResultsButton).isShown && !view<View>(R.id.loader).isShown }
        tap(R.id.pollResultsButton)
        waitFor<PollResultsFragment>()
        idleUntil { "9 мая" in texts() }
        assertTrue(texts().toString(), "5 баллов" in texts())
    }

}
