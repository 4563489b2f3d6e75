/*
 * Event refresh requests and reaction changes are relayed through two PublishSubjects that emit
 * only to current subscribers and are exposed as read-only Observables.
 */
package ru.draroza.data.receivers.events

import io.reactivex.Observable
import io.reactivex.rxkotlin.cast
import io.reactivex.subjects.PublishSubject
import ru.draroza.data.models.events.ReactionType

class EventsReceiverImpl : EventsReceiver {

    private val eventUpdatedSubject = PublishSubject.create<Unit>()
    private val eventReactionUpdatedSubject = PublishSubject.create<Pair<Int, ReactionType>>()

    override var eventUpdatedTrigger: Observable<Unit> = eventUpdatedSubject.cast(Unit::class.java)
    override var eventReactionUpdatedTrigger: Observable<Pair<Int, ReactionType>> = eventReactionUpdatedSubject.cast<Pair<Int, ReactionType>>()

    override fun needUpdateEvent() {
        eventUpdatedSubject.onNext(Unit)
    }

    /**
     * Packs both arguments into one Pair, so updateEventReactionState(42, r) emits Pair(42, r) to
     * every current reaction subscriber.
     */
    override fun updateEventReactionState(eventId: Int, reactionType: ReactionType) {
        eventReactionUpdatedSubject.onNext(eventId to reactionType)
    }
}
