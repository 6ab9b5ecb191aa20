/*
 * Builds one pager page per photo File: inflates pager_item, starts an asynchronous Picasso load
 * into the zoomable TouchImageView, and hides the page's spinner when that load ends in either
 * outcome. The inflated view is itself the page key, so isViewFromObject compares identity and
 * destroyItem removes the same view.
 */
package com.valrero.mensshirt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.valrero.mensshirt.R;
import com.valrero.mensshirt.widget.TouchImageView;

import java.io.File;
import java.util.List;

/**
 * Pages of saved photos (pager_item) for FullScreenImageActivity and ViewSaveImagesActivity. The
 * list is the caller's: after removing a photo it calls notifyDataSetChanged.
 */
public class SavedPhotoPagerAdapter extends PagerAdapter {
    private Context context;
    /**
     * Held by reference and never copied, so getCount always reports the list's current size.
     */
    private List<File> photos;

    public SavedPhotoPagerAdapter(Context context, List<File> photos) {
        this.context = context;
        this.photos = photos;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because addView below attaches the page; inflating with true and
        // then adding the view would throw, since the view would already have a parent.
        View view = LayoutInflater.from(context).inflate(R.layout.pager_item, container, false);
        TouchImageView iv_my_photos = view.findViewById(R.id.iv_my_photos);
        final ProgressBar progressBar = view.findViewById(R.id.progressBar);
        // The load finishes later on its own, so both callbacks hide the spinner; without onError
        // a missing file would leave it spinning.
        Picasso.with(context).load(photos.get(position)).into(iv_my_photos, new Callback() {
            @Override
            public void onSuccess() {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
                progressBar.setVisibility(View.GONE);
            }
        });
        container.addView(view);
        // Returning the view makes it the key that isViewFromObject and destroyItem receive.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    /**
     * Every page is rebuilt on notifyDataSetChanged, so a removed photo leaves the pager.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
