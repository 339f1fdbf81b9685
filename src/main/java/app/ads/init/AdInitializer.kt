/*
 * AdInitializer takes a Context and an AdConfig and declares no members.
 */
package app.ads.init

import adconfig.AdConfig
import android.content.Context

class AdInitializer(context: Context, adConfig: AdConfig) {
}
