/*
 * Runs the dashboard as a signed-in user and checks each tab, the chats badge, push registration
 * and the filters button against the backend replacement. The tests reach into the dashboard
 * fragment. shownTab reads which tagged child fragment is not hidden, fragments walks every nested
 * fragment manager to find the filters sheet wherever it is attached, and state takes a value from
 * the view model's states. Each step that changes the UI is followed by idle or idleUntil, so
 * main-looper work has run before the next assertion.
 */
package ru.draroza.screens.scenes.dashboard

import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import ru.draroza.data.models.filters.FilterElementType
import ru.draroza.data.models.filters.FilterGroup
import ru.draroza.erza.AppTest
import ru.draroza.screens.R
import ru.draroza.screens.scenes.auth.apiGet
import ru.draroza.screens.scenes.auth.backendDb
import ru.draroza.screens.scenes.auth.clickText
import ru.draroza.screens.scenes.auth.findInList
import ru.draroza.screens.scenes.auth.snackText
import ru.draroza.screens.scenes.auth.waitFor
import ru.draroza.screens.scenes.dashboard.store.state.DashboardAction
import ru.draroza.screens.scenes.dashboard.ui.DashboardFragment
import ru.draroza.screens.scenes.filters.ui.FiltersFragment
import ru.draroza.screens.scenes.home.ui.HomeFragment
import ru.draroza.screens.scenes.messenger.chats.ui.ChatsFragment
import ru.draroza.screens.scenes.messenger.searchUser.ui.SearchUserFragment
import ru.draroza.screens.scenes.profileStories.profile.ui.ProfileFragment
import ru.draroza.screens.scenes.teamStories.teamEmpty.ui.TeamEmptyFragment
import ru.draroza.screens.scenes.teamStories.teamMy.ui.TeamMyFragment
import ru.draroza.screens.scenes.teamStories.teamPublic.ui.TeamPublicFragment

/** Jobs D1–D4: the dashboard's tabs, push registration, current user and filters button. */
class DashboardJobsTest : AppTest() {

    /**
     * screen is cast on every read, so this works only while the dashboard is the shown screen;
     * every test signs in before using it.
     */
    private val dashboard get() = screen as DashboardFragment
    /**
     * requireViewById throws if the dashboard's view has no view with this id.
     */
    private val navBar get() = dashboard.requireView().requireViewById<BottomNavigationView>(R.id.vNavBar)

    /** The tab screen the dashboard shows now. */
    private fun shownTab(): Fragment = dashboard.childFragmentManager.fragments
        .single { it.tag?.startsWith("dashboard_tab_") == true && !it.isHidden }

    /**
     * Depth first over the whole fragment tree, each fragment before its own children, so a sheet
     * attached to a tab fragment inside the dashboard is found too. A manager with no fragments
     * yields an empty list, which ends the recursion.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * firstOrNull lets the wait conditions poll before the sheet exists.
     */
    private fun filtersSheet() = fragments(activity.supportFragmentManager).filterIsInstance<FiltersFragment>().firstOrNull()

    /**
     * blockingFirst blocks until the states observable gives a value; the filter test reads the
     * home filters from it after confirming.
     */
    private fun state() = dashboard.viewModel.statesObservable.blockingFirst()

    // D1
    @Test
    fun eachTabShowsItsScreenAndTheBadgeShowsTheUnreadCount() {
        signIn(1)
        // Right after sign-in the dashboard shows the home tab.
        assertTrue(shownTab() is HomeFragment)
        // Home comes last, so the loop also checks switching back to the tab it started on.
        listOf(R.id.team to TeamMyFragment::class, R.id.chats to ChatsFragment::class,
            R.id.profile to ProfileFragment::class, R.id.home to HomeFragment::class).forEach { (id, type) ->
            navBar.selectedItemId = id
            // idle lets the tab switch run, so shownTab sees the tab just selected.
            idle()
            // The shown fragment is the failure message, so a miss names what was on screen
            // instead.
            assertTrue(shownTab().toString(), type.isInstance(shownTab()))
        }
        // The expected badge number is the backend's own unread count for user 1, not a fixed
        // value, so the test follows the seed data.
        val unread = apiGet("chat/count_unread", 1)["count"].asInt
        assertTrue(unread > 0)
        // getBadge gives null until a badge exists, which just keeps the wait going.
        idleUntil { navBar.getBadge(R.id.chats)?.number == unread }
    }

