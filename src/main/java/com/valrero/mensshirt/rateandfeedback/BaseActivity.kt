/*
 * Gives activities a shared setup path in which setting the content runs a fixed chain of hooks.
 * onCreate asks the subclass for a layout resource and sets it if one is given. Either
 * setContentView overload then calls initView, initAds, initViewAction and initViewListener in
 * that order, so subclasses fill these in rather than overriding onCreate. Views passed to
 * setClickListener send their clicks to this activity's onClick. One progress dialog is kept in
 * the dialog field, created by ShowProgressDialog and cleared by hideProgressDialog.
 */
package com.valrero.mensshirt.rateandfeedback

import android.app.Activity
import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes
import androidx.annotation.LayoutRes
import androidx.annotation.UiThread
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

abstract class BaseActivity : AppCompatActivity(), View.OnClickListener {
    val TAG = javaClass.simpleName
    var dialog: ProgressDialog? = null

    val mActivity: AppCompatActivity
        get() = getActivityContext()

    @UiThread
    @LayoutRes
    abstract fun getLayoutRes(): Int?

    @UiThread
    abstract fun getActivityContext() : AppCompatActivity
    @UiThread
    open fun InternectDisconnected(i: Int) {
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        val layoutRes = getLayoutRes()
        // A null layout skips setContentView here, so no hooks run until a subclass sets content
        // itself.
        if (layoutRes != null)
            setContentView(layoutRes)
    }

    public override fun setContentView(view: View) {
        super.setContentView(view)
        initView()
        initAds()
        initViewAction()
        initViewListener()
    }

    public override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        initView()
        initAds()
        initViewAction()
        initViewListener()
    }

    @UiThread
    open fun initView(){}
    @UiThread
    open fun initAds(){}
    @UiThread
    open fun initViewAction(){}

    @UiThread
    open fun initViewListener(){}

    override fun onBackPressed() {
        super.onBackPressed()
    }

    @UiThread
    open fun setClickListener(vararg fViews: View){
        for (fView in fViews) {
            fView.setOnClickListener(this)
        }
    }
    /*Utils for Methods*/
    open fun FrameLayout.updateFragment(
        fFragment: Fragment,
        @AnimRes @AnimatorRes enterAnim: Int = android.R.anim.slide_in_left,
        @AnimRes @AnimatorRes exitAnim: Int = android.R.anim.slide_out_right
    )
    {
        // Replaces any fragment in the container with this FrameLayout's id by fFragment, using
        // enterAnim and exitAnim.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                enterAnim,
                exitAnim,

            )
            .replace(this.id, fFragment)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .commit()
    }
    open fun ShowProgressDialog(activity: Activity, message: String?) {
        try {
            // A call while dialog is non-null does nothing, so an existing dialog keeps its first
            // message.
            if (dialog == null) {
                dialog = ProgressDialog(activity)
                dialog!!.setMessage(message)
                dialog!!.setCancelable(false)
                if (!activity.isFinishing) dialog!!.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    open fun hideProgressDialog() {
        if (dialog != null) {
            // The field is reset to null only after a showing dialog is dismissed.
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
                dialog = null
            }
        }
    }

}
