/*
 * Runs the launch sequence: an update check, then billing setup, then a wait, and finally
 * SplashMenuActivity. When online, initData fetches the update status through an AsyncTask below
 * API 21 and through a coroutine otherwise. checkUpdateStatus then either shows a blocking update
 * dialog or calls initBilling; being offline or any failure goes straight to initBilling. Both
 * billing callbacks lead to redirectToNextActivity, which runs a five-second AdsCountDownTimer or
 * waits one second, and both paths end in startHome. The timer is cancelled in onPause and
 * restarted in onResume, and isPaused records that a pause happened between the two.
 */
package com.valrero.mensshirt.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.WindowManager

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.example.app.ads.helper.InterstitialAdHelper
import com.example.appcenter.BaseActivity
import com.example.appcenter.jsonparsing.JsonParserCallback
import com.example.appcenter.utilities.isOnline
import com.example.appcenter.utilities.isSDKBelow21
import com.example.jdrodi.utilities.OnPositive
import com.valrero.mensshirt.R
import com.valrero.mensshirt.adshelper.AdsManager
import com.valrero.mensshirt.common.NetworkManager
import com.valrero.mensshirt.common.Share
import com.valrero.mensshirt.inapp.InAppPurchaseHelper
import com.valrero.mensshirt.rateandfeedback.ExitSPHelper
import com.valrero.mensshirt.rateandfeedback.rateApp
import com.valrero.mensshirt.retrofit.APIService
import com.valrero.mensshirt.retrofit.model.ForceUpdateModel
import com.valrero.mensshirt.updatejsonparsing.GetJsonUpdateResponseTask
import com.valrero.mensshirt.updatejsonparsing.getForceUpdate
import com.valrero.mensshirt.updatejsonparsing.saveForceUpdate
import com.valrero.mensshirt.util.getUpdateBaseUrl
import com.valrero.mensshirt.util.showAlert

import io.github.inflationx.viewpump.ViewPumpContextWrapper

import java.io.InputStream

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Response

class SplashScreen : BaseActivity(), InAppPurchaseHelper.OnPurchased {

    private var adsCountDownTimer: AdsCountDownTimer? = null
    private var isPaused = false
    override val context: Activity
        get() = this@SplashScreen

