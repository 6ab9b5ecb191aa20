package com.valrero.mensshirt.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.app.ads.helper.InterstitialAdHelper;
import com.example.app.ads.helper.NativeAdsSize;
import com.example.app.ads.helper.NativeAdvancedModelHelper;
import com.valrero.mensshirt.R;
import com.valrero.mensshirt.adapter.BGOfflineAdapter;
import com.valrero.mensshirt.common.Share;
import com.valrero.mensshirt.common.SharedPrefs;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * The bundled background images. A pick is stored as "background_image" (the drawable id, which
 * HomeActivity.setPhotoBackground loads) with MODE_BACKGROUND.BGIMAGE, and the screen returns to
 * HomeActivity below it.
 */
public class BGImagesActivity extends AppCompatActivity {

    /**
     * Drawable ids of the bundled backgrounds. HomeActivity clears and drops it when it frees
     * memory, so onCreate builds it again.
     */
    public static ArrayList<Integer> images;

    private Activity activity;

    static Unit onNativeAdLoaded(Boolean isAdLoaded) {
        return null;
    }

    static Unit onNativeAdClosed() {
        return null;
    }

    static Unit onInterstitialAdLoaded() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bgimages);
        activity = this;
        if (!Share.RestartAppHome(activity)) {
            return;
        }
        images = new ArrayList<>();
        images.add(R.drawable.bg_image_1);
        images.add(R.drawable.bg_image_2);
        images.add(R.drawable.bg_image_3);

        RecyclerView rv_bg_view = findViewById(R.id.rv_bg_view);
        rv_bg_view.setLayoutManager(new GridLayoutManager(activity, 2));
        rv_bg_view.setAdapter(new BGOfflineAdapter(activity, images, new BGOfflineAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int imageRes) {
                // The background is taken once the interstitial is over, whether it showed or not.
                if (Share.isNeedToAdShow(activity)) {
                    InterstitialAdHelper.INSTANCE.isShowInterstitialAd(activity, false, new BgImageResultCallback(BGImagesActivity.this, imageRes));
                } else {
                    onItemResult(imageRes, false);
                }
            }
        }));
        findViewById(R.id.tv_retry).setVisibility(View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.iv_share_app).setOnClickListener(v -> Share.shareApp(activity));

        FrameLayout fl_adplaceholder = findViewById(R.id.fl_adplaceholder);
        if (Share.isNeedToAdShow(activity)) {
            new NativeAdvancedModelHelper(activity).loadNativeAdvancedAd(NativeAdsSize.Medium, fl_adplaceholder,
                    null, true, false, BgImagesBoolCallback.INSTANCE, BgImagesOnCreateAction1.INSTANCE);
            InterstitialAdHelper.INSTANCE.loadInterstitialAd(activity, true, BgImagesOnCreateAction2.INSTANCE);
        } else {
            fl_adplaceholder.setVisibility(View.GONE);
            findViewById(R.id.iv_ads).setVisibility(View.GONE);
            findViewById(R.id.iv_remove_ad).setVisibility(View.GONE);
        }
    }

    /**
     * imageRes is the drawable id the tile reported.
     */
    void onItemResult(int imageRes, Boolean isAdShown) {
        SharedPrefs.save(activity, "background_image", imageRes);
        Share.modeBackground = Share.MODE_BACKGROUND.BGIMAGE;
        // Tells HomeActivity.onResume that a background was just chosen.
        Share.is_bg_selected = true;
        finish();
    }

    /**
     * position indexes images.
     */
    void onNestedItemResult(int position, Boolean isAdShown) {
        onItemResult(images.get(position), isAdShown);
    }
}
