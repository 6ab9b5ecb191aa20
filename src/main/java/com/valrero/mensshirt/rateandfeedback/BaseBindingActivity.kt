/*
 * Lets activities take their content from a ViewBinding instead of a layout resource. getLayoutRes
 * returns null, so the base onCreate sets no content. This onCreate then sets the binding's root,
 * and that runs the base init hooks.
 */
package com.valrero.mensshirt.rateandfeedback

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.UiThread
import androidx.viewbinding.ViewBinding

abstract class BaseBindingActivity<VB : ViewBinding> : BaseActivity() {
    lateinit var mBinding: VB

    @UiThread
    abstract fun setBinding(layoutInflater: LayoutInflater): VB
    override fun getLayoutRes(): Int? {
        return null
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getInflatedLayout(layoutInflater))
    }

    @UiThread
    private fun getInflatedLayout(inflater: LayoutInflater): View {
        // mBinding is assigned before setContentView, so the init hooks can already use it.
        mBinding = setBinding(inflater)
        Log.e(TAG, "getInflatedLayout: ", )
        return mBinding.root
    }
}
