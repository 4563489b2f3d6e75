package ru.draroza.screens.scenes.profileStories

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import ru.draroza.screens.R
import ru.draroza.screens.scenes.competitionsStories.competitions.ui.CompetitionsFragment
import ru.draroza.screens.scenes.messenger.chat.ui.ChatFragment
import ru.draroza.screens.scenes.messenger.chat.ui.ChatStateParcelable
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem
import ru.draroza.screens.scenes.profileStories.profileDetails.ui.ProfileDetailsFragment
import java.time.DayOfWeek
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
        val list = openProfileTab(1)
        assertTrue(texts(row(list) { it is ProfileItem.FriendCard }).any { "Анна" in it })
        row(list) { it is ProfileItem.FriendRequests }
        assertEquals(1, (items(list).first { it is ProfileItem.FriendRequests } as ProfileItem.FriendRequests).count)
    }

    @Test
    fun p3_weekActivityAndPickADay() {
        val today = LocalDate.now()
        // Seed: user 1 was active yesterday (1 team, 2 individual, 1 news); yesterday must be in this week.
        assumeTrue(today.dayOfWeek != DayOfWeek.MONDAY)
        val list = openProfileTab(1)
        val week = row(list) { it is ProfileItem.ActivityCalendar }
        val yesterday = views(week).first { it.id == R.id.dayOfMonth && (it as TextView).text == today.minusDays(1).dayOfMonth.toString() }
        (yesterday.parent as View).performClick()
        idleUntil { texts(row(list) { it is ProfileItem.Activity }).containsAll(listOf("1", "2")) }
    }

    @Test
    fun p4_myCompetitionsAndExpandACard() {
        val list = openProfileTab(1)
        val card = row(list) { it is ProfileItem.CompetitionCard }
        assertTrue(texts(card).any { "Анна" in it })
        card.performClick()
        idleUntil { row(list) { it is ProfileItem.CompetitionCard }.findViewById<View>(R.id.descriptionContainer)!!.visibility == View.VISIBLE }
    }

    @Test
    fun p5_goOnFromMyProfile() {
        val list = openProfileTab(1)
        row(list) { it is ProfileItem.Cover }.findViewById<View>(R.id.information)!!.performClick()
        shows<ProfileDetailsFragment>()
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { profileTab?.view != null && screen !is ProfileDetailsFragment }
        row(list(profileTab!!)) { it is ProfileItem.CompetitionsTitle }.findViewById<View>(R.id.title)!!.performClick()
        shows<CompetitionsFragment>()
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { profileTab?.view != null && screen !is CompetitionsFragment }
        row(list(profileTab!!)) { it is ProfileItem.FriendCard }.findViewById<View>(R.id.chatButton)!!.performClick()
        val chat = shows<ChatFragment>()
        val expected = api(1, "chat/user/2", "POST")["id"].asInt
        assertEquals(expected, chat.requireArguments().getParcelable<ChatStateParcelable>("BUNDLE_STATE")!!.id)
    }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
