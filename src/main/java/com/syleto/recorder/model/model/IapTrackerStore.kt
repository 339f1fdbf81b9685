/*
 * Caches one TrackerInfo in TrackerInfo._default and keeps a JSON copy under "IAPTracker" in the
 * "VPN" preferences.
 */
package com.syleto.recorder.model.model

import android.content.Context
import app.util.KeyboardUtils.Companion.putPreference
import biometric.BillingManager
import com.syleto.recorder.model.utils.GsonProvider

object IapTrackerStore {
  fun getDefault(): TrackerInfo? {
    // Only the first call reads preferences; a missing value or JSON null falls back to a new
    // TrackerInfo.
    if (TrackerInfo._default == null) {
      val str =
        BillingManager.getAppContext().getSharedPreferences("VPN", Context.MODE_PRIVATE)
          .getString("IAPTracker", null)
      TrackerInfo._default =
        (if (str == null) null else GsonProvider.gson.fromJson(
          str,
          TrackerInfo::class.java
        )) ?: TrackerInfo()

    }
    return TrackerInfo._default
  }

  fun setDefault(trackerInfo: TrackerInfo?) {
    // Clearing the cache with null makes the next getDefault read preferences again.
    TrackerInfo._default = trackerInfo
    val sharedPrefEdit = BillingManager.getAppContext().getSharedPreferences("VPN", Context.MODE_PRIVATE)
    if (trackerInfo != null) sharedPrefEdit.putPreference(
      "IAPTracker",
      GsonProvider.gson.toJson(trackerInfo)
    ) else sharedPrefEdit.putPreference("IAPTracker", null as String?)
  }
}
