package ru.draroza.data.utils.errorMapper

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import java.io.IOException
import okhttp3.ResponseBody
import ru.draroza.data.models.errors.ErrorBody

class ErrorMapperImpl : ErrorMapper {

    companion object {
        private const val UNKNOWN_ERROR = "Неизвестная ошибка! Обратитесь в службу поддержки!"
    }

    private val gson: Gson by lazy { GsonBuilder().create() }

    @Throws(IOException::class)
    override fun transform(errorCode: Int, responseBody: ResponseBody?): String {
        // With no body there is nothing to parse, so the generic support message is returned.
        if (responseBody == null) return UNKNOWN_ERROR
        // string() consumes the body, so it can be read only once. A body that is empty or not
        // valid JSON gives the generic support message.
        val errorBody = try {
            gson.fromJson(responseBody.string(), ErrorBody::class.java)
        } catch (e: JsonParseException) {
            null
        } ?: return UNKNOWN_ERROR
        return createMessage(errorBody)
    }

    // Prefer the first detailed error, falling back to the top-level message
    private fun createMessage(errorBody: ErrorBody): String {
        errorBody.errors?.let {
            if (it.isNotEmpty()) return it[0].message
        }
        return errorBody.message
    }
}
