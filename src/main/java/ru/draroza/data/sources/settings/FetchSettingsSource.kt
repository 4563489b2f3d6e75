/*
 * Fixes a ReactiveSource to produce AppSettings from an AppSettingsRequest that carries a page and
 * a limit.
 */
package ru.draroza.data.sources.settings

import ru.draroza.data.models.settings.AppSettings
import ru.draroza.data.models.settings.AppSettingsRequest
import ru.draroza.data.network.core.ReactiveSource

abstract class FetchSettingsSource : ReactiveSource<AppSettings, AppSettingsRequest>()
