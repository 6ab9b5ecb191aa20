/*
 * Pages through saved photo files in a ViewPager and acts on the photo shown: share, delete,
 * favourite or unfavourite. onCreate picks the list and start page: a fresh disk listing after a
 * save, Share's favourite list, or Share's photo list. Favourite state lives in DBAdapter, keyed
 * by absolute path, and showPage reads it for each page it labels. Removals go through
 * removeCurrent, which drops the file from Share's lists (one of them is photos itself), refreshes
 * the adapter and calls showPage. showPage closes the screen once the list is empty.
 */
package com.valrero.mensshirt.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.example.app.ads.helper.NativeAdsSize;
import com.example.app.ads.helper.NativeAdvancedModelHelper;
import com.valrero.mensshirt.R;
import com.valrero.mensshirt.adapter.SavedPhotoPagerAdapter;
import com.valrero.mensshirt.common.Share;
import com.valrero.mensshirt.database.DBAdapter;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import kotlin.Unit;

/**
 * Saved photos one by one: Share.al_my_photos_favourite from FavouriteFragment, else
 * Share.al_my_photos_photo, starting at the tapped position. After a save ("save_image") the
 * saved folder is read again and the newest photo shows. Share, delete, favourite and unfavourite.
 */
public class FullScreenImageActivity extends AppCompatActivity implements View.OnClickListener {

    private Activity activity;
    private DBAdapter dbAdapter;
    /**
     * Assigned one of Share's two lists in onCreate, so removing a file from that Share list also
     * removes it here.
     */
    private ArrayList<File> photos;
    /**
     * True when opened from FavouriteFragment; then unfavouriting removes the photo from the
     * pager.
     */
    private boolean isFavouriteList;
    private ViewPager viewpager;
    private SavedPhotoPagerAdapter pagerAdapter;
    private TextView tv_current_page, tv_total_page;

    static Unit onNativeAdLoaded(Boolean isAdLoaded) {
        return null;
    }

    static Unit onNativeAdClosed() {
        return null;
    }

