/*
 * Lists favourite photos recorded in the database as a three-column grid, newest first, and lets
 * the user clear them all or open one full screen. onCreateView sets up the views and the database
 * adapter only when Share.RestartApp returns true, and onResume rebuilds the list through
 * fill_Array under the same check. fill_Array reads stored paths, keeps the files still on disk,
 * reverses them, copies them into Share.al_my_photos_favourite and attaches a new adapter. A tap
 * stores the position and, after an optional interstitial ad, starts FullScreenImageActivity with
 * that position placed in Share.my_favourite_position.
 */
package com.valrero.mensshirt.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.app.ads.helper.InterstitialAdHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrero.mensshirt.R;
import com.valrero.mensshirt.activity.FullScreenImageActivity;
import com.valrero.mensshirt.adapter.MyFavouriteAdapter;
import com.valrero.mensshirt.adshelper.AdsManager;
import com.valrero.mensshirt.common.NetworkManager;
import com.valrero.mensshirt.common.Share;
import com.valrero.mensshirt.database.DBAdapter;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;

public class FavouriteFragment extends Fragment implements View.OnClickListener {

    /**
     * Column read from each favourite row to get the stored file path.
     */
    private static final String KEY_IMAGE_PATH = "image_path";
    /**
     * Position of the last tapped item, copied into Share.my_favourite_position when the full
     * screen activity is started.
     */
    public int posi;
    public static RecyclerView rcv_images;
    private GridLayoutManager gridLayoutManager;
    /**
     * al_dummy holds the existing files in database order; al_my_photos is the same list reversed
     * and is the one shown.
     */
    private ArrayList<File> al_dummy = new ArrayList<>();
    private ArrayList<File> al_my_photos = new ArrayList<>();
    private File[] allFiles;
    private RelativeLayout rl_my_photos;
    private MyFavouriteAdapter myFavouriteAdapter;
    private LinearLayout ll_no_photos;
    DBAdapter dbAdapter;
    Cursor cursor;
    /**
     * elapsedRealtime of the last accepted tap, used to drop taps that follow within one second.
     */
    private long mLastClickTime;
    String imagePath;
    ImageView ivAllDelete;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        System.gc();
        Runtime.getRuntime().gc();
        View view = inflater.inflate(R.layout.fragment_favourite, container, false);

        if (Share.RestartApp(getActivity())) {

            dbAdapter = new DBAdapter(getActivity());
            rcv_images = (RecyclerView) view.findViewById(R.id.rcv_images);
            gridLayoutManager = new GridLayoutManager(getActivity(), 3);
            rl_my_photos = (RelativeLayout) view.findViewById(R.id.rl_my_photos);
            ll_no_photos = (LinearLayout) view.findViewById(R.id.ll_no_photos);
            rcv_images.setLayoutManager(gridLayoutManager);
            rcv_images.setAdapter(myFavouriteAdapter);
            // The delete-all icon is looked up in the host activity's layout, not in this
            // fragment's view, so the activity layout must contain it.
            ivAllDelete = (ImageView) getActivity().findViewById(R.id.iv_all_delete);
            ivAllDelete.setOnClickListener(this);

            // Records in shared state which screen is active; onResume and nextActivity set the
            // same value.
            Share.Fragment = "FavouriteFragment";

        }

        // Loads an interstitial in advance only when ads are enabled and the device is online, so
        // a later tap can show it without waiting.
        if (new AdsManager(getActivity()).isNeedToShowAds()) {
            // Preload interstitial ad for next actions
            if (NetworkManager.isInternetConnected(getActivity())) {
                InterstitialAdHelper.INSTANCE.loadInterstitialAd(getActivity(), true, () -> null);
            }
        }

