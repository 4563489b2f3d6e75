package ru.draroza.screens.scenes.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import ru.draroza.erza.AppTest
import ru.draroza.screens.R
import ru.draroza.screens.scenes.dashboard.ui.DashboardFragment
import ru.draroza.screens.scenes.home.ui.HomeFragment

/** The app signed in on its home tab, with the ways a user reaches this area's screens from there. */
abstract class HomeAppTest : AppTest() {

    val home: HomeFragment
        get() = (screen as DashboardFragment).childFragmentManager.fragments.filterIsInstance<HomeFragment>().first()

    val events: RecyclerView get() = home.requireView().find(R.id.events)

    /** Signs in and waits until the feed shows its cards. */
    fun openHome(userId: Int = 1) {
        signIn(userId)
        idleUntil { screen is DashboardFragment && feedTexts().contains("Всероссийский субботник") }
    }

    /** Texts of every row of the feed, scrolling through it. */
    fun feedTexts(): List<String> {
        val list = runCatching { events }.getOrNull() ?: return emptyList()
        return (0 until (list.adapter?.itemCount ?: 0)).flatMap { i ->
            list.scrollToPosition(i); idle()
            list.findViewHolderForAdapterPosition(i)?.itemView?.let { texts(it) }.orEmpty()
        }.distinct()
    }

    /** The feed row whose texts hold the title, scrolled into view. */
    fun card(title: String): View = rowOf(events, title)!!

    /** The row of the list whose texts hold the text, scrolled into view, or null. */
    fun rowOf(list: RecyclerView, text: String): View? = (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { i ->
        list.scrollToPosition(i); idle()
        list.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { text in texts(it) }
    }

    fun storyCard(name: String): View {
        var card: View? = null
        idleUntil {
            events.scrollToPosition(0); idle()
            val strip = events.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.items)
            card = strip?.let { (0 until it.childCount).map { i -> it.getChildAt(i) }.firstOrNull { name in texts(it) } }
            card != null
        }
        return card!!
    }

    fun backToHome() {
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { screen is DashboardFragment }
    }

    fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    /** A token of the user, as the sign-in page hands it out. */
    fun tokenOf(userId: Int): String = OkHttpClient().newCall(Request.Builder().url(backend.signInActionUrl + "?user_id=" + userId).build())
        .execute().use { it.request.url.queryParameter("token")!! }

    /** What the backend answers the user on GET of the path. */
    fun apiGet(path: String, userId: Int = 1): JsonObject = OkHttpClient().newCall(Request.Builder().url(backend.baseUrl + path)
        .header("Authorization", "Bearer " + tokenOf(userId)).build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
}
