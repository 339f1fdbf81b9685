/*
 * A Gson adapter that reads booleans leniently from strings, numbers or booleans, and writes a
 * Boolean or JSON null.
 */
package com.syleto.core.di.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class BooleanAdapter : TypeAdapter<Any?>() {

    override fun write(out: JsonWriter, value: Any?) {
        val it = value as Boolean?
        if (it == null) out.nullValue()
        else out.value(it)
    }

    override fun read(reader: JsonReader): Any? {
        // A string is true only when it is true in any letter case. Any nonzero number is true, so
        // 0 gives false and 0.5 gives true. Nulls and other tokens are consumed and give null.
        when (reader.peek()) {
            JsonToken.NULL -> reader.nextNull()
            JsonToken.STRING -> return reader.nextString().toBoolean()
            JsonToken.NUMBER -> return reader.nextDouble() != 0.0
            JsonToken.BOOLEAN -> return reader.nextBoolean()
            else -> reader.skipValue()
        }
        return null
    }
}
