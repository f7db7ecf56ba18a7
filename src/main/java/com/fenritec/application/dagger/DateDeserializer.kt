/*
 * Converts between Date values and JSON strings for Gson in one class, with one shared pattern
 * formatter used in both directions; text that cannot be parsed becomes null, and a null date
 * becomes an empty string.
 */
package com.fenritec.application.dagger

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateDeserializer : JsonDeserializer<Date?>, JsonSerializer<Date?> {


    /**
     * SimpleDateFormat is not thread-safe, so both methods lock on this shared instance. The
     * pattern has no zone field, so the default time zone applies.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): Date? {
        var date: Date? = null
        try {
            // A null element gives null, and so does text the pattern rejects, because the empty
            // catch swallows the parse failure.
            date = element?.asString?.let { synchronized(dateFormat) { dateFormat.parse(it) } }

        } catch (ex: Exception) {
        }
        return date
    }

    override fun serialize(
        date: Date?, type: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        val dateFormatAsString = date?.let { synchronized(dateFormat) { dateFormat.format(it) } }
        return JsonPrimitive(dateFormatAsString ?: "")
    }
}
