/*
 * Runs owner and member actions on team screens through TeamTest helpers, and checks each result
 * both on screen and in the backend's profile data.
 */
package ru.draroza.screens.scenes.teamStories

import android.content.DialogInterface
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.robolectric.shadows.ShadowAlertDialog
import ru.draroza.screens.R
import ru.draroza.screens.scenes.dashboard.ui.DashboardFragment

/** Owners answer join requests and a member leaves the team. */
class TeamChangesJobsTest : TeamTest() {

    @Test
    fun ownerAcceptsAJoinRequest() {
        // The accepted requester must leave the list, and user 5's project_id must become 10.
        openTeamTab(1, "TeamMyFragment", "Зелёная Москва")
        tap(tab?.view, R.id.requestsButton)
        awaitScreen("TeamJoinRequestsFragment", "Новиков Олег")
        tap(screen?.view, R.id.acceptButton)
        idleUntil { "Новиков Олег" !in texts() && profile(5)["project_id"].asInt == 10 }
    }

    @Test
    fun ownerDeclinesAJoinRequest() {
        openTeamTab(3, "TeamMyFragment", "Невские волонтёры")
        tap(tab?.view, R.id.requestsButton)
        awaitScreen("TeamJoinRequestsFragment", "Иванова Мария")
        tap(screen?.view, R.id.rejectButton)
        // A declined request leaves the list, and requestedTeam(4) then returns null.
        idleUntil { "Иванова Мария" !in texts() && requestedTeam(4) == null }
    }

    @Test
    fun leavingTheTeamReturnsToTheDashboardWithoutATeam() {
        openTeamTab(2, "TeamMyFragment", "Зелёная Москва")
        // Kept so the later wait can require a new dashboard instance, not the old one.
        val dashboard = screen
        tap(tab?.view, R.id.information)
        awaitScreen("TeamDetailsFragment", "Зелёная Москва")
        tap(screen?.view, R.id.leaveButton)
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // Confirms the leave dialog; project_id 0 then means the user has no team.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE))
        idleUntil { profile(2)["project_id"].asInt == 0 }
        // The dashboard starts anew; its team tab now offers to find a team.
        idleUntil { screen is DashboardFragment && screen !== dashboard && screen?.view != null }
        tapTeamTab()
        idleUntil { tab?.javaClass?.simpleName == "TeamEmptyFragment" }
    }
}
