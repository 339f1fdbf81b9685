/*
 * Supplies a Gson configured with custom adapters for booleans, integers, doubles and
 * SpannableStringBuilder, plus a fixed date pattern.
 */
package com.syleto.recorder.model.utils

import android.text.SpannableStringBuilder
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.syleto.recorder.di.adapter.BooleanAdapter
import com.syleto.recorder.di.adapter.DoubleAdapter
import com.syleto.recorder.di.adapter.IntegerAdapter
import com.syleto.recorder.di.adapter.SpannableStringAdapter
import com.google.gson.reflect.TypeToken

object GsonProvider {

    /**
     * The getter builds a new GsonBuilder and new adapters on every access, so each read returns a
     * separate Gson. Boolean::class.java, Int::class.java and Double::class.java are the JVM
     * primitive classes.
     */
    val gson: Gson
        get() {
            // Instantiate TypeAdapter objects
            val booleanAdapter = BooleanAdapter()
            val intAdapter = IntegerAdapter()
            val doubleAdapter = DoubleAdapter()
            val spannableType = object : TypeToken<SpannableStringBuilder>() {}.type

            // Create a Gson object with the registered adapters
            return GsonBuilder()
                .registerTypeAdapter(Boolean::class.java, booleanAdapter)
                .registerTypeAdapter(Int::class.java, intAdapter)
                .registerTypeAdapter(Double::class.java, doubleAdapter)
                .registerTypeAdapter(spannableType, SpannableStringAdapter())
                .setDateFormat("MMM dd, yyyy HH:mm:ss")
                .create()
        }


}
