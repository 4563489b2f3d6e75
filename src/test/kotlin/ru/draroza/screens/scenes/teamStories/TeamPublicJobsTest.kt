package ru.draroza.screens.scenes.teamStories

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.draroza.screens.R

/** Public team pages: user 4 has applied to the private team 11, user 5 to the public team 10. */
class TeamPublicJobsTest : TeamTest() {

    @Test
    fun teamTabOfAnApplicantShowsTheTeamWithItsRequestRow() {
        openTeamTab(4, "TeamPublicFragment", "Невские волонтёры")
        val page = shown(tab?.view)
        assertTrue(page.any { it.id == R.id.cancelJoinButton })
        assertTrue(page.none { it.id == R.id.joinButton })
        assertEquals(ratedPlaces(11, 78), shownPlaces(tab?.view))
    }

    @Test
    fun publicTeamOpensDetailsAndMembers() {
        openTeamTab(4, "TeamPublicFragment", "Невские волонтёры")
        tap(tab?.view, R.id.information)
        awaitScreen("TeamDetailsFragment", "Невские волонтёры")
        back()
        idleUntil { tab?.javaClass?.simpleName == "TeamPublicFragment" }
        tap(tab?.view, R.id.members)
        awaitScreen("TeamMembersFragment", "Кузнецов Сергей")
    }
}
