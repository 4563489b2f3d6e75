/*
 * Declares the reactive source type that yields ProfileData for a ProfileNameCaseRequest key.
 */
package ru.draroza.data.sources.profile.nameCase

import ru.draroza.data.models.profile.ProfileData
import ru.draroza.data.models.profile.ProfileNameCaseRequest
import ru.draroza.data.network.core.ReactiveSource

abstract class ProfileNameCaseSource : ReactiveSource<ProfileData, ProfileNameCaseRequest>()
