/*
 * Shows the device's images, newest first, in a three-column grid and returns the one the user
 * taps to the activity that opened it. onCreate reads the caller's orientation, MIME-type filter
 * and thumbnail scale from the intent, fills images through loadImages, then shows either the
 * empty view or a grid. ImagesAdapter draws each image through AGallery.imageEngine and sends a
 * tap to pick, which sets the result and closes the screen. images is filled once, before the
 * adapter is created, and is not changed afterwards.
 */
package com.valrero.mensshirt.gallery;

import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrero.mensshirt.R;
import com.valrero.mensshirt.common.Share;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * AGallery's picker: the device's images, newest first, in a grid. Tapping one answers the opener
 * with RESULT_OK and the image's Uri, which AGallery.obtainResult reads.
 */
public class GalleryActivity extends AppCompatActivity {
    private static final int SPAN_COUNT = 3;

    private final List<Uri> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_activity_gallery);
        Intent intent = getIntent();
        // With no orientation extra, SCREEN_ORIENTATION_UNSPECIFIED leaves the choice to the
        // system.
        setRequestedOrientation(intent.getIntExtra(AGallery.EXTRA_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED));

        // One tap picks, so there is nothing to apply, preview or keep original.
        findViewById(R.id.bottom_toolbar).setVisibility(View.GONE);
        findViewById(R.id.button_apply).setVisibility(View.GONE);
        findViewById(R.id.button_preview).setVisibility(View.GONE);
        findViewById(R.id.original).setVisibility(View.GONE);
        findViewById(R.id.originalLayout).setVisibility(View.GONE);
        findViewById(R.id.iv_remove_Ads).setVisibility(View.GONE);
        findViewById(R.id.ic_share).setOnClickListener(v -> Share.shareApp(this));
        ((TextView) findViewById(R.id.selected_album)).setText(R.string.gallery_title);

        // loadImages runs the query synchronously, so images is complete when the progress view is
        // hidden on the next line.
        loadImages(intent.getStringArrayListExtra(AGallery.EXTRA_MIME_TYPES));
        findViewById(R.id.progress).setVisibility(View.GONE);

        FrameLayout container = findViewById(R.id.container);
        // A failed or empty query both end here, and no grid is built.
        if (images.isEmpty()) {
            container.setVisibility(View.GONE);
            findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.empty_view_content)).setText(R.string.gallery_empty);
            return;
        }
        findViewById(R.id.empty_view).setVisibility(View.GONE);
        findViewById(R.id.empty_view_content).setVisibility(View.GONE);
        // The grid is built in code and added to the container, so the layout needs only an empty
        // FrameLayout.
        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        float scale = intent.getFloatExtra(AGallery.EXTRA_THUMBNAIL_SCALE, 1f);
        // The thumbnail edge is the screen width split into the grid's columns, using integer
        // division, then multiplied by the scale. For example, 1080 px / 3 = 360, and with a scale
        // of 0.5 that gives 180.
        grid.setAdapter(new ImagesAdapter((int) (getResources().getDisplayMetrics().widthPixels / SPAN_COUNT * scale)));
        container.addView(grid, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * The content Uris of MediaStore's images of the given MIME types (all images for none).
     */
    private void loadImages(List<String> mimeTypes) {
        String selection = null;
        String[] args = null;
        if (mimeTypes != null && !mimeTypes.isEmpty()) {
            // Each MIME type gets its own "?" placeholder and is bound from args rather than
            // placed into the SQL text. For two types this gives "MIME_TYPE IN (?,?)".
            selection = MediaStore.Images.Media.MIME_TYPE + " IN ("
                    + TextUtils.join(",", Collections.nCopies(mimeTypes.size(), "?")) + ")";
            args = mimeTypes.toArray(new String[0]);
        }
        Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Only _ID is read, and the rows are sorted by DATE_MODIFIED in descending order, so the
        // newest images come first.
        try (Cursor cursor = getContentResolver().query(collection, new String[]{MediaStore.Images.Media._ID},
                selection, args, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            // ContentResolver.query can return null, for example when the provider is missing.
            // images then stays empty.
            if (cursor == null) {
                return;
            }
            int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            while (cursor.moveToNext()) {
                // Each row id is appended to the collection Uri to make that image's content Uri.
                images.add(ContentUris.withAppendedId(collection, cursor.getLong(idColumn)));
            }
        } catch (RuntimeException e) {
            // No permission or no media provider: the empty view shows.
            e.printStackTrace();
        }
    }

    private void pick(Uri uri) {
        Intent data = new Intent();
        // The single Uri is wrapped in an ArrayList because the result extra is a selection list.
        data.putParcelableArrayListExtra(AGallery.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(uri)));
        setResult(RESULT_OK, data);
        finish();
    }

    private class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ViewHolder> {
        private final int thumbSize;

        ImagesAdapter(int thumbSize) {
            // The size is clamped to at least 1, so a scale of 0, or a negative one, still gives a
            // 1 px thumbnail.
            this.thumbSize = Math.max(thumbSize, 1);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bg_img, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Uri uri = images.get(position);
            // The thumbnail is loaded into a recycled ImageView at the fixed thumbSize.
            AGallery.imageEngine.loadThumbnail(GalleryActivity.this, thumbSize, holder.image, uri);
            // The listener is set again on every bind because holders are reused. The lambda
            // captures the Uri of the current position.
            holder.itemView.setOnClickListener(v -> pick(uri));
        }

        @Override
        public int getItemCount() {
            return images.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final ImageView image;

            ViewHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.iv_bg_img);
            }
        }
    }
}
