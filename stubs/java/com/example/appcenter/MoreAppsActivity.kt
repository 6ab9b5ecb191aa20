// Stand-in for the app-center library's more-apps screen: it only shows the message it was given.
package com.example.appcenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat

class MoreAppsActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = (16 * resources.displayMetrics.density).toInt()
        val textColorRes = intent.getIntExtra(EXTRA_TEXT_COLOR_RES, 0)
        val messageView = TextView(this).apply {
            text = intent.getStringExtra(EXTRA_MESSAGE)
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(intent.getIntExtra(EXTRA_BACKGROUND_COLOR, Color.WHITE))
            if (textColorRes != 0) {
                setTextColor(ContextCompat.getColor(this@MoreAppsActivity, textColorRes))
            }
        }
        setContentView(messageView)
    }

    companion object {
        const val EXTRA_MESSAGE = "more_apps_message"
        const val EXTRA_BACKGROUND_COLOR = "more_apps_background_color"
        const val EXTRA_TEXT_COLOR_RES = "more_apps_text_color_res"

        /** An intent for this screen: [message] on a [backgroundColor] ground, in the colour resource [textColorRes]. */
        fun launchIntent(context: Context, message: String, backgroundColor: Int, textColorRes: Int): Intent =
            Intent(context, MoreAppsActivity::class.java)
                .putExtra(EXTRA_MESSAGE, message)
                .putExtra(EXTRA_BACKGROUND_COLOR, backgroundColor)
                .putExtra(EXTRA_TEXT_COLOR_RES, textColorRes)
    }
}
