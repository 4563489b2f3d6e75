/*
 * Contract for turning an HTTP error code and its optional response body into a user-facing
 * message.
 */
package ru.draroza.data.utils.errorMapper

import java.io.IOException
import okhttp3.ResponseBody

interface ErrorMapper {
    @Throws(IOException::class)
    fun transform(errorCode: Int, responseBody: ResponseBody?): String
}
