package ru.draroza.screens.extensions

import com.google.gson.GsonBuilder

import java.io.IOException

import okhttp3.ResponseBody

import ru.draroza.data.models.errors.ErrorBody

@Throws(IOException::class)
fun ResponseBody.transform(): String {
    // string() consumes the body, so it can be read only once.
    val body = GsonBuilder()
        .create()
        .fromJson(string(), ErrorBody::class.java)

    // Only the first error's message is used; the top-level message is the fallback when errors is
    // null or empty.
    return if (body.errors.isNullOrEmpty()) {
        body.message
    } else body.errors.first().message
}