    /**
     * The saved photos on disk, newest first (they are named by the time of the save).
     */
    public static ArrayList<File> listSavedPhotos() {
        // On Android 11 (API 30) and above saves are read from Share.IMAGE_PATH_A11, below that
        // from Share.IMAGE_PATH.
        File dir = new File(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Share.IMAGE_PATH_A11 : Share.IMAGE_PATH);
        File[] files = dir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File file, String s) {
                // Suffixes are matched case-sensitively, so a name ending in .JPG is left out.
                return s.endsWith(".jpg") || s.endsWith(".jpeg") || s.endsWith(".png");
            }
        });
        ArrayList<File> photos = new ArrayList<>();
        // listFiles returns null when the folder is missing or can't be read; the result is then
        // an empty list.
        if (files != null) {
            photos.addAll(Arrays.asList(files));
        }
        // File.compareTo orders by path, and all files share one folder, so this is reverse name
        // order: a name ending 200.jpg comes before one ending 100.jpg.
        Collections.sort(photos, Collections.reverseOrder());
        return photos;
    }

    /**
     * Offers the photo to any app that takes an image.
     */
    public static void shareImage(Activity activity, File photo) {
        // A photo deleted in the meantime is skipped without any message.
        if (!photo.exists()) {
            return;
        }
        // FileProvider.getUriForFile throws unless the authority, package name plus .fileprovider,
        // is declared with a path covering the save folder.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photo);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.putExtra(Intent.EXTRA_TEXT, "Its awesome,Check out this app!\n\nDownload it for free at\n https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // Lets the receiving app read the content URI without a storage permission of its own.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(share, "Share " + activity.getString(R.string.app_name)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image);
        activity = this;
        // When Share.RestartApp returns false setup stops here and dbAdapter stays null, which
        // onDestroy allows for.
        if (!Share.RestartApp(activity)) {
            return;
        }
        dbAdapter = new DBAdapter(activity);
        int position;
        // Only the exact string FavouriteFragment in Share.Fragment selects the favourite list.
        isFavouriteList = "FavouriteFragment".equals(Share.Fragment);
        // After a save the photo list is rebuilt from disk so the new file is included; page 0 is
        // then the newest, given listSavedPhotos' order.
        if (getIntent().getBooleanExtra("save_image", false)) {
            Share.al_my_photos_photo.clear();
            Share.al_my_photos_photo.addAll(listSavedPhotos());
            photos = Share.al_my_photos_photo;
            position = 0;
        } else if (isFavouriteList) {
            photos = Share.al_my_photos_favourite;
            position = Share.my_favourite_position;
        } else {
            photos = Share.al_my_photos_photo;
            position = Share.my_photos_position;
        }

        tv_current_page = findViewById(R.id.tv_current_page);
        tv_total_page = findViewById(R.id.tv_total_page);
        viewpager = findViewById(R.id.viewpager);
        pagerAdapter = new SavedPhotoPagerAdapter(activity, photos);
        viewpager.setAdapter(pagerAdapter);
        // ViewPager clamps a stored position that is past the end to the last page.
        viewpager.setCurrentItem(position);
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage();
            }
        });
        // Every listed button goes to onClick; the five share buttons all reach its final branch.
        int[] buttons = {R.id.iv_close_pager, R.id.iv_delete_pager_items, R.id.iv_fav, R.id.iv_unfav,
                R.id.iv_share_image, R.id.iv_email_share, R.id.iv_facebook_share, R.id.iv_instagram_share, R.id.iv_whatsup_share};
        for (int id : buttons) {
            findViewById(id).setOnClickListener(this);
        }
        // The page listener was added after setCurrentItem, so the first page's labels are filled
        // here.
        showPage();

        FrameLayout fl_adplaceholder = findViewById(R.id.fl_adplaceholder);
        if (Share.isNeedToAdShow(activity)) {
            new NativeAdvancedModelHelper(activity).loadNativeAdvancedAd(NativeAdsSize.Medium, fl_adplaceholder,
                    null, true, false, FullScreenBoolCallback.INSTANCE, FullScreenOnCreateAction1.INSTANCE);
        } else {
            fl_adplaceholder.setVisibility(View.GONE);
        }
    }

    /**
     * Page numbers and the favourite button that fits the photo shown; the screen closes when no
     * photo is left.
     */
    private void showPage() {
        if (photos.isEmpty()) {
            finish();
            return;
        }
        // The label is 1-based: item 0 of 5 shows 1 and 5.
        int current = viewpager.getCurrentItem();
        tv_current_page.setText(String.valueOf(current + 1));
        tv_total_page.setText(String.valueOf(photos.size()));
        // The lookup runs on every page change, so the buttons follow changes made in the
        // database.
        boolean favourite = dbAdapter.isFavourite(photos.get(current).getAbsolutePath());
        findViewById(R.id.iv_fav).setVisibility(favourite ? View.GONE : View.VISIBLE);
        findViewById(R.id.iv_unfav).setVisibility(favourite ? View.VISIBLE : View.GONE);
    }

    private void removeCurrent() {
        File photo = photos.get(viewpager.getCurrentItem());
        // Both lists are cleaned, and File.equals compares paths, so the same file is found in
        // either.
        Share.al_my_photos_photo.remove(photo);
        Share.al_my_photos_favourite.remove(photo);
        pagerAdapter.notifyDataSetChanged();
        // Closes the screen if that was the last photo, otherwise labels the page the pager now
        // shows.
        showPage();
    }

    @Override
    public void onClick(View view) {
        // After the last photo is gone, get would throw, so taps are ignored.
        if (photos.isEmpty()) {
            return;
        }
        // Fixed at tap time, so the delete dialog acts on the photo shown when it opened.
        final File photo = photos.get(viewpager.getCurrentItem());
        int id = view.getId();
        if (id == R.id.iv_close_pager) {
            finish();
        } else if (id == R.id.iv_fav) {
            dbAdapter.insertFavData(photo.getAbsolutePath());
            showPage();
        } else if (id == R.id.iv_unfav) {
            dbAdapter.deleteFavData(photo.getAbsolutePath());
            // Among the favourites, a photo no longer favourite leaves the pager.
            if (isFavouriteList) {
                removeCurrent();
            } else {
                showPage();
            }
        } else if (id == R.id.iv_delete_pager_items) {
            // The file, its favourite row and its media entry are removed only after Yes.
            new AlertDialog.Builder(activity, R.style.MyAlertDialog)
                    .setMessage(R.string.msg_delete)
                    .setPositiveButton("Yes", (dialog, which) -> {
                        photo.delete();
                        dbAdapter.deleteFavData(photo.getAbsolutePath());
                        // Rescanning the deleted path lets the media store drop its entry, so
                        // gallery apps stop listing it.
                        MediaScannerConnection.scanFile(activity, new String[]{photo.getAbsolutePath()}, null, null);
                        removeCurrent();
                    })
                    .setNegativeButton("No", (dialog, which) -> dialog.cancel())
                    .show();
        } else {
            // Share, email, Facebook, Instagram and WhatsApp buttons all open the same chooser.
            shareImage(activity, photo);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dbAdapter is null when onCreate returned early.
        if (dbAdapter != null) {
            dbAdapter.close();
        }
    }
}