        return view;
    }

    public static FavouriteFragment newInstance() {
        Bundle bundle = new Bundle();

        FavouriteFragment myFragment = new FavouriteFragment();
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.iv_all_delete) {

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialog);
            builder.setMessage("Are you sure you want to delete all Favourite photos?");
            builder.setPositiveButton("Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                            // Deletes every favourite row, then reads the count to decide whether
                            // to switch to the empty state.
                            dbAdapter.deleteFavData();
                            Log.e("count", "" + dbAdapter.GetRowCountofTable());

                            // The view switches only when the table is now empty; the adapter is
                            // not rebuilt here, so the grid is hidden rather than cleared.
                            if (dbAdapter.GetRowCountofTable() == 0) {
                                Log.e("count1", "" + dbAdapter.GetRowCountofTable());
                                ivAllDelete.setAlpha(0.5f);
                                ivAllDelete.setEnabled(false);
                                rl_my_photos.setVisibility(View.GONE);
                                ll_no_photos.setVisibility(View.VISIBLE);

                            }
                            dialog.cancel();


                        }
                    });

            builder.setNegativeButton("No",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.cancel();

                        }
                    });

            builder.show();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        Share.Fragment = "FavouriteFragment";

        // Refilling on each resume brings the grid in line with any change to the favourite table
        // since the last fill.
        if (Share.RestartApp(getActivity())) {

            fill_Array();

        }

    }

    private void fill_Array() {
        // Both local lists and the shared list are cleared first, so repeated resumes do not
        // duplicate entries.
        al_dummy.clear();
        al_my_photos.clear();

        Share.al_my_photos_favourite.clear();
        cursor = dbAdapter.getFavData();
        Log.e("PATH------", cursor.getCount() + "fgbuh");
        // An empty table goes straight to the empty state; the cursor is still closed below, and
        // the size check at the end reaches the same result.
        if (cursor.getCount() == 0) {
            ivAllDelete.setAlpha(0.5f);
            ivAllDelete.setEnabled(false);
            rl_my_photos.setVisibility(View.GONE);
            ll_no_photos.setVisibility(View.VISIBLE);

        } else if (cursor.moveToFirst()) {
            do {
                imagePath = cursor.getString(cursor.getColumnIndex(KEY_IMAGE_PATH));
                Log.e("PATH------", "" + cursor.getString(cursor.getColumnIndex(KEY_IMAGE_PATH)));
                // Rows whose file no longer exists are skipped, so the shown count can be lower
                // than the row count; e.g. 5 rows with 2 missing files give 3 items.
                File files = new File(imagePath).getAbsoluteFile();
                if (files != null && files.exists()) {
                    al_dummy.add(files);
                }

            } while (cursor.moveToNext());
            // Set here only because the table had rows; the check after the lists are built
            // overrides it if none of those files exist.
            ivAllDelete.setAlpha(1f);
            ivAllDelete.setEnabled(true);
            rl_my_photos.setVisibility(View.VISIBLE);
            ll_no_photos.setVisibility(View.GONE);
        }
        cursor.close();
        // To arrange Favourite Images in descending order
        for (int i = al_dummy.size() - 1; i >= 0; i--) {

            Log.e("TAG", "i1 = " + i);
            // Walking from the last index down to 0 reverses the order: rows A, B, C become C, B,
            // A.
            al_my_photos.add(al_dummy.get(i));
        }

        Share.al_my_photos_photo.clear();
        // Add in 'al_my_photos_favourite' arraylist
        Share.al_my_photos_favourite.addAll(al_my_photos);

        // A new adapter is created on every fill, so the grid always shows the list just built;
        // its click callback keeps the position for go_on_fullscreenimage.
        myFavouriteAdapter = new MyFavouriteAdapter(getActivity(), al_my_photos, new MyFavouriteAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                posi = position;

                go_on_fullscreenimage();
            }
        });
        rcv_images.setAdapter(myFavouriteAdapter);

        // The final state follows the filtered list, not the row count, so a table whose files are
        // all gone still shows the empty view and disables delete-all.
        if (al_my_photos.size() == 0) {
            ivAllDelete.setAlpha(0.5f);
            ivAllDelete.setEnabled(false);
            rl_my_photos.setVisibility(View.GONE);
            ll_no_photos.setVisibility(View.VISIBLE);

        } else {
            ivAllDelete.setAlpha(1f);
            ivAllDelete.setEnabled(true);
            rl_my_photos.setVisibility(View.VISIBLE);
            ll_no_photos.setVisibility(View.GONE);
        }

    }

    // method fullscreen image  load on next activity
    private void go_on_fullscreenimage() {
        Log.e("TAG", "normal click");
        // Drops a tap that comes within 1000 ms of the last accepted one; e.g. taps at 5000 ms and
        // 5600 ms open the screen once, because only accepted taps update mLastClickTime.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        if (new AdsManager(getActivity()).isNeedToShowAds()) {
            if (NetworkManager.isInternetConnected(getActivity())) {
                // Here the screen opens from the callback once the ad step finishes; with ads off
                // or no connection it opens straight away.
                InterstitialAdHelper.INSTANCE.isShowInterstitialAd(getActivity(), false, result -> {
                    nextActivity();
                    return null;
                });
            } else {
                nextActivity();
            }
        } else {
            nextActivity();
        }
    }

    void nextActivity() {
        try {
            Intent i_fullscreen = new Intent(getActivity(), FullScreenImageActivity.class);
            i_fullscreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i_fullscreen.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Forwards the host activity's "from" extra so the full screen activity receives the
            // same value.
            i_fullscreen.putExtra("from", getActivity().getIntent().getStringExtra("from"));
            Share.Fragment = "FavouriteFragment";
            // The tapped position travels through shared state, not through the intent.
            Share.my_favourite_position = posi;
            getActivity().startActivity(i_fullscreen);
            getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
