/*
 * Builds the ad configuration once and caches it in AdConfigData.instance. The first loadConfig
 * call reads the "AdConfig" JSON string from private preferences, parses it with Gson and stores
 * the result, and later calls return the cached object. serializer hands out AdConfigSerializer.
 */
package app.ads.config

import adconfig.AdConfig
import android.content.Context
import com.google.gson.GsonBuilder
import com.syleto.core.di.adapter.BooleanAdapter
import com.syleto.core.di.adapter.DoubleAdapter
import com.syleto.core.di.adapter.IntegerAdapter
import kotlinx.serialization.KSerializer

class AdConfigLoader {
    fun loadConfig(context: Context): AdConfig {
        val prefs = context.getSharedPreferences("Ads.Config", Context.MODE_PRIVATE)

        // The null check and the assignment share one lock on this loader, so callers going
        // through the same loader build the instance only once.
        synchronized(this) {
            if (AdConfigData.instance == null) {
                val adConfigString = prefs.getString("AdConfig", null)

                // A missing key, or JSON that parses to null, yields a default AdConfigData.
                // Malformed JSON throws out of loadConfig and leaves instance null.
                AdConfigData.instance = if (adConfigString != null) {
                    val boolAdapter = BooleanAdapter()
                    val intAdapter = IntegerAdapter()
                    val doubleAdapter = DoubleAdapter()

                    val gson = GsonBuilder().apply {
                        registerTypeAdapter(Boolean::class.java, boolAdapter)
                        registerTypeAdapter(Int::class.java, intAdapter)
                        registerTypeAdapter(Double::class.java, doubleAdapter)
                        setDateFormat("MMM dd, yyyy HH:mm:ss")
                    }.create()

                    gson.fromJson<AdConfigData>(adConfigString, AdConfigData::class.java)
                        ?: AdConfigData()
                } else {
                    AdConfigData()
                }
            }

            return AdConfigData.instance!!
        }
    }

    fun serializer(): KSerializer<AdConfigData> = AdConfigSerializer
}
