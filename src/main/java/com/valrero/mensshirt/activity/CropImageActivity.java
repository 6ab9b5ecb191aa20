package com.valrero.mensshirt.activity;

import android.net.Uri;
import android.os.Bundle;

import com.example.appcenter.utilities.ConstantsKt;
import com.valrero.mensshirt.common.Share;
import com.valrero.mensshirt.gallery.CropActivity;

import java.io.File;

import kotlin.Unit;

/**
 * The crop screen for a photo picked from the phone's albums or the camera ("selected_phone_image",
 * a file path) or from Instagram ("selected_image", a web address). With an "activity" extra the
 * photo is a background: the crop is stored as the background file and HomeActivity shows it with
 * MODE_BACKGROUND.CAMETA. Without, it is a face and goes on to the editor. Both are
 * CropActivity.startResultActivity's two ways, picked by ConstantsKt.isForImageEdit.
 */
public class CropImageActivity extends CropActivity {

    static Unit onNativeAdLoaded(Boolean isAdLoaded) {
        return null;
    }

    static Unit onNativeAdClosed() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String path = getIntent().getStringExtra("selected_phone_image");
        if (path != null) {
            Share.selectedImgUri = Uri.fromFile(new File(path));
        } else if (getIntent().hasExtra("selected_image")) {
            Share.selectedImgUri = Uri.parse(getIntent().getStringExtra("selected_image"));
        }
        ConstantsKt.isForImageEdit = !getIntent().hasExtra("activity");
        super.onCreate(savedInstanceState);
    }
}
