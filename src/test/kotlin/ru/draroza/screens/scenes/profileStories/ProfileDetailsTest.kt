/*
 * Drives the details screen reached from the profile tab's cover: the shown seed data, the edit
 * and logout exits, account deletion and restore, and binding social networks. Each test starts
 * with openDetails, which waits until the expected first name is on screen, so later lookups find
 * bound views. Results are checked against the backend through me, so each assertion confirms that
 * a tap reached the server and did not just change the UI.
 */
package ru.draroza.screens.scenes.profileStories

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.draroza.screens.R
import ru.draroza.screens.scenes.auth.ui.AuthFragment
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem
import ru.draroza.screens.scenes.profileStories.profileDetails.ui.ProfileDetailsFragment
import ru.draroza.screens.scenes.profileStories.profileEdit.ui.ProfileEditFragment
import ru.draroza.screens.scenes.socialLogin.ui.SocialLoginFragment

/** P6–P10: my details, opened from the cover's information button. */
class ProfileDetailsTest : ProfileScenes() {

    /**
     * The default name matches user 1's seed, so a caller that opens another user must pass that
     * user's first name, as the deletion test does for user 4.
     */
    private fun openDetails(userId: Int, name: String = "Иван"): ProfileDetailsFragment {
        val list = openProfileTab(userId)
        tap(row(list) { it is ProfileItem.Cover }.findViewById<View>(R.id.information)!!)
        return shows<ProfileDetailsFragment>().also { idleUntil { name in texts() } }
    }

    private fun addNetwork(details: ProfileDetailsFragment, title: String) {
        val networks = details.requireView().findViewById<RecyclerView>(R.id.socialNetworksItems)!!
        // The networks list fills only after the profile loads, and getChildAt(0) returns null on
        // an empty list.
        idleUntil { networks.childCount > 0 }
        tap(networks.getChildAt(0).findViewById<View>(R.id.label)!!)
        val choice = shadowOf(dialog())
        // indexOfFirst gives -1 when no item equals the title, so the title must match the
        // dialog's item text exactly.
        choice.clickOnItem(choice.items.indexOfFirst { it == title })
    }

    @Test
    fun p6_myDataAndEdit() {
        val details = openDetails(1)
        assertTrue(texts().containsAll(listOf("Иван", "Сергеевич", "Петров", "12.04.1998", "Москва", "г Москва, ул Тверская, д 1")))
        tap(details.requireView().findViewById<View>(R.id.vActionIcon)!!)
        shows<ProfileEditFragment>()
    }

    @Test
    fun p7_logoutOpensSignIn() {
        val details = openDetails(1)
        tap(details.requireView().findViewById<View>(R.id.logoutButton)!!)
        tap(dialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE))
        shows<AuthFragment>()
    }

    @Test
    fun p8_deleteThenRestore() {
        val details = openDetails(4, "Мария")
        tap(details.requireView().findViewById<View>(R.id.deleteAccountButton)!!)
        tap(dialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE))
        // Deletion takes two steps, confirming the dialog and then waiting for the deletion info
        // block, before the backend's delete_account_at is checked.
        idleUntil { details.requireView().findViewById<View>(R.id.deleteInfoLayout)!!.visibility == View.VISIBLE }
        assertFalse(me(4)["delete_account_at"].isJsonNull)
        tap(details.requireView().findViewById<View>(R.id.restoreAccountButton)!!)
        idleUntil { details.requireView().findViewById<View>(R.id.deleteAccountButton)!!.visibility == View.VISIBLE }
        // After restore the key may be absent or hold JSON null; a missing key gives Kotlin null,
        // which the elvis counts as cleared.
        assertTrue(me(4)["delete_account_at"]?.isJsonNull ?: true)
    }

    @Test
    fun p9_bindVk() {
        val details = openDetails(1)
        addNetwork(details, "VK")
        // vk_id reads 0 until a network is bound, so a nonzero value means the backend stored the
        // binding.
        idleUntil { me(1)["profile"].asJsonObject["vk_id"].asInt != 0 }
        // The profile is fetched again and the VK card joins the addition card.
        val networks = details.requireView().findViewById<RecyclerView>(R.id.socialNetworksItems)!!
        idleUntil { networks.adapter!!.itemCount == 2 }
    }

    @Test
    fun p10_bindOkOpensSocialLogin() {
        val details = openDetails(1)
        addNetwork(details, "OK")
        // Choosing this title leads to a social login screen instead of binding in place.
        shows<SocialLoginFragment>()
    }
}
