/*
 * Checks that the promotions screen, reached from a reward label on the rating screen, lists its
 * rules and that its support row starts an email chooser. shown searches a view tree depth first
 * for a visible view with the given id. Only bound rows have views to search, so the test scrolls
 * the rating list one position at a time.
 */
package ru.draroza.screens.scenes.promotions

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.draroza.screens.R
import ru.draroza.screens.scenes.home.HomeAppTest
import ru.draroza.screens.scenes.promotions.ui.PromotionsFragment
import ru.draroza.screens.scenes.ratingStories.rating.ui.RatingFragment

/** Promotions job H9, opened from the rating screen (home tab's rating label) as users reach it. */
class PromotionsJobsTest : HomeAppTest() {

    private fun shown(root: View?, id: Int): View? = when {
        root == null -> null
        // isShown needs the view and all of its ancestors to be visible and attached, so a hidden
        // label never matches.
        root.id == id && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shown(root.getChildAt(it), id) }
        else -> null
    }

    @Test
    fun h9RulesShowAndSupportButtonComposesAnEmail() {
        openHome()
        tap(home.requireView().find<View>(R.id.ratingLabel))
        var reward: View? = null
        idleUntil {
            val rows = (screen as? RatingFragment)?.view?.findViewById<RecyclerView>(R.id.items)
            // Scrolls to each position and idles so its holder gets bound, then keeps the first
            // visible reward label found, in adapter order.
            reward = rows?.let { (0 until (it.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { i ->
                it.scrollToPosition(i); idle()
                shown(it.findViewHolderForAdapterPosition(i)?.itemView, R.id.firstRewardLabel)
            } }
            reward != null
        }
        tap(reward!!)
        idleUntil { screen is PromotionsFragment && rowOf(list(), "Репост новости") != null }
        assertTrue(rowOf(list(), "Баллы по статусу") != null)

        tap(rowOf(list(), activity.getString(R.string.supportButton))!!)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the actual send intent in EXTRA_INTENT.
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, email.action)
        // The mailto selector restricts the apps that can match the send intent to those handling
        // mailto.
        assertEquals("mailto", email.selector!!.data!!.scheme)
        assertTrue(email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.isNotEmpty())
    }

    private fun list(): RecyclerView = screen!!.requireView().find(R.id.items)
}
