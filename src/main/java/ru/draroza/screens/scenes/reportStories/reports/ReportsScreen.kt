/*
 * Describes navigation to the reports fragment. Each read of fragment makes a new FragmentScreen
 * whose creator calls newInstance with eventId and reportId.
 */
package ru.draroza.screens.scenes.reportStories.reports

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.draroza.screens.scenes.reportStories.reports.ui.ReportsFragment

data class ReportsScreen(
    val eventId: Int,
    val reportId: Int
) {

    val fragment get() = FragmentScreen { ReportsFragment.newInstance(eventId, reportId) }
}
