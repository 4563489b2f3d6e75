/*
 * Covers the news repost sheet, the similar events list and the media viewer, all reached from
 * event details through EventSteps' openEvent. Alert dialogs and toasts are read through
 * Robolectric's ShadowAlertDialog and ShadowToast. Started services come from the application's
 * shadow, and gallery writes from the shadow content resolver's insert statements. Expected
 * rewards and file names are taken from the backend replacement's JSON at run time, so the tests
 * follow the seeded data. openRepostSheet and openViewerAt hold the opening steps that several
 * tests share.
 */
package ru.draroza.screens.scenes.eventsStories

import android.app.AlertDialog
import android.content.DialogInterface
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import ru.draroza.data.services.download.DownloadForegroundService
import ru.draroza.screens.R
import ru.draroza.screens.scenes.dialogs.repostNewsDialog.ui.RepostNewsDialogFragment
import ru.draroza.screens.scenes.eventsStories.eventDetails.ui.EventDetailsFragment
import ru.draroza.screens.scenes.eventsStories.similarEvents.ui.SimilarEventsFragment
import ru.draroza.screens.scenes.mediaViewer.ui.MediaViewerFragment

/** Jobs E8, E10–E14, E16: the news repost, similar events and the media viewer, reached from event details. */
class EventMediaAndRepostJobsTest : EventSteps() {

