package ru.draroza.screens.scenes.teamStories

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.draroza.screens.R

/** User 4 withdraws the application to the private team 11, applies again and joins the public team 10. */
class TeamJoinJobsTest : TeamTest() {

    private fun cancelFromTheTab() {
        tap(tab?.view, R.id.cancelJoinButton)
        idleUntil { requestedTeam(4) == null }
        idleUntil { tab?.javaClass?.simpleName == "TeamEmptyFragment" && "Невские волонтёры" in texts(tab?.view) }
    }

    @Test
    fun cancellingApplyingAndJoiningReachTheBackendAndTheTeamTab() {
        openTeamTab(4, "TeamPublicFragment", "Невские волонтёры")
        cancelFromTheTab()
        // A private team takes an application, which the team tab then shows.
        tapText(tab?.view, "Невские волонтёры")
        awaitScreen("TeamPublicFragment", "Невские волонтёры")
        tap(screen?.view, R.id.joinButton)
        idleUntil { shown(screen?.view).any { it.id == R.id.cancelJoinButton } }
        assertEquals(11, requestedTeam(4))
        back()
        idleUntil { tab?.javaClass?.simpleName == "TeamPublicFragment" && "Невские волонтёры" in texts(tab?.view) }
        // A public team takes the user at once.
        cancelFromTheTab()
        tapText(tab?.view, "Зелёная Москва")
        awaitScreen("TeamPublicFragment", "Зелёная Москва")
        tap(screen?.view, R.id.joinButton)
        idleUntil { profile(4)["project_id"].asInt == 10 }
    }
}
