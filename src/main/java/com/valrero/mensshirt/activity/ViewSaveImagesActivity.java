/*
 * Reads the save folder afresh through FullScreenImageActivity.listSavedPhotos and pages through
 * it from Share.selectGalleryImgPos, letting the photo shown be shared or deleted. The list
 * belongs to this screen alone; a delete removes the file and its entry, refreshes the adapter and
 * closes the screen when nothing is left.
 */
package com.valrero.mensshirt.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.example.app.ads.helper.NativeAdsSize;
import com.example.app.ads.helper.NativeAdvancedModelHelper;
import com.valrero.mensshirt.R;
import com.valrero.mensshirt.adapter.SavedPhotoPagerAdapter;
import com.valrero.mensshirt.common.Share;
import com.valrero.mensshirt.widget.ExtendedViewPager;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;

/**
 * SaveImageAdapter's viewer: the saved photos, newest first, from Share.selectGalleryImgPos, with
 * share and delete.
 */
public class ViewSaveImagesActivity extends AppCompatActivity implements View.OnClickListener {

    private Activity activity;
    private ArrayList<File> photos;
    private ExtendedViewPager viewpager;
    private SavedPhotoPagerAdapter pagerAdapter;

    static Unit onNativeAdLoaded(Boolean isAdLoaded) {
        return null;
    }

    static Unit onNativeAdClosed() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_save_images);
        activity = this;
        photos = FullScreenImageActivity.listSavedPhotos();
        // With no saved photos the screen closes before any view is set up, so onClick never
        // starts with an empty list.
        if (photos.isEmpty()) {
            finish();
            return;
        }
        viewpager = findViewById(R.id.viewpager);
        pagerAdapter = new SavedPhotoPagerAdapter(activity, photos);
        viewpager.setAdapter(pagerAdapter);
        // ViewPager clamps a stored position past the end to the last page.
        viewpager.setCurrentItem(Share.selectGalleryImgPos);
        // Each listed button goes to onClick; ids other than back and delete fall through to
        // sharing.
        int[] buttons = {R.id.iv_back, R.id.iv_item_del, R.id.iv_item_share, R.id.iv_share_image,
                R.id.iv_email, R.id.iv_facebook, R.id.iv_instagram, R.id.iv_whatsapp};
        for (int id : buttons) {
            findViewById(id).setOnClickListener(this);
        }

        FrameLayout fl_adplaceholder = findViewById(R.id.fl_adplaceholder);
        if (Share.isNeedToAdShow(activity)) {
            new NativeAdvancedModelHelper(activity).loadNativeAdvancedAd(NativeAdsSize.Medium, fl_adplaceholder,
                    null, true, false, ViewSaveImagesBoolCallback.INSTANCE, ViewSaveImagesOnCreateAction1.INSTANCE);
        } else {
            fl_adplaceholder.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Read when the tap happens, so the dialog below deletes the photo shown at that moment.
        final File photo = photos.get(viewpager.getCurrentItem());
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_item_del) {
            new AlertDialog.Builder(activity, R.style.MyAlertDialog)
                    .setMessage(R.string.msg_delete)
                    .setPositiveButton("Yes", (dialog, which) -> {
                        photo.delete();
                        // File.equals compares paths, so the matching entry is removed.
                        photos.remove(photo);
                        pagerAdapter.notifyDataSetChanged();
                        // With the last photo gone there is nothing to page, so the screen closes.
                        if (photos.isEmpty()) {
                            finish();
                        }
                    })
                    .setNegativeButton("No", (dialog, which) -> dialog.cancel())
                    .show();
        } else {
            // All share buttons open the same chooser.
            FullScreenImageActivity.shareImage(activity, photo);
        }
    }
}
