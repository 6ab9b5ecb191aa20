/*
 * Runs the main editing screen, where a face image sits over a swipeable suit picture and a chosen
 * background, and saves the result as a PNG. onCreate wires the views, the gesture detectors and
 * the face, then LoadSuitAsync fills the suit thumbnail row and pager. Each time the screen
 * returns, onResume restores the mode and background from static Share state and SharedPrefs.
 * Camera, gallery and ImagePicker results flow through onActivityResult to crop screens, and the
 * pendingAction string links a permission request started in a click handler to the step
 * onRequestPermissionsResult resumes. Touch events feed four gesture detectors whose listeners
 * update scale, rotation and focus fields, which onTouch turns into the face image matrix; saving
 * snapshots the background layout and writes it in the saveImage task.
 */
package com.valrero.mensshirt.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.app.ads.helper.InterstitialAdHelper;
import com.example.appcenter.utilities.ConstantsKt;
import com.example.gallery.MimeType;
import com.example.gallery.engine.impl.GlideEngine;
import com.example.gallery.internal.entity.CaptureStrategy;
import com.example.jdrodi.utilities.OnPositive;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.mvc.imagepicker.ImagePicker;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.valrero.mensshirt.R;
import com.valrero.mensshirt.adapter.MorePagerAdapter;
import com.valrero.mensshirt.adapter.MyPagerAdapter;
import com.valrero.mensshirt.adapter.SuitListAdapter;
import com.valrero.mensshirt.adapter.SuitMoreListAdapter;
import com.valrero.mensshirt.adshelper.AdsManager;
import com.valrero.mensshirt.common.NetworkManager;
import com.valrero.mensshirt.common.Share;
import com.valrero.mensshirt.common.SharedPrefs;
import com.valrero.mensshirt.custom.FileUtils;
import com.valrero.mensshirt.gallery.AGallery;
import com.valrero.mensshirt.gallery.CropActivity;
import com.valrero.mensshirt.model.PhotoSuitResponse;
import com.valrero.mensshirt.model.Suit;
import com.valrero.mensshirt.multitouch.MoveGestureDetector;
import com.valrero.mensshirt.multitouch.RotateGestureDetector;
import com.valrero.mensshirt.multitouch.ShoveGestureDetector;
import com.valrero.mensshirt.service.WebService;
import com.valrero.mensshirt.util.AnimUtil;
import com.valrero.mensshirt.util.DisplayMetricsHandler;
import com.valrero.mensshirt.util.UtilsKt;
import com.valrero.mensshirt.widget.CustomViewPager;
import com.valrero.mensshirt.widget.GradientView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Acts as the touch listener for the face view and as the click listener for the done button and
 * the color controls.
 */
public class HomeActivity extends BaseActivity implements View.OnTouchListener, View.OnClickListener

{
    private static final String TAG = HomeActivity.class.getSimpleName();
    /**
     * Set by decodeBitmap to the size of the last bitmap it decoded, so after getImageResized they
     * hold the size of the final attempt.
     */
    public static int bitmap_height, bitmap_width;
    /**
     * Static, so the selection outlives a single instance; setModeSelection writes it and
     * setPhotoBackground and onResume log it.
     */
    public static MODE_SELECTION modeSelection = MODE_SELECTION.NONE;
    /**
     * Filled from the web response or the cached JSON; on success getSuitDataAPIRequest replaces
     * the list object itself, so a holder of the old reference keeps the cleared list.
     */
    public static List<Suit> suitList = new ArrayList<>();
    /**
     * Debounce window in milliseconds for viewSaveImage: a call within 1000 ms of the last
     * accepted one returns without opening the viewer.
     */
    private static final long MIN_CLICK_INTERVAL = 1000;
    private static final int DEFAULT_MIN_WIDTH_QUALITY = 400;
    private static final int DEFAULT_MIN_HEIGHT_QUALITY = 400;
    /**
     * Lower bounds for getImageResized: decoding keeps lowering the sample size while either side
     * of the bitmap is below these 400-pixel limits.
     */
    private static int minWidthQuality = DEFAULT_MIN_WIDTH_QUALITY, minHeightQuality = DEFAULT_MIN_HEIGHT_QUALITY;
    /**
     * Set to this activity in onCreate; dialogs, permission requests, toasts and the async tasks
     * use it as their context.
     */
    public static FragmentActivity activity;
    private LinearLayout ll_select_suit, ll_background, ll_bottom_menu, ll_suit_items, ll_color;
    private RelativeLayout rl_main_background;
    private RecyclerView rv_suits;
    private CustomViewPager viewPager;
    private TextView tv_app_title;
    private SuitListAdapter suitAdapter;
    private AnimUtil animUtil;
    private ImageView iv_close_menu, iv_face, iv_suit, iv_view_face, iv_done, iv_color_picker, iv_ads, iv_edit_face, iv_flip_face;
    private AdView adView;
    private View popup_color_picker;
    private PopupWindow popupColor;
    private GradientView mTop, mBottom;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Holds the running saveImage task. onResume skips restoring the mode and background while it
     * is non-null, onPause and onStop cancel it, and viewSaveImage clears it.
     */
    AsyncTask saveTask;
    /**
     * Written on the background thread by the save task; it is null after a failed write, which
     * makes onPostExecute show the failure toast instead of opening the viewer.
     */
    String savedFilePath;
    /**
     * Last bitmap Picasso delivered to the background target; setPhotoBackground resets it to null
     * when the background mode is NONE.
     */
    Bitmap backgroundBitmap;
    private AssetManager assetManager;
    private FirebaseAnalytics mFirebaseAnalytics;
    ProgressDialog loadingDialog;
    private Dialog bg_dialog, face_dialog;
    Dialog savingDialog;
    private long mLastClickTime;
    private ScaleGestureDetector mScaleDetector;
    private RotateGestureDetector mRotateDetector;
    private MoveGestureDetector mMoveDetector;
    private ShoveGestureDetector mShoveDetector;
    /**
     * Face transform: setFaceVIew applies the first scale and offset to it once, and onTouch
     * rebuilds it from scratch on every touch.
     */
    private Matrix mMatrix = new Matrix();
    /**
     * Gesture state read by onTouch: ScaleListener keeps the scale within 0.1 to 10,
     * RotateListener accumulates the rotation, and the focus is where the face centre is placed,
     * starting at the point set in initViewAction.
     */
    private float mScaleFactor = 1.f;
    private float mRotationDegrees = 0.f;
    private float mFocusX = 0.f;
    private float mFocusY = 0.f;
    /**
     * Opacity from the shove gesture, kept within 0 to 255 by ShoveListener.
     */
    private int mAlpha = 255;
    /**
     * Intrinsic size of the face drawable, captured in setFaceVIew and used to find the scaled
     * centre in onTouch.
     */
    private int mImageWidth;
    private int mImageHeight;
    /**
     * True until setFaceVIew has placed the face once; later calls skip the first placement and
     * only show the edit and flip buttons.
     */
    private boolean is_init_face = true;
    private boolean is_saved = false;
    /**
     * Names the step to resume after a runtime permission dialog. Click handlers set it and the
     * switch in onRequestPermissionsResult reads it; the values used are save, camera, gallery,
     * camera_bg and gallery_bg.
     */
    private String pendingAction = "";
    /**
     * Request code passed to ActivityCompat.requestPermissions by the done button and the face and
     * background dialogs; onRequestPermissionsResult does not compare it.
     */
    private int STORAGE_PERMISSION_CODE = 23;
    /**
     * Rebuilt by checkAndRequestPermissions with the permissions still missing; callers send it
     * with the request, and onRequestPermissionsResult compares the grant count with its size.
     */
    private List<String> listPermissionsNeeded = new ArrayList<>();

    /**
     * Request code for the AGallery picker result handled in onActivityResult.
     */
    private final int REQUEST_CODE_CHOOSE = 101;
    /**
     * Request code for the camera intent started by openCamera.
     */
    private int IMAGE_CAPTURE_CODE = 1001;
    /**
     * MediaStore row created by openCamera for the camera to write into; onActivityResult forwards
     * it to CropActivity when the capture succeeds.
     */
    Uri cameraImageUri = null;

    /**
     * Picasso target for background images. On success the bitmap becomes the background drawable
     * of the main layout and is kept in backgroundBitmap. Picasso holds targets weakly, so keeping
     * this one in a field keeps the load alive. A failed load leaves the current background
     * unchanged.
     */
    private Target target = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
            // setBackgroundDrawable replaces whatever color or resource the layout had, so the
            // mode in Share must already match this image.
            rl_main_background.setBackgroundDrawable(drawable);
            backgroundBitmap = bitmap;
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {

        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    };

