/*
 * Shows one entry of MoreSuitsActivity.moreAppList, chosen by the intent's "position" extra, with
 * its name, its icon and a store button. onCreate sets up views, listeners and content only when
 * Share.RestartApp returns true, and onResume calls Share.RestartAppHome every time. When ads are
 * needed and the device is online, a gift animation and a medium native ad load into the
 * placeholder; otherwise the placeholder is hidden. The button opens the app's store page and
 * falls back to the web page when no activity handles the market link.
 */
package com.valrero.mensshirt.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.example.app.ads.helper.GiftIconHelper;
import com.example.app.ads.helper.NativeAdsSize;
import com.example.app.ads.helper.NativeAdvancedModelHelper;
import com.google.android.gms.ads.AdView;
import com.valrero.mensshirt.R;
import com.valrero.mensshirt.adshelper.AdsManager;
import com.valrero.mensshirt.common.NetworkManager;
import com.valrero.mensshirt.common.Share;

import kotlin.Unit;

public class MoreAppDetailActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Index into moreAppList; it is 0 when the intent has no "position" extra.
     */
    int appPosition;
    private AdView mAdView;
    private ImageView iv_appicon, ivback;
    private TextView tv_appname;
    private ImageButton ibtn_getinplay;
    private TextView tv_menu_titleDrawMore;
    private Activity activity = null;
    private Boolean ad_loaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app_detail);
        activity = MoreAppDetailActivity.this;

        // When RestartApp returns false, no views, listeners or content are set up, so the button
        // and back arrow stay without handlers.
        if (Share.RestartApp(activity)) {
            initViews();
            setListeners();
            init();
        }

    }

    private void init() {

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;

        ViewGroup.LayoutParams params = ibtn_getinplay.getLayoutParams();
        // The button is two thirds of the screen width and keeps a 646:250 aspect ratio; on a
        // 1080-pixel-wide screen that gives 720 by about 278.6, stored as 720 by 278.
        double scaledWidth = width / 1.5;
        double scaledHeight = 250.0 * scaledWidth / 646.0;
        params.height = (int) scaledHeight;
        params.width = (int) scaledWidth;
        ibtn_getinplay.setLayoutParams(params);
        Log.e("width", "width" + scaledWidth + "//" + scaledHeight);
        Intent intent = getIntent();
        if (intent != null) {
            appPosition = intent.getIntExtra("position", 0);
        }
        // Only an empty list is checked here; with an empty list the name and icon stay unset.
        if (MoreSuitsActivity.moreAppList.size() > 0) {
            tv_appname.setText(MoreSuitsActivity.moreAppList.get(appPosition).getName());
            Glide.with(getApplicationContext()).load(MoreSuitsActivity.moreAppList.get(appPosition).getIcon()).into(iv_appicon);
        }

    }

    private void initViews() {
        iv_appicon = (ImageView) findViewById(R.id.iv_appicon);
        tv_appname = (TextView) findViewById(R.id.tv_appname);
        ibtn_getinplay = (ImageButton) findViewById(R.id.ibtn_getinplay);
        tv_menu_titleDrawMore = (TextView) findViewById(R.id.tv_menu_titleDrawMore);
        ivback = findViewById(R.id.ivBack);
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        AdsManager adsManager = new AdsManager(this);
        if (adsManager.isNeedToShowAds() && NetworkManager.isInternetConnected(this)) {
            View view = findViewById(R.id.fl_adplaceholder);
            // The gift animation and the native ad load only on this branch; the else branch hides
            // the placeholder instead.
            GiftIconHelper.loadGiftAd(this, (LottieAnimationView) findViewById(R.id.main_la_gift), (LottieAnimationView) findViewById(R.id.main_la_gift_blast));
            NativeAdvancedModelHelper nativeAdvancedModel = new NativeAdvancedModelHelper(activity);
            nativeAdvancedModel.loadNativeAdvancedAd(NativeAdsSize.Medium, (FrameLayout) view, null, true, false, MoreAppDetailActivity::onNativeAdLoaded, MoreAppDetailActivity::onNativeAdClosed);
        } else {
            findViewById(R.id.fl_adplaceholder).setVisibility(View.GONE);
        }
    }

    /**
     * The native ad's load and close callbacks take no action and return null as Kotlin's Unit.
     */
    static Unit onNativeAdLoaded(Boolean isAdLoaded) {
        return null;
    }

    static Unit onNativeAdClosed() {
        return null;
    }

    private void setListeners() {
        ibtn_getinplay.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The home button finishes the activity, then control falls through to the superclass
            // handler.
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        Share.RestartAppHome(activity);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View view) {
        if (view == ibtn_getinplay) {
            if (MoreSuitsActivity.moreAppList.size() > 0) {
                try {
                    Log.e("url", "urlmarket://details?id=" + MoreSuitsActivity.moreAppList.get(appPosition).getPackage_name());
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + MoreSuitsActivity.moreAppList.get(appPosition).getPackage_name())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + MoreSuitsActivity.moreAppList.get(appPosition).getPackage_name())));
                }
            }

        }
    }
}
