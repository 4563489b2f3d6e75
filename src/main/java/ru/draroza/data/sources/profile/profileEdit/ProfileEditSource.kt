/*
 * Declares a reactive source that turns a UserEditRequest into the ProfileData the API returns.
 */
package ru.draroza.data.sources.profile.profileEdit

import ru.draroza.data.models.profile.ProfileData
import ru.draroza.data.models.user.UserEditRequest
import ru.draroza.data.network.core.ReactiveSource

abstract class ProfileEditSource : ReactiveSource<ProfileData, UserEditRequest>()
