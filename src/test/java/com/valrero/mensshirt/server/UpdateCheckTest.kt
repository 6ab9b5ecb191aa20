/*
 * Runs the update request task the way SplashScreen does, against one stub server started for the
 * whole class. The task runs on AsyncTask's thread pool with the ApkVersion address under
 * getUpdateBaseUrl, the package name and version 4.1. Its callback puts either the response or a
 * "failure:" text into answer. awaitOnMain idles the main looper until answer is set, and the
 * saved answer must then say an update is needed. The @Config runs the test under a plain
 * Application.
 */
package com.valrero.mensshirt.server

import android.os.AsyncTask
import android.content.Context
import com.example.appcenter.jsonparsing.JsonParserCallback
import com.sun.net.httpserver.HttpServer
import com.valrero.mensshirt.updatejsonparsing.GetJsonUpdateResponseTask
import com.valrero.mensshirt.updatejsonparsing.getForceUpdate
import com.valrero.mensshirt.updatejsonparsing.saveForceUpdate
import com.valrero.mensshirt.util.getUpdateBaseUrl
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The update check as SplashScreen runs it, against the stub server (newest held: 4.2). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UpdateCheckTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val pkg = "com.valrero.mensshirt"

    @Test
    fun belowApi21TaskSavesTheAnswer() {
        var answer: String? = null
        GetJsonUpdateResponseTask(object : JsonParserCallback {
            override fun onSuccess(response: String) { answer = response }
            override fun onFailure(message: String) { answer = "failure: $message" }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context.getUpdateBaseUrl() + "ApkVersion", pkg, "4.1")
        // The callback is delivered on the main looper, so answer stays null until awaitOnMain
        // idles it. A failure also sets answer, which ends the wait.
        saveForceUpdate(context, StubServers.awaitOnMain { answer })
        assertTrue(getForceUpdate(context)!!.is_need_to_update)
    }

    companion object {
        private lateinit var server: HttpServer

        /**
         * A single server serves every test in the class: it starts before the first and stops
         * after the last, on the port from StubServers.port.
         */
        @BeforeClass @JvmStatic fun start() { server = StubServers.start() }

        @AfterClass @JvmStatic fun stop() { server.stop(0) }
    }
}
