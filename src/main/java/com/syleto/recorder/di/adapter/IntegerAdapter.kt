package com.syleto.recorder.di.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class IntegerAdapter : TypeAdapter<Any?>() {
    override fun read(reader: JsonReader): Any? {
        // Booleans, numbers and numeric strings all become Int; other token kinds yield null.
        return when (reader.o0()) {
            JsonToken.NULL -> {
                reader.k0()
                null
            }
            JsonToken.BOOLEAN -> {
                // true becomes 1 and false becomes 0.
                if (reader.e0()) 1 else 0
            }
            JsonToken.NUMBER -> {
                reader.g0()
            }
            JsonToken.STRING -> {
                // "12" gives 12, but "1.5" or "3000000000" (beyond Int range) yield null through
                // the caught NumberFormatException.
                try {
                    reader.m0().toInt()
                } catch (e: NumberFormatException) {
                    null
                }
            }
            else -> null
        }
    }

    override fun write(writer: JsonWriter, value: Any?) {
        if (value is Int) {
            writer.a0()
        } else {
            writer.value(value as Int?)
        }
    }
}
