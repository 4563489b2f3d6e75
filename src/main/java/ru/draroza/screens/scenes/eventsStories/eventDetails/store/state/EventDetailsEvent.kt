/*
 * Closed set of one-off events for the event details screen, each carrying just the data its
 * handler needs, such as an id, text, reward amount or intent.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails.store.state

import android.content.Intent
import ru.draroza.mvi.entities.Event

sealed class EventDetailsEvent: Event{
    data class ShowShareDialog(val eventId: Int): EventDetailsEvent()
    data object ShowReportSuccessMessage: EventDetailsEvent()
    data object ShowVkError: EventDetailsEvent()
    data class CopyToClipBoard(val text: String): EventDetailsEvent()
    /**
     * The error text is nullable, so a handler must cope with an event that carries no message.
     */
    data class ShowError(val error: String?): EventDetailsEvent()
    data class ShowReportRewardMessage(val reward: Int): EventDetailsEvent()
    data class SendCalendarEvent(val intent: Intent): EventDetailsEvent()
}
