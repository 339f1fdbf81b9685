package com.syleto.recorder.di.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class DoubleAdapter : TypeAdapter<Any?>() {
    override fun read(reader: JsonReader): Any? {
        // Strings and numbers both become Double; other token kinds yield null.
        return when (reader.o0()) {
            JsonToken.NULL -> {
                reader.k0()
                null
            }
            JsonToken.STRING -> {
                // An unparsable string such as "abc" yields null instead of failing the whole
                // parse.
                try {
                    reader.m0().toDouble()
                } catch (e: NumberFormatException) {
                    null
                }
            }
            JsonToken.NUMBER -> {
                reader.f0()
            }
            else -> null
        }
    }

    override fun write(writer: JsonWriter, value: Any?) {
        if (value is Double) {
            writer.a0()
        } else {
            writer.value(value as Double?)
        }
    }
}
