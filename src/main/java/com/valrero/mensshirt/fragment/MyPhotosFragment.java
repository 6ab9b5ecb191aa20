/*
 * Shows the app's saved images in a three-column grid, opens a tapped image full screen, and
 * deletes them all on request. setData lists .jpg, .jpeg and .png files from a folder chosen by
 * SDK level, sorts them, and copies them into the shared Share.al_my_photos_photo list that the
 * adapter reads. The views, the database helper and the delete button are found in onCreateView,
 * and onResume needs them before it calls setData. A tap stores the position in Share and may show
 * an interstitial before the viewer starts.
 */
package com.valrero.mensshirt.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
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
import com.valrero.mensshirt.adapter.MyPhotosAdapter;
import com.valrero.mensshirt.adshelper.AdsManager;
import com.valrero.mensshirt.common.NetworkManager;
import com.valrero.mensshirt.common.Share;
import com.valrero.mensshirt.database.DBAdapter;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;

import kotlin.Unit;

public class MyPhotosFragment extends Fragment implements View.OnClickListener {
    private ArrayList<File> al_my_photos = new ArrayList<>();
    /**
     * Static, so it holds the grid of the most recently created view of any instance, not one per
     * instance.
     */
    public static RecyclerView rcv_images;
    private GridLayoutManager gridLayoutManager;
    private MyPhotosAdapter myPhotosAdapter;
    DBAdapter dbAdapter;
    ImageView deleteButton;
    private RelativeLayout rl_my_photos;
    private LinearLayout ll_no_photos;
    /**
     * Raw listing from the last setData: reset to null before each listing, and replaced by an
     * empty array when the folder can't be listed.
     */
    private File[] allFiles;
    /**
     * Grid position of the last tapped item, set by the item click just before
     * go_on_fullscreenimage and copied into Share.my_photos_position by nextActivity.
     */
    public int posi;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * elapsedRealtime of the last accepted tap; it starts at 0, so the first tap passes once the
     * device has been up for more than a second.
     */
    private long mLastClickTime;
    private static final long MIN_CLICK_INTERVAL=3000;

