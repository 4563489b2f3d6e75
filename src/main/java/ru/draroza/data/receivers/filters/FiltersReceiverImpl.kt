/*
 * Each home or team filter map passed to onReceive goes to the matching PublishSubject, whose
 * Observable view delivers it to subscribers present at that moment; late subscribers miss earlier
 * maps.
 */
package ru.draroza.data.receivers.filters

import io.reactivex.Observable
import io.reactivex.rxkotlin.cast
import io.reactivex.subjects.PublishSubject
import ru.draroza.data.models.filters.FilterElementType
import ru.draroza.data.models.filters.FilterGroup

class FiltersReceiverImpl : FiltersReceiver {

    private val updatedHomeSubject = PublishSubject.create<Map<FilterGroup, List<FilterElementType>>>()
    private val updatedTeamSubject = PublishSubject.create<Map<FilterGroup, List<FilterElementType>>>()

    /**
     * Home and team use separate subjects, so a map sent with onReceiveTeam never reaches home
     * subscribers.
     */
    override var updatedHomeTrigger: Observable<Map<FilterGroup, List<FilterElementType>>> =
        updatedHomeSubject.cast<Map<FilterGroup, List<FilterElementType>>>()

    override val updatedTeamTrigger: Observable<Map<FilterGroup, List<FilterElementType>>> =
        updatedTeamSubject.cast<Map<FilterGroup, List<FilterElementType>>>()

    override fun onReceiveHome(filters: Map<FilterGroup, List<FilterElementType>>) {
        // Subscribers receive the same map instance that was passed in.
        updatedHomeSubject.onNext(filters)
    }

    override fun onReceiveTeam(filters: Map<FilterGroup, List<FilterElementType>>) {
        updatedTeamSubject.onNext(filters)
    }
}
