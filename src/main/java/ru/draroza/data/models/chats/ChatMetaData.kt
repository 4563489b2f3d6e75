/*
 * Wraps a ChatMeta under the JSON key meta and inherits ApiError's members.
 */
package ru.draroza.data.models.chats

import com.google.gson.annotations.SerializedName
import ru.draroza.data.models.errors.ApiError

data class ChatMetaData(
        @SerializedName("meta")
        val meta: ChatMeta
) : ApiError()
