/*
 * Captures the generic List<String> type for Gson to deserialize string arrays.
 */
package com.syleto.recorder.di.adapter

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<List<String>>() {
}
