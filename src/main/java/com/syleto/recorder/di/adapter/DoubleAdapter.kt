/*
 * Gson adapter that reads a Double from a number or a numeric string and gives null for anything
 * else.
 */
package com.syleto.recorder.di.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class DoubleAdapter : TypeAdapter<Any?>() {
    override fun read(reader: JsonReader): Any? {
        return when (reader.peek()) {
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }
            JsonToken.STRING -> {
                try {
                    // nextString has already consumed the token, so when parsing fails ("abc"
                    // gives null) the reader still stays in step without skipValue; "3.5" gives
                    // 3.5.
                    reader.nextString().toDouble()
                } catch (e: NumberFormatException) {
                    null
                }
            }
            JsonToken.NUMBER -> {
                reader.nextDouble()
            }
            else -> {
                // Arrays and objects are skipped whole and read as null, so the fields after them
                // still parse.
                reader.skipValue()
                null
            }
        }
    }

    override fun write(writer: JsonWriter, value: Any?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.value(value as Double?)
        }
    }
}
