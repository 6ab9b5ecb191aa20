/*
 * Feeds a ViewPager with one page per entry of the shared Share.al_app_center_data list. Each
 * page's title is that entry's name, and each page is backed by a new HomeFragment.
 */
package com.valrero.mensshirt.adapter;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valrero.mensshirt.common.Share;
import com.valrero.mensshirt.fragment.HomeFragment;

public class PagerAdapter extends FragmentPagerAdapter {
    private Context mContext;
    public PagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    @Override
    public int getCount() {
        return Share.al_app_center_data.size();
    }

    @Override
    public Fragment getItem(int position) {
        Log.e("position","pos"+getPageTitle(position));

        // FragmentPagerAdapter calls getItem only when it has no fragment cached for a position,
        // so this static value holds the last page created, which may not be the page on screen.
        Share.position=position;
        if(position==0){
            HomeFragment frag = new HomeFragment();
            return frag;
        }else if(position==1){
            HomeFragment frag = new HomeFragment();
            return frag;
        }else if(position==2){
            HomeFragment frag = new HomeFragment();
            return frag;
        }
        HomeFragment frag = new HomeFragment();
        return frag;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Log.e("pppp","ppp"+position);
        // This throws if the position is outside the list, so getCount and this lookup must read
        // the same list.
        return Share.al_app_center_data.get(position).getName();
    }
}
