/*
 * Shows phone image files as a grid of rows, loading each path with Glide while skipping both
 * caches. The load result decides whether the spinner, the picture or a broken-image placeholder
 * is visible, and a failed row is tagged so that a click shows an alert instead. A click on a
 * loaded row stores the path in Share.imageUrl and opens CropImageActivity. When the host
 * activity's own intent carries an "activity" extra, the crop screen is told "PhotoAlbum".
 */
package com.valrero.mensshirt.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.valrero.mensshirt.activity.CropImageActivity;
import com.valrero.mensshirt.common.Share;
import com.valrero.mensshirt.common.SharedPrefs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhoneAlbumImagesAdapter extends RecyclerView.Adapter<PhoneAlbumImagesAdapter.ViewHolder> {

    private Activity activity;
    private List<String> al_album = new ArrayList<>();

    public PhoneAlbumImagesAdapter(Activity activity, ArrayList<String> al_album) {
        this.activity = activity;
        // The list is held by reference, so getItemCount follows any change the caller makes to it
        // once the adapter is notified.
        this.al_album = al_album;
    }

    /**
     * RecyclerView adapter default bind view method for data population at position
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Each bind starts with the spinner showing, the album name hidden and no "failed" tag left
        // by the image that the recycled row showed before.
        holder.albumNameView.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.itemView.setTag(null);

        // Because both caches are skipped, every bind decodes the file again. Both listener
        // callbacks return true, which tells Glide the listener has handled the result. Glide
        // therefore never sets the bitmap itself, which is why onResourceReady assigns it by hand.
        Glide
                .with(activity)
                .asBitmap()
                .load(new File(al_album.get(position)))
                .error(com.valrero.mensshirt.R.drawable.appicon)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, boolean b) {

                        holder.progressBar.setVisibility(View.GONE);
                        holder.albumImageView.setVisibility(View.GONE);
                        holder.corruptImageView.setVisibility(View.VISIBLE);
                        // The click handler reads this tag to tell a failed row from a loaded one.
                        // Each bind clears it first, so a recycled row does not carry it over.
                        holder.itemView.setTag("failed");
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {

                        holder.progressBar.setVisibility(View.GONE);
                        holder.corruptImageView.setVisibility(View.GONE);
                        holder.albumImageView.setVisibility(View.VISIBLE);
                        holder.albumImageView.setImageBitmap(resource);
                        return true;
                    }
                })
                .into(holder.albumImageView);
        // The row image is one fifth of the stored "screen_height" value tall. For example, 1920
        // gives 384 pixels.
        int height = SharedPrefs.getInt(activity,"screen_height");
        holder.albumImageView.getLayoutParams().height = height/5;

        /**
         * Opens the crop screen with the clicked image,
         * or shows an alert if the image failed to load
         */
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.e("PhoneAlbumImagesAdapter","startResultActivity has activity --> "+activity.getIntent().hasExtra("activity"));
                String tag = "";
                // The listener sits on itemView, so view is the root of item_phone_photo, and the
                // cast needs that root to be a RelativeLayout.
                RelativeLayout mainView = (RelativeLayout) view;
                if (mainView.getTag() != null) {
                    tag = mainView.getTag().toString();
                }

                // When there is no tag, or any tag other than "failed", the crop screen opens.
                // Only "failed" shows the alert.
                if (tag != null && !tag.equals("")) {
                    Log.e("onClick: ","getTag ==> "+mainView.getTag());
                    if (tag.equals("failed")) {
                        String heading = activity.getString(com.valrero.mensshirt.R.string.app_name);
                        String msg = activity.getString(com.valrero.mensshirt.R.string.image_failed_error);
                        Share.showAlert(activity, heading, msg);
                    } else {
                        performClick();
                    }
                } else {
                    performClick();
                }
            }

            private void performClick() {

                Intent addPhoto = null;
                // Only this branch adds "activity" = "PhotoAlbum" to the crop intent. The other
                // branch sets Share.isFromHomeAgain, and only when Share.isFromHomeForChange is
                // already true.
                if (activity.getIntent().hasExtra("activity")) {

                    Log.e("PhoneAlbumImagesAdapter","startResultActivity photo path --> "+al_album.get(position));
                    Share.imageUrl = al_album.get(position);
                    addPhoto = new Intent(activity, CropImageActivity.class);
                    addPhoto.putExtra("activity", "PhotoAlbum");

                } else {

                    Share.imageUrl = al_album.get(position);
                    if(Share.isFromHomeForChange){
                        Share.isFromHomeAgain=true;
                    }
                    addPhoto = new Intent(activity, CropImageActivity.class);
                }
                // Both branches pass the path twice, as the "selected_phone_image" extra and in
                // Share.imageUrl.
                addPhoto.putExtra("selected_phone_image", al_album.get(position));
                activity.startActivity(addPhoto);
            }
        });
    }

    @Override
    public int getItemCount() {
        return al_album.size();
    }

    /**
     * RecyclerView adapter default method
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without being attached, because RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(com.valrero.mensshirt.R.layout.item_phone_photo, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Adapter ViewHolder class
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView albumNameView;
        ImageView albumImageView;
        ImageView corruptImageView;
        ProgressBar progressBar;

        /**
         * The four child views are looked up once per inflated row, so later binds reuse these
         * references.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            albumNameView = (TextView) itemView.findViewById(com.valrero.mensshirt.R.id.tv_album_name);
            albumImageView = (ImageView) itemView.findViewById(com.valrero.mensshirt.R.id.iv_album_image);
            corruptImageView = (ImageView) itemView.findViewById(com.valrero.mensshirt.R.id.iv_corrupt_image);
            progressBar = (ProgressBar) itemView.findViewById(com.valrero.mensshirt.R.id.progressBar);
        }
    }
}
