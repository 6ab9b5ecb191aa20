// Replacement for the app-center library's JSON request callback, written for this app.
package com.example.appcenter.jsonparsing;

public interface JsonParserCallback {

    void onSuccess(String response);

    void onFailure(String message);
}
