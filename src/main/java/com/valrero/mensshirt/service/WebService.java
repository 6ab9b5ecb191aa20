package com.valrero.mensshirt.service;

import com.valrero.mensshirt.model.MoreAppsResponse;
import com.valrero.mensshirt.model.PhotoSuitResponse;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.GET;
import retrofit.http.Path;

/**
 * Client of the suit-pack server (Retrofit 1): the pack list of MoreSuitsActivity and the online
 * suits of HomeActivity. Callbacks run on the main thread.
 */
public final class WebService {
    /** The suit-pack server: the stub server in stubs/server on this machine. */
    public static final String BASE_URL = "http://127.0.0.1:8089";

    private static Api instance;

    private WebService() {
    }

    public static synchronized Api get() {
        if (instance == null) {
            instance = new RestAdapter.Builder().setEndpoint(BASE_URL).build().create(Api.class);
        }
        return instance;
    }

    public interface Api {
        @GET("/api/moreapps")
        void getMoreApps(Callback<MoreAppsResponse> callback);

        /** appId: Share.APP_ID, the number that ends a MoreApp's api URL. */
        @GET("/api/suits/{app_id}")
        void getSuitData(@Path("app_id") int appId, Callback<PhotoSuitResponse> callback);
    }
}
