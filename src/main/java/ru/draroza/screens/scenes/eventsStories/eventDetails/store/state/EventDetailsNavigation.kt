/*
 * Lists the navigation commands the event details screen can emit, each carrying the ids or data
 * its target needs; sealing lets a when over them be exhaustive without an else branch.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails.store.state

import ru.draroza.data.models.testContent.TestContentQuestion
import ru.draroza.mvi.entities.NavigationCommand
import ru.draroza.screens.scenes.mediaViewer.store.models.MediaViewerItem

sealed class EventDetailsNavigation: NavigationCommand {
    data class NavToImageViewer(
        val imageUrls: List<MediaViewerItem>
    ): EventDetailsNavigation()
    data class NavToTestContent(val eventId: Int, val questionNumber: Int, val question: TestContentQuestion): EventDetailsNavigation()
    data class NavToTestContentCreate(val eventId: Int): EventDetailsNavigation()
    data class NavToCreateReport(val eventId: Int): EventDetailsNavigation()
    data class NavToReportEdit(val reportId: Int, val eventId: Int): EventDetailsNavigation()
    data class NavToEventDetails(val id: Int): EventDetailsNavigation()
    data class NavToPollResults(val eventId: Int): EventDetailsNavigation()
    data class NavToPoll(val eventId: Int): EventDetailsNavigation()
    /**
     * eventId defaults to 0, so this command can be built without naming an event.
     */
    data class NavToUsersRating(val eventId: Int = 0): EventDetailsNavigation()
    data class NavToRepostNewsDialog(val reward: Int): EventDetailsNavigation()
    /**
     * Region and city may be null, while the event id is always required.
     */
    data class NavToSimilarEvents(val regionId: Int?, val cityId: Int?, val eventId: Int): EventDetailsNavigation()
    /**
     * Takes no arguments, so one shared object serves every use.
     */
    data object Back: EventDetailsNavigation()
}
