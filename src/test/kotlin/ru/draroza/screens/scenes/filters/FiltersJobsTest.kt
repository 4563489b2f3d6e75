package ru.draroza.screens.scenes.filters

import android.view.View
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

/** Filters jobs H7–H8, on the home tab's filters sheet (the dashboard's filters button). */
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
        screen!!.requireView().findViewById<View>(R.id.filtersButton)!!.performClick()
        idleUntil { sheet?.dialog?.isShowing == true && sheetRows().isNotEmpty() }
        // One value a group on home: "past" takes the place of the preset "active".
        row("Прошедшие").performClick()
        // The confirm button shows 300 ms after the sheet opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val confirm = sheet!!.requireDialog().findViewById<View>(R.id.confirmButton)!!
        assertTrue(confirm.isShown)
        confirm.performClick()
        idleUntil { sheet == null && feedTexts().contains("Акция памяти") }
        assertFalse(feedTexts().contains("Выбери лучшее фото"))
    }
}
