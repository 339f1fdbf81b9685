/*
 * Robolectric tests of the premium dialog and the helpers the premium tests share.
 * PremiumTestSupport resets the test billing store, sets its prices and offers, clears the
 * purchases the billing manager remembers and waits until product details carry the first given
 * price; waitFor polls a condition between idles and short sleeps. PremiumDialogTest opens the
 * dialog through App.showPremium and checks the prices, a purchase that does not finish, a
 * completed one closing it with true, the monthly row reaching the store through NotingStore, and
 * restore finding a purchase made while disconnected.
 */
package com.syleto.recorder.ui.premium

import adapters.MediaPickerAdapter
import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.syleto.recorder.App
import com.syleto.recorder.model.model.PremiumPriceData
import com.syleto.recorder.model.model.SubscriptionPeriod
import com.syleto.recorder.ui.main.activity.MainActivity
import com.syleto.recorder.ui.premium.fragment.PremiumDialogFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Shared by the PREMIUM tests: a free user with the store's prices, and waiting for what the screens show. */
object PremiumTestSupport {
    /**
     * 300 ms of looper time per idle.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /**
     * Tries up to 40 times, idling and sleeping 50 ms of real time between tries, then once more,
     * and throws AssertionError if the value is still null; callers use takeIf to turn a false
     * check into null, meaning not yet.
     */
    fun <T> waitFor(what: () -> T?): T {
        repeat(40) { what()?.let { return it }; idle(); Thread.sleep(50) }
        return what() ?: throw AssertionError("not reached")
    }

    /** The store forgets every purchase, prices the plans and the app hears the store's answer. */
    fun freeUserWithPrices(
        vararg prices: Pair<String, Triple<Long, String, String>>,
        offers: Map<String, MutableMap<String, List<Triple<Long, String, String>>>> = emptyMap(),
    ) {
        // Reset first so prices, offers and purchases from an earlier test are gone before the new
        // ones go in.
        BillingClient.resetTestStore()
        // Each pair maps a product id to its micros, formatted price and currency code; offer
        // phases carry a period in the third place instead.
        prices.forEach { BillingClient.testPrices[it.first] = it.second }
        BillingClient.testOffers.putAll(offers)
        val billing = App.instance.billingManager
        // The billing manager outlives the test's app: like a new process, it forgets the purchases it heard of.
        com.syleto.recorder.model.billing.BaseInAppPurchase::class.java.getDeclaredField("purchasesState")
            .apply { isAccessible = true }.let { (it.get(billing) as kotlinx.coroutines.flow.MutableStateFlow<Any>).value = listOf<Any>() }
        // runBlocking waits for the refresh against the emptied store to finish before products
        // are fetched.
        runBlocking { billing.refreshPurchases(false) }
        billing.fetchProducts()
        // Waits for any product details, then for the first given product to show its new price,
        // so a test never reads prices from before the reset.
        waitFor { billing.productDetails.value.takeIf { it.isNotEmpty() } }
        // Only the first pair is checked: its one-time price or, for a subscription, the last
        // pricing phase's price must equal the given formatted price.
        prices.firstOrNull()?.let { (id, price) ->
            waitFor { billing.productDetails.value.firstOrNull { it.productId == id }
                ?.takeIf { (it.oneTimePurchaseOfferDetails?.formattedPrice ?: it.subscriptionOfferDetails?.first()?.pricingPhases?.pricingPhaseList?.last()?.formattedPrice) == price.second } }
        }
    }

    /** The store forgets every purchase and the app hears it, so the next test starts with a free user. */
    fun reset() {
        BillingClient.resetTestStore()
        // runBlocking so the refresh has finished before the next test begins.
        runBlocking { App.instance.billingManager.refreshPurchases(false) }
    }

    /**
     * Collects the text of every TextView under view, depth first; other leaf views add nothing.
     */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

@RunWith(RobolectricTestRunner::class)
class PremiumDialogTest {
    private val s = PremiumTestSupport

    @Before
    fun prices() = s.freeUserWithPrices(
        "voicerecorder.yearly" to Triple(29_990_000L, "$29.99", "USD"),
        "voicerecord.monthly" to Triple(4_990_000L, "$4.99", "USD"),
        "voicerecorder.lifetime" to Triple(59_990_000L, "$59.99", "USD"),
    )

    @After
    fun reset() = s.reset()

    private fun openDialog(main: MainActivity, onClose: (Boolean) -> Unit): PremiumDialogFragment {
        // onClose receives the Boolean the dialog reports when it closes.
        App.instance.showPremium(main.supportFragmentManager) { onClose(it) }
        return s.waitFor { main.supportFragmentManager.fragments.filterIsInstance<PremiumDialogFragment>().firstOrNull() }
    }

    @Test
    fun thePremiumDialogShowsTheStorePricesAndBuyingWithoutTheStoreLeavesTheUserFree() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var closed: Boolean? = null
        val dialog = openDialog(main) { closed = it }
        val plans = dialog.binding.upgradeView.planList
        val shown = s.waitFor { s.texts(plans).takeIf { it.any { t -> "$59.99" in t } } }
        // The failure message names the missing price and lists what was shown.
        listOf("$4.99", "$29.99", "$59.99").forEach { price -> assertTrue("$price in $shown", shown.any { price in it }) }

