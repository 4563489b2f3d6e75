package ru.draroza.screens.extensions

import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException

import java.io.IOException

import okhttp3.ResponseBody

import ru.draroza.data.models.errors.ErrorBody

@Throws(IOException::class)
fun ResponseBody.transform(): String? {
    // string() consumes the body, so it can be read only once. A body that is empty or not valid
    // JSON gives no message.
    val body = try {
        GsonBuilder()
            .create()
            .fromJson(string(), ErrorBody::class.java)
    } catch (e: JsonParseException) {
        null
    } ?: return null

    // Only the first error's message is used; the top-level message is the fallback when errors is
    // null or empty.
    return if (body.errors.isNullOrEmpty()) {
        body.message
    } else body.errors.first().message
}
