package ru.draroza.screens.scenes.profileStories

import android.app.AlertDialog
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Before
import org.robolectric.shadows.ShadowAlertDialog
import ru.draroza.erza.AppTest
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseDelegationAdapter
import ru.draroza.screens.scenes.profileStories.profile.ui.ProfileFragment
import stubs.backend.FakeBackend

/** The profile area's tests start on the dashboard's profile tab, as a user does. */
abstract class ProfileScenes : AppTest() {

    /** Each test starts from the seed: the tests here change friendships, names and addresses. */
    @Before
    fun freshBackend() {
        backend.shutdown()
        backend = FakeBackend().start()
        System.setProperty("erza.api.url", backend.baseUrl)
        System.setProperty("erza.vk.url", backend.vkBaseUrl)
    }

    val profileTab: ProfileFragment?
        get() = screen?.childFragmentManager?.fragments?.firstOrNull { it is ProfileFragment } as ProfileFragment?

    /** Signs in and selects the fourth tab; ends when the tab shows the user's cover. */
    fun openProfileTab(userId: Int = 1): RecyclerView {
        signIn(userId)
        screen!!.requireView().findViewById<BottomNavigationView>(R.id.vNavBar)!!.selectedItemId = R.id.profile
        idleUntil(WAIT) { profileTab?.view != null }
        return list(profileTab!!)
    }

    fun list(fragment: Fragment): RecyclerView = fragment.requireView().findViewById<RecyclerView>(R.id.content)!!

    fun items(list: RecyclerView): List<Any?> = (list.adapter as BaseDelegationAdapter<*>).items.orEmpty()

    /** The shown view of the first row whose item matches, once there is one. */
    fun row(list: RecyclerView, match: (Any?) -> Boolean): View {
        // Rows before it may still be loading, so the position is looked up again until its view is bound.
        var holder: RecyclerView.ViewHolder? = null
        idleUntil(WAIT) {
            val position = items(list).indexOfFirst(match)
            if (position >= 0) list.scrollToPosition(position)
            holder = list.findViewHolderForAdapterPosition(position)?.takeIf { position >= 0 && match(items(list).getOrNull(it.bindingAdapterPosition)) }
            holder != null
        }
        return holder!!.itemView
    }

    /** Waits for the screen of the given type to show in the Cicerone container. */
    inline fun <reified F : Fragment> shows(): F {
        idleUntil(WAIT) { screen is F && screen?.view != null }
        return screen as F
    }

    fun dialog(): AlertDialog {
        idleUntil { (ShadowAlertDialog.getLatestDialog() as AlertDialog?)?.isShowing == true }
        return ShadowAlertDialog.getLatestDialog() as AlertDialog
    }

    /** What the backend holds, read as the given user over its API. */
    fun api(userId: Int, path: String, method: String = "GET"): JsonObject =
        JsonParser.parseString(AppTest.api(userId, path, method)).asJsonObject

    /** The signed-in user as the backend holds it (its profile under "profile"). */
    fun me(userId: Int): JsonObject = api(userId, "v2/profile")["me"].asJsonObject

    companion object {
        /** The screens here wait on several requests in a row; a busy machine needs more than the default. */
        const val WAIT = 20_000L
    }
}
