package ru.draroza.screens.scenes.profileStories

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import ru.draroza.screens.R
import ru.draroza.screens.scenes.profileStories.myActivity.ui.MyActivityFragment
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem
import ru.draroza.screens.scenes.profileStories.profileActivity.ui.ProfileActivityFragment
import ru.draroza.screens.scenes.profileStories.profilePublic.ui.ProfilePublicFragment
import java.time.LocalDate

/** P19–P21: activity by month, mine (from the week calendar) and an opponent's (from a competition card). */
class ProfileActivityScreensTest : ProfileScenes() {

    private fun openMyActivity(): MyActivityFragment {
        val list = openProfileTab(1)
        tap(row(list) { it is ProfileItem.ActivityCalendar }.findViewById<View>(R.id.allActivity)!!)
        return shows<MyActivityFragment>().also { f -> idleUntil { f.requireView().findViewById<View>(R.id.scrollContainer)!!.visibility == View.VISIBLE } }
    }

    @Test
    fun p19_myActivityByMonth() {
        // Seed: user 1 is active today, 1, 2 and 4 days ago, so this month always holds some of it.
        val today = LocalDate.now()
        val fragment = openMyActivity()
        val overlay = fragment.requireView().findViewById<View>(R.id.monthOverlay)!!
        val thisMonth = overall(today.withDayOfMonth(1), today)
        assertEquals(thisMonth, sums(overlay))
        tap(fragment.requireView().findViewById<View>(R.id.titleLabel)!!)
        idle()
        // January's previous month would be December of this year, still to come; February is too.
        val other = if (today.monthValue > 1) today.minusMonths(1) else today.plusMonths(1)
        val otherMonth = overall(other.withDayOfMonth(1), other.withDayOfMonth(other.lengthOfMonth()))
        assertNotEquals(thisMonth, otherMonth)
        val tags = fragment.requireView().findViewById<ViewGroup>(R.id.tags)!!.getChildAt(0) as ViewGroup
        tap(tags.getChildAt(other.monthValue - 1))
        idleUntil { sums(overlay) == otherMonth }
    }

    @Test
    fun p20_setMyActivityNorm() {
        val fragment = openMyActivity()
        tap(fragment.requireView().findViewById<View>(R.id.activityNormButton)!!)
        tap(dialog().getButton(AlertDialog.BUTTON_POSITIVE))
        // Norm 1: yesterday's one team event fills the team circle.
        val day = LocalDate.now().minusDays(1).toString()
        idleUntil { api(1, "activity/me?from=$day&to=$day")["circles"].asJsonArray[0].asJsonObject["t"].asDouble == 1.0 }
    }

    /** The overlay's news, individual and team counts. */
    private fun sums(overlay: View) = listOf(R.id.newsDisseminationValue, R.id.individualEventsValue, R.id.teamEventsValue)
        .map { overlay.findViewById<TextView>(it)!!.text.toString() }

    /** What the backend sums up of user 1's activity over the days. */
    private fun overall(from: LocalDate, to: LocalDate) = api(1, "activity/me?from=$from&to=$to")["overall"].asJsonObject
        .let { o -> listOf("r", "i", "t").map { o[it].asInt.toString() } }

    @Test
    fun p21_opponentActivityAndTheirProfile() {
        val list = openProfileTab(1)
        tap(row(list) { it is ProfileItem.CompetitionCard }.findViewById<View>(R.id.activityButton)!!)
        val fragment = shows<ProfileActivityFragment>()
        idleUntil { "Смирнова Анна" in texts(fragment.view) }
        tap(fragment.requireView().findViewById<View>(R.id.userContainer)!!)
        val profile = shows<ProfilePublicFragment>()
        idleUntil { "ID - 2" in texts(profile.view) }
    }
}
