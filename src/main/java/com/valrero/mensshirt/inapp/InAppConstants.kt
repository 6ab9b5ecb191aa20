package com.valrero.mensshirt.inapp

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.valrero.mensshirt.R

/**
 * The one-time product that turns ads off.
 */
const val REMOVE_ADS_PRODUCT_ID = "com.shirt.suit.adsremove"

/**
 * Asks whether to buy productId and, on yes, opens the Play purchase screen. With cancelable
 * false only the buttons close the dialog.
 */
fun showPurchaseAlert(activity: Activity, productId: String, cancelable: Boolean) {
    if (activity.isFinishing) return
    AlertDialog.Builder(activity, R.style.MyAlertDialog)
        .setTitle("Remove Ads")
        .setMessage("Buy once to remove all ads from the app.")
        .setCancelable(cancelable)
        .setPositiveButton("Buy") { dialog, _ ->
            dialog.dismiss()
            InAppPurchaseHelper.instance!!.purchaseProduct(activity, productId)
        }
        .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
        .show()
}

/**
 * Tells the user the purchase went through.
 */
fun showPurchaseSuccess(activity: Activity) {
    if (activity.isFinishing) return
    AlertDialog.Builder(activity, R.style.MyAlertDialog)
        .setTitle(R.string.app_name)
        .setMessage("Purchase successful. Ads are removed.")
        .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
        .show()
}
