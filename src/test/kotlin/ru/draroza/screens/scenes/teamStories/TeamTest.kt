package ru.draroza.screens.scenes.teamStories

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import ru.draroza.erza.AppTest
import ru.draroza.screens.R
import ru.draroza.screens.scenes.dashboard.ui.DashboardFragment

/** Team screens as users reach them: the dashboard's team tab and the screens it leads to. A tall screen lays out whole lists. */
@Config(qualifiers = "w400dp-h2400dp")
abstract class TeamTest : AppTest() {

    /** The team tab's screen in the dashboard, while the dashboard shows. */
    val tab: Fragment?
        get() = (screen as? DashboardFragment)?.childFragmentManager?.fragments
            ?.firstOrNull { it.tag?.startsWith("dashboard_tab_team") == true && !it.isHidden }

    fun tapTeamTab() {
        screen!!.requireView().findViewById<BottomNavigationView>(R.id.vNavBar)!!.selectedItemId = R.id.team
    }

    /** Signs in and taps the team tab of the bottom bar; returns once its screen (by class name) shows [text]. */
    fun openTeamTab(userId: Int, screenName: String, text: String) {
        signIn(userId)
        tapTeamTab()
        idleUntil { tab?.javaClass?.simpleName == screenName && text in texts(tab?.view) }
    }

    /** Waits until the app's screen (by class name) shows [text]. */
    fun awaitScreen(name: String, text: String? = null) =
        idleUntil { screen?.javaClass?.simpleName == name && (text == null || text in texts()) }

    /** The shown views under [root], in layout order. */
    fun shown(root: View?): List<View> = when {
        root == null || root.visibility != View.VISIBLE -> emptyList()
        root is ViewGroup -> listOf(root) + (0 until root.childCount).flatMap { shown(root.getChildAt(it)) }
        else -> listOf(root)
    }

    fun viewById(root: View?, id: Int): View = shown(root).first { it.id == id }

    /** Taps the nearest clickable view holding [text]. */
    fun tapText(root: View?, text: String) {
        var v: View? = shown(root).first { it is TextView && it.text.toString() == text }
        while (v != null && !v.isClickable) v = v.parent as? View
        tap(v!!)
        idle()
    }

    fun tap(root: View?, id: Int) {
        tap(viewById(root, id))
        idle()
    }

    /** The filters sheet that opened over [owner], once its confirm button shows (300 ms after it starts). */
    fun filtersSheet(owner: Fragment): View {
        idleUntil { owner.childFragmentManager.fragments.any { it.javaClass.simpleName == "FiltersFragment" && it.view != null } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        return owner.childFragmentManager.fragments.first { it.javaClass.simpleName == "FiltersFragment" }.requireView()
    }

    fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    /** Calls the backend as [userId] with a token from its sign-in page, and returns the JSON answer. */
    fun api(userId: Int, path: String, post: Boolean = false): JsonObject =
        JsonParser.parseString(AppTest.api(userId, path, if (post) "POST" else "GET").ifBlank { "{}" }).asJsonObject

    /** The team that the user has applied to, as the backend holds it. */
    fun requestedTeam(userId: Int): Int? =
        profile(userId)["project_join_request"]?.takeIf { it.isJsonObject }?.asJsonObject?.get("project_id")?.asInt

    /** The federal and regional places that a team page shows. */
    fun shownPlaces(root: View?) = listOf(R.id.federalRating, R.id.regionalRating)
        .map { (viewById(viewById(root, it), R.id.ratingValue) as TextView).text.toString() }

    /** The team's places in the teams rating: among all teams, and among those of its region. */
    fun ratedPlaces(teamId: Int, regionId: Int) = listOf("", "?byTerritory=region&region_id=$regionId").map { query ->
        api(1, "v2/rating/project/1$query")["data"].asJsonArray.map { it.asJsonObject }.first { it["id"].asInt == teamId }["place"].asString
    }

    /** The user's profile as the backend holds it. */
    fun profile(userId: Int): JsonObject = api(userId, "v2/profile")["me"].asJsonObject["profile"].asJsonObject
}
