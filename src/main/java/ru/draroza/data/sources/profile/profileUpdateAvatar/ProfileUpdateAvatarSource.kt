/*
 * Declares a reactive source that takes one multipart avatar part and yields ProfileData.
 */
package ru.draroza.data.sources.profile.profileUpdateAvatar

import okhttp3.MultipartBody
import ru.draroza.data.models.profile.ProfileData
import ru.draroza.data.network.core.ReactiveSource

abstract class ProfileUpdateAvatarSource : ReactiveSource<ProfileData, MultipartBody.Part>()
