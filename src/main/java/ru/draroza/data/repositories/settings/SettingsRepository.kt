/*
 * Contract for loading app settings as a ReactiveData stream and for holding the current settings
 * list, which callers may read or replace.
 */
package ru.draroza.data.repositories.settings

import io.reactivex.Observable
import ru.draroza.data.models.settings.AppSettings
import ru.draroza.data.models.settings.AppSettingsRequest
import ru.draroza.data.models.settings.Setting
import ru.draroza.data.network.core.ReactiveData

interface SettingsRepository {
    fun fetchSettings(request: AppSettingsRequest): Observable<ReactiveData<AppSettings>>
    var settings: List<Setting>
}
