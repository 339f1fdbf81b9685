package com.syleto.recorder.di.adapter

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Writes a value of a registered subtype as its own fields plus [typeFieldName] holding the
 * subtype's label, and reads it back into that subtype. It serves every type that a registered
 * subtype can be assigned to.
 */
class RuntimeTypeAdapterFactory<T>(private val typeFieldName: String) : TypeAdapterFactory {
    private val labelToSubtype = LinkedHashMap<String, Class<*>>()
    private val subtypeToLabel = LinkedHashMap<Class<*>, String>()

    fun registerSubtype(type: Class<out T>, label: String): RuntimeTypeAdapterFactory<T> {
        labelToSubtype[label] = type
        subtypeToLabel[type] = label
        return this
    }

    override fun <R> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        val raw = type.rawType
        if (raw == Any::class.java || subtypeToLabel.keys.none { raw.isAssignableFrom(it) }) return null
        val delegates: Map<Class<*>, TypeAdapter<*>> = subtypeToLabel.keys.associateWith<Class<*>, TypeAdapter<*>> { gson.getDelegateAdapter(this, TypeToken.get(it)) }
        return object : TypeAdapter<R>() {
            override fun write(out: JsonWriter, value: R?) {
                if (value == null) {
                    out.nullValue()
                    return
                }
                val subtype = (value as Any).javaClass
                val label = subtypeToLabel[subtype]
                    ?: throw JsonParseException("cannot serialize ${subtype.name}; was it registered?")
                @Suppress("UNCHECKED_CAST")
                val tree = (delegates[subtype] as TypeAdapter<Any>).toJsonTree(value).asJsonObject
                val result = JsonObject()
                result.addProperty(typeFieldName, label)
                for ((key, element) in tree.entrySet()) result.add(key, element)
                gson.toJson(result, out)
            }

            override fun read(reader: JsonReader): R? {
                val tree = JsonParser.parseReader(reader)
                if (tree.isJsonNull) return null
                val label = tree.asJsonObject.remove(typeFieldName)?.asString
                    ?: throw JsonParseException("cannot deserialize a value without a field named $typeFieldName")
                val subtype = labelToSubtype[label]
                    ?: throw JsonParseException("cannot deserialize subtype named $label; was it registered?")
                @Suppress("UNCHECKED_CAST")
                return delegates[subtype]!!.fromJsonTree(tree) as R
            }
        }.nullSafe()
    }
}
