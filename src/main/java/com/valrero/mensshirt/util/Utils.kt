/*
 * Helpers for checking installed packages, decoding Base64 string resources into base URLs,
 * debounced clicks and a styled alert dialog. The URL getters read a resource and pass it to
 * getBaseUrl; showAlert builds, shows, then restyles its dialog.
 */
package com.valrero.mensshirt.util

import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.example.jdrodi.utilities.OnPositive
import com.valrero.mensshirt.R
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

const val fontPath = "font/helvetica.ttf"
const val fontPathBold = "font/helvetica_bold.ttf"
private val TAG = "Utils"

/**
 * Any lookup that throws NameNotFoundException counts as not installed.
 */
fun appInstalledOrNot(packageName: String, context: Context): Boolean {
    val pm: PackageManager = context.packageManager
    return try {
        pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

/**
 * Decodes the Base64 text, then reads the bytes as UTF-8; a failure while building the string
 * gives an empty string.
 */
fun getBaseUrl(encoded: String): String {
    val data = Base64.decode(encoded, Base64.DEFAULT)
    return try {
        String(data, Charset.forName("UTF-8"))
    } catch (e: UnsupportedEncodingException) {
        e.printStackTrace()
        ""
    } catch (e: Throwable) {
        ""
    }
}

fun Context.getReviewBaseUrl(): String {
    return getBaseUrl(getString(R.string.base_url_review_live))
}

fun Context.getUpdateBaseUrl(): String {
    return getBaseUrl(getString(R.string.base_url_update))
}

/**
 * Each call makes a new listener, so each registration keeps its own three-second window.
 */
fun View.setOnSingleClickListener(block: () -> Unit) =
    setOnClickListener(OnSingleClickListener(block))

fun Context.showAlert(
    title: String? = null,
    msg: String? = null,
    positiveText: String? = null,
    negativeText: String? = null,
    fontPath: String? = null,
    positive: OnPositive? = null
) {
    val alertbox = AlertDialog.Builder(this)
    // Declared before the buttons so their handlers can dismiss the dialog created later.
    var alert: AlertDialog? = null
    // Back presses and outside taps won't close it; only the buttons do.
    alertbox.setCancelable(false)

    if (title != null) {
        val foregroundColorSpan = ForegroundColorSpan(
            ContextCompat.getColor(
                this,
                R.color.colorPrimaryDark
            )
        )
        val coloredTitle = SpannableStringBuilder(title)
        // The span covers the whole title, e.g. indices 0 to 5 for "Hello".
        coloredTitle.setSpan(
            foregroundColorSpan,
            0,
            title.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        alertbox.setTitle(coloredTitle)
    }
    if (msg != null) {
        alertbox.setMessage(msg)
    }
    if (positiveText != null) {
        alertbox.setPositiveButton(positiveText) { _, _ ->
            alert?.dismiss()
            positive?.onYes()
        }
    }
    if (negativeText != null) {
        alertbox.setNegativeButton(negativeText) { _, _ ->
            alert?.dismiss()
            // The negative button reports through the same callback, via onNo.
            positive?.onNo()
        }
    }
    alert = alertbox.create()
    alert.show()

    // Runs after show(), since the message view is fetched from the shown dialog; errors here are
    // only logged.
    if (fontPath != null) {
        val text = alert.findViewById<TextView>(android.R.id.message)
        try {
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)

            val typeface = Typeface.createFromAsset(assets, fontPath)
            text.typeface = typeface
        } catch (e: Exception) {
            Log.e("showAlert", "" + e)
        }
    }
}
