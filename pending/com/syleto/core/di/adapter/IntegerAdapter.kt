package com.syleto.core.di.adapter

import com.google.gson.e0_2
import com.google.gson.stream.JsonToken
import db.a_2
import db.b_2

class IntegerAdapter : e0_2() {

    override fun d(out: b_2, value: Any?) {
        val it = value as Int?
        if (it == null) out.g0(it)
        else out.a0()
    }

    /**
     * Accepts numbers, numeric strings and booleans (true is 1, false 0); a non-integer string
     * such as "1.5" yields null.
     */
    override fun b(reader: a_2): Any? {
        return when (reader.o0()) {
            JsonToken.NULL -> {
                reader.k0()
                null
            }
            JsonToken.NUMBER -> {
                reader.g0()
            }
            JsonToken.STRING -> {
                try {
                    val value = reader.m0()
                    value.toInt()
                } catch (e: NumberFormatException) {
                    null
                }
            }
            JsonToken.BOOLEAN -> reader.e0().let { if (it) 1 else 0 }
            else -> null
        }
    }
}
