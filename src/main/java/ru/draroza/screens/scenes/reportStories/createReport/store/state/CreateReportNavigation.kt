/*
 * Defines navigation commands for the create-report screen: going back, or opening the social-link
 * dialog for an event id.
 */
package ru.draroza.screens.scenes.reportStories.createReport.store.state

import ru.draroza.mvi.entities.NavigationCommand

sealed class CreateReportNavigation : NavigationCommand {
    data object Back : CreateReportNavigation()
    data class NavToAttachSocialLinkDialog(val eventId: Int) : CreateReportNavigation()
}
