package com.syleto.recorder.di.adapter

import android.text.ParcelableSpan
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.SuperscriptSpan
import android.text.style.UnderlineSpan
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.m_2
import com.google.gson.t_2
import com.syleto.recorder.ui.main.widget.forrmattextview.CustomLeadingMarginSpan
import com.syleto.recorder.ui.main.widget.forrmattextview.CustomTypefaceSpan

class SpannableStringAdapter :
    t_2, m_2 {

    companion object {
        // Create the GSON custom adapter which provides typed mapping
        fun createGson(): Gson {
            // The type label is written under the field name "ParcelableSpan", for example
            // "ParcelableSpan":"ForegroundColorSpan".
            val serializedSpan = ParcelableSpan::class.java.simpleName
            val spanAdapter: RuntimeTypeAdapterFactory<ParcelableSpan> =
                RuntimeTypeAdapterFactory<ParcelableSpan>(serializedSpan)
            // Labels use simpleName, so renaming a span class changes its label and already stored
            // JSON no longer matches.
            spanAdapter.registerSubtype(ForegroundColorSpan::class.java, ForegroundColorSpan::class.java.simpleName)
            spanAdapter.registerSubtype(BackgroundColorSpan::class.java, BackgroundColorSpan::class.java.simpleName)
            spanAdapter.registerSubtype(StyleSpan::class.java, StyleSpan::class.java.simpleName)
            spanAdapter.registerSubtype(AbsoluteSizeSpan::class.java, AbsoluteSizeSpan::class.java.simpleName)
            spanAdapter.registerSubtype(RelativeSizeSpan::class.java, RelativeSizeSpan::class.java.simpleName)
            spanAdapter.registerSubtype(SuperscriptSpan::class.java, SuperscriptSpan::class.java.simpleName)
            spanAdapter.registerSubtype(UnderlineSpan::class.java, UnderlineSpan::class.java.simpleName)
            // The two custom spans use fixed string labels, so their labels do not change with
            // their class names.
            spanAdapter.registerSubtype(CustomTypefaceSpan::class.java, "CustomTypefaceSpan")
            spanAdapter.registerSubtype(CustomLeadingMarginSpan::class.java, "CustomLeadingMarginSpan")
            // Only span types registered above can round-trip through this Gson.
            val builder = GsonBuilder()
            builder.e.add(spanAdapter)
            return builder.a()
        }
    }
}
