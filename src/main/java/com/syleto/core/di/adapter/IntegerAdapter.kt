/*
 * A Gson adapter that reads an Int from numbers, numeric strings or booleans, returns null when
 * that fails, and writes an Int or JSON null.
 */
package com.syleto.core.di.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class IntegerAdapter : TypeAdapter<Any?>() {

    override fun write(out: JsonWriter, value: Any?) {
        val it = value as Int?
        if (it == null) out.nullValue()
        else out.value(it)
    }

    override fun read(reader: JsonReader): Any? {
        return when (reader.peek()) {
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }
            JsonToken.NUMBER -> {
                // nextInt accepts 2.0 as 2 but throws on 2.5 without consuming it, so skipValue
                // moves past the number before null is returned.
                try {
                    reader.nextInt()
                } catch (e: NumberFormatException) {
                    reader.skipValue()
                    null
                }
            }
            JsonToken.STRING -> {
                // Only whole-number strings parse here: 7 gives 7, while 7.0 or an empty string
                // gives null.
                try {
                    val value = reader.nextString()
                    value.toInt()
                } catch (e: NumberFormatException) {
                    null
                }
            }
            JsonToken.BOOLEAN -> reader.nextBoolean().let { if (it) 1 else 0 }
            else -> {
                reader.skipValue()
                null
            }
        }
    }
}
