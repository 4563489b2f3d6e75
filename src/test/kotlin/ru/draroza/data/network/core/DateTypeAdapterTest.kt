/*
 * Checks that DateTypeAdapter.deserialize reads three date shapes and rejects a fourth. The zoned
 * shape with milliseconds is read as UTC, and the two unzoned shapes are read in the default zone.
 * A zoned time without milliseconds throws JsonParseException.
 */
package ru.draroza.data.network.core

import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test

class DateTypeAdapterTest {

    private fun read(value: String): Date = DateTypeAdapter.deserialize(JsonPrimitive(value), Date::class.java, null)

    /**
     * Builds the expected Date from the year, a one-based month, the day and optional time fields
     * that default to zero. clear() drops the current time, so no stray milliseconds reach the
     * comparison.
     */
    private fun date(zone: TimeZone, vararg fields: Int): Date = Calendar.getInstance(zone).apply {
        clear()
        set(fields[0], fields[1] - 1, fields[2], fields.getOrElse(3) { 0 }, fields.getOrElse(4) { 0 }, fields.getOrElse(5) { 0 })
        set(Calendar.MILLISECOND, fields.getOrElse(6) { 0 })
    }.time

    @Test
    fun readsTheThreeDateFormsTheApiSends() {
        assertEquals(date(TimeZone.getTimeZone("UTC"), 2024, 1, 2, 10, 30, 15, 250), read("2024-01-02T10:30:15.250Z"))
        assertEquals(date(TimeZone.getDefault(), 2024, 1, 2, 10, 30, 15), read("2024-01-02 10:30:15"))
        assertEquals(date(TimeZone.getDefault(), 2024, 1, 2), read("2024-01-02"))
    }

    @Test(expected = JsonParseException::class)
    fun rejectsAZonedTimeWithoutMilliseconds() {
        read("2024-01-02T10:30:15Z")
    }
}
