package ru.draroza.screens.scenes.filters

import android.view.View
import android.widget.CheckBox
import android.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import org.junit.Test
import ru.draroza.screens.R
import ru.draroza.screens.scenes.dashboard.ui.DashboardFragment
import ru.draroza.screens.scenes.filters.ui.FiltersFragment
import ru.draroza.screens.scenes.home.HomeAppTest
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.UsersRatingFragment
import ru.draroza.screens.scenes.searchStories.searchAny.ui.SearchAnyFragment

/**
 * Filters jobs H7–H8: H7 on the home tab's filters sheet (the dashboard's filters button), H8 on the users rating's.
 */
class FiltersJobsTest : HomeAppTest() {

    private val sheet: FiltersFragment?
        get() = home.childFragmentManager.fragments.filterIsInstance<FiltersFragment>().firstOrNull()

    private fun sheetRows(): List<View> {
        val list = sheet!!.requireDialog().findViewById<RecyclerView>(R.id.itemsList)!!
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun row(text: String): View = sheetRows().first { text in texts(it) }

    @Test
    fun h7ChosenFiltersComeBackToTheFeed() {
        openHome()
        tap(screen!!.requireView().findViewById<View>(R.id.filtersButton)!!)
        idleUntil { sheet?.dialog?.isShowing == true && sheetRows().isNotEmpty() }
        // One value a group on home: "past" takes the place of the preset "active".
        tap(row("Прошедшие"))
        // The confirm button shows 300 ms after the sheet opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val confirm = sheet!!.requireDialog().findViewById<View>(R.id.confirmButton)!!
        assertTrue(confirm.isShown)
        tap(confirm)
        idleUntil { sheet == null && feedTexts().contains("Акция памяти") }
        assertFalse(feedTexts().contains("Выбери лучшее фото"))
    }

    /**
     * H8 on the one sheet that offers a search element, the users rating's (home's sheet has none), reached from the
     * stories' "rates" button. While SearchAny shows, the rating and its sheet lose their views: the list is read from
     * the rating's view after the answer.
     */
    @Test
    fun h8RegionPickedThroughSearchIsApplied() {
        openHome()
        tap(storyCard("Смирнова Анна"))
        idleUntil { screen?.view?.findViewById<View>(R.id.rates)?.isShown == true }
        tap(screen!!.requireView().findViewById<View>(R.id.rates)!!)
        idleUntil { (screen as? UsersRatingFragment)?.view != null }
        val rating = screen as UsersRatingFragment
        tap(rating.requireView().findViewById<View>(R.id.filtersButton)!!)
        fun sheet() = rating.childFragmentManager.fragments.filterIsInstance<FiltersFragment>().single()
        fun sheetRow(text: String): View? =
            sheet().dialog?.takeIf { it.isShowing }?.findViewById<RecyclerView>(R.id.itemsList)?.let { rowOf(it, text) }
        fun ticked(text: String) = sheetRow(text)!!.findViewById<CheckBox>(R.id.checkBox)!!.isChecked
        idleUntil { sheetRow("Регион не выбран") != null }
        tap(sheetRow("Регион не выбран")!!)
        idleUntil { (screen as? SearchAnyFragment)?.view != null }
        screen!!.requireView().findViewById<SearchView>(R.id.search)!!.setQuery("Челны", false)
        val regions = screen!!.requireView().findViewById<RecyclerView>(R.id.items)!!
        idleUntil { texts(regions) == listOf("Все регионы", "Республика Татарстан") }
        tap(rowOf(regions, "Республика Татарстан")!!.findViewById<View>(R.id.label)!!)
        tap(screen!!.requireView().findViewById<View>(R.id.applyButton)!!)
        idleUntil { screen === rating && sheetRow("Республика Татарстан") != null }
        assertTrue(ticked("Республика Татарстан"))
        // One value a group: "Региональные" takes the place of "Федеральные".
        tap(sheetRow("Региональные")!!)
        assertFalse(ticked("Федеральные"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        tap(sheet().requireDialog().findViewById<View>(R.id.confirmButton)!!)
        // Of the seeded users only Maria lives in Tatarstan: first in her region, with no points for federal events.
        idleUntil { texts(rating.requireView().findViewById<RecyclerView>(R.id.ratingItems)) == listOf("Иванова Мария", "1 место", "0") }
    }
}
