/*
 * Tests the no-team tab and the team search as user 4. The @Before step runs before each test and
 * withdraws request 701 with a POST, so each test opens the team tab expecting TeamEmptyFragment.
 * From there, tests work inside that tab's view or the screens it opens, waiting on their texts or
 * on labels found by id.
 */
package ru.draroza.screens.scenes.teamStories

import android.widget.SearchView
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import ru.draroza.screens.R

/** User 4 (Kazan) without a team once the seeded request to team 11 is withdrawn: the no-team tab and the team search. */
class TeamEmptyJobsTest : TeamTest() {

    @Before
    fun noRequest() {
        api(4, "project/joinRequests/701/cancel", post = true)
    }

    private fun openNoTeam() = openTeamTab(4, "TeamEmptyFragment", "Зелёная Москва")

    @Test
    fun noTeamTabShowsTopTeamsByTerritoryTab() {
        openNoTeam()
        // The default tab lists both teams, the regional tab neither, and the federal tab brings
        // the Moscow team back.
        assertTrue(texts(tab?.view).toString(), "Невские волонтёры" in texts(tab?.view))
        // Neither team is in the user's region (Tatarstan).
        tap(tab?.view, R.id.regionalTab)
        idleUntil { "Зелёная Москва" !in texts(tab?.view) && "Невские волонтёры" !in texts(tab?.view) }
        tap(tab?.view, R.id.federalTab)
        idleUntil { "Зелёная Москва" in texts(tab?.view) }
    }

    @Test
    fun noTeamTabOpensATeamTheSearchAndTheRating() {
        openNoTeam()
        tapText(tab?.view, "Невские волонтёры")
        awaitScreen("TeamPublicFragment", "Невские волонтёры")
        back()
        // After each back, the tab must be TeamEmptyFragment again before the next tap.
        idleUntil { tab?.javaClass?.simpleName == "TeamEmptyFragment" }
        tap(tab?.view, R.id.joinTeamButton)
        awaitScreen("TeamSearchFragment")
        back()
        idleUntil { tab?.javaClass?.simpleName == "TeamEmptyFragment" }
        tap(tab?.view, R.id.title)
        awaitScreen("TeamRatesFragment", "Зелёная Москва")
    }

    @Test
    fun searchFindsATeamByNameAndOpensIt() {
        openNoTeam()
        tap(tab?.view, R.id.joinTeamButton)
        awaitScreen("TeamSearchFragment")
        (viewById(screen?.view, R.id.search) as SearchView).setQuery("Невск", false)
        idleUntil { "Невские волонтёры" in texts() }
        assertTrue(texts().toString(), "Зелёная Москва" !in texts())
        tapText(screen?.view, "Невские волонтёры")
        awaitScreen("TeamPublicFragment", "Невские волонтёры")
    }

    @Test
    fun searchAsksForThreeLettersAndSaysWhenNothingIsFound() {
        openNoTeam()
        tap(tab?.view, R.id.joinTeamButton)
        awaitScreen("TeamSearchFragment")
        val search = viewById(screen?.view, R.id.search) as SearchView
        search.setQuery("Невск", false)
        idleUntil { "Невские волонтёры" in texts() }
        // Two letters drop the results and ask for a longer request.
        search.setQuery("Не", false)
        idleUntil { "Невские волонтёры" !in texts() && shown(screen?.view).any { it.id == R.id.enterRequestLabel } }
        search.setQuery("Омск", false)
        // A longer query with no match shows the nothing-found label, and the enter-request label
        // must be gone.
        idleUntil { shown(screen?.view).any { it.id == R.id.nothingFoundLabel } }
        assertTrue(shown(screen?.view).none { it.id == R.id.enterRequestLabel })
    }
}
