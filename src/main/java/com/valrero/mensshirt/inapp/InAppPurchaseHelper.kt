/*
 * Runs a single Play Billing client for the app behind a lazily created singleton.
 * initBillingClient must be called first. Once setup succeeds, it silently restores the products
 * the user already owns and then tells the listener. initProducts and purchaseProduct fill
 * skuDetailsMap and start the purchase flow. Purchases from that flow come back through
 * onPurchasesUpdated, which passes them to handlePurchase and recordPurchase. There the remove-ads
 * product is recorded in AdsManager and any unacknowledged purchase is acknowledged. Calls made
 * while the client is null or not ready either return without acting or report
 * onBillingUnavailable.
 */
package com.valrero.mensshirt.inapp

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.valrero.mensshirt.adshelper.AdsManager

/**
 * One Play Billing client for the app. A bought or already owned remove-ads product is recorded
 * in AdsManager; where no billing service answers, the listener hears onBillingUnavailable and
 * nothing is recorded.
 */
class InAppPurchaseHelper private constructor() : PurchasesUpdatedListener {

    /**
     * onBillingSetupFinished is called only for an OK setup. onBillingKeyNotFound is called when
     * no details come back for the product being bought.
     */
    interface OnPurchased {
        fun onBillingSetupFinished(billingResult: BillingResult)
        fun onBillingUnavailable()
        fun onPurchasedSuccess(purchase: Purchase)
        fun onProductAlreadyOwn()
        fun onBillingKeyNotFound(productId: String)
    }

    /**
     * The application context is kept, so the long-lived singleton never holds an Activity.
     */
    private var context: Context? = null
    private var listener: OnPurchased? = null
    private var billingClient: BillingClient? = null
    /**
     * Maps product id to details. The map is filled by querySkuDetails, read by purchaseProduct,
     * and entries are never removed.
     */
    private val skuDetailsMap = HashMap<String, SkuDetails>()

    /**
     * Connects to the billing service. The listener replaces the one given before.
     */
    fun initBillingClient(context: Context, listener: OnPurchased) {
        this.context = context.applicationContext
        this.listener = listener
        // The previous connection is ended before the new client replaces it, so repeated init
        // calls do not leave two clients connected.
        billingClient?.endConnection()
        val client = BillingClient.newBuilder(context.applicationContext)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        billingClient = client
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Log.i(TAG, "onBillingSetupFinished: " + billingResult.responseCode)
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Passing false records products the user already owns without calling
                    // onProductAlreadyOwn.
                    restorePurchases(false)
                    this@InAppPurchaseHelper.listener?.onBillingSetupFinished(billingResult)
                } else {
                    this@InAppPurchaseHelper.listener?.onBillingUnavailable()
                }
            }

            // A disconnect is only logged. Later calls check isReady before using the client.
            override fun onBillingServiceDisconnected() {
                Log.i(TAG, "onBillingServiceDisconnected")
            }
        })
    }

    /**
     * Loads the details of the app's products, which a purchase needs.
     */
    fun initProducts() {
        // If the client is not ready yet, nothing is cached. purchaseProduct then queries the
        // missing id on its own.
        querySkuDetails(PRODUCT_IDS, null)
    }

    /**
     * Starts the Play purchase screen for productId.
     */
    fun purchaseProduct(activity: Activity, productId: String) {
        val client = billingClient
        if (client == null || !client.isReady) {
            listener?.onBillingUnavailable()
            return
        }
        val details = skuDetailsMap[productId]
        if (details != null) {
            launchPurchase(client, activity, details)
        } else {
            // The map is read again after the async query. A failed query, or an unknown id,
            // leaves the entry missing and leads to onBillingKeyNotFound.
            querySkuDetails(listOf(productId)) {
                val loaded = skuDetailsMap[productId]
                if (loaded != null) {
                    launchPurchase(client, activity, loaded)
                } else {
                    listener?.onBillingKeyNotFound(productId)
                }
            }
        }
    }

    private fun launchPurchase(client: BillingClient, activity: Activity, details: SkuDetails) {
        val params = BillingFlowParams.newBuilder().setSkuDetails(details).build()
        val result = client.launchBillingFlow(activity, params)
        // When the product is already owned, ownership is restored and the listener is told
        // through onProductAlreadyOwn.
        if (result.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            restorePurchases(true)
        }
    }

    private fun querySkuDetails(productIds: List<String>, done: (() -> Unit)?) {
        val client = billingClient ?: return
        if (!client.isReady) return
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(productIds)
            .setType(BillingClient.SkuType.INAPP)
            .build()
        // done runs whether the query succeeds or fails, so purchaseProduct's callback always gets
        // to check the map.
        client.querySkuDetailsAsync(params) { result, list ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                for (details in list) {
                    skuDetailsMap[details.sku] = details
                }
            }
            done?.invoke()
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            // A null purchase list with OK does nothing.
            BillingClient.BillingResponseCode.OK -> purchases?.forEach { handlePurchase(it) }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> restorePurchases(true)
            else -> Log.i(TAG, "onPurchasesUpdated: " + billingResult.responseCode)
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        // Purchases in any state other than PURCHASED, such as pending ones, are neither recorded
        // nor acknowledged.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        recordPurchase(purchase)
        listener?.onPurchasedSuccess(purchase)
    }

    /**
     * Records a bought remove-ads product and acknowledges the purchase, which Play requires.
     */
    private fun recordPurchase(purchase: Purchase): Boolean {
        // The return value tells restorePurchases whether this purchase is the remove-ads product.
        val removesAds = purchase.skus.contains(REMOVE_ADS_PRODUCT_ID)
        if (removesAds) {
            context?.let { AdsManager(it).onProductPurchased() }
        }
        val client = billingClient
        // Already acknowledged purchases, such as restored ones, are skipped. The acknowledge
        // result is only logged.
        if (!purchase.isAcknowledged && client != null) {
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            client.acknowledgePurchase(params) { result ->
                Log.i(TAG, "acknowledgePurchase: " + result.responseCode)
            }
        }
        return removesAds
    }

    /**
     * Reads the products the user owns, so a purchase made earlier or elsewhere is kept.
     */
    private fun restorePurchases(notifyOwned: Boolean) {
        val client = billingClient ?: return
        if (!client.isReady) return
        client.queryPurchasesAsync(BillingClient.SkuType.INAPP) { result, purchases ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) return@queryPurchasesAsync
            var owned = false
            for (purchase in purchases) {
                // Every PURCHASED item is acknowledged, but only one containing the remove-ads
                // product sets owned.
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && recordPurchase(purchase)) {
                    owned = true
                }
            }
            // Setup passes false, so owning the product is recorded silently. An
            // ITEM_ALREADY_OWNED answer passes true and calls onProductAlreadyOwn.
            if (owned && notifyOwned) {
                listener?.onProductAlreadyOwn()
            }
        }
    }

    companion object {
        private const val TAG = "InAppPurchaseHelper"
        private val PRODUCT_IDS = listOf(REMOVE_ADS_PRODUCT_ID)

        /**
         * The getter creates the instance on first read and keeps it, so it never returns null.
         * The setter is private, so only the getter assigns it.
         */
        var instance: InAppPurchaseHelper? = null
            get() {
                if (field == null) {
                    field = InAppPurchaseHelper()
                }
                return field
            }
            private set
    }
}
