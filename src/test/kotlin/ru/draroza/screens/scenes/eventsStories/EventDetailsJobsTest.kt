/*
 * Runs event details scenarios through EventSteps' openEvent, called with a user id, a search
 * query and the title of the event to open. Each test taps controls on the details screen and
 * waits for a new screen, a change in the views, or a change in the backend's JSON for the event,
 * since both sides update asynchronously. Started activities and the clipboard are read through
 * Robolectric shadows. One test swaps the default time zone and restores it in finally.
 */
package ru.draroza.screens.scenes.eventsStories

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import java.util.TimeZone
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.draroza.screens.R
import ru.draroza.screens.scenes.eventsStories.eventDetails.ui.EventDetailsFragment
import ru.draroza.screens.scenes.mediaViewer.ui.MediaViewerFragment
import ru.draroza.screens.scenes.pollStories.poll.ui.PollFragment
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.UsersRatingFragment
import ru.draroza.screens.scenes.reportStories.createReport.ui.CreateReportFragment
import ru.draroza.screens.scenes.testContentStories.testContent.ui.TestContentFragment
import ru.draroza.screens.scenes.testContentStories.testContentCreate.ui.TestContentCreateFragment

/** Jobs E1–E6 of the event details screen, opened from the search of the home tab. */
class EventDetailsJobsTest : EventSteps() {

    @Test
    fun e1EventOpensWithDatesTagsDescriptionAndMedia() {
        openEvent(1, "суббот", "Всероссийский субботник")
        // Media load after the screen, so the text checks wait for all three media items first.
        idleUntil { view<RecyclerView>(R.id.mediaItems).adapter?.itemCount == 3 }
        val shown = texts()
        // The texts' toString is the failure message, so a miss shows everything that was on
        // screen.
        assertTrue(shown.toString(), "экология" in shown && "Начало" in shown && "Окончание" in shown)
        // The full description is longer (e4 copies all of it), so only its start is matched.
        assertTrue(shown.any { "Уборка дворов" in it })
        assertTrue(view<View>(R.id.mediaItems).isShown)
    }

    @Test
    fun e2SideBlocksShowRatedAvatarsAndTheFirstSimilarEvent() {
        openEvent(1, "Забег", "Забег в парке Горького")
        // The side block loads on its own; the title is searched for only inside the first similar
        // event's view.
        idleUntil { "Приём граждан" in texts(view(R.id.firstSimilarEvent)) }
        val members = view<View>(R.id.membersView)
        // firstAvatar is looked up inside membersView, so an avatar elsewhere on the screen cannot
        // satisfy the wait.
        idleUntil { view<View>(R.id.firstAvatar, members).isShown }
        assertTrue(view<View>(R.id.similarEventsContainer).isShown)
    }

    @Test
    fun e3JoinLeaveAndLikeReachTheBackend() {
        // User 4 is used because the backend reports them as already a member of event 101, which
        // the leave entry needs.
        openEvent(4, "суббот", "Всероссийский субботник")
        tap(view<View>(R.id.actionsButton))
        // The leave entry is waited for only after the actions button has been tapped.
        idleUntil { view<View>(R.id.leave).isShown }
        assertTrue(api(4, "event/id/101").contains("\"is_member\":true"))
        tap(view<View>(R.id.leave))
        // Here the entry disappears on screen; the next API call checks the backend's side.
        idleUntil { !view<View>(R.id.leave).isShown }
        assertTrue(api(4, "event/id/101").contains("\"is_member\":false"))
        tap(view<View>(R.id.likeButton))
        // The like is checked only through the API, polled until the backend reports it.
        idleUntil { api(4, "event/id/101").contains("\"like_me\":true") }
    }

    @Test
    fun e4ShareCopyAndCalendarReachTheirHosts() {
        openEvent(1, "суббот", "Всероссийский субботник")
        // The shadow records the activities the screen starts, in order, so the share chooser and
        // then the calendar intent are taken one after the other.
        val started = shadowOf(activity)
        tap(view<View>(R.id.shareButton))
        idleUntil { started.peekNextStartedActivity() != null }
        val chooser = started.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text must be the link string formatted with 101, the id of this event.
        assertEquals(activity.getString(R.string.eventShareLink, 101), share.getStringExtra(Intent.EXTRA_TEXT))

        // actionButton is looked up inside the description view, so the copy action of that block
        // is the one tapped.
        tap(view<View>(R.id.actionButton, view(R.id.descriptionView)))
        idle()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Уборка дворов и парков по всей стране.", clipboard.primaryClip!!.getItemAt(0).text.toString())

        tap(view<View>(R.id.calendarButton))
        idleUntil { started.peekNextStartedActivity() != null }
        val calendar = started.nextStartedActivity
        // An ACTION_EDIT intent with the calendar event item type is the platform's way to ask a
        // calendar app to create an event.
        assertEquals(Intent.ACTION_EDIT, calendar.action)
        assertEquals("vnd.android.cursor.item/event", calendar.type)
    }

