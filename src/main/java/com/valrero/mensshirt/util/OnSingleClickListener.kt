/*
 * Wraps a click action so it runs at most once per three-second window.
 */
package com.valrero.mensshirt.util

import android.os.SystemClock
import android.view.View

class OnSingleClickListener(private val block: () -> Unit) : View.OnClickListener {
    private var lastClickTime: Long = 0
    override fun onClick(view: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 3000)
            return
        // Only accepted clicks reset the window; ignored clicks don't extend it.
        lastClickTime = SystemClock.elapsedRealtime()
        block.invoke()
    }
}