    /**
     * Wraps the base context so ViewPump can intercept view inflation for this activity.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase!!))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)

        // The interstitial starts loading at creation, so it has the whole update-and-billing
        // sequence to become ready before startHome asks to show it.
        InterstitialAdHelper.loadInterstitialAd(this, true)
    }

    override fun initActions() {

    }

    override fun initData() {
        // The dismissed flag is cleared on every launch, and it is written only when it is
        // currently set.
        if (ExitSPHelper(mContext).isDismissed) {
            ExitSPHelper(mContext).saveDismissed(false)
        }

        if (isOnline(mContext)) {
            // Below API 21 the check runs as an AsyncTask on the thread-pool executor. From API 21
            // up it uses the Retrofit coroutine in checkForceUpdateStatus.
            if (isSDKBelow21()) {

                var updateUrl = mContext.getUpdateBaseUrl() + "ApkVersion"
                // Both callbacks keep startup moving. onSuccess stores the raw response, reads it
                // back as a model for checkUpdateStatus, and onFailure falls back to initBilling.
                GetJsonUpdateResponseTask(object : JsonParserCallback {
                    override fun onFailure(message: String) {
                        Log.e(TAG, message)
                        initBilling()
                    }

                    override fun onSuccess(response: String) {
                        Log.i(TAG, response)
                        saveForceUpdate(this@SplashScreen, response)
                        checkUpdateStatus(getForceUpdate(this@SplashScreen)!!)
                    }
                }).executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR,
                    updateUrl,
                    packageName,
                    "4.2".toDouble().toString()
                )
            } else {
                // checkForceUpdateStatus switches to Dispatchers.IO itself, so the launch needs no
                // dispatcher.
                GlobalScope.launch {
                    checkForceUpdateStatus()
                }
            }
        } else {
            Log.i(TAG, "offline")
            initBilling()
        }
    }

    private fun initBilling() {
        // initBilling can be reached from the IO coroutine, so the billing client is set up on the
        // UI thread. Any exception during setup is only logged.
        runOnUiThread {
            try {
                InAppPurchaseHelper.instance!!.initBillingClient(
                    mContext,
                    this@SplashScreen
                )
            } catch (e: Exception) {
                Log.e(TAG, "initBillingClient: " + e.message)
            }
        }
    }

    override fun initViews() {

    }

    private fun redirectToNextActivity() {
        // The countdown runs only when ads are needed and a connection exists. Otherwise
        // navigation waits a fixed second.
        if (AdsManager(mContext).isNeedToShowAds() && NetworkManager.isInternetConnected(mContext)) {
            startSplashDelay()
        } else {
            Handler(mainLooper).postDelayed({ startHome() }, 1000)
        }
    }

    private fun startHome() {
        // Cancelling the countdown keeps it from calling startHome a second time, and dropping it
        // keeps onResume from starting it again.
        adsCountDownTimer?.cancel()
        adsCountDownTimer = null
        // When an ad is due, SplashMenuActivity starts from the interstitial helper's callback.
        // Otherwise it starts at once, and a delay of 0 still queues the start on the main looper
        // instead of running it inline.
        if (Share.isNeedToAdShow(applicationContext)) {
            with(InterstitialAdHelper) {
                this@SplashScreen.isShowInterstitialAd {
                    Handler(mainLooper).postDelayed(
                        { startActivity(Intent(mContext, SplashMenuActivity::class.java)) },
                        0
                    )
                }
            }
        } else {
            Handler(mainLooper).postDelayed(
                { startActivity(Intent(mContext, SplashMenuActivity::class.java)) },
                0
            )
        }
    }

    override fun onClick(v: View) {
        // This is a debounce: a click within mMinDuration of the previous one is ignored, and
        // other clicks only record their time.
        if (SystemClock.elapsedRealtime() - mLastClickTime < mMinDuration) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()
    }

    private fun startSplashDelay() {
        // With a SPLASH_DELAY of 5000 ms and a 1000 ms interval, onTick fires about once a second
        // and onFinish after about five seconds.
        adsCountDownTimer = AdsCountDownTimer(SPLASH_DELAY, 1000)
        adsCountDownTimer?.start()
        Log.i(TAG, "Loading")
    }

    inner class AdsCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            Log.e(
                TAG,
                "onTick: " + ((SPLASH_DELAY - millisUntilFinished) / 1000L + 1)
            )
        }

        override fun onFinish() {
            Log.i(TAG, "countDownTimer: onFinish")
            startHome()
        }
    }

    override fun onPause() {
        super.onPause()
        // A paused splash cannot navigate from the background: the countdown stops until onResume.
        adsCountDownTimer?.cancel()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        Log.i(TAG, "onResume")
        if (isPaused) {
            isPaused = false
            // start() restarts the full SPLASH_DELAY, not the remaining time. It does nothing when
            // no countdown exists or after startHome has cleared it.
            adsCountDownTimer?.start()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        Log.i(TAG, "onBackPressed")
    }

    private suspend fun checkForceUpdateStatus() {
        // Every failure path falls back to initBilling so startup still continues: building the
        // call, awaiting it, or an unsuccessful or empty response.
        withContext(Dispatchers.IO) {
            val service =
                APIService().getUpdateClient(mContext)

            val call: Deferred<Response<ForceUpdateModel>>

            try {
                // Errors while creating the Deferred are caught apart from errors raised while
                // awaiting it.
                call = service.getUpdateStatusAsync(
                    packageName,
                    "4.2".toDouble()
                )
            } catch (e: Exception) {
                Log.e(TAG, e.toString())

                initBilling()
                return@withContext
            }

            try {
                val response = call.await()
                if (response.isSuccessful && response.body() != null) {
                    // This call runs on the IO thread, and checkUpdateStatus posts its dialog to
                    // the UI thread itself.
                    checkUpdateStatus(response.body()!!)
                } else {
                    Log.e(TAG, "isSuccessful: false")

                    initBilling()
                    return@withContext
                }
            } catch (e: Exception) {
                Log.e(TAG, e.toString())

                initBilling()
                return@withContext
            }
        }
    }

    private fun checkUpdateStatus(forceUpdateModel: ForceUpdateModel) {
        Log.e(TAG, "message: " + forceUpdateModel.message)

        // A required update replaces billing setup. Yes rates the app and finishes, while No
        // finishes the task's activities, so this path never reaches SplashMenuActivity.
        if (forceUpdateModel.is_need_to_update) {
            Log.i(TAG, "is_need_to_update: true")

            runOnUiThread {
                this@SplashScreen.showAlert(
                    getString(R.string.update_required),
                    getString(R.string.update_message),
                    getString(R.string.update_positive),
                    getString(R.string.update_negative),
                    fontPath = "font/helvetica.ttf",
                    object : OnPositive {
                        override fun onYes() {
                            rateApp(this@SplashScreen)
                            finish()
                        }

                        override fun onNo() {
                            super.onNo()
                            finishAffinity()
                        }
                    })
            }

        } else {
            Log.e(TAG, "is_need_to_update: false")
            initBilling()
        }
    }

    //Function to force crash
    private fun forceCrash() {
        throw RuntimeException("Test Crash")
    }


    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Initialize product details of the in-app products
        GlobalScope.launch(Dispatchers.Main) {
            InAppPurchaseHelper.instance!!.initProducts()

            Log.i(TAG, "IN_APP_BILLING | Done")
            redirectToNextActivity()
        }
    }

    override fun onBillingUnavailable() {
        // Navigation still proceeds when billing is unavailable, only without product setup.
        redirectToNextActivity()
    }

    override fun onPurchasedSuccess(purchase: Purchase) {

    }

    override fun onProductAlreadyOwn() {
    }

    override fun onBillingKeyNotFound(productId: String) {
    }

    companion object {
        lateinit var databaseInputStream: InputStream
    }
}

/**
 * The length in milliseconds of the ad countdown used by startSplashDelay and onTick.
 */
private const val SPLASH_DELAY: Long = 5000

private val TAG: String = SplashScreen::class.java.simpleName
