package com.valrero.mensshirt.gallery;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;

import com.example.gallery.MimeType;
import com.example.gallery.engine.impl.GlideEngine;
import com.example.gallery.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Opens the in-app picker (GalleryActivity) over the device's images for one pick. The picker
 * answers RESULT_OK, and obtainResult reads the chosen Uri from the result data.
 * <p>
 * The picker always picks one image on tap, without capture or preview, so the options for those
 * (countable, showSingleMediaType, capture, isNeedToShowAd, captureStrategy, maxSelectable,
 * minSelectable, showPreview) are taken and ignored.
 */
public final class AGallery {
    static final String EXTRA_MIME_TYPES = "mime_types";
    static final String EXTRA_ORIENTATION = "orientation";
    static final String EXTRA_THUMBNAIL_SCALE = "thumbnail_scale";
    static final String EXTRA_RESULT_SELECTION = "extra_result_selection";

    /**
     * The engine of the picker last opened. It can't travel in the intent, so the picker reads it
     * from here.
     */
    static GlideEngine imageEngine = new GlideEngine();

    private final Activity activity;
    private final ArrayList<String> mimeTypes = new ArrayList<>();
    private int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    private float thumbnailScale = 1f;
    private GlideEngine engine = new GlideEngine();

    private AGallery(Activity activity) {
        this.activity = activity;
    }

    public static AGallery from(Activity activity) {
        return new AGallery(activity);
    }

    /**
     * The kinds of image listed; without a call every image is.
     */
    public AGallery choose(Set<MimeType> types) {
        mimeTypes.clear();
        for (MimeType type : types) {
            mimeTypes.add(type.toString());
        }
        return this;
    }

    public AGallery countable(boolean countable) {
        return this;
    }

    public AGallery showSingleMediaType(boolean showSingleMediaType) {
        return this;
    }

    public AGallery capture(boolean capture) {
        return this;
    }

    public AGallery isNeedToShowAd(boolean isNeedToShowAd) {
        return this;
    }

    public AGallery captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    public AGallery maxSelectable(int maxSelectable) {
        return this;
    }

    public AGallery minSelectable(int minSelectable) {
        return this;
    }

    /**
     * An ActivityInfo.SCREEN_ORIENTATION_* value the picker keeps to.
     */
    public AGallery restrictOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public AGallery showPreview(boolean showPreview) {
        return this;
    }

    /**
     * Thumbnail size as a share of a grid cell's width.
     */
    public AGallery thumbnailScale(float scale) {
        this.thumbnailScale = scale;
        return this;
    }

    public AGallery imageEngine(GlideEngine engine) {
        this.engine = engine;
        return this;
    }

    /**
     * Opens the picker; its answer reaches the activity's onActivityResult under requestCode.
     */
    public void forResult(int requestCode) {
        imageEngine = engine;
        Intent intent = new Intent(activity, GalleryActivity.class);
        intent.putStringArrayListExtra(EXTRA_MIME_TYPES, mimeTypes);
        intent.putExtra(EXTRA_ORIENTATION, orientation);
        intent.putExtra(EXTRA_THUMBNAIL_SCALE, thumbnailScale);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The Uris the picker answered with; empty for data without any.
     */
    public static List<Uri> obtainResult(Intent data) {
        if (data == null) {
            return Collections.emptyList();
        }
        ArrayList<Uri> uris = data.getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
        return uris != null ? uris : Collections.<Uri>emptyList();
    }
}
