package com.valrero.mensshirt.rateandfeedback

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.valrero.mensshirt.R
import com.valrero.mensshirt.activity.ExitActivity

/**
 * Opens the app's store page: the Play Store app when there is one, else the web page.
 */
fun rateApp(activity: Activity) {
    val packageName = activity.packageName
    try {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        activity.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
        )
    }
}

/**
 * The menu's back: stay (No), rate, or leave (Yes), which opens ExitActivity to close the app.
 * Rate is offered until the user has used it in this run.
 */
fun displayExitDialog(activity: Activity) {
    if (activity.isFinishing) return
    val helper = ExitSPHelper(activity)
    val dialog = Dialog(activity)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(R.layout.dialog_exit)
    dialog.findViewById<TextView>(R.id.tv_message).text = "Are you sure you want to exit?"

    val btnRate = dialog.findViewById<Button>(R.id.btn_rate)
    btnRate.visibility = if (helper.isDismissed) View.GONE else View.VISIBLE
    btnRate.setOnClickListener {
        helper.saveDismissed(true)
        dialog.dismiss()
        rateApp(activity)
    }
    dialog.findViewById<Button>(R.id.btn_no).setOnClickListener { dialog.dismiss() }
    dialog.findViewById<Button>(R.id.btn_yes).setOnClickListener {
        dialog.dismiss()
        activity.startActivity(Intent(activity, ExitActivity::class.java))
        activity.finish()
    }
    dialog.show()
}
