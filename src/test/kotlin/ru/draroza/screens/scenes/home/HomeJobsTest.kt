/*
 * Tests of the home tab right after sign-in as user 1. Each test starts from openHome's loaded
 * feed and checks the feed's filtering, the pull-to-refresh, the stories strip, the rating points,
 * like and share, and the taps that leave home. Backend state is read through likeOf, which
 * queries the events API as the same user. Navigation tests return with backToHome between taps,
 * so each tap starts from the dashboard.
 */
package ru.draroza.screens.scenes.home

import android.content.Intent
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.draroza.screens.R
import ru.draroza.screens.scenes.dashboard.ui.DashboardFragment
import ru.draroza.screens.scenes.eventsStories.eventDetails.ui.EventDetailsFragment
import ru.draroza.screens.scenes.ratingStories.rating.ui.RatingFragment
import ru.draroza.screens.scenes.searchStories.search.ui.SearchFragment
import ru.draroza.screens.scenes.stories.ui.StoriesFragment

/** Home tab jobs H1–H4: the dashboard's first tab after sign-in. */
class HomeJobsTest : HomeAppTest() {

    @Test
    fun h1FeedShowsActiveFederalEventsAndReloadsOnPull() {
        openHome()
        // feedTexts scrolls through every adapter position, so cards below the fold are included.
        val shown = feedTexts()
        assertTrue(shown.contains("Выбери лучшее фото"))
        // Defaults: federal and active; the past federal event and team-internal events stay out.
        assertFalse(shown.contains("Акция памяти"))
        assertFalse(shown.contains("Встреча команды"))
        val snack = activity.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)
        // Passes both when no snackbar view exists and when it has no text.
        assertEquals(null, snack?.text)

        val refresher = home.requireView().find<SwipeRefreshLayout>(R.id.refresher)
        // The listener a pull gesture calls.
        SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .let { (it.get(refresher) as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        // Waits for the spinner to stop and for the feed to be filled again.
        idleUntil { !refresher.isRefreshing && feedTexts().contains("Всероссийский субботник") }
    }

    @Test
    fun h2HeaderShowsStoriesAndMyRatingPoints() {
        openHome()
        assertTrue(texts(storyCard("Смирнова Анна")).isNotEmpty())
        assertTrue(texts(storyCard("Кузнецов Сергей")).isNotEmpty())
        val rating = home.requireView().find<android.widget.TextView>(R.id.ratingValue)
        // The points load after the feed, so the text is polled until it equals 24.
        idleUntil { rating.text.toString() == "24" }
    }

    @Test
    fun h3LikeReachesTheBackendAndShareOpensTheChooser() {
        openHome()
        tap(card("Всероссийский субботник").find<View>(R.id.likeButton))
        // The like is confirmed on the backend, polled until like_me turns true for event 101.
        idleUntil { likeOf(101) }

        tap(card("Всероссийский субботник").find<View>(R.id.shareButton))
        // Share starts the system chooser. Its wrapped send intent carries a text with the event's
        // id.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("101"))
    }

    @Test
    fun h4TapsOpenStoriesRatingSearchAndEventDetails() {
        openHome()
        tap(storyCard("Смирнова Анна"))
        idleUntil { screen is StoriesFragment }
        // Each tap returns to the dashboard first, so home's views are current for the next one.
        backToHome()

        tap(home.requireView().find<View>(R.id.ratingLabel))
        idleUntil { screen is RatingFragment }
        backToHome()

        tap(home.requireView().find<View>(R.id.search))
        idleUntil { screen is SearchFragment }
        backToHome()

        // The card's container, not its like or share button, opens the details.
        tap(card("Всероссийский субботник").find<View>(R.id.container))
        idleUntil { screen is EventDetailsFragment }
    }

    /** Whether user 1's reaction on the event is a like, as the backend holds it. */
    private fun likeOf(eventId: Int): Boolean = apiGet("v3/events?page=1&limit=50").getAsJsonArray("data")
        .map { it.asJsonObject }.first { it["id"].asInt == eventId }.getAsJsonObject("likes")["like_me"].asBoolean
}
