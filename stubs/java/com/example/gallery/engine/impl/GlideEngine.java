// Replacement for the gallery library's Glide image engine, written for this app over the real Glide.
package com.example.gallery.engine.impl;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideEngine {

    /** A square, centre-cropped thumbnail of {@code resize} pixels a side. */
    public void loadThumbnail(Context context, int resize, ImageView imageView, Uri uri) {
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .override(resize, resize)
                .centerCrop()
                .into(imageView);
    }

    /** The whole image fitted into the view, at most {@code resize} pixels a side when above 0. */
    public void loadImage(Context context, int resize, ImageView imageView, Uri uri) {
        if (resize > 0) {
            Glide.with(context).load(uri).override(resize, resize).fitCenter().into(imageView);
        } else {
            Glide.with(context).load(uri).fitCenter().into(imageView);
        }
    }
}
