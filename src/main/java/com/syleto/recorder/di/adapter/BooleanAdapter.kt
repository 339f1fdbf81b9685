/*
 * Gson adapter that reads loosely typed booleans and writes them back as real JSON booleans or
 * null.
 */
package com.syleto.recorder.di.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class BooleanAdapter : TypeAdapter<Any?>() {
    override fun read(reader: JsonReader): Any? {
        return when (reader.peek()) {
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }
            JsonToken.NUMBER -> {
                // Any nonzero number is true, so 2 and -0.5 both read as true, and 0 reads as
                // false.
                reader.nextDouble() != 0.0
            }
            JsonToken.BOOLEAN -> {
                reader.nextBoolean()
            }
            JsonToken.STRING -> {
                // Only "true" in any letter case gives true: "TRUE" is true, while "yes" and "1"
                // are false.
                reader.nextString().toBoolean()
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
            // A value that is not a Boolean makes this cast throw ClassCastException.
            writer.value(value as Boolean?)
        }
    }
}
