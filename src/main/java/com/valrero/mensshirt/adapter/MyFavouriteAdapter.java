package com.valrero.mensshirt.adapter;

import android.app.Activity;

import java.io.File;
import java.util.ArrayList;

/**
 * The favourite photos' grid: the same cells as MyPhotosAdapter, and the same
 * MyFavouriteAdapter.OnItemClickListener (inherited).
 */
public class MyFavouriteAdapter extends MyPhotosAdapter {

    public MyFavouriteAdapter(Activity activity, ArrayList<File> photos, OnItemClickListener onItemClickListener) {
        super(activity, photos, onItemClickListener);
    }
}
