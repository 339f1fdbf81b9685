/*
 * Gson adapter that reads an Int from a number, a numeric string or a boolean (true 1, false 0),
 * with null for anything it cannot convert.
 */
package com.syleto.recorder.di.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class IntegerAdapter : TypeAdapter<Any?>() {
    override fun read(reader: JsonReader): Any? {
        return when (reader.peek()) {
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }
            JsonToken.BOOLEAN -> {
                if (reader.nextBoolean()) 1 else 0
            }
            JsonToken.NUMBER -> {
                try {
                    // For a value such as 2.5 or 3000000000, nextInt throws without consuming the
                    // number; skipValue then moves past it so the reader stays in step, and the
                    // result is null.
                    reader.nextInt()
                } catch (e: NumberFormatException) {
                    reader.skipValue()
                    null
                }
            }
            JsonToken.STRING -> {
                try {
                    // The string is already consumed, so "42" gives 42 while "4.2" and "" give
                    // null with no skip needed.
                    reader.nextString().toInt()
                } catch (e: NumberFormatException) {
                    null
                }
            }
            else -> {
                reader.skipValue()
                null
            }
        }
    }

    override fun write(writer: JsonWriter, value: Any?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.value(value as Int?)
        }
    }
}
