/*
 * Declares event signals: a plain refresh trigger and a reaction trigger that carries which event
 * changed and its new reaction.
 */
package ru.draroza.data.receivers.events

import io.reactivex.Observable
import ru.draroza.data.models.events.ReactionType

interface EventsReceiver {
    var eventUpdatedTrigger: Observable<Unit>

    var eventReactionUpdatedTrigger: Observable<Pair<Int, ReactionType>>

    fun needUpdateEvent()

    fun updateEventReactionState(eventId: Int, reactionType: ReactionType)
}
