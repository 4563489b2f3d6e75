package ru.draroza.data.network.core

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Used to (de)serialize json date fields.
 * Several different date formats are accepted on deserialization.
 */
object DateTypeAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {
    /**
     * 'Z' is a literal, so the zone comes from this formatter's time zone setting and not from the
     * string. Milliseconds (SSS) must be present.
     */
    private val longFormatWithTimeZone = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", LOCALE_RU)
            .apply {
                timeZone = TimeZone.getTimeZone("IMP")
            }
    private val longFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LOCALE_RU)
    private val onlyDateFormat = SimpleDateFormat("yyyy-MM-dd", LOCALE_RU)
    private const val DESIGNATED_FORMAT = "yyyy-MM-dd HH:mm"

    override fun serialize(src: Date?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        synchronized(DESIGNATED_FORMAT) {
            return if (src == null) JsonNull.INSTANCE
            else JsonPrimitive(SimpleDateFormat(DESIGNATED_FORMAT, LOCALE_RU).format(src))
        }
    }

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement?,
                             typeOfT: Type?,
                             context: JsonDeserializationContext?
    ): Date {
        json ?: throw JsonParseException("DateParseException: Date is null")
        val jsonString = json.asString
        try {
            // "Z" is checked before ":" because zoned timestamps also contain colons. Example:
            // "2020-01-02" has neither, so it parses as a date only. The shared formats are not
            // thread-safe and responses are parsed on several OkHttp threads at once.
            synchronized(this) {
                return when {
                    jsonString.contains("Z") -> longFormatWithTimeZone.parse(jsonString)!!
                    jsonString.contains(":") -> longFormat.parse(jsonString)!!
                    else -> onlyDateFormat.parse(jsonString)!!
                }
            }
        } catch (e: ParseException) {
            // The raw JSON value is included in the message to help diagnose bad input.
            throw JsonParseException("DateParseException: "
                    + json)
        }
    }
}