    /**
     * Drops references before the screen finishes from the back dialog: the static background
     * image list, the pager children, the suit adapter and the recycler children. It then asks for
     * garbage collection. Any exception is printed and ignored.
     */
    private void freeUpMemory() {
        try {
            if (BGImagesActivity.images != null && BGImagesActivity.images.size() > 0) {
                BGImagesActivity.images.clear();
                BGImagesActivity.images = null;
            }
            viewPager.removeAllViews();
            viewPager.destroyDrawingCache();
            suitAdapter = null;

            rv_suits.removeAllViews();
            Runtime.getRuntime().gc();
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the picture at the URI at the smallest size that still meets the 400-pixel minimums,
     * trying sample sizes 5, 3, 2 and 1 in turn. BitmapFactory rounds a sample size down to a
     * power of two, so 5 acts as 4 and 3 as 2. Example: a 1600x2000 image decodes to 400x500 on
     * the first try and stops; an 800x1000 image gives 200x250, then 400x500, and stops there.
     */
    private static Bitmap getImageResized(Context context, Uri selectedImage) {
        Bitmap bm = null;
        // Decode with growing quality until the bitmap is large enough
        int[] sampleSizes = new int[]{5, 3, 2, 1};
        int i = 0;
        do {
            bm = decodeBitmap(context, selectedImage, sampleSizes[i]);
            i++;
        } while (bm != null && (bm.getWidth() < minWidthQuality || bm.getHeight() < minHeightQuality) && i < 4);
        Log.i(TAG, "Final bitmap width = " + (bm != null ? bm.getWidth() : "No final bitmap"));

        return bm;
    }

    /**
     * Opens the URI through the content resolver and decodes it with the given inSampleSize,
     * recording the decoded size in the static bitmap fields. A missing file or read error is
     * printed and null is returned.
     */
    private static Bitmap decodeBitmap(Context context, Uri theUri, int sampleSize) {
        Bitmap actuallyUsableBitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;

        AssetFileDescriptor fileDescriptor = null;
        try {
            fileDescriptor = context.getContentResolver().openAssetFileDescriptor(theUri, "r");
            actuallyUsableBitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor.getFileDescriptor(), null, options);
            Log.i(TAG, "Trying sample size " + options.inSampleSize + "\t\tBitmap width: " + actuallyUsableBitmap.getWidth() + "\theight: " + actuallyUsableBitmap.getHeight());
            bitmap_height = actuallyUsableBitmap.getHeight();
            bitmap_width = actuallyUsableBitmap.getWidth();
            fileDescriptor.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return actuallyUsableBitmap;
    }

    /**
     * Asks for the camera and both storage permissions through Dexter. The listener opens the
     * camera only when all are granted, and shows the settings alert when any was permanently
     * denied; one report never triggers both.
     */
    private void checkPermissionsForCamera() {
        Dexter.withContext(activity).withPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // openCamera creates a MediaStore row, so it is reached only with storage
                        // as well as camera access granted.
                        if (report.areAllPermissionsGranted()) {
                            openCamera();
                        }
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            showPermissionsAlert("font/helvetica.ttf");
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues straight to the system dialog without showing a rationale
                        // first.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Storage-only variant. With every permission granted it opens the picker only when action is
     * "gallery"; any other action does nothing. Permanent denial shows the settings alert.
     */
    public void checkPermissionsForStorage(String action) {
        Dexter.withContext(activity).withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            if (action.equals("gallery")) {
                                choosePicture();
                            }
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
     * Marks in Share that the face is being replaced from this screen and that the photo is not
     * for the background, then runs the camera permission flow, which ends in openCamera.
     */
    private void changeFaceCamera() {
        Share.isFromHomeForChange = true;
        Share.isFromHomeAgain = true;
        Share.is_camera_backgroud = false;
        checkPermissionsForCamera();
    }

    /**
     * Sets the same Share flags as changeFaceCamera and clears the splash-menu flag, then runs the
     * storage permission flow with action gallery, which opens the picker.
     */
    private void changeFaceGallery() {
        Share.isFromHomeForChange = true;
        Share.isFromHomeAgain = true;
        ConstantsKt.isFromSplashMenu = false;
        checkPermissionsForStorage("gallery");
    }


    /**
     * Launches the AGallery picker for exactly one image, portrait only, with no capture and no
     * preview; the result returns to onActivityResult under REQUEST_CODE_CHOOSE. AdsManager
     * decides whether the picker shows ads.
     */
    private void choosePicture() {
        AGallery.from(this).choose(MimeType.ofImage()).countable(true).showSingleMediaType(true)
                .capture(false).isNeedToShowAd(new AdsManager(this).isNeedToShowAds())
                .captureStrategy(new CaptureStrategy(false, "$packageName.fileprovider", "temp")).maxSelectable(1).minSelectable(1).restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .showPreview(false).thumbnailScale(0.85f).imageEngine(new GlideEngine()).forResult(REQUEST_CODE_CHOOSE);


    }

    /**
     * Only checks: it fills listPermissionsNeeded with the missing write, read and camera
     * permissions and returns true when none are missing. It never requests anything, so a caller
     * must send the list to requestPermissions when it returns false.
     */
    private boolean checkAndRequestPermissions() {
        listPermissionsNeeded.clear();

        int WRITE_EXTERNAL_STORAGE = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (WRITE_EXTERNAL_STORAGE != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionStorage != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (cameraPermission != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        Log.e("TAG", "listPermissionsNeeded===>" + listPermissionsNeeded);
        if (!listPermissionsNeeded.isEmpty())
            return false;
        return true;
    }

    /**
     * Requests both storage permissions, with request code 0, only when neither is granted, and
     * returns false in that case. When at least one is granted it returns true without asking.
     */
    private boolean checkPermission() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat
                    .requestPermissions(
                            activity,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                            0);
            return false;
        }
        return true;
    }

    /**
     * Path of a file named tempImageBG in the app's external cache directory; nothing is created
     * here.
     */
    private static File getTemporalFile(Context context) {
        return new File(context.getExternalCacheDir(), "tempImageBG");
    }

    /**
     * Fetches the suit list for Share.APP_ID behind a blocking progress dialog. On status "1" the
     * list is replaced and, for app id 11 only, serialised to JSON under suitjsondata, which
     * loadOfflineSuitJson reads back. Any other status leaves the list as it was but still clears
     * Share.ChangeAppID; a network failure closes the dialog and shows a toast.
     */
    private void getSuitDataAPIRequest() {
        try {
            final ProgressDialog dialog = ProgressDialog.show(activity, "", "Please wait...", false, false);

            WebService.get().getSuitData(Share.APP_ID, new Callback<PhotoSuitResponse>() {
                @Override
                public void success(PhotoSuitResponse result, Response response) {
                    try {
                        if (dialog.isShowing()) {
                            dialog.cancel();
                        }
                        if (result.getStatus().equals("1")) {
                            suitList.clear();
                            suitList = result.getData();
                            if (Share.APP_ID == 11) {
                                Gson gson = new Gson();
                                String suitJson = gson.toJson(suitList);

                                SharedPrefs.save(activity, "suitjsondata", suitJson);
                                Log.e(TAG, "userJson : " + suitJson);
                            }
                            // setAdapter binds Share.suitListAsset, so this call refreshes the row
                            // and pager from that list.
                            setAdapter();
                        }
                        Share.ChangeAppID = false;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    if (dialog.isShowing()) {
                        dialog.cancel();
                    }
                    Toast.makeText(activity, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the horizontal suit row, the click listeners and the four gesture detectors, then
     * gives the face view either a fresh matrix or the one saved in Share. It must run after
     * initView, which finds the views used here, and before setFaceVIew, which places the face at
     * the focus point computed at the end.
     */
    private void initViewAction() {
        try {
            animUtil = new AnimUtil(this);

            mLinearLayoutManager = new LinearLayoutManager(this);
            mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_suits.setLayoutManager(mLinearLayoutManager);
            iv_done.setOnClickListener(this);
            ll_color.setOnClickListener(this);
            iv_color_picker.setOnClickListener(this);

            // Raised here and cleared by getSuitDataAPIRequest once a response has been handled.
            Share.ChangeAppID = true;

            mScaleDetector = new ScaleGestureDetector(this.getApplicationContext(), new ScaleListener());
            mRotateDetector = new RotateGestureDetector(this.getApplicationContext(), new RotateListener());

            mMoveDetector = new MoveGestureDetector(this.getApplicationContext(), new MoveListener());
            mShoveDetector = new ShoveGestureDetector(this.getApplicationContext(), new ShoveListener());

            iv_view_face.setOnTouchListener(this);
            // A matrix kept in Share from an earlier touch session restores the face where the
            // user left it.
            if (Share.matrix == null) {
                iv_view_face.setImageMatrix(mMatrix);
            } else {
                // Restore the last saved face transformation
                iv_view_face.setImageMatrix(Share.matrix);
            }

            // Starting face centre, horizontally centred and a fifth of the way down; on a
            // 1080x1920 display that is (540, 384).
            final Display display = getWindowManager().getDefaultDisplay();
            mFocusX = display.getWidth() / 2f;
            mFocusY = display.getHeight() / 5f;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds suitList from the JSON cached by getSuitDataAPIRequest when the key exists. With no
     * cached key nothing changes and setAdapter is not called.
     */
    private void loadOfflineSuitJson() {
        try {
            if (SharedPrefs.contain(activity, "suitjsondata")) {
                suitList.clear();
                String suitJson = SharedPrefs.getString(activity, "suitjsondata");

                List<Suit> cachedSuits = new Gson().fromJson(suitJson, new TypeToken<List<Suit>>() {
                }.getType());

                for (Suit s : cachedSuits) {
                    System.out.println(s);
                    suitList.add(s);
                }
                cachedSuits.clear();
                setAdapter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs LoadSuitAsync when the more-suits or default-suits flag is set, and its onPostExecute
     * shows the suit row only for FRAMES; otherwise the row is shown at once.
     */
    private void loadSuit(final MODE_ACTION modeAction) {
        if (Share.fMoreSuitsShow || Share.fDefaultSuitShow) {
            new LoadSuitAsync(modeAction).execute();
        } else {
            showSuitRow();
        }
    }

    /**
     * Inserts an empty MediaStore image row and hands its URI to the camera as EXTRA_OUTPUT, so
     * the full-size photo is written there rather than returned as a thumbnail.
     */
    private void openCamera() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "New Picture");
        values.put(MediaStore.Images.Media.DESCRIPTION, "From the Camera");
        cameraImageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        startActivityForResult(cameraIntent, IMAGE_CAPTURE_CODE);
    }

    /**
     * Opens this app's details page in system settings, where denied permissions can be granted.
     */
    private void openSettings() {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Acts only while the face button is visible. It hides the edit controls and menus so they
     * stay out of the snapshot and draws the main layout into its drawing cache as
     * Share.bitmapPhoto. It then restores the placeholder background and starts the write on a
     * background task.
     */
    private void saveImage() {
        if (iv_face.getVisibility() == View.VISIBLE) {
            iv_face.setVisibility(View.GONE);
            iv_suit.setVisibility(View.GONE);
            iv_edit_face.setVisibility(View.GONE);
            iv_flip_face.setVisibility(View.GONE);
            iv_close_menu.setVisibility(View.GONE);
            ll_suit_items.setVisibility(View.GONE);
            ll_background.setVisibility(View.GONE);
            ll_bottom_menu.setVisibility(View.VISIBLE);

            // With no background the snapshot would be transparent; white is used for the capture
            // only and replaced right after.
            if (Share.modeBackground == Share.MODE_BACKGROUND.NONE) {
                rl_main_background.setBackgroundColor(Color.WHITE);
            }

            rl_main_background.setDrawingCacheEnabled(true);
            rl_main_background.buildDrawingCache();
            Share.bitmapPhoto = rl_main_background.getDrawingCache();

            if (Share.modeBackground == Share.MODE_BACKGROUND.NONE) {
                rl_main_background.setBackgroundResource(R.drawable.bg_light_photo);
            }
            Log.e(TAG, "onDoneImage");
            // saveTask is set before the task starts, so onPause, onStop and onResume see it as
            // running.
            saveTask = new saveImage().execute();
        }
    }

    /**
     * Binds the suit thumbnails from Share.suitListAsset to the recycler and the suit pages to the
     * pager, and keeps the two in step through Share.pager_position. Tapping a thumbnail moves the
     * pager; scrolling the pager moves the highlight and scrolls the row. Exceptions are swallowed
     * silently.
     */
    private void setAdapter() {
        try {
            suitAdapter = new SuitListAdapter(activity, Share.suitListAsset);
            rv_suits.setAdapter(suitAdapter);

            suitAdapter.setSelectPos(Share.pager_position);
            suitAdapter.notifyDataSetChanged();
            suitAdapter.setOnItemClickListener(new SuitListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    Log.e(TAG, "onItemClick: pos valuee---->" + pos);
                    Share.pager_position = pos;
                    viewPager.setCurrentItem(pos);
                    viewPager.invalidate();
                    suitAdapter.setSelectPos(pos);
                    suitAdapter.notifyDataSetChanged();
                }
            });

            MyPagerAdapter pagerAdapter = new MyPagerAdapter(activity);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(Share.pager_position);
            // Clearing first stops listeners from earlier setAdapter or LoadSuitAsync calls from
            // piling up on the same pager.
            viewPager.clearOnPageChangeListeners();
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {
                    try {
                        suitAdapter.setSelectPos(pos);
                        suitAdapter.notifyDataSetChanged();
                        rv_suits.invalidate();
                        if (rv_suits != null) {
                            rv_suits.scrollToPosition(pos);
                        }

                        Share.pager_position = pos;
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Sets camera mode, stores the file path under camera_file so setPhotoBackground can restore
     * it, and loads the image into the background target. NO_CACHE makes Picasso read the file
     * again, which matters because each new photo overwrites the same path.
     */
    private void setBackgroundFromCamara(File file) {
        Log.e("TAG", "Share.is_camera_backgroud:==>if");
        Share.is_camera_backgroud = false;
        Share.modeBackground = Share.MODE_BACKGROUND.CAMETA;
        SharedPrefs.save(activity, "camera_file", file.getAbsolutePath());
        Picasso.with(this).load(file).memoryPolicy(MemoryPolicy.NO_CACHE).into(target);
    }

    /**
     * Reloads the background saved under camera_file. When Share.is_social is set, the stored
     * value goes to Picasso as a string, otherwise as a local File. Without a connection the
     * request is limited to NetworkPolicy.OFFLINE.
     */
    private void setBackgroundFromGallery() {
        Log.e(TAG, "modeBackground : " + SharedPrefs.getString(this, "camera_file"));
        Log.e("TAG", "is_social if:==?" + getIntent().hasExtra("is_social"));
        Log.e("TAG", "is_social if:==2?" + Share.is_social);
        if (Share.is_social) {
            Log.e("TAG", "is_social if");
            if (NetworkManager.hasInternetConnected(this)) {
                Picasso.with(this).load(SharedPrefs.getString(this, "camera_file")).memoryPolicy(MemoryPolicy.NO_CACHE).into(target);
            } else {
                Picasso.with(this).load(SharedPrefs.getString(this, "camera_file")).networkPolicy(NetworkPolicy.OFFLINE).memoryPolicy(MemoryPolicy.NO_CACHE).into(target);

            }

        } else {
            Log.e("TAG", "is_social else");
            if (NetworkManager.hasInternetConnected(this)) {
                Picasso.with(this).load(new File(SharedPrefs.getString(this, "camera_file"))).memoryPolicy(MemoryPolicy.NO_CACHE).into(target);
            } else {
                Picasso.with(this).load(new File(SharedPrefs.getString(this, "camera_file"))).networkPolicy(NetworkPolicy.OFFLINE).memoryPolicy(MemoryPolicy.NO_CACHE).into(target);
            }
        }
    }

    /**
     * Shows the face layer and its buttons, stops suit paging and loads the face bitmap from the
     * hidden .tempImage folder; the folder and file name depend on whether the device runs Android
     * 11 or later. The first call scales and centres the face at the focus point; later calls only
     * show the edit controls. An unreadable file is caught after the visibility changes have
     * already been applied.
     */
    private void setFaceVIew() {
        try {
            viewPager.setPagingEnabled(false);
            iv_face.setVisibility(View.VISIBLE);
            iv_suit.setVisibility(View.VISIBLE);
            iv_view_face.setVisibility(View.VISIBLE);
            iv_done.setAlpha(1f);
            iv_done.setEnabled(true);

            File f;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                File direct = new File(Share.IMAGE_PATH_A11 + "/" + ".tempImage");
                f = new File(direct, Share.fileName);
            } else {
                File direct = new File(Share.IMAGE_PATH + "/" + ".tempImage");
                f = new File(direct, "profile.png");
            }
            FileInputStream faceStream = new FileInputStream(f);
            Bitmap bitmap = BitmapFactory.decodeStream(faceStream);
            faceStream.close();
            iv_view_face.setImageBitmap(bitmap);

            final Drawable drawable = iv_view_face.getDrawable();
            mImageHeight = drawable.getIntrinsicHeight();
            mImageWidth = drawable.getIntrinsicWidth();
            Log.e(TAG, "is_init_face --> " + is_init_face);
            // The first placement runs once per instance; onTouch takes over the matrix after
            // that.
            if (is_init_face) {
                is_init_face = false;

                // The translation is the focus minus half the scaled size, so the image centre
                // lands on the focus. With a 300x400 face, scale 1 and focus (540, 384), the
                // offset is (390, 184).
                final float scaledImageCenterX = (mImageWidth * mScaleFactor) / 2;
                final float scaledImageCenterY = (mImageHeight * mScaleFactor) / 2;

                mMatrix.postScale(mScaleFactor, mScaleFactor);
                mMatrix.postTranslate(mFocusX - scaledImageCenterX, mFocusY - scaledImageCenterY);
                // A matrix restored from Share takes precedence over this fresh placement.
                if (Share.matrix == null) iv_view_face.setImageMatrix(mMatrix);
                iv_face.performClick();
            } else {
                viewPager.setPagingEnabled(false);
                iv_view_face.setEnabled(true);
                iv_edit_face.setVisibility(View.VISIBLE);
                iv_flip_face.setVisibility(View.VISIBLE);
            }


            iv_face.setBackgroundResource(R.drawable.bg_select_face);
            // Highlights the face tab and paints the suit tab in the primary color, the reverse of
            // onSelectSuit.
            iv_suit.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when loading failed, since the decoded face bitmap can be large.
        System.gc();
    }

    /**
     * Callback for the interstitial helper, which expects a Kotlin Unit result; returning null
     * satisfies that from Java, and nothing else happens when the ad loads.
     */
    static Unit onInterstitialAdLoaded() {
        return null;
    }

    /**
     * Dispatches a menu action. Frames load or show the suit row, background slides in the
     * background row, photos and more frames start activities, none resets the placeholder
     * background, images open the background picker, camera opens the source dialog and colors
     * opens the color popup. Any exception is printed.
     */
    private void setModeAction(final MODE_ACTION modeAction) {
        try {
            if (modeAction == MODE_ACTION.FRAMES) {
                Log.e("click", "FRAMES");
                loadSuit(modeAction);
            } else if (modeAction == MODE_ACTION.BACKGROUND) {
                if (ll_suit_items.getVisibility() == View.VISIBLE) {
                    ll_suit_items.setVisibility(View.GONE);
                    animUtil.loadSlideDownAnimation(ll_suit_items);

                }
                if (ll_bottom_menu.getVisibility() == View.VISIBLE) {
                    ll_bottom_menu.setVisibility(View.GONE);
                    animUtil.loadSlideDownAnimation(ll_bottom_menu);
                }
                ll_background.setVisibility(View.VISIBLE);
                iv_close_menu.setVisibility(View.VISIBLE);
                animUtil.loadSlideUpAnimation(ll_background);
                animUtil.loadSlideUpAnimation(iv_close_menu);
            } else if (modeAction == MODE_ACTION.MY_PHOTO) {
                // Without storage access the photo list is not opened; checkPermission has already
                // asked for access when neither permission was held.
                if (!checkPermission()) {
                    return;
                }

                Intent intent = new Intent(activity, MyPhotosActivity.class);
                intent.putExtra("from", "home");
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                startActivity(intent);
            } else if (modeAction == MODE_ACTION.MORE_FRAMES) {
                Intent intent = new Intent(this, MoreSuitsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else if (modeAction == MODE_ACTION.NONE) {
                rl_main_background.setBackgroundResource(R.drawable.bg_light_photo);

                Share.modeBackground = Share.MODE_BACKGROUND.NONE;
            } else if (modeAction == MODE_ACTION.BGIMAGES) {
                Log.e(TAG, "onSelectBackground");
                Intent intent = new Intent(this, BGImagesActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                startActivity(intent);
            } else if (modeAction == MODE_ACTION.CAMERA) {
                Log.e(TAG, "onClickBGCamera");
                // Marks the next photo as a background and clears is_social, so a later restore
                // loads the saved path as a local File.
                Share.is_camera_backgroud = true;
                Share.is_social = false;
                showCameraAndGallaryDialog();
            } else if (modeAction == MODE_ACTION.COLORS) {
                showColorDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the mode in the static field and applies it. FACE shows the face layer, except the
     * very first time, when it shows tutorial s3 and records show_s3 so later calls go straight to
     * setFaceVIew. NONE hides every face control, dims and disables done, re-enables paging and
     * resets the menus; SUIT only logs.
     */
    private void setModeSelection(MODE_SELECTION modeSelection) {
        try {
            HomeActivity.modeSelection = modeSelection;
            if (MODE_SELECTION.FACE == modeSelection) {
                if (SharedPrefs.contain(this, "show_s3")) {
                    Log.e(TAG, "onSelectFace");
                    setFaceVIew();
                } else {
                    SharedPrefs.save(this, "show_s3", "true");
                    Intent intent = new Intent(this, ShowScreenDialogActivity.class);
                    intent.putExtra("s", "s3");
                    startActivityForResult(intent, 2);
                }
            } else if (MODE_SELECTION.SUIT == modeSelection) {
                Log.e(TAG, "MODE_SELECTION.SUIT");
            } else if (MODE_SELECTION.NONE == modeSelection) {
                iv_edit_face.setVisibility(View.GONE);
                iv_flip_face.setVisibility(View.GONE);
                iv_face.setVisibility(View.GONE);
                iv_suit.setVisibility(View.GONE);
                iv_view_face.setVisibility(View.GONE);
                iv_done.setAlpha(0.5f);
                iv_done.setEnabled(false);
                viewPager.setPagingEnabled(true);

                ll_bottom_menu.setVisibility(View.VISIBLE);
                ll_suit_items.setVisibility(View.GONE);
                ll_background.setVisibility(View.GONE);
            }
            Log.e(TAG, "modeSelection :- > " + modeSelection);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Restores the background recorded in Share.modeBackground: an image id from prefs, the saved
     * photo file, the stored color or the no-background view. BGIMAGE and CAMETA also need their
     * prefs keys, without which nothing is loaded. is_bg_selected is cleared afterwards, so the
     * next onResume picks FACE unless another background is chosen.
     */
    private void setPhotoBackground() {
        Log.e(TAG, "setPhotoBackground()" + modeSelection);
        Log.e(TAG, "setPhotoBackground()" + SharedPrefs.contain(this, "background_image"));
        try {
            if (Share.modeBackground == Share.MODE_BACKGROUND.BGIMAGE && SharedPrefs.contain(this, "background_image")) {
                int imageRes = SharedPrefs.getInt(activity, "background_image");
                // The value stored under background_image is loaded as a drawable resource id,
                // offline only.
                Picasso.with(this).load(imageRes).networkPolicy(NetworkPolicy.OFFLINE).into(target);
                Share.modeBackground = Share.MODE_BACKGROUND.BGIMAGE;
            } else if (Share.modeBackground == Share.MODE_BACKGROUND.CAMETA && SharedPrefs.contain(this, "camera_file")) {
                setBackgroundFromGallery();
            } else if (Share.modeBackground == Share.MODE_BACKGROUND.COLOR) {
                Share.modeBackground = Share.MODE_BACKGROUND.COLOR;
                rl_main_background.setBackgroundColor(Share.selectedColor);
            } else if (Share.modeBackground == Share.MODE_BACKGROUND.NONE) {
                Share.modeBackground = Share.MODE_BACKGROUND.NONE;
                // Triggers the click handling of the no-background view, as a tap would.
                findViewById(R.id.iv_nobackground).performClick();
                backgroundBitmap = null;
                Log.e(TAG, "BGIMAGE_REQUEST : ");
            }
            Share.is_bg_selected = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setToolbar() {


    }

    /**
     * Starts ImagePicker's chooser; its result comes back to onActivityResult through
     * ImagePicker.getImageFromResult.
     */
    private void showCamera() {
        try {
            ImagePicker.pickImage(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the camera-or-gallery dialog for a background photo once storage access is available.
     * Each button runs at once when every needed permission is held, or else records its
     * pendingAction and requests the missing ones. After a grant, camera_bg continues with
     * showCamera and gallery_bg opens Galleryctivity, rather than openCamera and choosePicture.
     */
    private void showCameraAndGallaryDialog() {
        if (checkPermission()) {
            bg_dialog = new Dialog(this);
            bg_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            bg_dialog.setContentView(R.layout.dlg_camera_gallery);
            bg_dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bg_dialog.setCancelable(true);
            bg_dialog.setCanceledOnTouchOutside(true);
            bg_dialog.show();

            TextView tv_title = (TextView) bg_dialog.findViewById(R.id.tv_title);
            tv_title.setText("Background photo from?");

            bg_dialog.findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkAndRequestPermissions()) {
                        bg_dialog.cancel();
                        // isForSetBackground makes onActivityResult set isForImageEdit to false
                        // before cropping, marking the photo as a background.
                        pendingAction = "camera_bg";
                        Share.is_camera_backgroud = true;
                        Share.isForSetBackground = true;
                        openCamera();
                    } else {
                        pendingAction = "camera_bg";
                        ActivityCompat.requestPermissions(HomeActivity.this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), STORAGE_PERMISSION_CODE);

                    }
                }
            });

            bg_dialog.findViewById(R.id.tv_gallery).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkAndRequestPermissions()) {
                        bg_dialog.cancel();
                        pendingAction = "gallery_bg";
                        Share.isForSetBackground = true;
                        choosePicture();
                    } else {
                        pendingAction = "gallery_bg";
                        ActivityCompat.requestPermissions(HomeActivity.this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), STORAGE_PERMISSION_CODE);

                    }
                }
            });
        }
    }

    /**
     * Builds a new color popup, shows it above the color button and hooks both gradient views. Any
     * pick paints the background and stores the color and COLOR mode in Share for
     * setPhotoBackground. The top view drives the brightness view linked below it.
     */
    private void showColorDialog() {
        try {
            popupColor = new PopupWindow(this);
            popup_color_picker = getLayoutInflater().inflate(R.layout.popup_color_picker, null, false);
            popupColor.setContentView(popup_color_picker);
            popupColor.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            popupColor.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            popupColor.setFocusable(true);
            popupColor.setAnimationStyle(R.style.PopupWindowAnimation);
            popupColor.setBackgroundDrawable(new BitmapDrawable());
            if (popupColor.isShowing()) {
                popupColor.dismiss();
            } else {
                int height = rl_main_background.getMeasuredHeight();
                float density = getResources().getDisplayMetrics().density;
                Log.e(TAG, "getDPI : " + DisplayMetricsHandler.getDPI());
                // Centres the popup horizontally over the button using half the width difference.
                int xOffSet = (popup_color_picker.getWidth() - iv_color_picker.getWidth()) / 2;
                // Vertical offset is the popup height plus a fraction of the button height that
                // depends on the density bucket; for a 96-pixel button on XXHDPI the fraction is
                // 96 / 1.6 = 60. Showing negates the offset and multiplies it by 10, which pushes
                // the popup upward.
                int yOffSet = popup_color_picker.getHeight() + (int) ((iv_color_picker.getHeight() / 1.7));

                if (DisplayMetricsHandler.getDPI().equals("XXHDPI")) {
                    yOffSet = popup_color_picker.getHeight() + (int) ((iv_color_picker.getHeight() / 1.6));
                } else if (DisplayMetricsHandler.getDPI().equals("XHDPI")) {
                    yOffSet = popup_color_picker.getHeight() + (int) ((iv_color_picker.getHeight() / 1.8));
                } else if (DisplayMetricsHandler.getDPI().equals("HDPI")) {
                    yOffSet = popup_color_picker.getHeight() + (int) ((iv_color_picker.getHeight() / 1.9));
                } else if (DisplayMetricsHandler.getDPI().equals("MDPI")) {
                    yOffSet = popup_color_picker.getHeight() + (int) ((iv_color_picker.getHeight() / 1.87));
                }
                popupColor.showAsDropDown(iv_color_picker, xOffSet, -yOffSet * 10);
            }

            mTop = (GradientView) popup_color_picker.findViewById(R.id.top);
            mBottom = (GradientView) popup_color_picker.findViewById(R.id.bottom);
            // Linking the views lets a hue picked on top set the range offered by the brightness
            // view below.
            mTop.setBrightnessGradientView(mBottom);

            mTop.setOnColorChangedListener(new GradientView.OnColorChangedListener() {
                @Override
                public void onColorChanged(GradientView gradientView, int color) {
                    rl_main_background.setBackgroundColor(color);
                    Share.selectedColor = color;
                    Share.modeBackground = Share.MODE_BACKGROUND.COLOR;
                }
            });

            mBottom.setOnColorChangedListener(new GradientView.OnColorChangedListener() {
                @Override
                public void onColorChanged(GradientView gradientView, int color) {
                    rl_main_background.setBackgroundColor(color);
                    Share.selectedColor = color;
                    Share.modeBackground = Share.MODE_BACKGROUND.COLOR;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the shared alert in the given font; the positive button opens app settings and the
     * negative one only closes the alert.
     */
    private void showPermissionsAlert(String font_path) {
        String title = getString(R.string.permission_required);
        String message = getString(R.string.permission_msg);
        String okBtn = getString(R.string.permission_goto);
        String cancelBtn = getString(android.R.string.cancel);
        UtilsKt.showAlert(activity, title, message, okBtn, cancelBtn, font_path, new OnPositive() {
            @Override
            public void onYes() {
                openSettings();
            }

            @Override
            public void onNo() {

            }
        });
    }

    /**
     * Swaps the bottom menu or the background row for the suit row, sliding out whichever is
     * visible and showing the close button. The slide-up on the suit row runs every time, even
     * when the row was already visible.
     */
    private void showSuitRow() {
        if (ll_bottom_menu.getVisibility() == View.VISIBLE) {
            ll_bottom_menu.setVisibility(View.GONE);
            animUtil.loadSlideDownAnimation(ll_bottom_menu);
        }
        if (ll_background.getVisibility() == View.VISIBLE) {
            ll_background.setVisibility(View.GONE);
            animUtil.loadSlideDownAnimation(ll_background);
        }

        if (ll_suit_items.getVisibility() != View.VISIBLE) {
            ll_suit_items.setVisibility(View.VISIBLE);
        }
        if (iv_close_menu.getVisibility() != View.VISIBLE) {
            iv_close_menu.setVisibility(View.VISIBLE);
            animUtil.loadSlideUpAnimation(iv_close_menu);
        }
        iv_close_menu.setVisibility(View.VISIBLE);
        animUtil.loadSlideUpAnimation(ll_suit_items);
    }

    /**
     * Sorts asset names in place by the number between the split token and the first dot, so
     * suit_2.png comes before suit_10.png, which plain string order would reverse. A name without
     * the token or a number throws. In LoadSuitAsync that exception is caught before any drawable
     * is added, leaving the list empty.
     */
    private void sortArray(String[] imgFileName, final String split) {
        Arrays.sort(imgFileName, new Comparator<String>() {
            @Override
            public int compare(String s1, String s2) {
                Integer n1 = Integer.parseInt(s1.split(split)[1].split("\\.")[0]);
                Integer n2 = Integer.parseInt(s2.split(split)[1].split("\\.")[0]);
                return n1.compareTo(n2);

            }
        });
    }

    /**
     * Opens the full-screen viewer on the saved image and finishes this screen, at most once per
     * second. saveTask is cleared first.
     */
    private void viewSaveImage() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        saveTask = null;
        Share.Fragment = "MyPhotosFragment";
        Intent intent = new Intent(this, FullScreenImageActivity.class);
        Share.isBak = true;
        intent.putExtra("from", "home");
        intent.putExtra("avairy", "");
        intent.putExtra("save_image", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        Toast.makeText(this, getString(R.string.save_image), Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * Writes the bitmap as a full-quality PNG to tempBG.png in the private app directory
     * tempImageBG, replacing any earlier file, and returns the directory path rather than the file
     * path. loadCameraBitmap.onPostExecute rebuilds the same file path, so the two names must stay
     * in step. A null bitmap writes nothing.
     */
    public String saveBGToStorage(Bitmap bitmap) {
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        File directory = cw.getDir("tempImageBG", Context.MODE_PRIVATE);
        if (bitmap != null) {
            File file = new File(directory, "tempBG" + ".png");
            Log.e("TAG", "" + file);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            Log.e("TAG", "Not Saved Image------------------------------------------------------->");
        }
        return directory.getAbsolutePath();
    }

    /**
     * Resumes pendingAction only when every result is granted and the count equals the size of
     * listPermissionsNeeded. An empty result array leaves the flag false and shows the first
     * toast. Example: with write and camera missing, two grants run the pending step, and one
     * denial shows the singular message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        String returnString = "Oops, you just denied the permission";
        // true only when every requested permission was granted
        boolean allPermissionsGranted = false;
        for (int i = 0; i < grantResults.length; i++) {

            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                allPermissionsGranted = true;

            } else {
                allPermissionsGranted = false;
                break;
            }
        }
        if (allPermissionsGranted) {
            // A grant count that differs from the list built by the last
            // checkAndRequestPermissions shows the plural message instead of resuming.
            if (grantResults.length == listPermissionsNeeded.size()) {
                // pendingAction is set by the click that triggered the request. It chooses which
                // action resumes once permissions are granted.
                switch (pendingAction) {
                    case "save":
                        saveImage();
                        break;
                    case "camera":
                        // The dialog is dismissed only while it is still showing and the activity
                        // is not finishing.
                        if (!activity.isFinishing() && face_dialog != null && face_dialog.isShowing()) {
                            face_dialog.dismiss();
                        }
                        changeFaceCamera();
                        break;
                    case "gallery":
                        if (!activity.isFinishing() && face_dialog != null && face_dialog.isShowing()) {
                            face_dialog.dismiss();
                        }
                        changeFaceGallery();
                        break;
                    case "camera_bg":
                        if (!activity.isFinishing() && bg_dialog != null && bg_dialog.isShowing()) {
                            bg_dialog.dismiss();
                        }
                        Share.is_camera_backgroud = true;
                        showCamera();
                        break;
                    case "gallery_bg":
                        if (!activity.isFinishing() && bg_dialog != null && bg_dialog.isShowing()) {
                            bg_dialog.dismiss();
                        }
                        // gallery_bg continues in Galleryctivity, passing this screen's name as
                        // the activity extra.
                        Intent intent = new Intent(activity, Galleryctivity.class);
                        intent.putExtra("activity", "HomeActivity");
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        break;
                }
                return;

            } else {
                returnString = "Oops, you just denied permissions!";
            }

        }
        Toast.makeText(this, returnString, Toast.LENGTH_LONG).show();
    }


    /**
     * Redirects to the account page only while Share.is_button_click is set; otherwise it does
     * nothing.
     */
    public void initShareIntent(final View v) {
        try {
            if (Share.is_button_click) {
                AccountRedirectActivity.get_url(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the views and records the screen size in Share; it must run after setContentView and
     * before initViewAction.
     */
    public void initView() {
        ll_background = (LinearLayout) findViewById(R.id.ll_background);
        ll_bottom_menu = (LinearLayout) findViewById(R.id.ll_bottom_menu);
        ll_suit_items = (LinearLayout) findViewById(R.id.ll_suit_items);
        ll_color = (LinearLayout) findViewById(R.id.ll_color);
        ll_select_suit = (LinearLayout) findViewById(R.id.ll_select_suit);

        rl_main_background = (RelativeLayout) findViewById(R.id.rl_main_background);

        iv_close_menu = (ImageView) findViewById(R.id.iv_close_menu);
        rv_suits = (RecyclerView) findViewById(R.id.rv_suits);
        viewPager = (CustomViewPager) findViewById(R.id.viewpager);
        iv_edit_face = (ImageView) findViewById(R.id.iv_edit_face);
        iv_face = (ImageView) findViewById(R.id.iv_face);
        iv_suit = (ImageView) findViewById(R.id.iv_suit);
        iv_view_face = (ImageView) findViewById(R.id.iv_view_face);
        iv_done = (ImageView) findViewById(R.id.iv_done);
        iv_color_picker = (ImageView) findViewById(R.id.iv_color_picker);
        iv_ads = (ImageView) findViewById(R.id.iv_ads);
        tv_app_title = (TextView) findViewById(R.id.tv_app_title);
        iv_flip_face = (ImageView) findViewById(R.id.iv_flip_face);

        assetManager = getAssets();
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        Share.screenHeight = display.getHeight();
        Share.screenWidth = display.getWidth();
        Share.is_home_back = false;
    }

    /**
     * Handles three result paths. An AGallery pick and a successful camera capture both store the
     * URI in Share and open CropActivity, with isForImageEdit true unless the image is meant for
     * the background. ImagePicker results open CropImageActivity with the file path, adding
     * activity=PhotoAlbum when the shot is for the background. When ImagePicker yields no URI,
     * isFromHomeAgain is cleared.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "getImageFromResult() called with: resultCode = [" + resultCode + "]");
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<Uri> selectedResult = AGallery.obtainResult(data);
            if (!selectedResult.isEmpty() && selectedResult.size() >= 0) {
                // Only the first selected URI is used; the picker allows a single image.
                Uri selectedUri = selectedResult.get(0);
                Log.e(TAG, "onActivityResult: selectedUri" + selectedUri);
                Share.selectedImgUri = selectedUri;
                ConstantsKt.isForImageEdit = !Share.isForSetBackground;
                Intent intent = new Intent(this, CropActivity.class);
                startActivity(intent);
            }
        }
        // cameraImageUri is set only by openCamera, so this path needs that call in the same
        // activity instance.
        if (requestCode == IMAGE_CAPTURE_CODE && resultCode == RESULT_OK && cameraImageUri != null) {
            Log.e(TAG, "onActivityResult: " + cameraImageUri.getPath());
            Share.selectedImgUri = cameraImageUri;
            ConstantsKt.isForImageEdit = !Share.isForSetBackground;
            Intent intent = new Intent(this, CropActivity.class);
            startActivity(intent);
        }
        Uri captureUri = ImagePicker.getImageFromResult(activity, requestCode, resultCode, data);
        if (captureUri != null) {
            Log.e(TAG, "captureUri  " + captureUri.getPath());
            // The path must exist as a real file; otherwise no crop screen opens.
            File file = new File(captureUri.getPath());
            if (file.exists()) {

                Log.e("TAG", "Share.is_camera_backgroud:==>" + Share.is_camera_backgroud);
                if (Share.is_camera_backgroud) {
                    Share.imageUrl = file.getAbsolutePath();
                    Intent i = new Intent(activity, CropImageActivity.class);
                    i.putExtra("activity", "PhotoAlbum");
                    i.putExtra("selected_phone_image", file.getAbsolutePath());
                    i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(i);
                } else {
                    Log.e("TAG", "Share.is_camera_backgroud:==>else");
                    Share.imageUrl = file.getAbsolutePath();
                    Intent i = new Intent(activity, CropImageActivity.class);
                    i.putExtra("selected_phone_image", file.getAbsolutePath());
                    i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(i);
                }
            }
        } else {
            Share.isFromHomeAgain = false;
        }
    }

    /**
     * Asks for confirmation before leaving. Yes frees memory, resets the background mode, closes
     * the image editor if it is open and finishes; No only closes the dialog.
     */
    @Override
    public void onBackPressed() {
        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialog);
            builder.setMessage("Are you sure you want to leave this page?");

            // Set up the buttons
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    freeUpMemory();
                    Share.modeBackground = Share.MODE_BACKGROUND.NONE;
                    if (ImageEditorActivity1.activity != null) {
                        ImageEditorActivity1.activity.finish();
                    }
                    finish();
                    dialog.cancel();
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });

            builder.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onChangeBackground(View view) {
        setModeAction(MODE_ACTION.BACKGROUND);
    }

    @Override
    public void onClick(View view) {
        // pendingAction is set before the permission request so onRequestPermissionsResult resumes
        // the save.
        if (view == iv_done) {
            // The check rebuilds listPermissionsNeeded, which the request below sends.
            boolean permissionsGranted = checkAndRequestPermissions();
            pendingAction = "save";
            if (permissionsGranted) {
                saveImage();
            } else {
                ActivityCompat.requestPermissions(HomeActivity.this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), STORAGE_PERMISSION_CODE);
            }
        } else if (view == iv_color_picker || view == ll_color) {
            setModeAction(MODE_ACTION.COLORS);
        }
    }

    public void onClickBGCamera(View view) {
        setModeAction(MODE_ACTION.CAMERA);
    }

    public void onClickBGColor() {
        setModeAction(MODE_ACTION.COLORS);
    }

    public void onClickBGImage(View view) {
        setModeAction(MODE_ACTION.BGIMAGES);
    }

    /**
     * Mirrors the face by switching the parent layout's Y rotation between 0 and -180; any other
     * value becomes -180.
     */
    public void onClickFaceFlip(View v) {
        try {
            View face_layout = (View) iv_view_face.getParent();
            face_layout.setRotationY(face_layout.getRotationY() == -180 ? 0 : -180);
            face_layout.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onClickFrames(View view) {
        setModeAction(MODE_ACTION.FRAMES);
    }

    public void onClickMoreFrames(View view) {
        setModeAction(MODE_ACTION.MORE_FRAMES);
    }

    public void onClickMyPhotos(View view) {
        setModeAction(MODE_ACTION.MY_PHOTO);
    }

    public void onClickNone(View view) {
        setModeAction(MODE_ACTION.NONE);
    }


    /**
     * Same camera-or-gallery dialog as the background flow, used here for the face. When
     * permissions are held the buttons go straight to changeFaceCamera or changeFaceGallery.
     * Otherwise pendingAction camera or gallery lets onRequestPermissionsResult dismiss this
     * dialog and continue.
     */
    public void onClickSelectFace(View view) {
        if (checkPermission()) {
            face_dialog = new Dialog(this);
            face_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            face_dialog.setContentView(R.layout.dlg_camera_gallery);
            face_dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            face_dialog.setCancelable(true);
            face_dialog.setCanceledOnTouchOutside(true);
            face_dialog.show();


            face_dialog.findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkAndRequestPermissions()) {
                        face_dialog.cancel();
                        pendingAction = "camera";
                        changeFaceCamera();
                    } else {
                        pendingAction = "camera";
                        ActivityCompat.requestPermissions(HomeActivity.this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), STORAGE_PERMISSION_CODE);

                    }
                }
            });

            face_dialog.findViewById(R.id.tv_gallery).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkAndRequestPermissions()) {
                        face_dialog.cancel();
                        pendingAction = "gallery";
                        changeFaceGallery();
                    } else {
                        pendingAction = "gallery";
                        ActivityCompat.requestPermissions(HomeActivity.this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), STORAGE_PERMISSION_CODE);

                    }
                }
            });
        }
    }

    /**
     * Slides out the close button and whichever item row is open, brings back the bottom menu and
     * clears fBackPressOpenSuits, so LoadSuitAsync stops reopening the suit row by itself.
     */
    public void onCloseMenu(View view) {
        animUtil.loadSlideDownAnimation(iv_close_menu);
        iv_close_menu.setVisibility(View.GONE);
        Share.fBackPressOpenSuits = false;
        if (ll_suit_items.getVisibility() == View.VISIBLE) {
            ll_suit_items.setVisibility(View.GONE);
            animUtil.loadSlideDownAnimation(ll_suit_items);

        }
        if (ll_background.getVisibility() == View.VISIBLE) {
            ll_background.setVisibility(View.GONE);
            animUtil.loadSlideDownAnimation(ll_background);

        }
        ll_bottom_menu.setVisibility(View.VISIBLE);
        animUtil.loadSlideUpAnimation(ll_bottom_menu);
    }

    /**
     * Everything except the last two flag resets runs only when Share.RestartAppHome lets the
     * screen continue. The order is layout, views, gesture setup, then the face, which needs the
     * focus point from initViewAction. Clearing suitListAsset makes LoadSuitAsync decode the asset
     * suits again.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        Log.e(TAG, "onCreate  :----------------------------------------------------------------------->");
        if (Share.RestartAppHome(activity)) {
            setContentView(R.layout.activity_home);
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            Share.suitListAsset.clear();
            setToolbar();
            initView();
            initViewAction();

            setFaceVIew();
            new LoadSuitAsync(MODE_ACTION.NONE).execute();

            // The interstitial is preloaded only when ads are enabled and a connection exists, so
            // it is ready to show after a save.
            if (new AdsManager(activity).isNeedToShowAds() && NetworkManager.isInternetConnected(activity)) {
                InterstitialAdHelper.INSTANCE.loadInterstitialAd(activity, true, HomeActivity::onInterstitialAdLoaded);
            }
        }

        // Reset on every creation, even when the restart check stops setup, so background and edit
        // flags from an earlier flow do not carry over.
        Share.isForSetBackground = false;
        ConstantsKt.isForImageEdit = false;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            super.finalize();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Hands the current face bitmap to ImageEditorActivity1 through Share. The cast requires a
     * BitmapDrawable, which setFaceVIew provides through setImageBitmap.
     */
    public void onFaceEdit(View view) {
        ConstantsKt.isFromSplashMenu = false;
        Log.e(TAG, "onFaceEdit");
        Intent intent = new Intent(activity, ImageEditorActivity1.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Share.isFaceFromHome = true;
        Share.faceFromHome = ((BitmapDrawable) iv_view_face.getDrawable()).getBitmap();
        startActivity(intent);

    }

    /**
     * Cancels a running save and closes its dialog unless the screen is finishing. A cancelled
     * AsyncTask does not reach onPostExecute, so the viewer is not opened.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (saveTask != null) {
            saveTask.cancel(true);
            if (!activity.isFinishing()) {
                if (savingDialog != null && savingDialog.isShowing()) {
                    savingDialog.dismiss();
                }
            }
        }
    }


    /**
     * On each return it reloads the suits if a suit flag is set, restores the title and, unless a
     * save task is pending, picks the mode and restores the background. The very first run shows
     * tutorial s1 and records show_s1 instead of choosing a mode. A background just chosen
     * elsewhere selects SUIT, resetting the pager to page 0 when is_home_back is set; otherwise
     * the mode is FACE.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Share.RestartAppHome(activity)) {
            if (Share.fMoreSuitsShow || Share.fDefaultSuitShow) {
                loadSuit(null);
            }

            try {
                Log.e(TAG, "onResume :----------------------------------------------------------------> ");
                tv_app_title.setText("" + Share.App_name);
                Log.e("save_task", "--> " + saveTask);
                Log.e("savedfilepath", "--> " + savedFilePath);
                if (saveTask != null) {
                    Log.e(TAG, "onResume: Ads...");
                } else {
                    if (SharedPrefs.contain(this, "show_s1")) {
                        Log.e(TAG, "modeSelection : " + modeSelection);
                        MODE_SELECTION mode_selection;
                        if (Share.is_bg_selected) {
                            Log.e("TAG", "onresume cond if");
                            if (Share.is_home_back) {
                                Log.e("TAG", "onresume cond if1");
                                Share.pager_position = 0;
                            }
                            mode_selection = MODE_SELECTION.SUIT;
                        } else {
                            Log.e(TAG, "else : else");
                            mode_selection = MODE_SELECTION.FACE;
                        }
                        setModeSelection(mode_selection);
                    } else {
                        SharedPrefs.save(this, "show_s1", "true");
                        Intent intent = new Intent(this, ShowScreenDialogActivity.class);
                        intent.putExtra("s", "s1");
                        startActivityForResult(intent, 2);
                    }
                    // Runs after the mode choice, also on the first-run path, so the stored
                    // background shows behind the tutorial.
                    setPhotoBackground();
                }
                Log.e("Start onResume", "Called");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onSelectFace(View view) {
        setModeSelection(MODE_SELECTION.FACE);
    }

    /**
     * Switches to suit mode: hides the face controls, stops the face from taking touch and lets
     * the pager swipe. It opens the suit row through FRAMES when the selection container is
     * hidden.
     */
    public void onSelectSuit(View view) {
        Log.e(TAG, "onSelectSuit");
        iv_edit_face.setVisibility(View.GONE);
        iv_flip_face.setVisibility(View.GONE);
        viewPager.setPagingEnabled(true);
        iv_view_face.setEnabled(false);
        iv_suit.setBackgroundResource(R.drawable.bg_select_face);
        iv_face.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        ll_select_suit.performClick();
        if (ll_select_suit.getVisibility() == View.GONE) {
            setModeAction(MODE_ACTION.FRAMES);
        }
    }

    /**
     * Same cancellation as onPause, repeated in case the task was started after the pause.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (saveTask != null) {
            saveTask.cancel(true);
            if (!activity.isFinishing()) {
                if (savingDialog != null && savingDialog.isShowing()) {
                    savingDialog.dismiss();
                }
            }
        }
    }

    /**
     * Feeds every event to all four detectors, whose listeners update the fields, then rebuilds
     * the matrix: scale, rotate about the scaled centre, and translate so that centre sits on the
     * focus. Example: a 200x300 face at scale 1.5 has centre (150, 225); with focus (540, 384) it
     * moves by (390, 159). Returning true keeps the rest of the gesture coming to this view.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        Log.e("TAG", "onTouch:==>");
        mScaleDetector.onTouchEvent(event);
        mRotateDetector.onTouchEvent(event);
        mMoveDetector.onTouchEvent(event);
        mShoveDetector.onTouchEvent(event);

        final float scaledImageCenterX = (mImageWidth * mScaleFactor) / 2f;
        final float scaledImageCenterY = (mImageHeight * mScaleFactor) / 2f;

        // Share.matrix refers to this same object, so the reset and rebuild also update what Share
        // holds; it stores the latest transform, not a snapshot.
        mMatrix.reset();
        mMatrix.postScale(mScaleFactor, mScaleFactor);
        mMatrix.postRotate(mRotationDegrees, scaledImageCenterX, scaledImageCenterY);
        mMatrix.postTranslate(mFocusX - scaledImageCenterX, mFocusY - scaledImageCenterY);
        // Keep the matrix so the face position can be restored later
        Share.matrix = mMatrix;
        iv_view_face.setImageMatrix(mMatrix);
        return true;
    }

    /**
     * Loads suit images off the main thread behind a progress dialog. For more suits it lists the
     * unzipped folder; otherwise it decodes the asset suits once, in numeric order. onPostExecute
     * binds the matching adapters and may open the suit row.
     */
    private class LoadSuitAsync extends AsyncTask<Void, Void, Void> {
        private MODE_ACTION modeAction;

        public LoadSuitAsync(MODE_ACTION modeAction) {
            this.modeAction = modeAction;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ShowProgressDialog(activity, getString(R.string.please_wait));
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                if (Share.fMoreSuitsShow) {
                    File fNewPath = new File(Share.getUnZipDirectory().getAbsolutePath() + "/" + Share.MoreSuitsFileName);
                    if (fNewPath.exists()) {
                        Share.moreSuitList.clear();
                        Log.e(TAG, "doInBackground:  MoreSuitsFileName -->" + Share.MoreSuitsFileName);
                        File fPath = new File(Share.getUnZipDirectory().getAbsolutePath() + "/" + Share.MoreSuitsFileName);
                        Log.e(TAG, "doInBackground: fPath-->" + fPath);
                        // Only the names are kept, wrapped as relative File objects rather than
                        // full paths.
                        for (int i = 0; i < fPath.listFiles().length; i++) {
                            Share.moreSuitList.add(new File(fPath.listFiles()[i].getName()));
                        }
                    }
                    Log.e(TAG, "doInBackground: size--> " + Share.moreSuitList.size());
                } else {
                    // The asset list is decoded only while it is empty; onCreate clears it, so
                    // each new screen reloads it.
                    if (Share.suitListAsset.size() == 0) {
                        String[] imgFileName = assetManager.list("suits");
                        sortArray(imgFileName, "suit_");
                        for (int i = 0; i < imgFileName.length; i++) {
                            InputStream stream = assetManager.open("suits/" + imgFileName[i]);
                            Drawable drawable = Drawable.createFromStream(stream, null);
                            stream.close();
                            Share.suitListAsset.add(drawable);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            Log.e(TAG, "onPostExecute:Share.fMoreSuitsTake--> " + Share.fMoreSuitsShow);
            if (Share.fMoreSuitsShow) {
                Log.e("size12", "onPostExecute:Share.fMoreSuits size--> " + Share.moreSuitList.size());
                Log.e("size12","onPostExecute: Share.pager_position--> " + Share.pager_position);

                // The title is the text before the first "Photo" in the folder name; for a name
                // like CasualPhotoSuits it shows Casual.
                String[] split = Share.MoreSuitsFileName.split("Photo");
                tv_app_title.setText("" + split[0]);

                final SuitMoreListAdapter suitAdapter = new SuitMoreListAdapter(activity, Share.moreSuitList);
                rv_suits.setAdapter(suitAdapter);

                suitAdapter.setSelectPos(Share.pager_position);
                suitAdapter.notifyDataSetChanged();
                suitAdapter.setOnItemClickListener(new SuitMoreListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int pos) {
                        Log.e(TAG, "onItemClick: donee pos---->" + pos);
                        Share.pager_position = pos;
                        viewPager.setCurrentItem(pos);
                        viewPager.invalidate();
                        suitAdapter.setSelectPos(pos);
                        suitAdapter.notifyDataSetChanged();
                    }
                });

                // The more-suits pager is bound separately from setAdapter, with the same position
                // syncing between row and pager.
                MorePagerAdapter pagerAdapter = new MorePagerAdapter(activity);
                viewPager.setAdapter(pagerAdapter);
                viewPager.setCurrentItem(Share.pager_position);
                viewPager.invalidate();

                viewPager.clearOnPageChangeListeners();
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {

                        suitAdapter.setSelectPos(pos);
                        suitAdapter.notifyDataSetChanged();
                        rv_suits.invalidate();
                        if (rv_suits != null) {
                            rv_suits.scrollToPosition(pos);
                        }

                        Share.pager_position = pos;
                        Log.e(TAG, "Position ==>" + pos);
                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            } else {
                Log.e("size12","onPostExecute:Share.suitListAsset size--> " + Share.suitListAsset.size());
                tv_app_title.setText("" + Share.App_name);
                // Falling back to the default suits also clears the more-suits flag, so later
                // loads take this branch.
                Share.fMoreSuitsShow = false;
                setAdapter();
            }
            // fBackPressOpenSuits reopens the suit row for any action; otherwise only FRAMES shows
            // it.
            if (Share.fBackPressOpenSuits) {
                ll_bottom_menu.setVisibility(View.GONE);
                animUtil.loadSlideDownAnimation(ll_bottom_menu);

                ll_suit_items.setVisibility(View.VISIBLE);
                animUtil.loadSlideUpAnimation(ll_suit_items);
                iv_close_menu.setVisibility(View.VISIBLE);
                animUtil.loadSlideUpAnimation(iv_close_menu);
            } else {
                if (modeAction == MODE_ACTION.FRAMES) {
                    showSuitRow();
                }
            }
            hideProgressDialog();
        }
    }

    /**
     * Background-photo loader: reads the EXIF orientation, rotates the decoded photo upright,
     * stretches it to 720x1280, writes it with saveBGToStorage and then applies the file as the
     * background in camera mode.
     */
    private class loadCameraBitmap extends AsyncTask<Void, Void, Void> {
        Uri imageUri;

        public loadCameraBitmap(Uri uri) {
            imageUri = uri;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoadingDialog();
        }

        @Override
        protected Void doInBackground(Void... params) {
            Bitmap bitmap = null;
            File file = new File(FileUtils.getPath(getApplicationContext(), imageUri));
            BitmapFactory.Options options = new BitmapFactory.Options();

            ExifInterface ei = null;
            try {
                ei = new ExifInterface(FileUtils.getPath(getApplicationContext(), imageUri));
            } catch (IOException e) {
                e.printStackTrace();
            }
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            int rotationAngle = 0;
            // EXIF values 90, 180 and 270 map to a rotation of that many degrees; any other
            // orientation leaves the image unrotated.
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) rotationAngle = 90;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) rotationAngle = 180;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) rotationAngle = 270;

            Matrix matrix = new Matrix();
            matrix.postRotate(rotationAngle);
            try {
                bitmap = BitmapFactory.decodeStream(new FileInputStream(file), null, null);
                Log.e("bmp", "--> " + bitmap);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            Log.e("bitmap", "--> " + rotatedBitmap);
            // Example: a 4000x3000 photo tagged ROTATE_90 becomes 3000x4000 and is then scaled by
            // 0.24 and 0.32 to 720x1280.
            bitmap = getResizedBitmap(rotatedBitmap, 720, 1280);
            Log.e("bmp1", "--> " + bitmap);
            saveBGToStorage(bitmap);
            return null;

        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                ContextWrapper cw = new ContextWrapper(getApplicationContext());
                // Rebuilds the exact path saveBGToStorage wrote, since that method returns only
                // the directory.
                File directory = cw.getDir("tempImageBG", Context.MODE_PRIVATE);
                File file = new File(directory, "tempBG" + ".png");
                setBackgroundFromCamara(file);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dismissLoadingDialog();
        }
    }

    /**
     * Scales width and height independently to the exact target, so the aspect ratio is kept only
     * when the source already has it. Example: 1080x1920 to 720x1280 gives about 0.667 on both
     * axes; 3000x4000 gives 0.24 across and 0.32 down, stretching the image vertically.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleX = ((float) newWidth / width);
        float scaleY = ((float) newHeight / height);
        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();

        // RESIZE THE BIT MAP
        matrix.postScale(scaleX, scaleY);

        // "RECREATE" THE NEW BITMAP
        Bitmap resizedBitmap = Bitmap.createBitmap(
                bm, 0, 0, width, height, matrix, false);
        return resizedBitmap;
    }

    /**
     * Creates one loading dialog on first use and shows it again later; ProgressDialog.show
     * already displays it the first time.
     */
    protected void showLoadingDialog() {
        try {
            if (loadingDialog == null) {
                loadingDialog = ProgressDialog.show(activity, "", "Loading...", false, false);
            }
            if (!loadingDialog.isShowing())
                loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses only while the dialog is showing; IllegalArgumentException is what Android throws
     * when the dialog's window is no longer attached.
     */
    protected void dismissLoadingDialog() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Multiplies the running scale by each step's factor before clamping; 1.0 pinched out
            // by 1.2 twice gives 1.44.
            mScaleFactor *= detector.getScaleFactor();
            // Don't let the object get too small or too large.
            mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 10.0f));
            return true;
        }
    }

    private class RotateListener extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            // Accumulates the delta with reversed sign; onTouch applies the total on each event.
            mRotationDegrees -= detector.getRotationDegreesDelta();
            return true;
        }
    }

    private class MoveListener extends MoveGestureDetector.SimpleOnMoveGestureListener {
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            // Adds the movement of the finger focus to the face centre, so a 20-pixel drag to the
            // right moves the face 20 pixels right.
            PointF d = detector.getFocusDelta();
            mFocusX += d.x;
            mFocusY += d.y;
            return true;
        }
    }

    private class ShoveListener extends ShoveGestureDetector.SimpleOnShoveGestureListener {
        @Override
        public boolean onShove(ShoveGestureDetector detector) {
            // Example: alpha 250 with a delta of 10 becomes 260 and is clamped to 255.
            mAlpha += detector.getShovePixelsDelta();
            if (mAlpha > 255) {
                mAlpha = 255;
            } else if (mAlpha < 0) {
                mAlpha = 0;
            }
            return true;
        }
    }


    /**
     * Writes the snapshot to the public image folder as a timestamped PNG, starts a media scan and
     * then opens the viewer, possibly after an interstitial ad. Cancelling the task in onPause or
     * onStop keeps the viewer from opening.
     */
    public class saveImage extends AsyncTask<Void, Void, Void> {
        Bitmap bitmapToSave;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            savingDialog = Share.showProgress(HomeActivity.this, "Saving...");
            savingDialog.show();
            // The bitmap is taken on the main thread before doInBackground starts, so a later
            // capture into Share cannot change this save.
            bitmapToSave = Share.bitmapPhoto;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            File sdCard;
            // Android 11 and later use the separate IMAGE_PATH_A11 folder, matching the face path
            // choice in setFaceVIew.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                sdCard = new File(Share.IMAGE_PATH_A11);
            } else {
                sdCard = new File(Share.IMAGE_PATH);
            }

            if (!sdCard.exists()) {
                sdCard.mkdirs();
            }
            // The file name comes from the current time to the second, in the form
            // yyyyMMdd_HHmmss.png, so two saves within the same second target the same file.
            String myName = new SimpleDateFormat(
                    "yyyyMMdd_HHmmss").format(new Date());

            FileOutputStream fileOutPutStream = null;
            try {
                if (bitmapToSave != null) {
                    File imageFile = new File(sdCard, myName + ".png");
                    Log.e("TAG", "imageFile=>" + imageFile);
                    if (!imageFile.exists()) {
                        imageFile.createNewFile();
                    }
                    // The path is recorded before writing and reset to null in the catch below if
                    // the write fails.
                    savedFilePath = imageFile.getAbsolutePath();
                    try {
                        Log.e("save_task", "--> doInBackground");
                        fileOutPutStream = new FileOutputStream(imageFile);
                        // compress returning false is turned into an exception so it takes the
                        // same failure path as an I/O error.
                        if (!bitmapToSave.compress(Bitmap.CompressFormat.PNG, 100, fileOutPutStream)) {
                            throw new IOException("Not compressed: " + imageFile);
                        }
                        fileOutPutStream.close();
                        // Registers the new file with the media scanner so gallery apps can list
                        // it; both callbacks are left empty.
                        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{imageFile.getAbsolutePath()}, null, new MediaScannerConnection.MediaScannerConnectionClient() {
                            @Override
                            public void onMediaScannerConnected() {

                            }

                            @Override
                            public void onScanCompleted(String path, Uri uri) {

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Not saved: onPostExecute says so instead of opening the viewer.
                        savedFilePath = null;
                    } finally {

                        if (fileOutPutStream != null) {
                            fileOutPutStream.flush();
                        }
                        fileOutPutStream.close();
                    }

                } else {
                    Log.e("TAG", "Not Saved Image------------------------------------------------------->");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Acts only while the saving dialog is still up and the task was not cancelled. A null
            // path shows the failure toast and clears saveTask; otherwise the viewer opens either
            // directly or after the ad closes.
            if (savingDialog.isShowing()) {
                savingDialog.dismiss();
                Log.e("save_task", "--> " + saveTask.isCancelled());
                if (!saveTask.isCancelled()) {
                    Share.is_home_back = false;
                    if (savedFilePath == null) {
                        saveTask = null;
                        Toast.makeText(activity, getString(R.string.save_failed), Toast.LENGTH_LONG).show();
                    } else if (new AdsManager(activity).isNeedToShowAds() && NetworkManager.isInternetConnected(activity)) {
                        // The viewer opens from the ad callback, whatever the ad result.
                        InterstitialAdHelper.INSTANCE.isShowInterstitialAd(activity, false, isShown -> handleInterstitialDismissed(isShown));
                    } else {
                        viewSaveImage();
                    }
                }
            }
        }

        /**
         * Opens the viewer whether or not the ad was shown; null serves as the Kotlin Unit result.
         */
        Unit handleInterstitialDismissed(Boolean isAdShown) {
            viewSaveImage();
            return null;
        }
    }

    /**
     * Which layer the user is editing: the face overlay, the suit pager, or neither.
     */
    public enum MODE_SELECTION {
        FACE,
        SUIT,
        NONE
    }

    /**
     * Menu actions dispatched by setModeAction.
     */
    private enum MODE_ACTION {
        FRAMES,
        BACKGROUND,
        MY_PHOTO,
        MORE_FRAMES,
        NONE,
        BGIMAGES,
        CAMERA,
        COLORS
    }
}
