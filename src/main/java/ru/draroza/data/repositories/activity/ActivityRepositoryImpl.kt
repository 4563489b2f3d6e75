/*
 * Implements the activity repository by handing each call to its own source and fixing the
 * threading. Each chain subscribes on the io scheduler and delivers results on the ui scheduler,
 * both taken from SchedulersProvider. The repository keeps no state of its own. It passes the
 * request or limit to the source's observe unchanged and relays whatever that source emits.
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
import ru.draroza.data.sources.activity.activityLimit.ActivityLimitSource
import ru.draroza.data.sources.activity.activityLimitSet.ActivityLimitSetSource
import ru.draroza.data.sources.activity.myActivity.MyActivitySource
import ru.draroza.data.sources.activity.userActivity.UserActivitySource
import ru.draroza.mvi.SchedulersProvider

internal class ActivityRepositoryImpl(
        private val myActivitySource: MyActivitySource,
        private val userActivitySource: UserActivitySource,
        private val activityLimitSource: ActivityLimitSource,
        private val activityLimitSetSource: ActivityLimitSetSource,

        private val schedulersProvider: SchedulersProvider
): ActivityRepository {

    /**
     * The limit source needs no input, so Unit fills its parameter.
     */
    override fun fetchActivityLimit(): Observable<ReactiveData<UserActivityLimit>> = activityLimitSource
            .observe(Unit)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)


    /**
     * The limit goes to the source with no range check here, so any Int, including zero or a
     * negative, reaches it.
     */
    override fun setActivityLimit(limit: Int): Observable<ReactiveData<MyActivityLimit>> = activityLimitSetSource
            .observe(limit)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)

    /**
     * subscribeOn sets the thread for the source's subscription wherever it sits in the chain.
     * observeOn only moves what follows it, so it must stay last for subscribers to receive items
     * on the ui scheduler.
     */
    override fun fetchMyActivity(request: MyActivityRequest): Observable<ReactiveData<MyActivity>> = myActivitySource
            .observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)

    override fun fetchUserActivity(request: UserActivityRequest): Observable<ReactiveData<UserActivityData>> =
            userActivitySource
            .observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
}
