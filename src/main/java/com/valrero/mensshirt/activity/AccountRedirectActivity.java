/*
 * Opens SplashMenuActivity.EXIT_URL in whatever app handles a view intent, or shows a short toast
 * when none can.
 */
package com.valrero.mensshirt.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Opens the developer's page on the store (HomeActivity and MoreSuitsActivity's account button).
 */
public class AccountRedirectActivity {
    public static void get_url(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SplashMenuActivity.EXIT_URL)));
        } catch (ActivityNotFoundException e) {
            // Without this catch, a device with no app for the address would crash the calling
            // screen.
            Toast.makeText(activity, "No application can open this page", Toast.LENGTH_SHORT).show();
        }
    }
}
