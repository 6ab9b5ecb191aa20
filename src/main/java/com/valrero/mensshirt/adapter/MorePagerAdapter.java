/*
 * Pages through image files in the MoreSuits folder inside the unzip directory, one ImageView per
 * ViewPager page. getCount takes the page count from Share.moreSuitList. instantiateItem uses the
 * page position as an index into the folder's File.listFiles array, whose order is not specified
 * by the platform. Each instantiated view is added to the container and returned as the page key,
 * matching the identity check in isViewFromObject.
 */
package com.valrero.mensshirt.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.valrero.mensshirt.R;
import com.valrero.mensshirt.common.Share;

import java.io.File;

public class MorePagerAdapter extends PagerAdapter {
    private static final String TAG = MyPagerAdapter.class.getSimpleName();
    private Context context;
    private boolean reload = true;

    public MorePagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_pager, container, false);
        ImageView suitImage = (ImageView) view.findViewById(R.id.iv_item_suit);
        String suitsPath = Share.getUnZipDirectory().getAbsolutePath() + "/" + Share.MoreSuitsFileName;
        File suitsDir = new File(Share.getUnZipDirectory().getAbsolutePath() + "/" + Share.MoreSuitsFileName);
        // listFiles returns null when the folder does not exist, which makes the indexing below
        // throw NullPointerException; a position beyond the file count throws
        // ArrayIndexOutOfBoundsException.
        File[] files = suitsDir.listFiles();
        Log.e(TAG, "onBindViewHolder: str path ---> " + suitsDir);
        Log.e(TAG, "onBindViewHolder: str file nameeeee ---> " + files[position].getName());
        // Rebuilds the full path from the folder path and the file name, then shows it through a
        // file Uri.
        suitImage.setImageURI(Uri.fromFile(new File(suitsPath + "/" + files[position].getName())));
        // The page must be attached here and returned, because the pager only compares keys by
        // identity.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the item_pager root view to be a LinearLayout; otherwise it throws
        // ClassCastException.
        container.removeView((LinearLayout) object);
    }

    @Override
    public int getCount() {
        return Share.moreSuitList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
