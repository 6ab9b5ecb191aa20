/*
 * Gives HomeActivity's pager one item_pager page per drawable in Share.suitListAsset, reading the
 * list's size and entries at each call. Pages are added to and removed from the container as the
 * pager asks, and the page view itself is the key the pager holds.
 */
package com.valrero.mensshirt.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.valrero.mensshirt.R;
import com.valrero.mensshirt.common.Share;

/**
 * HomeActivity's suit pager over Share.suitListAsset, the suits decoded from the assets.
 */
public class MyPagerAdapter extends PagerAdapter {
    private static final String TAG = MyPagerAdapter.class.getSimpleName();
    private Context context;

    public MyPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pager, container, false);
        ImageView suitImage = view.findViewById(R.id.iv_item_suit);
        // The suit strip shows the same drawable, so the page takes its own copy of it.
        Drawable suit = Share.suitListAsset.get(position);
        // A drawable with no constant state can't be copied, so the shared instance is used.
        suitImage.setImageDrawable(suit.getConstantState() != null
                ? suit.getConstantState().newDrawable(context.getResources()) : suit);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return Share.suitListAsset.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself, so identity is the match.
        return view == o;
    }
}