    @Test
    fun e5MediaRatingMembersAndRelatedTapsOpenTheirScreens() {
        val zone = TimeZone.getDefault()
        // TimeZone.setDefault changes the zone for the whole JVM, so it is restored in finally
        // even when an assertion fails.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Moscow"))
        try { e5() } finally { TimeZone.setDefault(zone) }
    }

    private fun e5() {
        openEvent(1, "суббот", "Всероссийский субботник")
        // childCount counts laid-out children, unlike the adapter count in e1, so the three media
        // views exist before one is tapped.
        idleUntil { view<RecyclerView>(R.id.mediaItems).childCount == 3 }
        // Media, download label, rating and members each open their screen; back must return to
        // event details before the next tap, or the tap would look up views on the wrong screen.
        tap(view<View>(R.id.label, items(view(R.id.mediaItems))[0]))
        idleUntil { screen is MediaViewerFragment }
        back()
        idleUntil { screen is EventDetailsFragment }
        tap(view<View>(R.id.downloadLabel))
        idleUntil { screen is MediaViewerFragment }
        back()
        idleUntil { screen is EventDetailsFragment }
        tap(view<View>(R.id.ratingLabel))
        idleUntil { screen is UsersRatingFragment }
        back()
        idleUntil { screen is EventDetailsFragment }
        tap(view<View>(R.id.membersView))
        idleUntil { screen is UsersRatingFragment }
        back()
        // Related events load later, so the return also waits for at least one related card.
        idleUntil { screen is EventDetailsFragment && view<RecyclerView>(R.id.relatedEventItems).childCount > 0 }
        // The period is read before the tap, since the card is gone once its event opens. Later
        // only the start part before the dash is kept and its last five characters compared: a
        // start ending in 10:00 gives 10:00.
        val period = view<TextView>(R.id.timePeriod, items(view(R.id.relatedEventItems))[0]).text.toString()
        tap(view<View>(R.id.label, items(view(R.id.relatedEventItems))[0]))
        // The screen is already an EventDetailsFragment before the tap, so the wait also needs the
        // new event's title.
        idleUntil { screen is EventDetailsFragment && view<android.widget.TextView>(R.id.title).text == "Акция памяти" }
        // The card's start time is the one the event's own page shows, in the user's zone.
        assertEquals(view<TextView>(R.id.monthTime, view(R.id.eventPeriodStart)).text.takeLast(5), period.substringBefore(" – ").takeLast(5))
    }

    @Test
    fun e6TestContentAndReportActionsOpenTheirScreens() {
        openEvent(1, "лучшее", "Выбери лучшее фото")
        // Shown and enabled are both waited for, since a tap on a disabled view would do nothing.
        idleUntil { view<View>(R.id.testContent).isShown && view<View>(R.id.testContent).isEnabled }
        tap(view<View>(R.id.testContent))
        idleUntil { screen is TestContentFragment }
        back()
        idleUntil { screen is EventDetailsFragment && view<View>(R.id.createTestContent).isShown }
        tap(view<View>(R.id.createTestContent))
        idleUntil { screen is TestContentCreateFragment }
        back()
        idleUntil { screen is EventDetailsFragment }
        // A second back leaves event details for the search screen that openEvent went through.
        back()
        idleUntil { screen is ru.draroza.screens.scenes.searchStories.search.ui.SearchFragment }
        // setQuery with false fills the field without submitting it, and the list is expected to
        // filter on the text alone.
        screen!!.requireView().findViewById<android.widget.SearchView>(R.id.search)!!.setQuery("суббот", false)
        idleUntil { "Всероссийский субботник" in texts() }
        tap("Всероссийский субботник")
        idleUntil { showsEvent("Всероссийский субботник") }
        // The same actionsButton id is expected to open CreateReportFragment for this event and
        // user 1.
        tap(view<View>(R.id.actionsButton))
        idleUntil { screen is CreateReportFragment }
    }

    @Test
    fun e6PollButtonOpensThePollForAMember() {
        // User 2 is used here, and the poll button is waited for because it appears only after the
        // event loads.
        openEvent(2, "Забег", "Забег в парке Горького")
        idleUntil { view<View>(R.id.pollButton).isShown }
        tap(view<View>(R.id.pollButton))
        idleUntil { screen is PollFragment }
    }
}
