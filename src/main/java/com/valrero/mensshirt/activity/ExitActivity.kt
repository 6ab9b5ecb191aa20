/*
 * Shows a full-screen, title-less exit screen that closes every activity in the task about one
 * second after it reaches the foreground. onResume posts a new runnable on the handler, and
 * onPause, onStop and onDestroy remove it. Leaving early therefore cancels the close, and
 * returning restarts the full second.
 */
package com.valrero.mensshirt.activity

import android.os.Bundle
import android.os.Handler
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.valrero.mensshirt.R

class ExitActivity : AppCompatActivity() {
    var activity: ExitActivity? = null
    var runnable: Runnable? = null
    var TAG:String="TAG"
    val timeoutHandler: Handler? = Handler()
    var is_pause = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window feature and flags are set before super.onCreate and setContentView because a
        // window feature must be requested before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exit)
        activity = this@ExitActivity
    }

    /**
     * Left empty so Back does nothing, and the screen ends only through nextScreen.
     */
    public override fun onBackPressed() {

    }

    private fun nextScreen() {
        // finishAffinity finishes this activity and every activity below it in the task that
        // shares its affinity.
        finishAffinity()
    }

    override fun onDestroy() {
        super.onDestroy()
        is_pause = true
        if (timeoutHandler != null)
            timeoutHandler.removeCallbacks(runnable!!)
    }

    override fun onPause() {
        super.onPause()
        if (timeoutHandler != null)
            timeoutHandler.removeCallbacks(runnable!!)
        is_pause = true
    }

    override fun onResume() {
        super.onResume()

        // A fresh runnable is created on each resume and replaces the one the last pause removed.
        runnable = Runnable {
            nextScreen()
        }
        // Close the app after one second
        timeoutHandler!!.postDelayed(runnable!!, 1000)
        if (is_pause) {
            is_pause = false
        }
    }

    override fun onStop() {
        super.onStop()
        is_pause = true
        if (timeoutHandler != null)
            timeoutHandler.removeCallbacks(runnable!!)
    }
}
