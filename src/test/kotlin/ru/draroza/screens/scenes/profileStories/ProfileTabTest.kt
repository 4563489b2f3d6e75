/*
 * Tests the dashboard's profile tab: the cover and status, friend and request previews, the week
 * calendar, competition cards and the links to other screens. Every test signs in through
 * openProfileTab and finds rows by item type with row, which waits and scrolls until a match is
 * bound. Some tests change backend state through api before opening the tab. counts reads the
 * activity row's three numbers, and views flattens a view tree so that a day cell can be found by
 * its text.
 */
package ru.draroza.screens.scenes.profileStories

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import ru.draroza.screens.R
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.ui.CompetitionRequestsFragment
import ru.draroza.screens.scenes.competitionsStories.competitions.ui.CompetitionsFragment
import ru.draroza.screens.scenes.messenger.chat.ui.ChatFragment
import ru.draroza.screens.scenes.messenger.chat.ui.ChatStateParcelable
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem
import ru.draroza.screens.scenes.profileStories.profileDetails.ui.ProfileDetailsFragment
import java.time.LocalDate

/** P1–P5: the dashboard's profile tab. Seed: user 1 is friends with 2, has a request from 3, a competition with 2. */
class ProfileTabTest : ProfileScenes() {

    @Test
    fun p1_coverShowsMyNameAndStatus() {
        val list = openProfileTab(1)
        assertTrue(texts(row(list) { it is ProfileItem.Cover }).containsAll(listOf("Иван", "Петров")))
        assertTrue("Участник" in texts(row(list) { it is ProfileItem.Status }))
    }

    @Test
    fun p2_myFriendsAndRequestsPreview() {
        // User 3 accepted Анна's request earlier; Мария's and Олег's wait for an answer, and only they are counted.
        for (from in listOf(4, 5)) api(from, "friends/3/request", "POST")
        // Signs in only after both requests are posted, so the tab loads them.
        val list = openProfileTab(3)
        assertTrue(texts(row(list) { it is ProfileItem.FriendCard }).any { "Анна" in it })
        // Waits until the requests row is bound; its count is then read from the adapter item.
        row(list) { it is ProfileItem.FriendRequests }
        // The count comes from the item model rather than from shown text, so two means the tab
        // loaded exactly the two pending requests.
        assertEquals(2, (items(list).first { it is ProfileItem.FriendRequests } as ProfileItem.FriendRequests).count)
    }

    /** The week calendar lays its days out from Monday, as the week runs in the app's Russian locale. */
    @Test
    @Config(qualifiers = "ru-rRU")
    fun p3_weekActivityAndPickADay() {
        // Seed: user 1 is active today (2 team, 3 individual, 1 news), and today is always in this week.
        val list = openProfileTab(1)
        val week = row(list) { it is ProfileItem.ActivityCalendar }
        // Scans every view of the week row for the dayOfMonth text equal to today's number; the
        // tap goes to its parent, the day's cell.
        val today = views(week).first { it.id == R.id.dayOfMonth && (it as TextView).text == LocalDate.now().dayOfMonth.toString() }
        tap((today.parent as View))
        // counts reads team, individual and news in that order, so today's seed gives 2, 3 and 1.
        idleUntil { counts(row(list) { it is ProfileItem.Activity }) == listOf("2", "3", "1") }
    }

    @Test
    fun p4_myCompetitionsAndExpandACard() {
        val list = openProfileTab(1)
        val card = row(list) { it is ProfileItem.CompetitionCard }
        assertTrue(texts(card).any { "Анна" in it })
        tap(card)
        // The card is looked up again on each check, so the wait reads the card bound at that
        // moment.
        idleUntil { row(list) { it is ProfileItem.CompetitionCard }.findViewById<View>(R.id.descriptionContainer)!!.visibility == View.VISIBLE }
    }

    /** Seed: user 4 has no competitions and a challenge from user 1 that awaits an answer. */
    @Test
    fun p4_anIncomingChallengeShowsItsCardWhichOpensTheRequests() {
        val list = openProfileTab(4)
        tap(row(list) { it is ProfileItem.IncomingCompetitionsCard }.findViewById<View>(R.id.navButton)!!)
        shows<CompetitionRequestsFragment>()
        idleUntil { texts().any { "Петров" in it } }
    }

    @Test
    fun p5_goOnFromMyProfile() {
        val list = openProfileTab(1)
        tap(row(list) { it is ProfileItem.Cover }.findViewById<View>(R.id.information)!!)
        shows<ProfileDetailsFragment>()
        activity.onBackPressedDispatcher.onBackPressed()
        // Waits until the tab is back and the details screen is gone, then takes the list afresh
        // from profileTab rather than reusing the earlier reference.
        idleUntil { profileTab?.view != null && screen !is ProfileDetailsFragment }
        tap(row(list(profileTab!!)) { it is ProfileItem.CompetitionsTitle }.findViewById<View>(R.id.title)!!)
        shows<CompetitionsFragment>()
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { profileTab?.view != null && screen !is CompetitionsFragment }
        tap(row(list(profileTab!!)) { it is ProfileItem.FriendCard }.findViewById<View>(R.id.chatButton)!!)
        val chat = shows<ChatFragment>()
        // The id that POST chat/user/2 returns for user 1 is the one the chat screen must have
        // been opened with.
        val expected = api(1, "chat/user/2", "POST")["id"].asInt
        assertEquals(expected, chat.requireArguments().getParcelable<ChatStateParcelable>("BUNDLE_STATE")!!.id)
    }

    /**
     * Each counter is a child layout holding a value TextView, read in the order team, individual,
     * news.
     */
    private fun counts(row: View) = listOf(R.id.teamEvents, R.id.individualEvents, R.id.newsDissemination)
        .map { row.findViewById<View>(it)!!.findViewById<TextView>(R.id.value)!!.text.toString() }

    /**
     * Returns the view followed by all its descendants, depth first, each parent before its
     * children.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
