package ru.draroza.screens.scenes.dashboard

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.draroza.erza.AppTest
import ru.draroza.screens.R
import ru.draroza.screens.scenes.auth.backendDb
import ru.draroza.screens.scenes.auth.findInList
import ru.draroza.screens.scenes.auth.snackText
import ru.draroza.screens.scenes.auth.waitFor
import ru.draroza.screens.scenes.dashboard.ui.DashboardFragment
import ru.draroza.screens.scenes.teamStories.teamEmpty.ui.TeamEmptyFragment
import ru.draroza.screens.scenes.teamStories.teamPublic.ui.TeamPublicFragment

/** Job D3 in a class of its own: it changes user 4's join request on its own backend. */
class DashboardUserJobsTest : AppTest() {

    private val dashboard get() = screen as DashboardFragment
    private val navBar get() = dashboard.requireView().requireViewById<BottomNavigationView>(R.id.vNavBar)

    private fun shownTab(): Fragment = dashboard.childFragmentManager.fragments
        .single { it.tag?.startsWith("dashboard_tab_") == true && !it.isHidden }

    private fun state() = dashboard.viewModel.statesObservable.blockingFirst()

    // D3 (and D1's empty team screen): cancelling the join request on the team tab updates the
    // dashboard's user, which rebuilds the tab.
    @Test
    fun aProfileUpdateReachesTheDashboardsUser() {
        signIn(4)
        navBar.selectedItemId = R.id.team
        waitFor({ "${shownTab()} ${state().selectedTab} ${state().currentUser?.profile?.projectJoinRequest}" }) { shownTab() is TeamPublicFragment }
        var cancel: View? = null
        waitFor({ texts(shownTab().view) }) {
            cancel = findInList(shownTab().view) { it.id == R.id.cancelJoinButton && it.isShown }
            cancel != null
        }
        cancel!!.performClick()
        waitFor({ "${shownTab()} ${snackText()}" }) { shownTab() is TeamEmptyFragment }
        assertEquals(null, state().currentUser?.profile?.projectJoinRequest)
        assertEquals(0, backendDb().joinRequests.count { it.userId == 4 })
    }
}
