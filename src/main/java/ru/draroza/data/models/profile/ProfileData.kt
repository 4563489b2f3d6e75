package ru.draroza.data.models.profile

import com.google.gson.annotations.SerializedName

import ru.draroza.data.models.errors.ApiError

/**
 * Данные профиля

 * @property profile Профиль
 */
data class ProfileData(@SerializedName("profile") val profile: Profile) : ApiError()
