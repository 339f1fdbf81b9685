package com.syleto.core.di.adapter

import com.google.gson.e0_2
import com.google.gson.stream.JsonToken
import db.a_2
import db.b_2

class BooleanAdapter : e0_2() {

    override fun d(out: b_2, value: Any?) {
        val it = value as Boolean?
        if (it == null) out.f0(it)
        else out.a0()
    }

    override fun b(reader: a_2): Any? {
        // Lenient read: "true" in any case is true and other strings false; numbers are true
        // unless zero.
        when (reader.o0()) {
            JsonToken.NULL -> reader.k0()
            JsonToken.STRING -> return reader.m0().toBoolean()
            JsonToken.NUMBER -> return reader.g0() != 0
            JsonToken.BOOLEAN -> return reader.e0()
            else -> {}
        }
        return null
    }
}
