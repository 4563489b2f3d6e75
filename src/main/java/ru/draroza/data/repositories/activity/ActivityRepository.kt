/*
 * Declares the activity operations: reading and setting a limit, and fetching the caller's own
 * activity or another user's. Each result comes back as an Observable stream of
 * ReactiveData-wrapped values.
 */
package ru.draroza.data.repositories.activity

import io.reactivex.Observable
import ru.draroza.data.models.activity.MyActivity
import ru.draroza.data.models.activity.MyActivityLimit
import ru.draroza.data.models.activity.MyActivityRequest
import ru.draroza.data.models.activity.UserActivityData
import ru.draroza.data.models.activity.UserActivityLimit
import ru.draroza.data.models.activity.UserActivityRequest
import ru.draroza.data.network.core.ReactiveData

interface ActivityRepository {

    fun fetchActivityLimit(): Observable<ReactiveData<UserActivityLimit>>

    /**
     * Takes the new limit as a plain Int and answers with a MyActivityLimit, not the
     * UserActivityLimit that fetchActivityLimit emits.
     */
    fun setActivityLimit(limit: Int): Observable<ReactiveData<MyActivityLimit>>

    fun fetchMyActivity(request: MyActivityRequest): Observable<ReactiveData<MyActivity>>

    fun fetchUserActivity(request: UserActivityRequest): Observable<ReactiveData<UserActivityData>>
}
