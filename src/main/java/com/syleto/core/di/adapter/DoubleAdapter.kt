/*
 * A Gson adapter that reads a Double from a number or a numeric string, turns any other token into
 * null, and writes a Double or JSON null.
 */
package com.syleto.core.di.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class DoubleAdapter : TypeAdapter<Any?>() {

    override fun write(out: JsonWriter, value: Any?) {
        val it = value as Double?
        if (it == null) out.nullValue()
        else out.value(it)
    }

    override fun read(reader: JsonReader): Any? {
        return when (reader.peek()) {
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }
            JsonToken.NUMBER -> reader.nextDouble()
            JsonToken.STRING -> {
                try {
                    val value = reader.nextString()
                    value.toDouble()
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
}
