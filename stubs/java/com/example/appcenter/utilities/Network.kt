// Replacement for the app-center library's network and SDK checks, written for this app.
package com.example.appcenter.utilities

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build

/** True when the active network is connected. */
@Suppress("DEPRECATION")
fun isOnline(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    return manager?.activeNetworkInfo?.isConnected == true
}

fun isSDKBelow21(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
