package ru.draroza.screens.scenes.eventsStories

import android.view.View
import android.widget.SearchView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.annotation.Config
import ru.draroza.erza.AppTest
import ru.draroza.screens.R
import ru.draroza.screens.scenes.dashboard.ui.DashboardFragment
import ru.draroza.screens.scenes.eventsStories.eventDetails.ui.EventDetailsFragment
import ru.draroza.screens.scenes.home.ui.HomeFragment
import ru.draroza.screens.scenes.searchStories.search.ui.SearchFragment

/** Steps of the event jobs' tests: an event is opened as a user finds it, through the home tab's search. */
@Config(qualifiers = "w400dp-h2400dp")
abstract class EventSteps : AppTest() {

    fun openEvent(userId: Int, query: String, title: String) {
        signIn(userId)
        idleUntil { home()?.view != null }
        tap(home()!!.requireView().findViewById<View>(R.id.toolbar)!!.findViewById<View>(R.id.search)!!)
        idleUntil { screen is SearchFragment && screen?.view != null }
        screen!!.requireView().findViewById<SearchView>(R.id.search)!!.setQuery(query, false)
        idleUntil { title in texts() }
        tap(title)
        idleUntil { showsEvent(title) }
    }

    /** The event details screen shows the loaded event of this title, and no load covers it (the loader follows every load). */
    fun showsEvent(title: String) = screen is EventDetailsFragment && view<TextView>(R.id.title).text == title && !view<View>(R.id.loader).isShown

    private fun home() = (screen as? DashboardFragment)?.childFragmentManager?.fragments?.filterIsInstance<HomeFragment>()?.firstOrNull()

    fun <T : View> view(id: Int, root: View = screen!!.requireView()): T = root.findViewById<T>(id)!!

    /** Taps the top-most shown clickable view that shows the text. */
    fun tap(text: String, root: View = screen!!.requireView()) {
        val found = find(root) { it.hasOnClickListeners() && texts(it).any { t -> text in t } }
        tap(checkNotNull(found) { "no '$text' to tap in " + texts(root) })
        idle()
    }

    /** The item views of a list, as laid out now. */
    fun items(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    /** A fragment of the type anywhere in the activity, dialogs in child managers included. */
    inline fun <reified T : Fragment> shown(): T? = all(activity.supportFragmentManager).filterIsInstance<T>().firstOrNull()

    fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

}
