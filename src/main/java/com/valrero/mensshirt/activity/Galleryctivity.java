package com.valrero.mensshirt.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrero.mensshirt.R;
import com.valrero.mensshirt.adapter.PhoneAlbumImagesAdapter;
import com.valrero.mensshirt.common.Share;
import com.valrero.mensshirt.fragment.PhotoFragment;
import com.valrero.mensshirt.model.PhoneAlbum;
import com.valrero.mensshirt.model.PhonePhoto;

import java.util.ArrayList;

/**
 * The phone's albums (PhotoFragment); a tapped album's photos show over them, and a tapped photo
 * opens CropImageActivity. An "activity" extra (set when HomeActivity asks for a background) is
 * read by PhoneAlbumImagesAdapter from this screen's intent.
 */
public class Galleryctivity extends AppCompatActivity {

    private FrameLayout simpleFrameLayout;
    private TextView tv_title;
    /**
     * The open album's photos, or null while the albums show.
     */
    private RecyclerView rcv_album_images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face);
        simpleFrameLayout = findViewById(R.id.simpleFrameLayout);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText(R.string.phone_albums);
        // Only the phone is a source here, so there are no tabs.
        findViewById(R.id.simpleTabLayout).setVisibility(View.GONE);
        findViewById(R.id.iv_ads).setVisibility(View.GONE);
        findViewById(R.id.iv_remove_ad).setVisibility(View.GONE);
        findViewById(R.id.fl_adplaceholder).setVisibility(View.GONE);
        findViewById(R.id.iv_close).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.iv_share_app).setOnClickListener(v -> Share.shareApp(this));

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.simpleFrameLayout, PhotoFragment.newInstance()).commit();
        }
    }

    /**
     * Shows the album's photos over the albums, until back.
     */
    public void showAlbum(PhoneAlbum album) {
        ArrayList<String> paths = new ArrayList<>();
        for (PhonePhoto photo : album.getAlbumPhotos()) {
            paths.add(photo.getPhotoUri());
        }
        rcv_album_images = new RecyclerView(this);
        rcv_album_images.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        // Taps between photos stay on this grid instead of reaching the albums below.
        rcv_album_images.setClickable(true);
        rcv_album_images.setLayoutManager(new GridLayoutManager(this, 3));
        rcv_album_images.setAdapter(new PhoneAlbumImagesAdapter(this, paths));
        simpleFrameLayout.addView(rcv_album_images, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tv_title.setText(album.getName());
    }

    @Override
    public void onBackPressed() {
        if (rcv_album_images != null) {
            simpleFrameLayout.removeView(rcv_album_images);
            rcv_album_images = null;
            tv_title.setText(R.string.phone_albums);
        } else {
            super.onBackPressed();
        }
    }
}
