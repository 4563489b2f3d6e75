/*
 * Fetches settings through its source on the provided schedulers and keeps the list from each
 * Actual result in settings, which starts empty.
 */
package ru.draroza.data.repositories.settings

import io.reactivex.Observable
import ru.draroza.data.models.settings.AppSettings
import ru.draroza.data.models.settings.AppSettingsRequest
import ru.draroza.data.models.settings.Setting
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.sources.settings.FetchSettingsSource
import ru.draroza.mvi.SchedulersProvider

class SettingsRepositoryImpl(
    private val fetchSettingsSource: FetchSettingsSource,
    private val schedulersProvider: SchedulersProvider
) : SettingsRepository {

    override var settings: List<Setting> = listOf()

    override fun fetchSettings(request: AppSettingsRequest): Observable<ReactiveData<AppSettings>> {
        return fetchSettingsSource.observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .doOnNext {
                // Other ReactiveData variants pass through without touching the cache. This runs
                // after observeOn, so the write happens on the uiScheduler and only while the
                // stream is subscribed.
                if (it is ReactiveData.Actual) {
                    settings = it.data.data
                }
            }
    }
}
