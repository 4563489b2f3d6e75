/*
 * Drives the competitions screens through the UI against the backend replacement. Each test signs
 * a seeded user in, routes straight to the competitions fragment and waits for the items list. It
 * then taps cards or buttons and waits for the next fragment or list state. Cards are told apart
 * by their view holder class and read again through holders(items) on every check, because the
 * list rebinds after each backend change. Two tests first make user 5 challenge user 1 through the
 * API, so the incoming list holds two requests, and the accept/reject test checks the backend's
 * JSON as well as the screen.
 */
package ru.draroza.screens.scenes.competitionsStories

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import ru.draroza.data.providers.preferences.PreferencesProvider
import ru.draroza.screens.R
import ru.draroza.screens.scenes.CompJobsBase
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.ui.CompetitionRequestsFragment
import ru.draroza.screens.scenes.competitionsStories.competitionSend.ui.CompetitionSendFragment
import ru.draroza.screens.scenes.competitionsStories.competitions.CompetitionsScreen
import ru.draroza.screens.scenes.competitionsStories.competitions.ui.CompetitionsFragment
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders.competitions.CompetitionCardViewHolder
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders.competitions.CompetitionRequestCardViewHolder
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders.competitions.CompetitionRequestsCardViewHolder
import ru.draroza.screens.scenes.profileStories.profilePublic.ui.ProfilePublicFragment
import ru.draroza.screens.scenes.searchStories.search.ui.SearchFragment

class CompetitionsJobsTest : CompJobsBase() {

    /**
     * A getter, not a stored view: each read calls view again instead of keeping the first
     * screen's list. c6 relies on this to read the send screen's cards after navigating there.
     */
    private val items get() = view<RecyclerView>(R.id.items)

    /**
     * The profile's "competitions" title opens the screen with this router call (ProfileViewModel);
     * the profile tab itself belongs to the profile's tests.
     */
    private fun openCompetitions(userId: Int = 1): CompetitionsFragment {
        // The user id decides whose competitions the seeded backend returns; every test here opens
        // as the default user 1.
        signIn(userId)
        open(CompetitionsScreen.fragment)
        // The type argument of waitFor is inferred from the return type, so this waits for a
        // CompetitionsFragment and hands it back.
        return waitFor()
    }

    /**
     * Holders are read fresh on each call, so a condition passed to idleUntil sees the list as it
     * is after every rebind.
     */
    private fun cards(): List<RecyclerView.ViewHolder> = holders(items)

    @Test
    fun c1MyCompetitionsShowTheOpponentsActivity() {
        openCompetitions()
        // The list fills asynchronously, so the test waits for a competition card before asserting
        // that there is exactly one.
        idleUntil { cards().any { it is CompetitionCardViewHolder } }
        val card = cards().filterIsInstance<CompetitionCardViewHolder>().single()
        assertTrue(texts(card.itemView).contains("Смирнова Анна"))
        // Inside the condition the card is looked up again instead of reusing card, so the check
        // follows whichever holder shows the item once the tap has been handled.
        tap(card.itemView)
        idleUntil { cards().filterIsInstance<CompetitionCardViewHolder>().single().itemView.child(R.id.descriptionContainer).visibility == View.VISIBLE }
    }

    @Test
    fun c2IncomingChallengesCardAndC3ItsTaps() {
        openCompetitions()
        // Only a shown summary card counts, since a holder can exist while its view is not shown;
        // a competition card must be there too.
        idleUntil { cards().any { it is CompetitionRequestsCardViewHolder && it.itemView.isShown } && cards().any { it is CompetitionCardViewHolder } }
        // first { isShown } picks the same shown summary card that the wait found.
        tap(cards().filterIsInstance<CompetitionRequestsCardViewHolder>().first { it.itemView.isShown }.itemView)
        waitFor<CompetitionRequestsFragment>()
        // Waiting for the competitions screen after back keeps the next tap from landing on the
        // requests screen.
        back()
        waitFor<CompetitionsFragment>()
        tap(R.id.startCompetitionButton)
        waitFor<CompetitionSendFragment>()
    }

