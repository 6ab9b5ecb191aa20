/*
 * Shows Android toasts from a string resource id, a plain message or a boolean, choosing long or
 * short duration; the resource and boolean variants turn their input into a string and hand it to
 * the message variant of the same duration.
 */
package com.example.jdrodi.utilities

import android.content.Context
import android.widget.Toast

// ----------- Toast Logics -----------------------//

fun showLongToastRes(mContext: Context, resID: Int) {
    // An id with no matching string resource makes getString throw, so no toast appears.
    showLongToastMsg(mContext, mContext.getString(resID))
}

fun showLongToastMsg(mContext: Context, msg: String) {
    Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show()
}

fun showLongToastFlag(mContext: Context, isTrue: Boolean) {
    // The toast text is the literal "true" or "false".
    showLongToastMsg(mContext, isTrue.toString())
}

fun showShortToastRes(mContext: Context, resID: Int) {
    showShortToastMsg(mContext, mContext.getString(resID))
}

fun showShortToastMsg(mContext: Context, msg: String) {
    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show()
}

fun showShortToastFlag(mContext: Context, isTrue: Boolean) {
    showShortToastMsg(mContext, isTrue.toString())
}

/**
 * length goes straight to makeText, so it should be Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
 */
fun Context.toast(resId: Int, length: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(this, this.getString(resId), length).show()

fun Context.toast(message: String, length: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(this, message, length).show()
