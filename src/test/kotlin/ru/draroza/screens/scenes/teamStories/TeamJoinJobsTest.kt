package ru.draroza.screens.scenes.teamStories

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.draroza.screens.R

/** User 4 withdraws the application to the private team 11 and applies to the public team 10. */
class TeamJoinJobsTest : TeamTest() {

    private fun cancelFromTheTab() {
        tap(tab?.view, R.id.cancelJoinButton)
        idleUntil { requestedTeam(4) == null }
        idleUntil { tab?.javaClass?.simpleName == "TeamEmptyFragment" && "Невские волонтёры" in texts(tab?.view) }
    }

    @Test
    fun cancellingAndJoiningReachTheBackendAndTheTeamTab() {
        openTeamTab(4, "TeamPublicFragment", "Невские волонтёры")
        cancelFromTheTab()
        // Joining takes a request, which the page and then the team tab show.
        tapText(tab?.view, "Зелёная Москва")
        awaitScreen("TeamPublicFragment", "Зелёная Москва")
        tap(screen?.view, R.id.joinButton)
        idleUntil { shown(screen?.view).any { it.id == R.id.cancelJoinButton } }
        assertEquals(10, requestedTeam(4))
        back()
        idleUntil { tab?.javaClass?.simpleName == "TeamPublicFragment" && "Зелёная Москва" in texts(tab?.view) }
    }
}