    @Test
    fun c5OneChallengeAcceptedAnotherRejected() {
        // Afterwards the requests screen lists exactly two requests, from two different
        // challengers.
        openTwoIncomingChallenges()

        // The accept button is taken from the card whose texts hold the first challenger's name,
        // which leaves the other request for rejection.
        tap(cards().filterIsInstance<CompetitionRequestCardViewHolder>().first { "Кузнецов Сергей" in texts(it.itemView) }
            .itemView.child(R.id.acceptButton))
        // Waiting until one card is left lets single() below find the remaining request.
        idleUntil { cards().filterIsInstance<CompetitionRequestCardViewHolder>().size == 1 }
        tap(cards().filterIsInstance<CompetitionRequestCardViewHolder>().single().itemView.child(R.id.rejectButton))
        // With both requests handled the list is empty and the screen shows its empty message
        // instead.
        idleUntil { cards().none { it is CompetitionRequestCardViewHolder } && view<View>(R.id.emptyItemsMessage).isShown }

        // total is matched as a quoted string, so the backend must carry it that way for this
        // check to pass.
        assertTrue(api(1, "activity/competitions/requests?page=1&limit=100").contains("\"total\":\"0\""))
        // Competition id 902 must now be among user 1's competitions, and the rejected
        // challenger's first name must not appear in them.
        val mine = api(1, "activity/competitions?page=1&limit=100&user_id=1")
        assertTrue(mine.contains("\"id\":902"))
        assertFalse(mine.contains("Олег"))
    }

    @Test
    fun c4IncomingChallengesOpenTheChallenger() {
        openTwoIncomingChallenges()
        // Every text on every card is collected, so both names are found whatever order the cards
        // come in.
        val names = cards().flatMap { texts(it.itemView) }
        assertTrue(names.containsAll(listOf("Кузнецов Сергей", "Новиков Олег")))
        // Only the avatar label of the first request is tapped, not the whole card.
        tap(cards().filterIsInstance<CompetitionRequestCardViewHolder>().first().itemView.child(R.id.avatarLabel))
        waitFor<ProfilePublicFragment>()
    }

    @Test
    fun c6SentChallengesAndC7SearchOnUsers() {
        openCompetitions()
        tap(R.id.startCompetitionButton)
        waitFor<CompetitionSendFragment>()
        idleUntil { cards().any { it is CompetitionRequestCardViewHolder } }
        // Only the first text of each request card is compared, so the list must hold exactly one
        // card, with that name first.
        assertEquals(listOf("Иванова Мария"), cards().filterIsInstance<CompetitionRequestCardViewHolder>()
            .map { texts(it.itemView).first() })
        // The search tab is read back from the PreferencesProvider in the Koin graph, so this
        // asserts the stored choice rather than what is drawn.
        tap(R.id.searchButton)
        waitFor<SearchFragment>()
        assertEquals("users", GlobalContext.get().get<PreferencesProvider>().getSearchTab())
    }

    /** User 5 challenges user 1 too, and user 1 opens the incoming challenges from the card. */
    private fun openTwoIncomingChallenges() {
        // The POST runs before user 1 opens the screen, so the list loads with the second request
        // already in the backend.
        api(5, "activity/competitions/1/to_challenge", "POST")
        openCompetitions()
        idleUntil { cards().any { it is CompetitionRequestsCardViewHolder && it.itemView.isShown } }
        tap(cards().filterIsInstance<CompetitionRequestsCardViewHolder>().first { it.itemView.isShown }.itemView)
        waitFor<CompetitionRequestsFragment>()
        // Waiting for two cards makes sure the just-posted challenge has loaded beside the one
        // already there.
        idleUntil { cards().filterIsInstance<CompetitionRequestCardViewHolder>().size == 2 }
    }
}