    /**
     * Ignores a tap that comes within 1000 ms of the last accepted one: with taps at 5000 and 5400
     * ms, the second returns here. Otherwise it shows an interstitial when ads are due and the
     * device is online, and the viewer opens from the ad callback; if not, the viewer opens at
     * once.
     */
    private void go_on_fullscreenimage() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            return;
        }

        mLastClickTime = SystemClock.elapsedRealtime();
        AdsManager adsManager = new AdsManager(getActivity());
        if (adsManager.isNeedToShowAds() && NetworkManager.isInternetConnected(getActivity())) {
            // The callback reaches nextActivity through nextActivityAfterAd whatever the Boolean
            // says, so the viewer opens whether or not the ad was shown.
            InterstitialAdHelper.INSTANCE.isShowInterstitialAd(getActivity(), false, this::onInterstitialAdClosed);
        }else {
            nextActivity();
        }
    }

    /**
     * Returns null in place of Unit; the Boolean is not read.
     */
    private Unit nextActivityAfterAd(Boolean isAdShown) {
        nextActivity();
        return null;
    }

    public Unit onInterstitialAdClosed(Boolean isAdShown){
        nextActivityAfterAd(isAdShown);
        return null;
    }

    /**
     * Creates the fragment with an empty argument bundle; nothing in this class reads arguments.
     */
    public static MyPhotosFragment newInstance() {
        Bundle args = new Bundle();
        MyPhotosFragment fragment = new MyPhotosFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Relies on posi having been set by the item click. The viewer learns which list and which
     * position to show from the static Share fields, not from intent extras. It receives the host
     * activity's own "from" extra unchanged.
     */
    private void nextActivity() {
        Log.e( "nextActivity: ","from --> "+ getActivity().getIntent().getStringExtra("from") );
        Intent intent = new Intent(getActivity(), FullScreenImageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("from", getActivity().getIntent().getStringExtra("from"));
        Share.Fragment = "MyPhotosFragment";
        Share.my_photos_position = posi;
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    /**
     * Rebuilds both photo lists from disk and sets the grid, the empty-state layout and the delete
     * button to match. It needs the views found by onCreateView.
     */
    private void setData() {
        File file;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            file = new File(Share.IMAGE_PATH_A11);
        } else {
            file = new File(Share.IMAGE_PATH);
        }

        // Both lists are emptied first, so each call starts from the folder's current contents
        // instead of adding duplicates.
        al_my_photos.clear();
        Share.al_my_photos_photo.clear();

        allFiles = null;

        if (file.exists()) {
            Log.e("if1", "if1");

            // Matches by suffix only and is case-sensitive: a name like IMG.JPG is left out.
            FilenameFilter filenameFilter = new FilenameFilter() {
                @Override
                public boolean accept(File file, String s) {
                    return s.endsWith(".jpg") || s.endsWith(".jpeg") || s.endsWith(".png");
                }
            };

            allFiles = file.listFiles(filenameFilter);
            if (allFiles == null) { // a folder that can't be listed shows as empty
                allFiles = new File[0];
            }

            Log.e("array_size", "" + allFiles.length);
            if (allFiles.length > 0) {
                Log.e("if2", "if2");

                rl_my_photos.setVisibility(View.VISIBLE);
                ll_no_photos.setVisibility(View.GONE);

                deleteButton.setAlpha(1);
                deleteButton.setEnabled(true);

                // Entries that are null or no longer exist at this point are skipped, so
                // al_my_photos can end up shorter than allFiles.
                for (int i = 0; i < allFiles.length; i++){
                    if (allFiles[i] != null) {
                        if (allFiles[i].exists()) {
                            al_my_photos.add(allFiles[i]);
                        }
                    }
                }

                Share.al_my_photos_favourite.clear();
                // File ordering compares path names, so reverse order is descending by name, not
                // by date: img_2.jpg comes before img_10.jpg because '2' sorts after '1'.
                Collections.sort(al_my_photos, Collections.reverseOrder());
                Share.al_my_photos_photo.addAll(al_my_photos);

                // A new adapter over the shared list is made on every call. The click stores the
                // position before go_on_fullscreenimage leads to nextActivity, which reads it.
                myPhotosAdapter = new MyPhotosAdapter(getActivity(), Share.al_my_photos_photo, new MyPhotosAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        posi = position;
                        go_on_fullscreenimage();
                    }
                });

                rcv_images.setAdapter(myPhotosAdapter);

                // This branch is reached only with a non-empty listing, yet it still shows the
                // empty state when every listed file vanished before the exists check.
                if (al_my_photos.size() != 0) {
                    deleteButton.setAlpha(1);
                    deleteButton.setEnabled(true);

                    rl_my_photos.setVisibility(View.VISIBLE);
                    ll_no_photos.setVisibility(View.GONE);
                }else {
                    deleteButton.setAlpha((float) 0.5);
                    deleteButton.setEnabled(false);

                    rl_my_photos.setVisibility(View.GONE);
                    ll_no_photos.setVisibility(View.VISIBLE);
                }
            }else {
                Log.e("else2", "else2");

                al_my_photos.clear();

                deleteButton.setAlpha((float) 0.5);
                deleteButton.setEnabled(false);

                rl_my_photos.setVisibility(View.GONE);
                ll_no_photos.setVisibility(View.VISIBLE);
            }
        }else {
            Log.e("else1", "else1");

            al_my_photos.clear();

            deleteButton.setAlpha((float) 0.5);
            deleteButton.setEnabled(false);

            rl_my_photos.setVisibility(View.GONE);
            ll_no_photos.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the delete-all button is handled; onCreateView sets this listener on the host
        // activity's button.
        switch (view.getId()) {

            case R.id.iv_all_delete:
                AlertDialog.Builder alert_dailoug = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialog);
                alert_dailoug.setMessage("Are you sure you want to delete all photos?");

                alert_dailoug.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    // Deletes every file in al_my_photos without checking the delete results, and
                    // asks the media scanner to scan each removed path.
                    public void onClick(DialogInterface dialog, int which) {

                        for (int i = 0; i < al_my_photos.size(); i++) {
                            File filetwo = new File(al_my_photos.get(i) + "");
                            Log.e("images file 12345 :  ", " ==============" + al_my_photos.get(i) + "" + "  -----------" + filetwo.toString());

                            filetwo.delete();
                            al_my_photos.get(i).delete();

                            MediaScannerConnection.scanFile(getActivity(), new String[]{filetwo.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {
                                }
                            });

                            // Tell the media scanner that the file was removed.
                            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    Uri.parse("file://" + filetwo.getAbsolutePath())));
                        }

                        al_my_photos.clear();

                        // Favourite rows are deleted together with the files. When the table then
                        // counts zero, the empty state is shown; the size check below shows it as
                        // well, since the list was just cleared.
                        dbAdapter.deleteFavData();
                        Log.e("count", "" + dbAdapter.GetRowCountofTable());
                        if (dbAdapter.GetRowCountofTable() == 0) {
                            Log.e("count1", "" + dbAdapter.GetRowCountofTable());

                            deleteButton.setAlpha((float) 0.5);
                            deleteButton.setEnabled(false);

                            rl_my_photos.setVisibility(View.GONE);
                            ll_no_photos.setVisibility(View.VISIBLE);
                        }

                        if (al_my_photos.size() == 0) {
                            deleteButton.setAlpha((float) 0.5);
                            deleteButton.setEnabled(false);

                            rl_my_photos.setVisibility(View.GONE);
                            ll_no_photos.setVisibility(View.VISIBLE);
                        }

                        // Re-reading the folder lets any file that failed to delete show up again,
                        // for the next delete-all too.
                        al_my_photos.clear();
                        setData();
                        // setData may already have replaced myPhotosAdapter; this notify goes to
                        // whichever adapter the field holds after that.
                        myPhotosAdapter.notifyDataSetChanged();

                        dialog.cancel();
                    }
                });

                alert_dailoug.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();
                    }
                });

                alert_dailoug.show();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_photo, container, false);

        // Views, the database helper and the delete-button listener are set up only when
        // Share.RestartApp returns true; onResume checks the same call before setData uses them.
        if (Share.RestartApp(getActivity())) {
            dbAdapter = new DBAdapter(getActivity());
            rcv_images = view.findViewById(R.id.rcv_images);

            gridLayoutManager = new GridLayoutManager(getActivity(), 3);

            rl_my_photos = view.findViewById(R.id.rl_my_photos);
            ll_no_photos = view.findViewById(R.id.ll_no_photos);

            rcv_images.setLayoutManager(gridLayoutManager);

            // The delete button lives in the host activity's layout, not in this fragment's view,
            // so it is looked up through getActivity.
            deleteButton = getActivity().findViewById(R.id.iv_all_delete);
            deleteButton.setOnClickListener(this);

            Share.Fragment = "MyPhotosFragment";

            Log.e("fragment", "oncreate");
        }

        // Preloads an interstitial for later taps, only when ads are due and the device is online.
        AdsManager adsManager = new AdsManager(getActivity());
        if (adsManager.isNeedToShowAds() && NetworkManager.isInternetConnected(getActivity())) {
            InterstitialAdHelper.INSTANCE.loadInterstitialAd(getActivity(), true, PhotosAdLoadedCallback.instance);
        }

        return view;
    }

    /**
     * Returns null in place of Unit and does nothing else.
     */
    static Unit onInterstitialAdLoaded(){
        return null;
    }

    /**
     * Each resume lists the folder again, so images saved or deleted while the fragment was away
     * show up.
     */
    @Override
    public void onResume() {
        super.onResume();
        Share.Fragment = "MyPhotosFragment";

        if (Share.RestartApp(getActivity())) {
            setData();

            Log.e("fragment", "onresume");
        }
    }
}
