package ru.draroza.screens.scenes.profileStories

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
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
        row(list) { it is ProfileItem.ActivityCalendar }.findViewById<View>(R.id.allActivity)!!.performClick()
        return shows<MyActivityFragment>().also { f -> idleUntil { f.requireView().findViewById<View>(R.id.scrollContainer)!!.visibility == View.VISIBLE } }
    }

    @Test
    fun p19_myActivityByMonth() {
        // Seed: user 1 was active 1, 2 and 4 days ago, none of it in another month after the 4th.
        assumeTrue(LocalDate.now().dayOfMonth > 4)
        val fragment = openMyActivity()
        val overlay = fragment.requireView().findViewById<View>(R.id.monthOverlay)!!
        assertTrue(texts(overlay).containsAll(listOf("3", "6")))
        fragment.requireView().findViewById<View>(R.id.titleLabel)!!.performClick()
        idle()
        val month = LocalDate.now().monthValue - 1
        val tags = fragment.requireView().findViewById<ViewGroup>(R.id.tags)!!.getChildAt(0) as ViewGroup
        tags.getChildAt(if (month > 0) month - 1 else 1).performClick()
        idleUntil { "6" !in texts(overlay) }
    }

    @Test
    fun p20_setMyActivityNorm() {
        val fragment = openMyActivity()
        fragment.requireView().findViewById<View>(R.id.activityNormButton)!!.performClick()
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Norm 1: yesterday's one team event fills the team circle.
        val day = LocalDate.now().minusDays(1).toString()
        idleUntil { api(1, "activity/me?from=$day&to=$day")["circles"].asJsonArray[0].asJsonObject["t"].asDouble == 1.0 }
    }

    @Test
    fun p21_opponentActivityAndTheirProfile() {
        val list = openProfileTab(1)
        row(list) { it is ProfileItem.CompetitionCard }.findViewById<View>(R.id.activityButton)!!.performClick()
        val fragment = shows<ProfileActivityFragment>()
        idleUntil { "Смирнова Анна" in texts(fragment.view) }
        fragment.requireView().findViewById<View>(R.id.userContainer)!!.performClick()
        val profile = shows<ProfilePublicFragment>()
        idleUntil { "ID - 2" in texts(profile.view) }
    }
}
