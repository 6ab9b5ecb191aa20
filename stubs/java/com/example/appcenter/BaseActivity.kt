// Replacement for the app-center library's base activity (SplashScreen's base), written for this app.
package com.example.appcenter

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * Setting the content view runs the hooks in order: initViews, initData, initActions. Subclasses
 * give [context]; [mLastClickTime] and [mMinDuration] serve their click debounce.
 */
abstract class BaseActivity : AppCompatActivity(), View.OnClickListener {

    abstract val context: Activity

    val mContext: Activity
        get() = context

    var mLastClickTime: Long = 0

    var mMinDuration: Long = 1000

    abstract fun initViews()

    abstract fun initData()

    abstract fun initActions()

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        runHooks()
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        runHooks()
    }

    private fun runHooks() {
        initViews()
        initData()
        initActions()
    }

    override fun onClick(v: View) {
    }
}
