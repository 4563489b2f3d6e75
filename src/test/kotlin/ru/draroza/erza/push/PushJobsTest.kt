/*
 * Exercises the push path. push builds a RemoteMessage with a title, a body and a JSON payload,
 * hands it to a freshly created PushService, and the tests then read the posted notifications and
 * their content intents. deliver hands intents to the running MainActivity as the system would,
 * after checking through the manifest that they resolve to it and that its launch mode lets
 * onNewIntent run. coldStart stores a session taken from the backend and builds the activity with
 * the intent as its launch intent. The tests then wait for the screen each link maps to.
 */
package ru.draroza.erza.push

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.provider.FirebaseInitProvider
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.draroza.data.models.auth.TokensPair
import ru.draroza.data.providers.preferences.PreferencesProvider
import ru.draroza.erza.AppTest
import ru.draroza.erza.BuildConfig
import ru.draroza.erza.activity.ui.MainActivity
import ru.draroza.screens.scenes.auth.ui.AuthFragment
import ru.draroza.screens.scenes.dashboard.ui.DashboardFragment
import ru.draroza.screens.scenes.eventsStories.eventDetails.ui.EventDetailsFragment
import ru.draroza.screens.scenes.messenger.chat.ui.ChatFragment
import ru.draroza.screens.scenes.profileStories.profilePublic.ui.ProfilePublicFragment
import ru.draroza.screens.scenes.teamStories.teamDetails.ui.TeamDetailsFragment

class PushJobsTest : AppTest() {

    private fun push(body: String, payload: String) {
        // RemoteMessage reads gcm.n.e, gcm.n.title and gcm.n.body as its notification part;
        // payload travels as a data entry.
        val message = RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Вверх")
            putString("gcm.n.body", body)
            putString("payload", payload)
        })
        // Each push gets a new service instance, created as the system would create it, and the
        // message is handed to it directly.
        Robolectric.buildService(PushService::class.java).create().get().onMessageReceived(message)
        idle()
    }

    private fun payload(link: String) = "{\"link\":\"$link\"}"

    private fun pushIntent(link: String) = Intent(activity, MainActivity::class.java).putExtra("payload", payload(link))

    private fun shownNotifications() =
        shadowOf(activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /**
     * Hands the intent to the running app as the system does: resolved through the manifest, then to
     * the running MainActivity's onNewIntent, which only its launch mode lets the system call.
     */
    private fun deliver(intent: Intent) {
        val info = activity.packageManager.resolveActivity(intent, 0)?.activityInfo
        assertEquals(MainActivity::class.java.name, info?.name)
        // Without singleTop or singleTask the system would start a second MainActivity, so calling
        // onNewIntent here would test a path the app never takes.
        assertTrue("a new MainActivity would get it", info!!.launchMode in listOf(ActivityInfo.LAUNCH_SINGLE_TOP, ActivityInfo.LAUNCH_SINGLE_TASK))
        controller.newIntent(intent)
    }

    /** A link opened in a browser. */
    private fun link(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE)

    /** Cold start as a tapped push does it: a stored session, then MainActivity with the intent. */
    private fun coldStart(intent: Intent) {
        val request = Request.Builder().url(backend.signInActionUrl + "?user_id=1").build()
        // OkHttp follows the sign-in action's redirect, and the final request URL carries token
        // and refreshToken as query parameters, which become the stored session.
        val url = OkHttpClient().newCall(request).execute().use { it.request.url.toString() }.toHttpUrl()
        GlobalContext.get().get<PreferencesProvider>()
            .storeTokenPair(TokensPair(url.queryParameter("token")!!, url.queryParameter("refreshToken")!!))
        // Firebase's init provider must be set up before the activity, as launch does it.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, BuildConfig.APPLICATION_ID + ".firebaseinitprovider")
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    @Test
    fun l1PushShowsANotificationCarryingItsPayload() {
        launch()
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        push("Новое событие рядом", payload("app://event/101"))
        // single() also checks that exactly one notification was posted.
        val notification = shownNotifications().single()
        assertEquals("draroza_vverh_channel_id", notification.channelId)
        assertEquals("Новое событие рядом", notification.extras.getString("android.text"))
        // savedIntent is the intent the notification would start on a tap, and it must carry the
        // push's payload unchanged.
        val tapped = shadowOf(notification.contentIntent).savedIntent
        assertEquals(payload("app://event/101"), tapped.getStringExtra("payload"))
    }

    @Test
    fun eachNotificationKeepsItsOwnPayload() {
        launch()
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        push("Первый", payload("app://event/101"))
        push("Второй", payload("app://event/102"))
        val payloads = shownNotifications().map { shadowOf(it.contentIntent).savedIntent.getStringExtra("payload") }
        // The comparison uses sets, so the order of notifications does not matter; it only
        // requires that the second push kept its own payload and left the first one's alone.
        assertEquals(setOf(payload("app://event/101"), payload("app://event/102")), payloads.toSet())
    }

    @Test
    fun l2TappedPushOpensItsAppLinkOrTheBrowser() {
        // An ACTION_MAIN intent with a payload stands for a tapped push that starts the app cold,
        // and its app link must lead to event details.
        coldStart(Intent(Intent.ACTION_MAIN).putExtra("payload", payload("app://event/101")))
        idleUntil { screen is EventDetailsFragment }

        deliver(pushIntent("https://example.org/news/1"))
        idle()
        // An https link outside the app's own links must leave the app as an ACTION_VIEW intent
        // carrying the same URL.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://example.org/news/1", started.dataString)
    }

    @Test
    fun l3EachLinkTypeOpensItsScreen() {
        signIn()
        val expected = listOf(
            "app://project/10" to TeamDetailsFragment::class.java,
            "https://links.app.example/event/101" to EventDetailsFragment::class.java,
            "app://chat/601" to ChatFragment::class.java,
            "app://user/2" to ProfilePublicFragment::class.java,
            "app://report/401" to DashboardFragment::class.java,
        )
        for ((link, screenClass) in expected) {
            // Each step waits for a fragment other than the one shown before, so a link must open
            // a fresh screen even when the previous link's screen was of a different kind.
            val before = screen
            deliver(link(link))
            idleUntil { screen !== before && screenClass.isInstance(screen) }
        }
    }

    @Test
    fun deepLinkWithoutSessionOpensSignIn() {
        launch()
        idleUntil { screen is AuthFragment }
        val signInPage = screen
        deliver(link("app://event/101"))
        // Without a stored session the link must lead to a new sign-in screen instance, not to the
        // event.
        idleUntil { screen is AuthFragment && screen !== signInPage }
    }

    @Test
    fun intentWithoutLinkOrPayloadLeavesTheScreen() {
        signIn()
        val dashboard = screen
        deliver(Intent(activity, MainActivity::class.java))
        // There is no condition to wait on, so the pause gives any stray navigation time to happen
        // before the screen and the empty back stack are checked.
        Thread.sleep(1500)
        idle()
        assertSame(dashboard, screen)
        assertTrue(activity.supportFragmentManager.backStackEntryCount == 0)
    }
}