    @Test
    fun e8NewsRepostPostsOnVkReportsItAndShowsTheReward() {
        openEvent(2, "Итоги", "Итоги месяца")
        val sheet = openRepostSheet()
        view<EditText>(R.id.commentField, sheet.requireView()).setText("Читайте")
        // The VK button asks for confirmation in a platform AlertDialog, not a fragment, hence
        // ShadowAlertDialog.
        tap(view<View>(R.id.vkButton, sheet.requireView()))
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val confirm = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // The dialog's message is kept so it can be compared with the reward the backend credits.
        val asked = shadowOf(confirm).message.toString()
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE))
        idleUntil { snack() != null }
        // The reward the dialog and the snackbar name is the one the backend credits for this repost.
        val credited = JsonParser.parseString(api(2, "v2/rating/history/2")).asJsonObject["data"].asJsonArray
            .single { it.asJsonObject["event_id"].toString() == "104" }.asJsonObject["points"].asInt
        // The dialog and the snackbar must both use the reward string built from the credited
        // points and the points word: with 5 points credited, repostNewsReward is filled with 5.
        val reward = activity.getString(R.string.repostNewsReward, credited, activity.getString(R.string.pointsDec))
        assertEquals(activity.getString(R.string.repostNewsRewardDescription, reward), asked)
        assertEquals(activity.getString(R.string.repostReportRewardMessage, reward), snack())
        // After a finished repost the sheet is no longer shown.
        assertNull(shown<RepostNewsDialogFragment>())
    }

    @Test
    fun e16DecliningTheRewardConfirmationHandsNothingBack() {
        openEvent(2, "Итоги", "Итоги месяца")
        val sheet = openRepostSheet()
        tap(view<View>(R.id.vkButton, sheet.requireView()))
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // The negative button declines. The sleep gives background work time to run and idle then
        // drains the main looper, so a missing snackbar means none came, not one that has not
        // arrived yet.
        tap((ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE))
        Thread.sleep(500)
        idle()
        assertTrue(shown<RepostNewsDialogFragment>()!!.isAdded)
        assertNull(snack())
    }

    @Test
    fun e10SimilarEventsListTheRegionsEventsAndOpenOne() {
        openEvent(1, "Забег", "Забег в парке Горького")
        idleUntil { view<View>(R.id.similarEventsTitle).isShown }
        tap(view<View>(R.id.similarEventsTitle))
        idleUntil { screen is SimilarEventsFragment && "Приём граждан" in texts() }
        // The opened event is not among its own similar events.
        assertTrue("Забег в парке Горького" !in texts())
        tap("Приём граждан")
        idleUntil { screen is EventDetailsFragment && view<TextView>(R.id.title).text == "Приём граждан" }
    }

    @Test
    fun e11LikeOnSimilarEventsReachesTheBackend() {
        openEvent(1, "Забег", "Забег в парке Горького")
        idleUntil { view<View>(R.id.similarEventsTitle).isShown }
        tap(view<View>(R.id.similarEventsTitle))
        idleUntil { screen is SimilarEventsFragment && "Приём граждан" in texts() }
        // The first header view under the similar events screen is taken as the card; the API
        // checks below go by event 108.
        val card = find(screen!!.requireView()) { it.id == R.id.header }!!
        tap(view<View>(R.id.likeButton, card))
        idleUntil { api(1, "event/id/108").contains("\"like_me\":true") }
        // A second tap reaches the backend too and takes the like back.
        tap(view<View>(R.id.likeButton, card))
        idleUntil { api(1, "event/id/108").contains("\"like_me\":false") }
    }

    @Test
    fun e12ViewerStartsAtTheTappedItem() {
        val pager = openViewerAt(1)
        // The viewer holds all three media of the event and starts at the tapped index, not at 0.
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun e13SavingAnImageWritesItToThePictures() {
        val pager = openViewerAt(0)
        // The wait is for the shown page's cover to have a drawable before saving.
        idleUntil { shownPage(pager)?.findViewById<android.widget.ImageView>(R.id.cover)?.drawable != null }
        tap(view<View>(R.id.downloadButton))
        idleUntil { snack() != null }
        assertEquals(activity.getString(R.string.imageDownloadSuccess), snack())
        // The image counts as saved when an insert into the external images collection was
        // recorded.
        assertTrue(shadowOf(activity.contentResolver).insertStatements.any { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI })
    }

    @Test
    fun e14SavingAVideoDownloadsItThroughTheServiceIntoTheMovies() {
        openViewerAt(2)
        tap(view<View>(R.id.downloadButton))
        // Saving a video starts a service; nextStartedService hands back the intent it was started
        // with.
        val started = shadowOf(activity.application).nextStartedService
        assertEquals(DownloadForegroundService::class.java.name, started.component!!.className)
        // The recorded start does not run the service, so the test builds it from the same intent
        // and runs one start command with flags 0 and start id 1.
        Robolectric.buildService(DownloadForegroundService::class.java, started).create().startCommand(0, 1)
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Видео сохранено в галерею", ShadowToast.getTextOfLatestToast())
        // Saved under the name of the event's video, as the video/mp4 that the gallery entry says it is.
        val video = JsonParser.parseString(api(1, "event/id/101")).asJsonObject["event"].asJsonObject["videos"].asJsonArray[0]
        // The expected name is the last path segment of the first video's URL: a URL ending in
        // /clip.mp4 gives clip.mp4.
        val name = video.asJsonObject["video"].asJsonObject["url"].asString.substringAfterLast('/')
        // The last recorded insert is the video's gallery entry; its display name only has to end
        // in an underscore and that name, so any prefix passes.
        val saved = shadowOf(activity.contentResolver).insertStatements.last().contentValues
        assertTrue(name, name.endsWith(".mp4") && saved.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).endsWith("_$name"))
        assertEquals("video/mp4", saved.getAsString(MediaStore.MediaColumns.MIME_TYPE))
    }

    private fun openRepostSheet(): RepostNewsDialogFragment {
        // The actions button is waited for because it appears only once the event has loaded.
        idleUntil { view<View>(R.id.actionsButton).isShown }
        tap(view<View>(R.id.actionsButton))
        // The sheet counts as open only once its view exists, so callers can look up views inside
        // it.
        idleUntil { shown<RepostNewsDialogFragment>()?.view != null }
        return shown<RepostNewsDialogFragment>()!!
    }

    private fun openViewerAt(index: Int): ViewPager2 {
        openEvent(1, "суббот", "Всероссийский субботник")
        // childCount makes sure the three media views are laid out before one is tapped by index.
        idleUntil { view<RecyclerView>(R.id.mediaItems).childCount == 3 }
        tap(view<View>(R.id.label, items(view(R.id.mediaItems))[index]))
        // The view must exist as well as the fragment, so the pager lookup below finds it.
        idleUntil { screen is MediaViewerFragment && screen?.view != null }
        return view(R.id.viewPager)
    }

    /** The page that fills the pager now. */
    private fun shownPage(pager: ViewPager2): View? {
        // ViewPager2 holds its pages in a RecyclerView that is its first child.
        val pages = pager.getChildAt(0) as RecyclerView
        // Pages laid out beside the shown one sit at a nonzero left, so only the shown page starts
        // at 0; width > 0 drops pages not yet measured.
        return (0 until pages.childCount).map { pages.getChildAt(it) }.firstOrNull { it.left == 0 && it.width > 0 }
    }
}
