/*
 * Binds album photo JSON objects, each holding a "picture" field and an "images" array of size
 * variants. The constructor records the default display width in pixels. Each bind scans "images"
 * for the entry with the largest parsed "width" and reads its "source". Any JSON or number-format
 * failure during that scan is caught and printed.
 */
package com.valrero.mensshirt.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.valrero.mensshirt.R;
import com.valrero.mensshirt.widget.recycleview.CustomRecyclerViewAdapter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FacebookAlbumPhotoAdapter extends CustomRecyclerViewAdapter {
    private static final String TAG = "FacebookAlbumPhotoAdapter";
    private Activity activity;
    private List<JSONObject> itemList;
    private int screenWidth;

    public class Holder extends CustomRecycleViewHolder {
        public Holder(View v) {
            super(v);
        }
    }

    public FacebookAlbumPhotoAdapter(Activity activity, List<JSONObject> itemList) {
        this.activity = activity;
        this.itemList = itemList;
        // Uses the WindowManager's default display; Display.getSize fills the Point with width and
        // height in pixels.
        Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        this.screenWidth = size.x;
    }

    @Override
    public CustomRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(this.activity).inflate(R.layout.item_facebook_album_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(CustomRecycleViewHolder holder, int position) {
        try {
            Holder photoHolder = (Holder) holder;
            JSONObject object = this.itemList.get(position);
            // Throws JSONException when "picture" is absent, ending the bind before the image
            // scan.
            object.getString("picture");
            JSONArray images = object.getJSONArray("images");
            int k = 0;
            int widthScale = 0;
            // pick the widest available image
            for (int i = 0; i < images.length(); i++) {
                JSONObject tempImages = images.getJSONObject(i);
                // Strict greater-than keeps the first of equal widths; for widths "320", "720",
                // "720", k ends at 1 with widthScale 720. A non-numeric width throws
                // NumberFormatException, which is caught below.
                if (Integer.parseInt(tempImages.getString("width")) > widthScale) {
                    widthScale = Integer.parseInt(tempImages.getString("width"));
                    k = i;
                }
            }
            // For an empty "images" array k stays 0, so getJSONObject(0) throws and the catch
            // handles it.
            images.getJSONObject(k).getString("source");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        if (this.itemList != null) {
            return this.itemList.size();
        }
        return 0;
    }
}
