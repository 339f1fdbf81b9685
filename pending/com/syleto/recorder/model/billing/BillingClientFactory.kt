/*
 * Builds a BillingClient for a BaseInAppPurchase owner, using the owner's application as the
 * Context and the owner itself as the purchases listener. It first rejects a missing context, a
 * missing listener, or a failed check on enablePendingPurchases by throwing
 * IllegalArgumentException. It then reads a boolean from the app's manifest meta-data, and that
 * value picks which of two construction calls returns the client.
 */
package com.syleto.recorder.model.billing

import android.content.Context
import android.content.pm.PackageManager
import com.android.billingclient.api.BillingClient
import com.google.android.gms.internal.play_billing.o1_2
import kotlin.jvm.internal.Lambda
import y2.f0_2

internal class BillingClientFactory(private val owner: BaseInAppPurchase) : Lambda<BillingClient>(0),
    () -> BillingClient {
    override fun invoke(): BillingClient {
        val context: Context? = owner.application
        val listener = owner
        val enablePendingPurchases = y2.k_2(false)
        if (context == null) {
            throw IllegalArgumentException("Please provide a valid Context.")
        }
        if (listener == null) {
            throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
        }
        if (!enablePendingPurchases.a) {
            throw IllegalArgumentException("Pending purchases for one-time products must be supported.")
        }
        var enableOverrideThirdPartyBilling = false
        try {
            val appInfo = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
            // metaData is null when the manifest declares none, so getBoolean throws; the catch
            // logs any such failure and leaves the flag false, which leads to the y2.c_2 path.
            enableOverrideThirdPartyBilling =
                appInfo.metaData.getBoolean("com.google.android.play.billingclient.enableBillingOverridesTesting", false)
        } catch (e: Exception) {
            o1_2.g(
                "BillingClient", "Unable to retrieve metadata value for enableBillingOverridesTesting.",
                e
            )
        }

        return if (enableOverrideThirdPartyBilling) {
            f0_2(
                enablePendingPurchases, context, listener
            )
        } else {
            y2.c_2(
                enablePendingPurchases, context, listener
            )
        }
    }
}
