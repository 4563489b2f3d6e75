/*
 * Cicerone navigation target holding an event id and a report id that defaults to 0; fragment
 * wraps CreateReportFragment creation in a FragmentScreen.
 */
package ru.draroza.screens.scenes.reportStories.createReport

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.draroza.screens.scenes.reportStories.createReport.ui.CreateReportFragment

data class CreateReportScreen(
        val eventId: Int,
        val reportId: Int = 0,
) {

    val fragment
        get() = FragmentScreen(fragmentCreator = { CreateReportFragment.newInstance(eventId, reportId) })
}
