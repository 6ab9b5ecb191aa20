/*
 * Serves as the start menu, sending taps to camera capture, single-image gallery picking, the
 * saved-photos screen or a more-apps/share action; both image paths store the chosen Uri in
 * Share.selectedImgUri and open CropActivity. onCreate sets up the views and saves the screen
 * size, finishes any HomeActivity or ImageEditorActivity1 still held in their static fields, and
 * loads an interstitial and a native ad only when AdsManager wants ads and the device is online.
 * It then runs CopyDB to seed the local database from the bundled asset. Clicks are throttled and
 * permissions are requested through Dexter before any picker opens. onActivityResult reads back
 * the capture or the pick, and onResume refreshes the more-tile icon.
 */
package com.valrero.mensshirt.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.example.app.ads.helper.InterstitialAdHelper;
import com.example.app.ads.helper.NativeAdsSize;
import com.example.app.ads.helper.NativeAdvancedModelHelper;
import com.example.appcenter.MoreAppsActivity;
import com.example.appcenter.utilities.ConstantsKt;
import com.example.gallery.MimeType;
import com.example.gallery.engine.impl.GlideEngine;
import com.example.gallery.internal.entity.CaptureStrategy;
import com.example.jdrodi.utilities.OnPositive;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.mvc.imagepicker.ImagePicker;
import com.valrero.mensshirt.R;
import com.valrero.mensshirt.adshelper.AdsManager;
import com.valrero.mensshirt.common.NetworkManager;
import com.valrero.mensshirt.common.Share;
import com.valrero.mensshirt.common.SharedPrefs;
import com.valrero.mensshirt.database.DBAdapter;
import com.valrero.mensshirt.database.ImportDatabase;
import com.valrero.mensshirt.gallery.AGallery;
import com.valrero.mensshirt.gallery.CropActivity;
import com.valrero.mensshirt.rateandfeedback.ExitDialogHelperKt;
import com.valrero.mensshirt.util.UtilsKt;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class SplashMenuActivity extends FragmentActivity implements View.OnClickListener {

    private static final String TAG = SplashMenuActivity.class.getSimpleName();

    private List<String> listPermissionsNeeded = new ArrayList<String>();
    /**
     * Request codes matched in onRequestPermissionsResult, which also reuses them when it asks
     * again for a denied permission.
     */
    private final int STORAGE_PERMISSION_CODE = 35;
    private final int CAMERA_PERMISSION_CODE = 34;
    /**
     * Last menu choice, "camera", "gallery" or "photo"; onRequestPermissionsResult reads it after
     * a storage grant to pick the screen to open, and while it is empty no branch matches.
     */
    private String pendingAction = "";
    private RelativeLayout splash_camera, splash_gallery, splash_albums, splash_more;
    /**
     * Opened on the Suitdb.sql asset in CopyDB.onPreExecute just before
     * ImportDatabase.copyDataBaseMenu is called with no arguments; null until then.
     */
    public static InputStream databaseInputStream;
    private Activity activity;
    /**
     * Built with this activity at field init; CopyDB opens and closes it once before copying the
     * asset, and only when the database file is absent.
     */
    final DBAdapter dbAdapter = new DBAdapter(this);
    private ImageView iv_app_center;
    /**
     * With MIN_CLICK_INTERVAL this debounces onClick: any tap less than 1000 ms after the last
     * accepted tap is dropped.
     */
    private long mLastClickTime;
    private static final long MIN_CLICK_INTERVAL = 1000;
    /**
     * Passed to the gallery picker's forResult and matched in onActivityResult.
     */
    private final int REQUEST_CODE_CHOOSE = 101;
    /**
     * Request code for the camera intent; onActivityResult also needs imageUri to be non-null
     * before it acts on the result.
     */
    private int IMAGE_CAPTURE_CODE = 1001;
    /**
     * Set by openCamera to the new MediaStore entry the camera writes into, and copied to
     * Share.selectedImgUri when the capture succeeds.
     */
    Uri imageUri = null;

    /**
     * Storage read, storage write and camera; checkPermissionsFor asks for all three even for the
     * gallery, so picking a photo also needs the camera grant.
     */
    String[] requiredPermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    String[] requiredPermissionsCopy = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    /**
     * Asks for all three permissions and opens the picker matching permissionType only when every
     * one is granted; any type other than "gallery" or "camera" does nothing. If any permission is
     * permanently denied, the settings alert is shown instead.
     */
    private void checkPermissionsFor(String permissionType) {
        Dexter.withContext(activity)
                .withPermissions(requiredPermissions)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            if (permissionType.equals("gallery"))
                                choosePicture();
                            else if (permissionType.equals("camera"))
                                openCamera();
                        }
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            showPermissionsAlert("font/helvetica.ttf");
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // No custom rationale is shown; continuing the request lets the system
                        // permission dialog appear again.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Opens the in-app gallery for exactly one image (min and max both 1): images only, no capture
     * inside the picker, portrait, no preview. The pick returns to onActivityResult under
     * REQUEST_CODE_CHOOSE, and whether the picker shows ads follows AdsManager.
     */
    private void choosePicture() {
        AGallery.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .showSingleMediaType(true)
                .capture(false)
                .isNeedToShowAd(new AdsManager(this).isNeedToShowAds())
                .captureStrategy(new CaptureStrategy(false, "$packageName.fileprovider", "temp"))
                .maxSelectable(1)
                .minSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .showPreview(false)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * Caches the display size in pixels in Share and in SharedPrefs, resets the showface flag to
     * "false" and drops any saved background_image, then routes the four menu tiles to onClick.
     */
    private void initView() {
        //screen size
        Display display = this.getWindow().getWindowManager().getDefaultDisplay();
        Share.screenHeight = display.getHeight();
        Share.screenWidth = display.getWidth();

        SharedPrefs.save(SplashMenuActivity.this, "screen_height", Share.screenHeight);
        SharedPrefs.save(SplashMenuActivity.this, "screen_width", Share.screenWidth);
        SharedPrefs.save(SplashMenuActivity.this, "showface", "false");
        SharedPrefs.removeKey(SplashMenuActivity.this, "background_image");

        splash_camera = findViewById(R.id.splash_camera);
        splash_gallery = findViewById(R.id.splash_gallery);
        splash_albums = findViewById(R.id.splash_albums);
        splash_more = findViewById(R.id.splash_more);

        iv_app_center = findViewById(R.id.iv_app_center);

        Log.e("TAG", "Image " + Share.ntv_img + " ---0--- " + Share.ntv_inglink);

        splash_camera.setOnClickListener(this);
        splash_gallery.setOnClickListener(this);
        splash_albums.setOnClickListener(this);
        splash_more.setOnClickListener(this);
    }

    // No-op ad callbacks used from onCreate
    static Unit onInterstitialAdLoaded() {
        return null;
    }

    static Unit onNativeAdLoaded(Boolean isAdLoaded) {
        return null;
    }

    static Unit onNativeAdClosed() {
        return null;
    }

    /**
     * Builds a share text with the app name and this package's store listing, then opens the
     * more-apps screen tinted with colorPrimary and white; onClick reaches it only when ads are
     * on.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void launchAppCenter() {
        String message = "Download and give review for " + getString(R.string.app_name) + " app from play store\n"
                + "\n\n https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
        int color = ContextCompat.getColor(activity, R.color.colorPrimary);
        Intent showAppCenter = MoreAppsActivity.Companion.launchIntent(this, message, color, R.color.white);
        startActivity(showAppCenter);
    }

    /**
     * Sets the more-tile icon: with ads on and no network it shows the more-center icon, with ads
     * off the share icon, and with ads on and online it leaves the layout's icon. This matches
     * onClick, where ads on opens the app center and ads off shares the app.
     */
    private void manageMenus() {
        if (new AdsManager(activity).isNeedToShowAds()) {
            if (!NetworkManager.isInternetConnected(activity)) {
                iv_app_center.setImageResource(R.mipmap.ic_more_center);
            }
        } else {
            iv_app_center.setImageResource(R.mipmap.ic_menu_share);
        }
    }

    /*This action is performed when select the camera.Here,a file is created to write image data locally*/
    private void openCamera() {
        // Inserting an empty row into the external images table gives a content Uri before the
        // photo exists, and the camera writes into it through EXTRA_OUTPUT. If insert returns
        // null, imageUri stays null and onActivityResult ignores the capture.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "New Picture");
        values.put(MediaStore.Images.Media.DESCRIPTION, "From the Camera");
        imageUri = SplashMenuActivity.this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        //Camera intent
        Intent camIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        camIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(camIntent, IMAGE_CAPTURE_CODE);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onClick(View v) {
        // Uses time since boot, so changes to the wall clock cannot upset the debounce; for
        // example, a tap at 5400 ms after one accepted at 5000 ms returns here.
        if (SystemClock.elapsedRealtime() - mLastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        if (v == splash_camera) {

            // Both Share flags are cleared for the camera and gallery picks but left untouched for
            // the albums and more tiles.
            Share.isFromHomeForChange = false;
            Share.isFromHomeAgain = false;

            // The Dexter path acts on its own argument; pendingAction is read only by
            // onRequestPermissionsResult.
            checkPermissionsFor("camera");
            pendingAction = "camera";

        } else if (v == splash_gallery) {

            Share.isFromHomeForChange = false;
            Share.isFromHomeAgain = false;

            pendingAction = "gallery";
            checkPermissionsFor("gallery");

        } else if (v == splash_albums) {
            // Saved photos need only the storage permissions, so this path skips the camera
            // request.
            pendingAction = "photo";
            checkPermissionsForStorage();
        } else if (v == splash_more) {
            if (new AdsManager(activity).isNeedToShowAds()) {
                launchAppCenter();
            } else {
                Share.shareApp(activity);
            }
        }
    }

    /**
     * SINGLE_TOP reuses MyPhotosActivity if it is already on top, and the "from" extra tells it
     * the menu opened it.
     */
    private void openMyPhotosActivity() {
        Intent intent = new Intent(SplashMenuActivity.this, MyPhotosActivity.class);
        intent.putExtra("from", "menu");
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
    }

    /**
     * Opens the saved-photos screen only when both storage permissions are granted; a permanent
     * denial shows the settings alert, and a plain denial just returns with nothing shown.
     */
    public void checkPermissionsForStorage() {
        Dexter.withContext(activity)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            openMyPhotosActivity();
                        } else if (report.isAnyPermissionPermanentlyDenied()) {
                            showPermissionsAlert("font/helvetica.ttf");
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Shows a two-button alert in the given font; the positive button opens this app's settings
     * page and the negative one only closes the alert.
     */
    private void showPermissionsAlert(String fontPath) {
        String title = getString(R.string.permission_required);
        String message = getString(R.string.permission_msg);
        String positiveText = getString(R.string.permission_goto);
        String cancelText = getString(android.R.string.cancel);
        UtilsKt.showAlert(activity, title, message, positiveText, cancelText, fontPath, new OnPositive() {
            @Override
            public void onNo() {

            }

            @Override
            public void onYes() {
                openSettings();
            }
        });
    }

    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
        // NEW_TASK starts the settings screen in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back shows the exit dialog and does not call super, so leaving the activity is up to
        // that dialog.
        ExitDialogHelperKt.displayExitDialog(this);
    }

    //========================== Database Code ==============================//

    public class CopyDB extends AsyncTask<String, Void, Boolean> {

        /**
         * All the database work runs here on the main thread, before doInBackground. When
         * Suitdb.sql is missing from the app's databases folder, the adapter is opened and closed
         * once, the asset stream is stored in databaseInputStream and
         * ImportDatabase.copyDataBaseMenu is called. Any exception is printed and swallowed, so a
         * failed copy leaves the app running without the file.
         */
        @SuppressLint("SdCardPath")
        @Override
        protected void onPreExecute() {
            try {
                File file = new File(("/data/data/" + getPackageName() + "/databases/" + "Suitdb.sql"));
                Log.e("File of Local DataBase", "f  : " + file);

                // The file's existence is the only check, so once it is there the copy is skipped
                // on every later launch.
                if (!file.exists()) {
                    try {

                        dbAdapter.open();
                        dbAdapter.close();

                        System.out.println("Database is copying.....");
                        databaseInputStream = getAssets().open("Suitdb.sql");
                        ImportDatabase.copyDataBaseMenu();

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        protected Boolean doInBackground(String... params) {
            // Does no work and returns true; onPostExecute only passes that value on to super.
            Boolean result = false;
            try {
                result = true;
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(Boolean finalResult) {
            super.onPostExecute(finalResult);
        }
    }

    //========================== Database Code ==============================//

    //========================== Permission Code ===================================//

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Android reports an interrupted request with empty arrays; returning here keeps that from
        // counting as a denial.
        if (permissions.length == 0) {
            return;
        }

        // allowed stays true only if every grant result is PERMISSION_GRANTED, and the loop stops
        // at the first denial; type names the denied group for the dialog text and stays empty for
        // any other request code.
        boolean allowed = true;
        String type = "";

        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allowed = false;
                break;
            }
        }

        if (!allowed) {
            switch (requestCode) {
                case CAMERA_PERMISSION_CODE:
                    type = "camera";
                    break;
                case STORAGE_PERMISSION_CODE:
                    type = "storage";
                    break;
            }
        }

        if (allowed) {
            switch (requestCode) {

                case CAMERA_PERMISSION_CODE:

                    // A camera grant under this code opens the ImagePicker chooser, not
                    // openCamera.
                    ImagePicker.pickImage(this, "Select your image:");

                    break;

                case STORAGE_PERMISSION_CODE:

                    // After a storage grant, "gallery" opens Galleryctivity, "photo" opens
                    // MyPhotosActivity, and any other pendingAction opens nothing.
                    if (pendingAction == "gallery") {
                        Intent gallery = new Intent(SplashMenuActivity.this, Galleryctivity.class);
                        gallery.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(gallery);
                    } else if (pendingAction == "photo") {
                        Intent intent = new Intent(SplashMenuActivity.this, MyPhotosActivity.class);
                        intent.putExtra("from", "menu");
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                        startActivity(intent);
                    }
                    break;
            }
        } else {
            // For each permission, if the system would show a rationale, the whole group for this
            // request code is requested again, once per such permission; otherwise a permission
            // still not granted is treated as never-ask-again and sets isDenied.
            boolean isDenied = false;
            for (String per : permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, per)) {
                    Log.e("denied", per);
                    switch (requestCode) {
                        case CAMERA_PERMISSION_CODE:
                            ActivityCompat.requestPermissions(SplashMenuActivity.this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_CODE);
                            break;
                        case STORAGE_PERMISSION_CODE:
                            ActivityCompat.requestPermissions(SplashMenuActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
                            break;
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(SplashMenuActivity.this, per) != PackageManager.PERMISSION_GRANTED) {
                        Log.e("set to never ask again", per);
                        isDenied = true;
                    } else {
                        Log.e("allowed", per);
                    }
                }
            }
            // The dialog can't be dismissed by tapping outside it; the button labelled Ok sits in
            // the negative slot and opens app settings, while the one labelled Cancel sits in the
            // positive slot and does nothing.
            if (isDenied) {
                new AlertDialog.Builder(SplashMenuActivity.this)
                        .setTitle("Permissions Required")
                        .setMessage("Please allow permission for " + type + ".")
                        .setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        })
                        .setCancelable(false)
                        .create()
                        .show();
            }
        }
    }

    //========================== Permission Code ===================================//

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, or the platform throws;
        // together with the fullscreen flag it hides the title and the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_menu_splash);
        // Has to be set before the AdsManager, NetworkManager and ad-helper calls below, which all
        // take it.
        activity = this;
        initView();

        Log.e("Share.is_button_click", "--> " + Share.is_button_click);

        System.gc();
        Runtime.getRuntime().gc();

        // Finishes any HomeActivity or ImageEditorActivity1 still held in its static field, so
        // that returning to the menu closes those screens.
        if (ImageEditorActivity1.activity != null) {
            ImageEditorActivity1.activity.finish();
        }
        if (HomeActivity.activity != null) {
            HomeActivity.activity.finish();
        }

        // Both flags are reset here and set to true only in onActivityResult, just before
        // CropActivity starts.
        ConstantsKt.isForImageEdit = false;
        ConstantsKt.isFromSplashMenu = false;

        // Preloads the interstitial only with ads on and a connection; its completion callback
        // does nothing.
        if (new AdsManager(activity).isNeedToShowAds()) {
            if (NetworkManager.isInternetConnected(activity)) {
                InterstitialAdHelper.INSTANCE.loadInterstitialAd(activity, true, SplashMenuEmptyAction.INSTANCE);
            }
        }

        // AsyncTask runs onPreExecute on the calling thread, so the database copy in CopyDB
        // finishes before onCreate goes on.
        new CopyDB().execute("");

        // With ads on, the native ad fills fl_adplaceholder when online and the placeholder is
        // hidden when offline; with ads off the layout is left as it is.
        if (new AdsManager(activity).isNeedToShowAds()) {
            if (NetworkManager.isInternetConnected(activity)) {
                NativeAdvancedModelHelper nativeAdsHelper = new NativeAdvancedModelHelper(activity);
                nativeAdsHelper.loadNativeAdvancedAd(
                        NativeAdsSize.Big,
                        findViewById(R.id.fl_adplaceholder),
                        null,
                        true,
                        false,
                        SplashMenuCreateCallback.INSTANCE,
                        SplashMenuCreateAction.INSTANCE
                );
            } else {
                findViewById(R.id.fl_adplaceholder).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the more-tile icon follows the current connectivity and ad
        // settings.
        manageMenus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "resultCode :" + resultCode);

        // A capture counts only with RESULT_OK and the Uri set by openCamera; the returned intent
        // is not read.
        if (requestCode == IMAGE_CAPTURE_CODE && resultCode == RESULT_OK && imageUri != null) {
            Log.e(TAG, "onActivityResult: " + imageUri.getPath());
            Share.selectedImgUri = imageUri;
            ConstantsKt.isForImageEdit = true;
            ConstantsKt.isFromSplashMenu = true;
            startActivity(new Intent(SplashMenuActivity.this, CropActivity.class));
        }

        // Takes the first Uri the picker returns, which is the only one since maxSelectable is 1;
        // an empty list starts nothing.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<Uri> selectedUri = AGallery.obtainResult(data);
            if (!selectedUri.isEmpty() && selectedUri.size() >= 0) {
                Uri uri = selectedUri.get(0);
                Log.e(TAG, "onActivityResult: selectedUri" + uri);
                Share.selectedImgUri = uri;
                ConstantsKt.isForImageEdit = true;
                ConstantsKt.isFromSplashMenu = true;
                startActivity(new Intent(SplashMenuActivity.this, CropActivity.class));
            }
        }
    }

    public static String EXIT_URL = "https://play.google.com/store/apps/developer?id=Example+Developer";
    public static String EXIT_URLs[] = {EXIT_URL};
}
