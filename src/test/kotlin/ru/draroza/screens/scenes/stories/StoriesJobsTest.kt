package ru.draroza.screens.scenes.stories

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import android.os.Looper
import ru.draroza.screens.R
import ru.draroza.screens.scenes.dashboard.ui.DashboardFragment
import ru.draroza.screens.scenes.eventsStories.eventDetails.ui.EventDetailsFragment
import ru.draroza.screens.scenes.home.HomeAppTest
import ru.draroza.screens.scenes.stories.ui.StoriesFragment
import ru.draroza.screens.scenes.vpsh.ui.VpshFragment

/** Stories jobs H5–H6, opened from the home tab's stories strip. */
class StoriesJobsTest : HomeAppTest() {

    private fun openStories(name: String) {
        openHome()
        // Frames now come only as the clock moves, so the 6 s of each story take 6 s of the clock.
        val card = storyCard(name)
        ShadowChoreographer.setPaused(true)
        tap(card)
        frameUntil { screen is StoriesFragment && name in texts() }
        // The bars start 300 ms after the stories load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    /** Moves the clock a frame at a time until the condition holds. */
    private fun frameUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out on " + screen?.javaClass?.simpleName }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
    }

    private val jump: View get() = screen!!.requireView().find(R.id.jump)
    private val rates: View get() = screen!!.requireView().find(R.id.rates)

    /** A short tap on the right half of the story. */
    private fun tapRight() {
        val content = screen!!.requireView().find<View>(R.id.content)
        val x = activity.resources.displayMetrics.widthPixels * 0.9f
        val t = SystemClock.uptimeMillis()
        content.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10f, 0))
        content.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 10f, 0))
        idle()
    }

    @Test
    fun h5StoriesAdvanceOnTapAndFinishByThemselves() {
        openStories("Смирнова Анна")
        // The first story (month rating) leads to the ratings, the third one (a notification) has a link.
        assertTrue(rates.isShown)
        assertFalse(jump.isShown)
        tapRight()
        frameUntil { !rates.isShown }
        tapRight()
        frameUntil { jump.isShown }
        // The last story runs out after 6 s and the screen closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        frameUntil { screen is DashboardFragment }
    }

    @Test
    fun h6NotificationStoryLinkOpensTheEvent() {
        openStories("Смирнова Анна")
        tapRight()
        frameUntil { !rates.isShown }
        tapRight()
        // Tapped once it is laid out, as a user taps what the screen shows.
        frameUntil { jump.isShown && !jump.isLayoutRequested }
        tap(jump)
        frameUntil { screen is EventDetailsFragment }
    }

    /** H10 reached as users reach it: the VPSH story's link opens the VPSH page signed in. */
    @Test
    fun h10VpshStoryOpensThePageWithTheTokenCookie() {
        openStories("Кузнецов Сергей")
        // Tapped once it is laid out, as a user taps what the screen shows.
        frameUntil { jump.isShown && !jump.isLayoutRequested }
        tap(jump)
        frameUntil { screen is VpshFragment }
        val webView = screen!!.requireView().find<WebView>(R.id.webView)
        frameUntil { shadowOf(webView).lastLoadedUrl != null }
        val url = shadowOf(webView).lastLoadedUrl
        val cookie = CookieManager.getInstance().getCookie(url).orEmpty()
        assertTrue(cookie, cookie.startsWith("profileJWT=Bearer ") && cookie.length > "profileJWT=Bearer ".length)
    }
}
