/*
 * Defines reports store events, and with no subtypes no instance can exist.
 */
package ru.draroza.screens.scenes.reportStories.reports.store.state

import ru.draroza.mvi.entities.Event

sealed class ReportsEvent : Event
