package com.valrero.mensshirt.retrofit

import android.content.Context
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.valrero.mensshirt.retrofit.model.ForceUpdateModel
import com.valrero.mensshirt.util.getUpdateBaseUrl
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Builds the client of the update server, whose base URL is the string base_url_update. */
class APIService {
    fun getUpdateClient(context: Context): UpdateApi =
        Retrofit.Builder()
            .baseUrl(context.getUpdateBaseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
            .create(UpdateApi::class.java)
}

interface UpdateApi {
    /** Sends the package name and the app's version (a versionName such as 4.2) as a form. */
    @FormUrlEncoded
    @POST("ApkVersion")
    fun getUpdateStatusAsync(
        @Field("package_name") packageName: String,
        @Field("version_code") version: Double
    ): Deferred<Response<ForceUpdateModel>>
}