    // D2: Firebase hands out no token here, so the token action starts the job.
    @Test
    fun aMessagingTokenIsRegisteredWithTheBackend() {
        // A fixed ANDROID_ID gives a known value to compare with the device id the backend stores.
        Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().contentResolver,
            Settings.Secure.ANDROID_ID, "device-d2")
        signIn(1)
        // The test picks the token itself, so the backend record can be found by it.
        dashboard.viewModel.dispatch(DashboardAction.OnTokenReceive("fcm-token-d2"))
        idleUntil { backendDb().devices.any { it.token == "fcm-token-d2" } }
        // single() also fails if the same token got registered twice.
        val device = backendDb().devices.single { it.token == "fcm-token-d2" }
        assertEquals(1, device.userId)
        assertEquals("device-d2", device.deviceId)
    }

    // D4
    @Test
    fun theFiltersButtonOpensTheSheetAndTheChosenFiltersComeBack() {
        signIn(1)
        // The filters button belongs to the dashboard, not to a tab, so the same view is tapped
        // whatever tab is shown.
        val button = dashboard.requireView().requireViewById<View>(R.id.filtersButton)
        tap(button)
        // The sheet fragment may exist before its view is created, so the wait is for the view,
        // not only the fragment.
        idleUntil { filtersSheet()?.view != null }
        val sheet = filtersSheet()!!
        // The sheet shows its confirm button 300 ms after it starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // Opened from the home tab, the sheet is a child of HomeFragment.
        assertTrue(sheet.parentFragment is HomeFragment)
        // clickText returns false when no shown text or clickable parent matched; if the option is
        // not shown, its group is opened first, and either way the option must end up clicked.
        if (!clickText(sheet.view, "Региональные")) {
            assertTrue(clickText(sheet.view, "Территориально"))
            idle()
            assertTrue(clickText(sheet.view, "Региональные"))
        }
        idle()
        val confirm = sheet.requireView().requireViewById<View>(R.id.confirmButton)
        // waitFor is given the sheet's texts, so a timeout reports what the sheet showed. Confirm
        // must be both shown and enabled before it is tapped.
        waitFor({ texts(sheet.view) }) { confirm.isShown && confirm.isEnabled }
        tap(confirm)
        // orEmpty treats a group with no entry as no choice, so the wait keeps polling instead of
        // throwing.
        idleUntil { FilterElementType.EVENTS_REGIONAL in state().homeFilters[FilterGroup.TERRITORIALLY].orEmpty() }
    }

    // D4: the team tab's sheet opens over the team screen; on Chats the button starts a new chat.
    @Test
    fun theFiltersButtonOnTeamAndChats() {
        signIn(1)
        val button = dashboard.requireView().requireViewById<View>(R.id.filtersButton)
        // The team tab is selected first so the sheet opens over TeamMyFragment.
        navBar.selectedItemId = R.id.team
        idle()
        tap(button)
        idleUntil { filtersSheet()?.view != null }
        assertTrue(filtersSheet()!!.parentFragment is TeamMyFragment)
        // The same 300 ms wait as in the home test, then dismissNow removes the sheet right away
        // so it cannot cover the chats tab.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        filtersSheet()!!.dismissNow()
        navBar.selectedItemId = R.id.chats
        idle()
        // On the chats tab the same button must lead to SearchUserFragment instead of the sheet.
        tap(button)
        idleUntil { screen is SearchUserFragment }
    }
}
