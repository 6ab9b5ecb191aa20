package com.valrero.mensshirt.rateandfeedback

import android.content.Context

/**
 * Remembers that the user dismissed the rate offer of the exit dialog. SplashScreen clears it on
 * each start, so every run offers rating again.
 */
class ExitSPHelper(context: Context) {
    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    val isDismissed: Boolean
        get() = prefs.getBoolean(KEY_DISMISSED, false)

    fun saveDismissed(dismissed: Boolean) {
        prefs.edit().putBoolean(KEY_DISMISSED, dismissed).apply()
    }

    private companion object {
        const val PREFS_NAME = "exit_sp_helper"
        const val KEY_DISMISSED = "is_dismissed"
    }
}
