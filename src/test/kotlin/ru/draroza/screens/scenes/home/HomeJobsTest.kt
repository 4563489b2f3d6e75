package ru.draroza.screens.scenes.home

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.draroza.erza.AppTest
import ru.draroza.screens.R
import ru.draroza.screens.scenes.dashboard.ui.DashboardFragment
import ru.draroza.screens.scenes.eventsStories.eventDetails.ui.EventDetailsFragment
import ru.draroza.screens.scenes.home.ui.HomeFragment
import ru.draroza.screens.scenes.ratingStories.rating.ui.RatingFragment
import ru.draroza.screens.scenes.searchStories.search.ui.SearchFragment
import ru.draroza.screens.scenes.stories.ui.StoriesFragment

/** Home tab jobs H1–H4: the dashboard's first tab after sign-in. */
class HomeJobsTest : AppTest() {

    private val home: HomeFragment
        get() = (screen as DashboardFragment).childFragmentManager.fragments.filterIsInstance<HomeFragment>().first()

    private val events: RecyclerView get() = home.requireView().find(R.id.events)

    /** Signs in and waits until the feed shows its cards. */
    private fun openHome(userId: Int = 1) {
        signIn(userId)
        idleUntil { screen is DashboardFragment && feedTexts().contains("Всероссийский субботник") }
    }

    /** Texts of every row of the feed, scrolling through it. */
    private fun feedTexts(): List<String> {
        val list = runCatching { events }.getOrNull() ?: return emptyList()
        return (0 until (list.adapter?.itemCount ?: 0)).flatMap { i ->
            list.scrollToPosition(i); idle()
            list.findViewHolderForAdapterPosition(i)?.itemView?.let { texts(it) }.orEmpty()
        }.distinct()
    }

    /** The feed row whose texts hold the title, scrolled into view. */
    private fun card(title: String): View {
        val list = events
        val i = (0 until list.adapter!!.itemCount).first { i ->
            list.scrollToPosition(i); idle()
            list.findViewHolderForAdapterPosition(i)?.itemView?.let { title in texts(it) } == true
        }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun storyCard(name: String): View {
        events.scrollToPosition(0); idle()
        val strip = events.findViewHolderForAdapterPosition(0)!!.itemView.find<RecyclerView>(R.id.items)
        return (0 until strip.childCount).map { strip.getChildAt(it) }.first { name in texts(it) }
    }

    private fun backToHome() {
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { screen is DashboardFragment }
    }

    @Test
    fun h1FeedShowsActiveFederalEventsAndReloadsOnPull() {
        openHome()
        val shown = feedTexts()
        assertTrue(shown.contains("Выбери лучшее фото"))
        // Defaults: federal and active; the past federal event and team-internal events stay out.
        assertFalse(shown.contains("Акция памяти"))
        assertFalse(shown.contains("Встреча команды"))
        val snack = activity.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals(null, snack?.text)

        val refresher = home.requireView().find<SwipeRefreshLayout>(R.id.refresher)
        // The listener a pull gesture calls.
        SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .let { (it.get(refresher) as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        idleUntil { !refresher.isRefreshing && feedTexts().contains("Всероссийский субботник") }
    }

    @Test
    fun h2HeaderShowsStoriesAndMyRatingPoints() {
        openHome()
        assertTrue(texts(storyCard("Смирнова Анна")).isNotEmpty())
        assertTrue(texts(storyCard("Кузнецов Сергей")).isNotEmpty())
        val rating = home.requireView().find<android.widget.TextView>(R.id.ratingValue)
        idleUntil { rating.text.toString() == "24" }
    }

    @Test
    fun h3LikeReachesTheBackendAndShareOpensTheChooser() {
        openHome()
        card("Всероссийский субботник").find<View>(R.id.likeButton).performClick()
        idleUntil { likeOf(101) }

        card("Всероссийский субботник").find<View>(R.id.shareButton).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("101"))
    }

    @Test
    fun h4TapsOpenStoriesRatingSearchAndEventDetails() {
        openHome()
        storyCard("Смирнова Анна").performClick()
        idleUntil { screen is StoriesFragment }
        backToHome()

        home.requireView().find<View>(R.id.ratingLabel).performClick()
        idleUntil { screen is RatingFragment }
        backToHome()

        home.requireView().find<View>(R.id.search).performClick()
        idleUntil { screen is SearchFragment }
        backToHome()

        card("Всероссийский субботник").find<View>(R.id.container).performClick()
        idleUntil { screen is EventDetailsFragment }
    }

    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    /** Whether user 1's reaction on the event is a like, as the backend holds it. */
    private fun likeOf(eventId: Int): Boolean {
        val client = OkHttpClient()
        val token = client.newCall(Request.Builder().url(backend.signInActionUrl + "?user_id=1").build()).execute()
            .use { it.request.url.queryParameter("token")!! }
        val body = client.newCall(Request.Builder().url(backend.baseUrl + "v3/events?page=1&limit=50")
            .header("Authorization", "Bearer $token").build()).execute().use { it.body!!.string() }
        val event = JsonParser.parseString(body).asJsonObject.getAsJsonArray("data")
            .map { it.asJsonObject }.first { it["id"].asInt == eventId }
        return event.getAsJsonObject("likes")["like_me"].asBoolean
    }
}
