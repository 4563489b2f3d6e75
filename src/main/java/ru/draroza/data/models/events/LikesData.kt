/*
 * Wraps a non-null Likes object under the JSON key likes, extending ApiError.
 */
package ru.draroza.data.models.events

import com.google.gson.annotations.SerializedName

import ru.draroza.data.models.errors.ApiError

data class LikesData(@SerializedName("likes") val likes: Likes) : ApiError()
