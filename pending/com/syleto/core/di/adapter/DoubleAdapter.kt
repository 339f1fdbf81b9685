package com.syleto.core.di.adapter

import com.google.gson.e0_2
import com.google.gson.stream.JsonToken
import db.a_2
import db.b_2

class DoubleAdapter : e0_2() {

    override fun d(out: b_2, value: Any?) {
        val it = value as Double?
        if (it == null) out.g0(it)
        else out.a0()
    }

    /**
     * Numeric strings are also accepted; unparsable strings and other tokens give null instead of
     * throwing.
     */
    override fun b(reader: a_2): Any? {
        return when (reader.o0()) {
            JsonToken.NULL -> {
                // Consumes the null token so the reader moves past it.
                reader.k0()
                null
            }
            JsonToken.NUMBER -> reader.f0()
            JsonToken.STRING -> {
                try {
                    val value = reader.m0()
                    value.toDouble()
                } catch (e: NumberFormatException) {
                    null
                }
            }
            else -> null
        }
    }
}
