package com.valrero.mensshirt.activity;

import android.app.Activity;
import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of HomeActivity: an AppCompatActivity with one progress dialog at a time.
 */
public class BaseActivity extends AppCompatActivity {
    private ProgressDialog dialog;

    /**
     * Shows a non-cancelable progress dialog; while one is held, another call does nothing.
     */
    public void ShowProgressDialog(Activity activity, String message) {
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            dialog.setMessage(message);
            dialog.setCancelable(false);
            if (!activity.isFinishing()) {
                dialog.show();
            }
        }
    }

    public void hideProgressDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
