package ru.draroza.screens.scenes.teamStories

import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.draroza.screens.R

/** The owner of the public team 10 (user 1) on the team tab and the screens it opens; nothing here changes teams. */
class TeamMyJobsTest : TeamTest() {

    private fun openMyTeam() = openTeamTab(1, "TeamMyFragment", "Зелёная Москва")

    /** The row of the team list that shows [text]. */
    private fun row(text: String) = (viewById(tab?.view, R.id.content) as RecyclerView).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }
    }

    @Test
    fun myTeamShowsCoverMembersRatingAndEventsAndTakesTheTeamFilters() {
        openMyTeam()
        idleUntil { "Забег в парке Горького" in texts(tab?.view) }
        assertTrue(texts(tab?.view).toString(), "Федеральный рейтинг:" in texts(tab?.view) && "Встреча команды" !in texts(tab?.view))
        assertEquals(ratedPlaces(10, 77), shownPlaces(tab?.view))
        // The dashboard's filters button opens the team filters over the tab; inside-team events replace the rest.
        tap(screen?.view, R.id.filtersButton)
        val sheet = filtersSheet(tab!!)
        tapText(sheet, "Внутрикомандные события")
        tap(sheet, R.id.confirmButton)
        idleUntil { "Встреча команды" in texts(tab?.view) && "Забег в парке Горького" !in texts(tab?.view) }
    }

    /** T1 on a phone's screen with the page's 9 events (the seed's 109 and 110 make them 9): it opens at its cover. */
    @Test
    @Config(qualifiers = "w400dp-h800dp")
    fun myTeamWithNineEventsOpensAtItsCover() {
        signIn(1)
        tapTeamTab()
        val list = { viewById(tab?.view, R.id.content) as RecyclerView }
        idleUntil { tab?.view != null && list().adapter?.itemCount == 12 && !list().isLayoutRequested }
        tap(tab?.view, R.id.inviteButton)
        awaitScreen("TeamInviteFragment")
    }

    @Test
    fun likingATeamEventReachesTheBackend() {
        openMyTeam()
        idleUntil { "Забег в парке Горького" in texts(tab?.view) }
        tap(row("Забег в парке Горького"), R.id.likeButton)
        idleUntil { api(1, "event/id/102")["event"].asJsonObject["likes"].asJsonObject["reaction_me"].asString == "1" }
    }

    @Test
    fun myTeamTapsOpenDetailsMembersInviteRequestsChatRatesAndEvent() {
        openMyTeam()
        idleUntil { "Забег в парке Горького" in texts(tab?.view) }
        val taps = listOf<Pair<() -> Unit, String>>(
            { tap(tab?.view, R.id.information) } to "TeamDetailsFragment",
            { tap(tab?.view, R.id.members) } to "TeamMembersFragment",
            { tap(tab?.view, R.id.inviteButton) } to "TeamInviteFragment",
            { tap(tab?.view, R.id.requestsButton) } to "TeamJoinRequestsFragment",
            { tap(tab?.view, R.id.ownerChatButton) } to "ChatFragment",
            { tap(viewById(tab?.view, R.id.federalRating), R.id.label) } to "TeamRatesFragment",
            { tap(row("Забег в парке Горького"), R.id.container) } to "EventDetailsFragment",
        )
        for ((tapIt, name) in taps) {
            tapIt()
            awaitScreen(name)
            back()
            idleUntil { tab?.javaClass?.simpleName == "TeamMyFragment" }
        }
    }

    @Test
    fun teamsRatingListsTeamsByPeriodAndFiltersAndOpensATeam() {
        openMyTeam()
        tap(viewById(tab?.view, R.id.federalRating), R.id.label)
        awaitScreen("TeamRatesFragment", "Невские волонтёры")
        assertTrue(texts().toString(), "Зелёная Москва" in texts())
        // Another period tab asks again; the list stays filled.
        val periods = viewById(screen?.view, R.id.periodItems) as RecyclerView
        tap(periods.getChildAt(periods.childCount - 1))
        idleUntil { "Невские волонтёры" in texts() }
        tap(screen?.view, R.id.filtersButton)
        tap(filtersSheet(screen!!), R.id.confirmButton)
        idleUntil { "Невские волонтёры" in texts() }
        tapText(screen?.view, "Невские волонтёры")
        awaitScreen("TeamPublicFragment", "Невские волонтёры")
    }

    @Test
    fun inviteShowsTheTeamLinkAndQrAndSharesTheLink() {
        openMyTeam()
        tap(tab?.view, R.id.inviteButton)
        awaitScreen("TeamInviteFragment", "https://teams.example/project/10")
        assertNotNull((viewById(screen?.view, R.id.qrCode) as ImageView).drawable)
        tap(screen?.view, R.id.linkLabel)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://teams.example/project/10", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun joinRequestsListTheApplicantAndOpenTheirProfile() {
        openMyTeam()
        tap(tab?.view, R.id.requestsButton)
        awaitScreen("TeamJoinRequestsFragment", "Новиков Олег")
        tap(screen?.view, R.id.avatar)
        awaitScreen("ProfilePublicFragment", "Новиков")
    }

    @Test
    fun membersListTheTeamWithRatingsAndOpenAMember() {
        openMyTeam()
        tap(tab?.view, R.id.members)
        awaitScreen("TeamMembersFragment", "Смирнова Анна")
        assertTrue(texts().toString(), "Петров Иван Сергеевич" in texts())
        tapText(screen?.view, "Смирнова Анна")
        awaitScreen("ProfilePublicFragment", "Смирнова")
    }

    @Test
    fun detailsShowTheTeamTitleAndDescription() {
        openMyTeam()
        tap(tab?.view, R.id.information)
        awaitScreen("TeamDetailsFragment", "Зелёная Москва")
        assertTrue(texts().toString(), "Экологическая команда Москвы." in texts())
    }

    @Test
    fun applyingToAnotherTeamWhileInOneIsRefusedAndChangesNothing() {
        openMyTeam()
        tap(viewById(tab?.view, R.id.federalRating), R.id.label)
        awaitScreen("TeamRatesFragment", "Невские волонтёры")
        tapText(screen?.view, "Невские волонтёры")
        awaitScreen("TeamPublicFragment", "Невские волонтёры")
        tap(screen?.view, R.id.joinButton)
        // JoinTeamResponseWrapper is no ApiError, so the snackbar carries no text (backend-api.md, Errors).
        idleUntil { shown(activity.window.decorView).any { it.id == com.google.android.material.R.id.snackbar_text } }
        assertTrue(shown(screen?.view).any { it.id == R.id.joinButton })
        assertTrue(shown(screen?.view).none { it.id == R.id.cancelJoinButton })
        assertEquals(null, requestedTeam(1))
    }
}
