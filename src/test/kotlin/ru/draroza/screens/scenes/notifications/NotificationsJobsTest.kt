/*
 * Checks the notifications screen, opened from the profile tab, against the test backend: both
 * type tabs, unread marking, opening a notification's link, answering a question and sending a
 * location for a mailing. openNotifications signs in as user 1, switches the bottom navigation to
 * the profile tab, waits for a shown notifications button, taps it and then waits until a seeded
 * question card is listed. Every test starts from that loaded list. Cards are found by their text
 * through rowOf, and backend state is read back through apiGet and api.
 */
package ru.draroza.screens.scenes.notifications

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.app.AlertDialog
import android.content.DialogInterface
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.draroza.screens.R
import ru.draroza.screens.scenes.auth.backendDb
import ru.draroza.screens.scenes.dashboard.ui.DashboardFragment
import ru.draroza.screens.scenes.eventsStories.eventDetails.ui.EventDetailsFragment
import ru.draroza.screens.scenes.home.HomeAppTest
import ru.draroza.screens.scenes.notifications.store.models.NotificationItem
import ru.draroza.screens.scenes.notifications.ui.NotificationsFragment
import ru.draroza.screens.scenes.notifications.ui.adapter.NotificationsAdapter

/** Notifications jobs H11–H14, opened from the profile tab's notifications button. */
class NotificationsJobsTest : HomeAppTest() {

    /**
     * Looked up on each access, since the screen changes as a test goes on.
     */
    private val list: RecyclerView get() = screen!!.requireView().find(R.id.items)

    private fun openNotifications() {
        signIn(1)
        screen!!.requireView().find<BottomNavigationView>(R.id.vNavBar).selectedItemId = R.id.profile
        var button: View? = null
        idleUntil {
            // findAll accepts only a view that isShown, so a copy of the button in a hidden layout
            // is passed over; it searches depth-first and returns the first match.
            button = (screen as? DashboardFragment)?.view?.let { findAll(it, R.id.notificationsButton) }
            button != null
        }
        tap(button!!)
        idleUntil { screen is NotificationsFragment && cardOrNull("Придёте на субботник в субботу?") != null }
    }

    private fun findAll(root: View, id: Int): View? = when {
        root.id == id && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findAll(root.getChildAt(it), id) }
        else -> null
    }

    private fun cardOrNull(text: String): View? = rowOf(list, text)

    /**
     * Throws a NullPointerException when no card has the text.
     */
    private fun notice(text: String): View = cardOrNull(text)!!

    /**
     * Reads user 1's info notifications and returns, as JSON text, the mailing whose id matches.
     * Entries whose mailing is absent or not an object are skipped, and when none matches, first
     * throws NoSuchElementException.
     */
    private fun mailing(id: Int): String = apiGet("notification/1?type=info").getAsJsonArray("data")
        .map { it.asJsonObject }.first { it["mailing"]?.takeIf { m -> m.isJsonObject }?.asJsonObject?.get("id")?.asInt == id }
        .getAsJsonObject("mailing").toString()

    @Test
    fun h11BothTabsShowTheirNotifications() {
        openNotifications()
        assertTrue(cardOrNull("Новое событие: Всероссийский субботник") != null)
        // The tab strip is the first child of typeTabs, so child 1 is the second tab.
        val tabs = screen!!.requireView().find<ViewGroup>(R.id.typeTabs).getChildAt(0) as ViewGroup
        tap(tabs.getChildAt(1).find<View>(R.id.label))
        idleUntil { cardOrNull("Приложение обновлено") != null }
        // The question card being gone shows that the list was replaced, not appended to.
        assertTrue(cardOrNull("Придёте на субботник в субботу?") == null)
    }

    @Test
    fun h11EachUnreadNotificationShowsAsNew() {
        // Clearing readBy in the backend's data makes every notification unread, whatever earlier
        // tests read.
        backendDb().notifications.forEach { it.readBy.clear() }
        // Reading the system tab leaves the three info notifications unread.
        api(1, "notification/1?type=system")
        openNotifications()
        // The adapter's items are checked rather than the views, so rows out of sight count too:
        // one Новые title and three cards marked new.
        val items = (list.adapter as NotificationsAdapter).items
        assertEquals(listOf(NotificationItem.Title("Новые")), items.filterIsInstance<NotificationItem.Title>())
        assertEquals(3, items.count { it is NotificationItem.Card && it.item.isNew })
    }

    @Test
    fun h12ANotificationsLinkOpensItsScreen() {
        openNotifications()
        tap(notice("Новое событие: Всероссийский субботник"))
        idleUntil { screen is EventDetailsFragment }
    }

    @Test
    fun h13AnAnswerReachesTheBackend() {
        openNotifications()
        tap(notice("Придёте на субботник в субботу?").find<View>(R.id.answerButton))
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The positive button of the newest dialog confirms the answer.
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        idleUntil { snack() == activity.getString(R.string.answerSuccessSend) }
        // The mailing's JSON is the assertion message, so a failure shows what the backend stored.
        assertTrue(mailing(1001), mailing(1001).contains("\"confirm\":true"))
    }

    @Test
    fun h14MyLocationIsSentForAMailing() {
        val app = RuntimeEnvironment.getApplication()
        // Both location permissions are granted and GPS gets a last known fix, so the app can read
        // a location without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 55.75; longitude = 37.61; time = System.currentTimeMillis()
        })
        openNotifications()
        tap(notice("Поделитесь местоположением").find<View>(R.id.sendLocation))
        // The backend answers with an error unless it got a latitude and longitude in range.
        idleUntil { snack() == activity.getString(R.string.attachNotificationsSuccess) }
    }
}
