/*
 * Takes a Context and an AdConfig but stores neither as a property.
 */
package ads.config

import adconfig.AdConfig
import android.content.Context

class AdConfigHolder(context: Context, adConfig: AdConfig) {

}