        dialog.binding.upgradeView.upgradeButton.performClick()
        // The click opens a purchase flow that nobody completes, so the user stays free and the
        // dialog stays open.
        s.idle(); Thread.sleep(300); s.idle()
        assertFalse(App.instance.isPremiumUser())
        assertTrue(dialog.isAdded)

        dialog.binding.closeButton.performClick()
        s.idle()
        // Closing without buying reports false.
        assertEquals(false, closed)
        assertTrue(main.supportFragmentManager.fragments.none { it is PremiumDialogFragment })

        val again = openDialog(main) { closed = it }
        s.waitFor { s.texts(again.binding.upgradeView.planList).takeIf { it.any { t -> "$29.99" in t } } }
        again.binding.upgradeView.upgradeButton.performClick()
        s.idle()
        // Completing the yearly purchase while the flow is open makes the dialog close with true.
        BillingClient.completeTestPurchase("voicerecorder.yearly")
        // Polls until closed is true; false or null keep it waiting.
        s.waitFor { closed?.takeIf { it } }
        assertTrue(App.instance.isPremiumUser())
        assertFalse(again.isAdded)
    }

    /** The store stand-in, noting the products the app opens a billing flow for. */
    private class NotingStore(val store: BillingClient) : BillingClient() {
        /**
         * Product ids from each launchBillingFlow call, in call order.
         */
        val asked = ArrayList<String>()
        override val isReady get() = store.isReady
        override fun startConnection(listener: BillingClientStateListener) = store.startConnection(listener)
        override fun endConnection() = store.endConnection()
        /**
         * Passes the flow to the wrapped client, then records the product ids it asked for.
         */
        override fun launchBillingFlow(activity: Activity, params: BillingFlowParams) = store.launchBillingFlow(activity, params)
            .also { asked += params.productDetailsParamsList.map { it.productDetails.productId } }
        override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) = store.queryProductDetailsAsync(params, listener)
        override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) = store.queryPurchasesAsync(params, listener)
        override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) = store.acknowledgePurchase(params, listener)
        override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) = store.consumeAsync(params, listener)
    }

    @Test
    fun aTapOnTheMonthlyRowSelectsItAndBuyingAsksTheStoreForTheMonthlyPlan() {
        val billing = App.instance.billingManager
        val store = NotingStore(billing.billingClient)
        // Kotlin keeps a lazy property's delegate in a field named after it with $delegate;
        // swapping in lazyOf(store) before MainActivity is built makes every later billing call go
        // through NotingStore.
        com.syleto.recorder.model.billing.BaseInAppPurchase::class.java.getDeclaredField("billingClient\$delegate")
            .apply { isAccessible = true }.set(billing, lazyOf(store))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = openDialog(main) {}
        val plans = dialog.binding.upgradeView.planList
        s.waitFor { s.texts(plans).takeIf { it.any { t -> "$59.99" in t } } }
        val adapter = plans.adapter as MediaPickerAdapter
        // Types of the price rows marked selected; exactly one is expected.
        fun selected() = adapter.items.filterIsInstance<PremiumPriceData>().filter { it.isSelected }.map { it.type }
        // Yearly is selected before any tap.
        assertEquals(listOf(SubscriptionPeriod.YEARLY), selected())

        // A tap in the middle of the monthly row, as a finger would give it.
        val row = s.waitFor { plans.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { it.height > 0 } }
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // DOWN then UP at the row's centre, both at time 0, go through the row's touch
            // handling instead of performClick.
            row.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, it, row.width / 2f, row.height / 2f, 0))
        }
        s.idle()
        assertEquals(listOf(SubscriptionPeriod.MONTHLY), selected())

        dialog.binding.upgradeView.upgradeButton.performClick()
        s.idle()
        // Only the monthly product reached the store.
        assertEquals(listOf("voicerecord.monthly"), store.asked)
    }

    @Test
    fun restoreFindsAPurchaseCompletedElsewhereAndNothingWhenThereIsNone() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = openDialog(main) {}
        // The restore link lives in the policy view.
        val restore = dialog.binding.policyView.root.findViewById<View>(com.voicerecoder.syleto.R.id.tvRestorePurchase)!!
        restore.performClick()
        // No purchase exists yet, so restore leaves the user free.
        s.idle(); Thread.sleep(300); s.idle()
        assertFalse(App.instance.isPremiumUser())

        // The purchase is made while the app's billing connection is down, so the app hears nothing of it;
        // back online, the restore click finds it before the reconnection's own refresh runs.
        val client = App.instance.billingManager.billingClient
        client.endConnection()
        BillingClient.completeTestPurchase("voicerecorder.yearly")
        s.idle()
        // With the connection down the purchase has not reached the app.
        assertFalse(App.instance.isPremiumUser())
        client.startConnection(App.instance.billingManager)
        restore.performClick()
        // Checked right after the click, without idling, so premium must come from the restore
        // itself.
        assertTrue(App.instance.isPremiumUser())
        s.idle()
    }
}
