package com.valrero.mensshirt.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.Window;
import android.widget.TextView;

import com.valrero.mensshirt.R;
import com.valrero.mensshirt.adshelper.AdsManager;
import com.valrero.mensshirt.model.CategoryModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The state that the screens hand to each other, and the helpers they share. The static state
 * lives as long as the process: RestartApp and RestartAppHome send the user back through the
 * launcher when it was lost.
 */
public class Share {
    private static final String TAG = "Share";
    private static final String FOLDER_NAME = "MenSuitPhoto";
    private static final String FACE_FILE_NAME = "profile.png";

    public enum MODE_BACKGROUND {NONE, BGIMAGE, CAMETA, COLOR}

    /**
     * Id of the suit set WebService.getSuitData lists: 11 is the app's own set, a suit pack from
     * MoreSuitsActivity sets its own.
     */
    public static int APP_ID = 11;
    public static String App_name;
    public static String Package = "";
    public static boolean ChangeAppID = false;

    /**
     * Name of a cropped background in the folder that saveFaceInternalStorage returns.
     */
    public static String BG_FILE_NAME = "background.png";

    /**
     * Saved photos: IMAGE_PATH before Android 11, IMAGE_PATH_A11 from Android 11 on, where only
     * the app's own folders can be written. The face being edited lives in their ".tempImage".
     */
    public static String IMAGE_PATH = new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), FOLDER_NAME).getAbsolutePath();
    public static String IMAGE_PATH_A11 = IMAGE_PATH;
    /**
     * File name of the face under IMAGE_PATH_A11/.tempImage.
     */
    public static String fileName = FACE_FILE_NAME;
    private static File filesRoot = new File(Environment.getExternalStorageDirectory(),
            "Android/data/com.valrero.mensshirt/files");

    public static MODE_BACKGROUND modeBackground = MODE_BACKGROUND.NONE;
    public static int selectedColor;
    public static Uri selectedImgUri;
    public static String imageUrl;
    public static Bitmap bitmapPhoto;
    public static Matrix matrix;
    public static int h;
    public static int screenHeight;
    public static int screenWidth;

    public static boolean isFaceFromHome = false;
    public static Bitmap faceFromHome;
    public static boolean isFromHomeAgain = false;
    public static boolean isFromHomeForChange = false;
    public static boolean isForSetBackground = false;
    public static boolean isBak = false;
    public static boolean is_bg_selected = false;
    public static boolean is_button_click = false;
    public static boolean is_camera_backgroud = false;
    public static boolean is_home_back = false;
    public static boolean is_social = false;

    public static ArrayList<Drawable> suitListAsset = new ArrayList<>();
    public static ArrayList<File> moreSuitList = new ArrayList<>();
    public static String MoreSuitsFileName = "";
    public static boolean fMoreSuitsShow = false;
    public static boolean fDefaultSuitShow = false;
    public static boolean fBackPressOpenSuits = false;
    public static int pager_position = 0;

    public static String Fragment = "";
    public static ArrayList<File> al_my_photos_photo = new ArrayList<>();
    public static ArrayList<File> al_my_photos_favourite = new ArrayList<>();
    public static int my_photos_position;
    public static int my_favourite_position;
    public static int selectGalleryImgPos;

    public static ArrayList<CategoryModel> al_app_center_data = new ArrayList<>();
    public static int position;
    public static int selected_tab;
    public static String ntv_img;
    public static String ntv_inglink;

    /**
     * Points the folders at this install's app-specific storage. Run by every helper that is
     * given a context, so the folders are set before a screen uses them.
     */
    private static void initPaths(Context context) {
        Context app = context.getApplicationContext();
        File external = app.getExternalFilesDir(null);
        filesRoot = external != null ? external : app.getFilesDir();
        File pictures = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (pictures == null) {
            pictures = new File(app.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        IMAGE_PATH_A11 = new File(pictures, FOLDER_NAME).getAbsolutePath();
        if (App_name == null) {
            App_name = app.getString(R.string.app_name);
        }
    }

    /**
     * True while the shared state set up by the menu is there (the menu stores the screen size
     * before any other screen opens). Otherwise the app is started again from its launcher, this
     * screen finishes, and the answer is false.
     */
    public static boolean RestartApp(Activity activity) {
        initPaths(activity);
        if (screenWidth > 0 && screenHeight > 0) {
            return true;
        }
        restart(activity);
        return false;
    }

    /**
     * RestartApp for the screens reached from HomeActivity.
     */
    public static boolean RestartAppHome(Activity activity) {
        return RestartApp(activity);
    }

    private static void restart(Activity activity) {
        Log.e(TAG, "shared state lost: restarting from the launcher");
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent == null) {
            intent = new Intent().setClassName(activity, "com.valrero.mensshirt.activity.SplashScreen");
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public static File getZipDirectory() {
        File dir = new File(filesRoot, "suit_zips");
        dir.mkdirs();
        return dir;
    }

    public static File getUnZipDirectory() {
        File dir = new File(filesRoot, "suits");
        dir.mkdirs();
        return dir;
    }

    /**
     * Saves a cropped picture in the app's private "imageDir" and returns that folder: the face as
     * profile.png, which the editors read, or with isBackground as BG_FILE_NAME.
     */
    public static String saveFaceInternalStorage(Context context, Bitmap bitmap, boolean isBackground) {
        initPaths(context);
        File directory = new ContextWrapper(context.getApplicationContext()).getDir("imageDir", Context.MODE_PRIVATE);
        File file = new File(directory, isBackground ? BG_FILE_NAME : FACE_FILE_NAME);
        writePng(bitmap, file);
        return directory.getAbsolutePath();
    }

    /**
     * Saves the edited face where HomeActivity.setFaceVIew reads it: ".tempImage" under
     * IMAGE_PATH_A11 as fileName from Android 11, under IMAGE_PATH as profile.png before. Returns
     * the file's path.
     */
    public static String saveToInternalStorage(Bitmap bitmap) {
        File file;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            file = new File(new File(IMAGE_PATH_A11, ".tempImage"), fileName);
        } else {
            file = new File(new File(IMAGE_PATH, ".tempImage"), FACE_FILE_NAME);
        }
        file.getParentFile().mkdirs();
        writePng(bitmap, file);
        return file.getAbsolutePath();
    }

    private static void writePng(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ads are due when the remove-ads product was not bought and the device is online.
     */
    public static boolean isNeedToAdShow(Context context) {
        return new AdsManager(context).isNeedToShowAds() && NetworkManager.isInternetConnected(context);
    }

    public static void shareApp(Activity activity) {
        initPaths(activity);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "Try " + activity.getString(R.string.app_name)
                + ": https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * A non-cancelable "please wait" dialog, shown at once.
     */
    public static ProgressDialog createProgressDialog(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(R.string.please_wait));
        dialog.setCancelable(false);
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * A non-cancelable progress dialog with message; the caller shows it.
     */
    public static Dialog showProgress(Activity activity, String message) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_progress);
        ((TextView) dialog.findViewById(R.id.text)).setText(message);
        dialog.setCancelable(false);
        return dialog;
    }

    public static void showAlert(Activity activity, String title, String message) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
