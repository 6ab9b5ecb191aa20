package com.valrero.mensshirt.updatejsonparsing

import android.content.Context
import android.os.AsyncTask
import com.example.appcenter.jsonparsing.JsonParserCallback
import com.google.gson.Gson
import com.valrero.mensshirt.retrofit.model.ForceUpdateModel
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

private const val PREFS = "force_update"
private const val KEY_JSON = "force_update_json"

/**
 * The update check below API 21, without Retrofit. Execute with (url, packageName, version): it
 * posts package_name and version_code as a form and hands the answer's text to the callback on
 * the main thread, or a failure message when the request fails or the server answers non-2xx.
 */
@Suppress("DEPRECATION")
class GetJsonUpdateResponseTask(private val callback: JsonParserCallback) :
    AsyncTask<String, Void, String?>() {

    private var error: String = "no response"

    override fun doInBackground(vararg params: String): String? {
        return try {
            val (url, packageName, version) = params
            val body = "package_name=" + URLEncoder.encode(packageName, "UTF-8") +
                    "&version_code=" + URLEncoder.encode(version, "UTF-8")
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.connectTimeout = 15000
                connection.readTimeout = 15000
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
                val code = connection.responseCode
                if (code in 200..299) {
                    connection.inputStream.bufferedReader().use { it.readText() }
                } else {
                    error = "HTTP $code"
                    null
                }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            error = e.toString()
            null
        }
    }

    override fun onPostExecute(result: String?) {
        if (result != null) callback.onSuccess(result) else callback.onFailure(error)
    }
}

/** Keeps the update server's last JSON answer. */
fun saveForceUpdate(context: Context, json: String) {
    context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_JSON, json).apply()
}

/** The last saved answer, or null when none is saved or it does not parse. */
fun getForceUpdate(context: Context): ForceUpdateModel? {
    val json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_JSON, null)
        ?: return null
    return try {
        Gson().fromJson(json, ForceUpdateModel::class.java)
    } catch (e: Exception) {
        null
    }
}
