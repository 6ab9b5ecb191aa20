/*
 * Hosts the crop screen. On first creation it adds MainFragment's instance to the container. If
 * AdsManager allows ads and a connection exists, it loads a medium native ad into fl_banner;
 * otherwise it hides that frame. startResultActivity takes the cropped bitmap, saves it through
 * Share and opens HomeActivity or ImageEditorActivity1, chosen by the shared
 * ConstantsKt.isForImageEdit flag, then finishes. startResultActivity reads the static activity
 * field, so onCreate must have run first.
 */
package com.valrero.mensshirt.gallery;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.example.app.ads.helper.NativeAdsSize;
import com.example.app.ads.helper.NativeAdvancedModelHelper;
import com.example.appcenter.utilities.ConstantsKt;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrero.mensshirt.R;
import com.valrero.mensshirt.activity.HomeActivity;
import com.valrero.mensshirt.activity.ImageEditorActivity1;
import com.valrero.mensshirt.adshelper.AdsManager;
import com.valrero.mensshirt.common.NetworkManager;
import com.valrero.mensshirt.common.Share;
import com.valrero.mensshirt.common.SharedPrefs;
import com.valrero.mensshirt.fragment.MainFragment;

import kotlin.Unit;

public class CropActivity extends FragmentActivity {
    String tag = getClass().getSimpleName();
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Set in onCreate to the latest instance and used as the Context for saving, prefs and intents
     * in startResultActivity.
     */
    public static Activity activity;

    static Unit onAdLoaded(Boolean isAdLoaded) {
        return null;
    }

    static Unit onAdClosed() {
        return null;
    }


    private void start_crop(Bundle bundle) {
        // A non-null bundle means the activity is being recreated and the fragment manager
        // restores MainFragment itself, so adding it again would stack a second copy.
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, MainFragment.getInstance()).commit();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_crop_image);
        activity = this;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        start_crop(savedInstanceState);
        Log.e(tag, "onCreate: my new crop activity...");
        // Both checks must pass. If either fails, the banner frame is hidden so it leaves no empty
        // space.
        if (new AdsManager(activity).isNeedToShowAds() && NetworkManager.isInternetConnected(activity)) {
            NativeAdvancedModelHelper nativeAdvancedModelHelper = new NativeAdvancedModelHelper(activity);
            FrameLayout flNative = findViewById(R.id.fl_banner);
            nativeAdvancedModelHelper.loadNativeAdvancedAd(
                    NativeAdsSize.Medium, flNative, null, true, false, CropBooleanAction.INSTANCE, CropCreateAction.INSTANCE);
        } else {
            findViewById(R.id.fl_banner).setVisibility(View.GONE);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    public void startResultActivity(Bitmap bitmap) {

        // A null bitmap does nothing, and the activity stays open.
        if (bitmap != null) {
            Log.e("mycropactivity", "nextActivity: SampleToolsActivity after crop...");

            if (!ConstantsKt.isForImageEdit) {
                // Passes true here. The edit branch instead passes whether the launching intent
                // carries an "activity" extra.
                String cropfile = Share.saveFaceInternalStorage(activity, bitmap, true);

                Log.e("startResultActivity: ", "cropfile --> " + cropfile);
                Intent it = new Intent(activity, HomeActivity.class);
                // The stored value is the returned path joined by "/" to Share.BG_FILE_NAME.
                SharedPrefs.save(activity, "camera_file", cropfile + "/" + Share.BG_FILE_NAME);
                Share.is_social = false;
                Share.modeBackground = Share.MODE_BACKGROUND.CAMETA;
                it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(it);
                Share.isForSetBackground = false;
                // Runs right after startActivity so the custom slide animation replaces the
                // default one.
                overridePendingTransition(R.anim.right_in,R.anim.left_out);
                finish();
            }
            else {
                String cropfile = Share.saveFaceInternalStorage(activity, bitmap, activity.getIntent().hasExtra("activity"));
                // Empties the shared suit list before the editor opens.
                Share.suitListAsset.clear();
                // Only sets isFromHomeAgain. A false isFromHomeForChange leaves it unchanged.
                if(Share.isFromHomeForChange){
                    Share.isFromHomeAgain = true;
                }
                Intent intent = new Intent(this, ImageEditorActivity1.class);
                intent.putExtra("cropfile",cropfile);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in,R.anim.left_out);
                finish();
                // Resets the flag after launching the editor, so the next crop goes to
                // HomeActivity unless something sets the flag again.
                ConstantsKt.isForImageEdit = false;
            }
        }

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
