/*
 * Types a reactive source that yields reposting permission data and takes Unit as its key, so
 * callers supply no input.
 */
package ru.draroza.data.sources.social.repostingPermission

import kotlin.Unit

import ru.draroza.data.models.social.RepostingPermissionsData
import ru.draroza.data.network.core.ReactiveSource

abstract class RepostingPermissionSource :
    ReactiveSource<RepostingPermissionsData, Unit>()
