/*
 * Defines reports navigation commands, and with no subtypes none can be created.
 */
package ru.draroza.screens.scenes.reportStories.reports.store.state

import ru.draroza.mvi.entities.NavigationCommand

sealed class ReportsNavigation : NavigationCommand
