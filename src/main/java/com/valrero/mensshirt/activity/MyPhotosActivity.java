/*
 * Lists saved photo files and switches between an all-photos tab and a favourites tab. onCreate
 * binds views, loads the file list and shows the all-photos fragment only when the Share restart
 * check for the "from" extra passes; otherwise those views stay unbound. setData refills the
 * public static al_my_photos list from a save directory chosen by platform level. Tab clicks stop
 * the outgoing list's scrolling, restyle both tabs and swap the fragment in the content frame. Ads
 * load only when AdsManager allows them and a network is connected.
 */
package com.valrero.mensshirt.activity;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.example.app.ads.helper.GiftIconHelper;
import com.example.app.ads.helper.NativeAdsSize;
import com.example.app.ads.helper.NativeAdvancedModelHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrero.mensshirt.R;
import com.valrero.mensshirt.adshelper.AdsManager;
import com.valrero.mensshirt.common.NetworkManager;
import com.valrero.mensshirt.common.Share;
import com.valrero.mensshirt.fragment.FavouriteFragment;
import com.valrero.mensshirt.fragment.MyPhotosFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

public class MyPhotosActivity extends AppCompatActivity implements View.OnClickListener {

    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Shared through static access; setData clears it before refilling, so files from an earlier
     * visit do not linger.
     */
    public static ArrayList<File> al_my_photos = new ArrayList<>();
    public static String Fragment = "";
    Fragment currentFragment = null;
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private int STORAGE_PERMISSION_CODE = 23;
    private Activity activity;

    private List<String> listPermissionsNeeded = new
            ArrayList<>();
    private ImageView iv_back_my_photos;
    private File allFiles[];
    private ImageView iv_all_delete;
    TextView tabAllView, tabFavView;
    String fromSource = "";

    /**
     * Android 11 and later read IMAGE_PATH_A11, older versions IMAGE_PATH. The delete button is
     * dimmed to half alpha and disabled whenever the directory is missing or holds no matching
     * image.
     */
    private void setData() {
        File f = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            f = new File(Share.IMAGE_PATH_A11);
        } else {
            f = new File(Share.IMAGE_PATH);
        }

        al_my_photos.clear();
        if (f.exists()) {
            // listFiles returns null on an I/O error, hence the null check below. The extension
            // match is case-sensitive, so "photo.JPG" is skipped.
            allFiles = f.listFiles((dir, name) -> name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"));
            if (allFiles != null && allFiles.length > 0) {

                iv_all_delete.setAlpha(1f);
                iv_all_delete.setEnabled(true);


                for (int i = 0; i < allFiles.length; i++) {
                    // Re-checks existence because a file can vanish between listing and this loop.
                    if (allFiles[i] != null && allFiles[i].exists()) {
                        al_my_photos.add(allFiles[i]);
                    }
                }
            } else {
                iv_all_delete.setAlpha(0.5f);
                iv_all_delete.setEnabled(false);
            }
        } else {
            iv_all_delete.setAlpha(0.5f);
            iv_all_delete.setEnabled(false);
        }


        // File ordering compares pathnames, so reversing it puts later names first: "b.jpg" comes
        // before "a.jpg".
        Collections.sort(al_my_photos, Collections.reverseOrder());
    }

    private void setListner() {
        iv_back_my_photos.setOnClickListener(this);
        iv_all_delete.setOnClickListener(this);
    }

    /**
     * replace removes whatever fragment occupies simpleFrameLayout, so only one tab's fragment is
     * attached at a time.
     */
    private void updateFragment(Fragment currentFragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.simpleFrameLayout, currentFragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View view) {
        // tvAll and tvFav reach this listener through the registration in onCreate, alongside the
        // back and delete buttons from setListner.
        switch (view.getId()) {
            case R.id.iv_back_my_photos:
                onBackPressed();
                break;
            case R.id.tvAll:
                try {
                    // The static list reference is null until that fragment has set it, so it is
                    // checked before stopping its scroll.
                    if (FavouriteFragment.rcv_images != null) {
                        FavouriteFragment.rcv_images.stopScroll();
                    }
                    tabAllView.setTextColor(getResources().getColor(R.color.white));
                    tabAllView.setBackgroundResource(R.drawable.back_txt_left_selected);
                    tabFavView.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tabFavView.setBackgroundResource(R.drawable.back_txt_right_unselected);
                    // A fresh fragment is built on every tap, even on the tab already shown.
                    currentFragment = MyPhotosFragment.newInstance();
                    updateFragment(currentFragment);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tvFav:
                try {

                    if (MyPhotosFragment.rcv_images != null) {
                        MyPhotosFragment.rcv_images.stopScroll();
                    }
                    tabFavView.setTextColor(getResources().getColor(R.color.white));
                    tabFavView.setBackgroundResource(R.drawable.back_txt_right_selected);
                    tabAllView.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tabAllView.setBackgroundResource(R.drawable.back_txt_left_unselected);
                    currentFragment = FavouriteFragment.newInstance();
                    updateFragment(currentFragment);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_photos);
        activity = this;

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Stays false when no "from" extra is present, in which case the views below are never
        // bound and setData never runs.
        boolean canSetup = false;
        if (getIntent() != null && getIntent().hasExtra("from")) {
            fromSource = getIntent().getStringExtra("from");
            if (fromSource.equals("home")) {
                canSetup = Share.RestartAppHome(activity);
            } else {
                canSetup = Share.RestartApp(activity);
            }
        }

        if (canSetup) {
            iv_back_my_photos = findViewById(R.id.iv_back_my_photos);
            iv_all_delete = findViewById(R.id.iv_all_delete);
            tabAllView = (TextView) findViewById(R.id.tvAll);
            tabFavView = (TextView) findViewById(R.id.tvFav);
            tabAllView.setOnClickListener(this);
            tabFavView.setOnClickListener(this);
            setListner();
            setData();
            updateFragment(MyPhotosFragment.newInstance());
        }

        // On Android 11 and later the delete button is hidden even if setData enabled it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Log.e("TAG", "onCreate: android 11");
            // Looks the view up again instead of using the field, which is still null when
            // canSetup was false.
            findViewById(R.id.iv_all_delete).setVisibility(View.GONE);
        }

        AdsManager adsManager = new AdsManager(this);
        if (adsManager.isNeedToShowAds() && NetworkManager.isInternetConnected(activity)) {
            GiftIconHelper.loadGiftAd(activity, (LottieAnimationView) findViewById(R.id.main_la_gift), (LottieAnimationView) findViewById(R.id.main_la_gift_blast));

            NativeAdvancedModelHelper helper = new NativeAdvancedModelHelper(activity);
            // The two static methods fit the helper's Kotlin callback types; both do nothing.
            helper.loadNativeAdvancedAd(NativeAdsSize.Medium,
                    (FrameLayout) findViewById(R.id.fl_adplaceholder),
                    null,
                    true, false,
                    MyPhotosActivity::onNativeAdLoaded, MyPhotosActivity::onNativeAdClosed);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only reacts to denial of this request code by showing a toast; nothing asks again.
        if (requestCode == STORAGE_PERMISSION_CODE
                && (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * No-op load callback; the loaded flag is ignored.
     */
    static Unit onNativeAdLoaded(Boolean isAdLoaded) {
        return null;
    }

    static Unit onNativeAdClosed() {
        return null;
    }
}
