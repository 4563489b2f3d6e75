package ru.draroza.erza

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.fragment.app.Fragment
import android.webkit.WebView
import com.google.firebase.provider.FirebaseInitProvider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.draroza.erza.activity.ui.MainActivity
import ru.draroza.screens.scenes.auth.ui.AuthFragment
import ru.draroza.screens.scenes.dashboard.ui.DashboardFragment
import stubs.backend.FakeBackend

/**
 * Runs the app as its users do: App (Koin, Cicerone) and MainActivity, against the backend
 * replacement on a loopback port, which the base-URL settings point at.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    lateinit var controller: ActivityController<MainActivity>

    val activity: MainActivity get() = controller.get()

    /** The screen that the Cicerone container shows now. */
    val screen: Fragment? get() = activity.supportFragmentManager.findFragmentById(R.id.container)

    fun launch(): MainActivity {
        // The platform starts the manifest's providers with the app; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, BuildConfig.APPLICATION_ID + ".firebaseinitprovider")
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return activity
    }

    /**
     * Signs in as a seeded user the way the app does it: the web sign-in page of the backend
     * replacement ends on its auth_success URL, which the host hands to the WebView's client.
     */
    fun signIn(userId: Int = 1, until: () -> Boolean = { screen is DashboardFragment }) {
        launch()
        idleUntil { screen is AuthFragment && screen?.view != null }
        val webView = screen!!.requireView().findViewById<WebView>(ru.draroza.screens.R.id.webView)
        val request = Request.Builder().url(backend.signInActionUrl + "?user_id=" + userId).build()
        val successUrl = OkHttpClient().newCall(request).execute().use { it.request.url.toString() }
        shadowOf(webView).webViewClient.onPageFinished(webView, successUrl)
        idleUntil(condition = until)
    }

    /** Runs the main looper until the condition holds, giving the network threads time to answer. */
    fun idleUntil(timeoutMs: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out on " + screen?.javaClass?.simpleName }
            Thread.sleep(20)
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Texts of the shown TextViews under the view, in layout order. */
    fun texts(view: View? = screen?.view): List<String> = when {
        view == null || view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lets a shown snackbar time out, as a user waits for it to uncover the controls under it. */
    fun waitSnackOut() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))

    fun snack(): String? = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    @After
    fun stopApp() {
        // Each test gets a new App, which starts Koin again.
        stopKoin()
        // Material's snackbar queue is a static of the process: a snackbar this test left showing would hold the next
        // test's first snackbar back until it is dismissed. A new process starts with an empty queue.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
    }

    companion object {
        lateinit var backend: FakeBackend

        /** The top-most shown view under [view] that meets [test]. */
        fun find(view: View, test: (View) -> Boolean): View? = when {
            !view.isShown -> null
            test(view) -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), test) }
            else -> null
        }

        /**
         * Taps the view as a finger does: its lists scroll it into sight, then a touch (down, up) at
         * its centre goes through its own window, so a control that is hidden, off the window or
         * covered by another gets no click.
         */
        fun tap(view: View) {
            check(view.isShown) { "not shown: $view" }
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            // A frame lays out what changed, so the finger meets the screen as drawn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            check(view.isShown) { "gone before the touch: $view" }
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val x = at[0] + view.width / 2f
            val y = at[1] + view.height / 2f
            var clicked = false
            val own = view.accessibilityDelegate
            // performClick reports each click to the view's accessibility delegate, so this one sees whether the touch reached it.
            view.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun sendAccessibilityEvent(host: View, eventType: Int) {
                    if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) clicked = true
                    own?.sendAccessibilityEvent(host, eventType) ?: super.sendAccessibilityEvent(host, eventType)
                }
            }
            val down = SystemClock.uptimeMillis()
            for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
                view.rootView.dispatchTouchEvent(event)
                event.recycle()
            }
            shadowOf(Looper.getMainLooper()).idle()
            // With changes to draw, the click waits behind the next frame's layout (a paused clock makes none on its own).
            if (!clicked) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            view.accessibilityDelegate = own
            check(clicked) { "the touch at ($x, $y) did not reach $view but ${under(view.rootView, x, y)}" }
        }

        /** The top-most shown view at the window's point. */
        private fun under(view: View, x: Float, y: Float): View {
            val group = view as? ViewGroup ?: return view
            return (group.childCount - 1 downTo 0).map { group.getChildAt(it) }.firstOrNull { child ->
                val at = IntArray(2).also { child.getLocationInWindow(it) }
                child.isShown && x >= at[0] && x < at[0] + child.width && y >= at[1] && y < at[1] + child.height
            }?.let { under(it, x, y) } ?: view
        }

        /** The token the backend's sign-in page gives the seeded user. */
        fun token(userId: Int): String {
            val request = Request.Builder().url(backend.signInActionUrl + "?user_id=" + userId).build()
            return OkHttpClient().newCall(request).execute().use { it.request.url.queryParameter("token")!! }
        }

        /** A call to the backend as the user, the answer's body as text. */
        fun api(userId: Int, path: String, method: String = "GET", json: String? = null): String {
            val body = json?.toRequestBody("application/json".toMediaType()) ?: if (method == "GET") null else "{}".toRequestBody()
            val request = Request.Builder().url(backend.baseUrl + path).method(method, body)
                .header("Authorization", "Bearer " + token(userId)).build()
            return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        }

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = FakeBackend().start()
            System.setProperty("erza.api.url", backend.baseUrl)
            System.setProperty("erza.vk.url", backend.vkBaseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.shutdown()
    }
}
