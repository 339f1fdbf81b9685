/*
 * Turns a SpannableStringBuilder into a JSON object holding its text and a "spans" array of span,
 * start, end and flags entries, and rebuilds it from that object. The span objects go through a
 * second Gson whose runtime type factory tags each one with a subtype label and picks the class
 * back from that label. Both directions share that one registration list, so stored notes read
 * back only while their labels stay registered.
 */
package com.syleto.recorder.di.adapter

import android.text.ParcelableSpan
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.SuperscriptSpan
import android.text.style.UnderlineSpan
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import com.syleto.recorder.ui.main.widget.forrmattextview.CustomLeadingMarginSpan
import com.syleto.recorder.ui.main.widget.forrmattextview.CustomTypefaceSpan

/**
 * Writes a note as its text plus its registered spans with their ranges and flags, and reads it
 * back into a SpannableStringBuilder.
 */
class SpannableStringAdapter :
    JsonSerializer<SpannableStringBuilder>, JsonDeserializer<SpannableStringBuilder> {

    /**
     * Built once per adapter on first use and reused by both serialize and deserialize.
     */
    private val spanGson: Gson by lazy { createGson() }

    override fun serialize(src: SpannableStringBuilder, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val json = JsonObject()
        json.addProperty("text", src.toString())
        val spans = JsonArray()
        // Asking for ParcelableSpan over the whole text means spans that do not implement it are
        // never looked at.
        for (span in src.getSpans(0, src.length, ParcelableSpan::class.java)) {
            val item = JsonObject()
            // Spans of unregistered types (editor spans such as spell checks) are left out.
            val spanJson = try {
                spanGson.toJsonTree(span, ParcelableSpan::class.java)
            } catch (e: com.google.gson.JsonParseException) {
                continue
            }
            item.add("span", spanJson)
            item.addProperty("start", src.getSpanStart(span))
            item.addProperty("end", src.getSpanEnd(span))
            // Flags are stored as written so the restored span keeps the same behaviour at its
            // edges when text is inserted there.
            item.addProperty("flags", src.getSpanFlags(span))
            spans.add(item)
        }
        json.add("spans", spans)
        return json
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SpannableStringBuilder {
        val obj = json.asJsonObject
        val builder = SpannableStringBuilder(obj.get("text").asString)
        // A missing "spans" array leaves the builder as plain text with no spans.
        obj.getAsJsonArray("spans")?.forEach {
            val item = it.asJsonObject
            // The label property inside "span" selects which registered class Gson creates.
            val span = spanGson.fromJson(item.get("span"), ParcelableSpan::class.java)
            builder.setSpan(span, item.get("start").asInt, item.get("end").asInt, item.get("flags").asInt)
        }
        return builder
    }

    companion object {
        // Create the GSON custom adapter which provides typed mapping
        fun createGson(): Gson {
            // The label property is named after ParcelableSpan's simple name, so every stored span
            // carries a "ParcelableSpan" key naming its subtype, for example "StyleSpan".
            val serializedSpan = ParcelableSpan::class.java.simpleName
            val spanAdapter: RuntimeTypeAdapterFactory<ParcelableSpan> =
                RuntimeTypeAdapterFactory<ParcelableSpan>(serializedSpan)
            spanAdapter.registerSubtype(ForegroundColorSpan::class.java, ForegroundColorSpan::class.java.simpleName)
            spanAdapter.registerSubtype(BackgroundColorSpan::class.java, BackgroundColorSpan::class.java.simpleName)
            spanAdapter.registerSubtype(StyleSpan::class.java, StyleSpan::class.java.simpleName)
            spanAdapter.registerSubtype(AbsoluteSizeSpan::class.java, AbsoluteSizeSpan::class.java.simpleName)
            spanAdapter.registerSubtype(RelativeSizeSpan::class.java, RelativeSizeSpan::class.java.simpleName)
            spanAdapter.registerSubtype(SuperscriptSpan::class.java, SuperscriptSpan::class.java.simpleName)
            spanAdapter.registerSubtype(UnderlineSpan::class.java, UnderlineSpan::class.java.simpleName)
            // The two custom spans use fixed literal labels, so renaming those classes leaves
            // stored data readable, while the platform spans rely on their simple names.
            spanAdapter.registerSubtype(CustomTypefaceSpan::class.java, "CustomTypefaceSpan")
            spanAdapter.registerSubtype(CustomLeadingMarginSpan::class.java, "CustomLeadingMarginSpan")
            val builder = GsonBuilder()
            builder.registerTypeAdapterFactory(spanAdapter)
            return builder.create()
        }
    }
}
