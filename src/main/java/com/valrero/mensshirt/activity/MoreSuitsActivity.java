/*
 * Fetches a list of suit packs from a web service, shows it, and when one is tapped either picks
 * it at once or downloads and unzips it first, then closes and hands the choice back through
 * static fields on Share. The request builds the list and its adapter. A tap on the app's own
 * entry, or on a suit already unpacked on disk, sets the Share flags and finishes. Any other tap
 * starts GetZipData, whose onPostExecute calls unzip, and UnZipTask finishes the activity when the
 * unpack succeeds. State passes between these steps through fields set early and read later, such
 * as clickedSuitName at the tap, selectedSuitName and zipFilePath in the download thread, and
 * previousSuitFileName in onCreate. Billing callbacks and onResume decide whether the remove-ads
 * or the share button is visible.
 */
package com.valrero.mensshirt.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrero.mensshirt.R;
import com.valrero.mensshirt.adapter.MoreAppsAdapter;
import com.valrero.mensshirt.adshelper.AdsManager;
import com.valrero.mensshirt.common.NetworkManager;
import com.valrero.mensshirt.common.Share;
import com.valrero.mensshirt.common.SharedPrefs;
import com.valrero.mensshirt.inapp.InAppConstantsKt;
import com.valrero.mensshirt.inapp.InAppPurchaseHelper;
import com.valrero.mensshirt.model.MoreApp;
import com.valrero.mensshirt.model.MoreAppsResponse;
import com.valrero.mensshirt.service.WebService;

import ir.mahdi.mzip.zip.ZipArchive;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MoreSuitsActivity extends AppCompatActivity implements InAppPurchaseHelper.OnPurchased {


    /**
     * Dialog id passed to showDialog and dismissDialog; onCreateDialog builds the download
     * progress bar for this id and returns null for any other.
     */
    public static final int progress_bar_type = 0;
    /**
     * Static list that backs the adapter and is indexed by every tap position and task; a
     * successful fetch replaces it with the server's list.
     */
    public static List<MoreApp> moreAppList = new ArrayList<>();
    private static final String TAG = MoreSuitsActivity.class.getSimpleName();
    /**
     * Milliseconds; a remove-ads tap that comes within this time of the previous tap is ignored.
     */
    private static final long MIN_CLICK_INTERVAL=1000;
    /**
     * Name of the suit being downloaded, set in the download thread once its zip path passes the
     * directory check; the cancel dialog and the failure path use it to find the partial files to
     * delete.
     */
    String selectedSuitName;
    /**
     * Name of the list entry whose package equals Share.Package; a tap on an entry with this name
     * picks the default suit instead of downloading.
     */
    String appFileName;
    boolean isFirstTimeForApp;
    /**
     * Path of the zip written by GetZipData and extracted later by unzip.
     */
    String zipFilePath;
    Animation shakeAnimation;
    /**
     * Share.MoreSuitsFileName as it was when the activity opened; it is restored on back press and
     * after a failed unpack, and entries with this name are dropped from the list.
     */
    String previousSuitFileName;
    /**
     * Kept so the cancel dialog and the failure path can cancel the running download.
     */
    GetZipData zipDataTask;
    /**
     * Name of the last tapped entry; UnZipTask looks for a folder with this name to confirm the
     * unpack.
     */
    String clickedSuitName;
    /**
     * Uptime of the previous remove-ads tap; it starts at 0, so the first tap is measured against
     * the device uptime.
     */
    private long mLastClickTime;
    /**
     * Spinner shown while unzipping; UnZipTask dismisses it.
     */
    private ProgressDialog dialog;
    /**
     * Confirm-cancel dialog built together with pDialog and opened by a back press on the progress
     * bar.
     */
    private AlertDialog alertDialog;
    /**
     * Horizontal download bar created in onCreateDialog and advanced by
     * GetZipData.onProgressUpdate.
     */
    private ProgressDialog pDialog;
    private Activity activity;
    private ImageView iv_ads;
    private RecyclerView recyclerViewMain;
    private RecyclerView.LayoutManager mLayoutManager;
    private MoreAppsAdapter adapter;
    private AdView adView;
    /**
     * Installed, launchable, non-system apps, filled by getAppList and searched by
     * LoadApplications.
     */
    private List<ApplicationInfo> applist;
    private PackageManager packageManager = null;
    private AlertDialog.Builder builder = null;
    private FirebaseAnalytics mFirebaseAnalytics;
    private ImageView iv_remove_ad, iv_share_app;


    /**
     * Resets the bar to 0, then dismisses it through dismissDialog while the activity is alive, so
     * the managed dialog state stays in step with showDialog.
     */
    private void canceledDownload() {
        pDialog.setProgress(0);
        if (!activity.isFinishing()) {
            if (pDialog.isShowing() && pDialog != null) {
                dismissDialog(progress_bar_type);
            }
        }
    }

    /**
     * Keeps only apps that have a launch intent and are not signed like the platform; an app whose
     * lookup throws is skipped and the loop goes on.
     */
    private List<ApplicationInfo> checkForLaunchIntent(List<ApplicationInfo> list) {
        ArrayList<ApplicationInfo> applist = new ArrayList<ApplicationInfo>();
        for (ApplicationInfo info : list) {
            try {
                if (null != packageManager.getLaunchIntentForPackage(info.packageName)) {
                    Log.e("info.packageName", "--> " + info.packageName);
                    if (!isSystemApp(info.packageName))
                        applist.add(info);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return applist;
    }

    /**
     * The order matters: setAdapter attaches the adapter field that setLinearLayoutManager has
     * just created.
     */
    private void getLayoutManagerRequest() {
        Log.e("getLayoutManagerRequest", "getLayoutManagerRequest");
        setLinearLayoutManager();
        setAdapter();
    }

    private void initView() {
        recyclerViewMain = (RecyclerView) findViewById(R.id.my_recycler_view);
        iv_ads = findViewById(R.id.iv_ads);
    }

    /**
     * Runs from onCreate and from the retry button. With a connection it starts the request and
     * shows the list at once; the request's callbacks switch back to the retry view if it fails.
     */
    private void initViewAction() {
        try {
            packageManager = getPackageManager();
            if (NetworkManager.hasInternetConnected(MoreSuitsActivity.this)) {
                moreAppDataRequest();
                findViewById(R.id.tv_retry).setVisibility(View.GONE);
                recyclerViewMain.setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.tv_retry).setVisibility(View.VISIBLE);
                recyclerViewMain.setVisibility(View.GONE);
                Toast.makeText(MoreSuitsActivity.this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            findViewById(R.id.tv_retry).setVisibility(View.VISIBLE);
            recyclerViewMain.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a loading dialog the user cannot cancel, then fetches the list asynchronously. The
     * success callback closes the dialog in its finally block, and the failure callback closes it
     * directly.
     */
    private void moreAppDataRequest() {
        try {
            final ProgressDialog progressDialog = ProgressDialog.show(this, "", "Loading...", true, false);
            progressDialog.show();
            WebService.get().getMoreApps(new Callback<MoreAppsResponse>() {
                @Override
                public void success(MoreAppsResponse moreAppsResponse, Response response) {
                    try {
                        // Only a success flag of exactly "true" rebuilds the list; any other value
                        // leaves the list and the views as they were.
                        if (moreAppsResponse.getSuccess().equals("true")) {

                            Log.d(TAG, "" + moreAppsResponse.getMessage());
                            // Empties the old list object before replacing the reference, so an
                            // adapter still holding the old object sees it empty.
                            moreAppList.clear();
                            moreAppList = moreAppsResponse.getData();
                            Log.e(TAG, "Share.Package " + Share.Package);
                            // With one entry or none the loop is skipped, so appFileName stays
                            // unset and nothing is filtered out.
                            if (moreAppList.size() > 1) {
                                // Example: for [A, Couple Photo Suit, B] with a previous name of
                                // "b", A stays, the second entry is removed and i steps back, B
                                // then moves to index 1 and is removed, which leaves [A].
                                for (int i = 0; i < moreAppList.size(); i++) {
                                    MoreApp moreApp = moreAppList.get(i);
                                    Log.e(TAG, "getPackage_name -->" + moreApp.getPackage_name());

                                    // Read before the removals below, so appFileName is set even
                                    // when the app's own entry is filtered out.
                                    if (Share.Package.equals(moreApp.getPackage_name())) {
                                        appFileName = moreAppList.get(i).getName();
                                        Log.e(TAG, "success: appFileName--->" + appFileName);
                                    }

                                    Log.e(TAG, "getName() --> " + moreAppList.get(i).getName());
                                    // A removed entry's place is taken by the next one, which is
                                    // looked at in the next pass.
                                    if (moreAppList.get(i).getName().equalsIgnoreCase("Couple Photo " +
                                            "Suit")) {
                                        moreAppList.remove(i--);
                                        continue;
                                    }
                                    // Drops the suit that was showing when the activity opened;
                                    // the match ignores case, and a null previous name matches
                                    // nothing.
                                    if (moreAppList.get(i).getName().equalsIgnoreCase(previousSuitFileName)) {
                                        moreAppList.remove(i--);
                                    }
                                }
                            }


                            // Built after filtering, so the adapter receives the filtered list.
                            getLayoutManagerRequest();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        findViewById(R.id.tv_retry).setVisibility(View.VISIBLE);
                        recyclerViewMain.setVisibility(View.GONE);
                    } finally {
                        progressDialog.cancel();
                    }
                }

                @Override
                public void failure(RetrofitError retrofitError) {
                    progressDialog.cancel();
                    findViewById(R.id.tv_retry).setVisibility(View.VISIBLE);
                    recyclerViewMain.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            findViewById(R.id.tv_retry).setVisibility(View.VISIBLE);
            recyclerViewMain.setVisibility(View.GONE);
        }
    }

    private void removeAds() {
        findViewById(R.id.iv_remove_ad).setVisibility(View.GONE);
        findViewById(R.id.iv_share_app).setVisibility(View.VISIBLE);
    }

    /**
     * Wires the two header buttons. Remove-ads plays the shake animation once and opens the
     * purchase prompt, and share opens the share flow; onResume decides which of the two is
     * visible.
     */
    private void setActionBar() {
        try {
            iv_remove_ad = findViewById(R.id.iv_remove_ad);
            iv_share_app = findViewById(R.id.iv_share_app);
            shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_anim);
            shakeAnimation.setRepeatCount(0);
            iv_remove_ad.startAnimation(shakeAnimation);
            iv_remove_ad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("TAG", "onClick: remove ads");
                    long currentClickTime = SystemClock.uptimeMillis();
                    long elapsedTime = currentClickTime - mLastClickTime;
                    // The time is stored before the check, so every tap, ignored or not, restarts
                    // the interval: taps 900 ms apart never open the prompt.
                    mLastClickTime = currentClickTime;

                    // if click is fast, then ignore
                    if (elapsedTime <= MIN_CLICK_INTERVAL) {
                        return;
                    }

                    // Opens the purchase prompt for the remove-ads product key.
                    InAppConstantsKt.showPurchaseAlert(activity, "com.shirt.suit.adsremove", false);
                }
            });

            iv_share_app.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Share.shareApp(activity);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setAdapter() {
        Log.e("setAdapter", "setAdapter");

        recyclerViewMain.setAdapter(adapter);
    }

    /**
     * Besides setting the layout, creates the adapter over the current moreAppList along with its
     * tap handler; setAdapter must run afterwards to attach it.
     */
    private void setLinearLayoutManager() {
        recyclerViewMain.setHasFixedSize(true);
        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(this);
        recyclerViewMain.setLayoutManager(mLayoutManager);
        adapter = new MoreAppsAdapter(MoreSuitsActivity.this, moreAppList, new MoreAppsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.e(TAG, "onItemClick: data");
                try {


                    // The position indexes moreAppList as it stands, the same list the adapter was
                    // built on. The match against appFileName ignores case, and only the running
                    // app's own entry picks the default suit without a download.
                    clickedSuitName = moreAppList.get(position).getName();
                    Log.e(TAG, "pooo: appFileName--->" + appFileName);
                    Log.e(TAG, "pooo: newClickSuitsName--->" + clickedSuitName);
                    Log.e(TAG, "pooo: Share.MoreSuitsFileName--->" + Share.MoreSuitsFileName);
                    //for default suit
                    if (clickedSuitName.equalsIgnoreCase(appFileName)) {

                        Share.MoreSuitsFileName = appFileName;
                        Share.fDefaultSuitShow = true;
                        Share.fMoreSuitsShow = false;
                        Share.fBackPressOpenSuits = true;
                        Share.pager_position = 0;
                    }
                    //for more suits
                    else {
                        Share.fMoreSuitsShow = true;
                        Share.fDefaultSuitShow = false;
                        Share.fBackPressOpenSuits = true;
                        // A suit counts as installed when a folder with its name exists under the
                        // unzip directory, and only then is it picked at once.
                        File suitDir = new File(Share.getUnZipDirectory().getAbsolutePath() + "/" + clickedSuitName);
                        if (!suitDir.exists()) {
                            if (NetworkManager.hasInternetConnected(activity)) {
                                // Download, unzip and finish run asynchronously, so the return
                                // below keeps the activity open; UnZipTask calls finish when the
                                // unpack succeeds.
                                zipDataTask = new GetZipData(position);
                                zipDataTask.execute();
                            } else {
                                Toast.makeText(activity, "Please Check Network Connection...", Toast.LENGTH_SHORT).show();
                            }
                            return;
                        } else {
                            Share.MoreSuitsFileName = clickedSuitName;
                            Share.pager_position = 0;
                        }
                    }

                    // Reached only for the default suit or an already unpacked one; the Share
                    // flags set above tell the next screen what to show.
                    finish();
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        });
    }

    public void initShareIntent(View view) {
        try {
            // The click does nothing unless Share.is_button_click is set.
            if (Share.is_button_click) {
                AccountRedirectActivity.get_url(MoreSuitsActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares canonical paths, so ".." parts and symbolic links are resolved before the prefix
     * test. A separator is added to the base, so base "/a/zip" rejects "/a/zipx/f"; the base
     * itself is rejected too, because its own path lacks the trailing separator.
     */
    private static boolean isInsideDirectory(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        return filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
    }

    /**
     * Treats an app as a system app when its first signing certificate equals that of the
     * "android" package; an unknown package name gives false.
     */
    public boolean isSystemApp(String packageName) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo app = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            PackageInfo sys = pm.getPackageInfo("android", PackageManager.GET_SIGNATURES);
            return (app != null && app.signatures != null && sys.signatures[0].equals(app.signatures[0]));
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public void onBackPressed() {
        // Puts back the suit name saved in onCreate, unless it was empty, before leaving.
        if (!previousSuitFileName.equals("")) {
            Share.MoreSuitsFileName = previousSuitFileName;
            Log.e(TAG, "onBack Share.MoreSuitsFileName -->" + Share.MoreSuitsFileName);
        }
        super.onBackPressed();

    }

    @Override
    public void onBillingKeyNotFound(@NotNull String key) {
    }

    @Override
    public void onBillingSetupFinished(@NotNull BillingResult result) {
    }

    @Override
    public void onBillingUnavailable() {
    }

    public void onClickCloseMoreapp(View view) {
        finish();
    }

    public void onClickRetry(View view) {
        // Reruns the connection check and the list request.
        initViewAction();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_more_suits);
        activity = this;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Views, buttons and the request are set up only when Share.RestartApp returns true.
        if (Share.RestartApp(activity)) {
            previousSuitFileName = Share.MoreSuitsFileName;
            setActionBar();
            initView();
            initViewAction();
        }
        // Billing is set up only while ads still need to show, so the purchase callbacks below can
        // hide the remove-ads button.
        if (new AdsManager(activity).isNeedToShowAds()){
            InAppPurchaseHelper.Companion.getInstance().initBillingClient(this,this);
        }

    }

    /**
     * The framework calls this only the first time showDialog sees an id and reuses the returned
     * dialog after that, so pDialog, alertDialog and their listeners are built once for each
     * activity instance.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case progress_bar_type:
                pDialog = new ProgressDialog(activity);
                pDialog.setMessage("Downloading file. Please Wait...");
                pDialog.setMax(100);
                pDialog.setProgress(0);
                pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // The bar can't be cancelled directly; a back key goes to DialogKeyListener
                // instead, which offers the confirm dialog.
                pDialog.setCancelable(false);

                builder = new AlertDialog.Builder(activity);
                builder.setCancelable(true);
                // Yes resets and hides the bar and cancels the task. If the confirm dialog is
                // still up and a suit was selected, it also resets the Share flags and deletes the
                // partial zip and the suit folder for selectedSuitName.
                builder.setMessage("Do you want to cancel downloading?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        canceledDownload();
                        Toast.makeText(activity, "Download cancel", Toast.LENGTH_SHORT).show();
                        if (zipDataTask != null) {
                            zipDataTask.cancel(true);
                        }
                        if (!activity.isFinishing()) {
                            if (alertDialog != null && alertDialog.isShowing()) {
                                if (!selectedSuitName.isEmpty()) {
                                    // The flags follow the suit that is still current: the default
                                    // suit when MoreSuitsFileName is the app's own entry, a
                                    // downloaded suit otherwise.
                                    if (Share.MoreSuitsFileName.equalsIgnoreCase(appFileName)) {
                                        Share.fDefaultSuitShow = true;
                                        Share.fMoreSuitsShow = false;
                                    } else {
                                        Share.fMoreSuitsShow = true;
                                        Share.fDefaultSuitShow = false;
                                    }
                                    Share.fBackPressOpenSuits = true;
                                    File zipFile = new File(Share.getZipDirectory().getAbsolutePath(), selectedSuitName + ".zip");
                                    Log.e(TAG, "doInBackground: mFile name -->" + zipFile.getAbsolutePath());
                                    if (zipFile.isFile())
                                        zipFile.delete();
                                    File suitDir = new File(Share.getUnZipDirectory().getAbsolutePath(), selectedSuitName);

                                    Log.e(TAG, "doInBackground: mFile name -->" + suitDir.getAbsolutePath());
                                    if (suitDir.isDirectory())
                                        suitDir.delete();
                                }
                                alertDialog.dismiss();
                            }
                        }

                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        alertDialog.dismiss();
                    }
                }).setIcon(android.R.drawable.ic_dialog_alert);
                alertDialog = builder.create();

                DialogKeyListener keylistener = new DialogKeyListener();
                pDialog.setOnKeyListener(keylistener);
                if (!activity.isFinishing()) {
                    pDialog.show();
                }
                // Whichever way the bar closes, the confirm dialog closes with it, so it can't
                // stay on screen after the download ends.
                pDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface arg0) {

                        try {
                            if (alertDialog != null) {
                                if (alertDialog.isShowing()) {
                                    alertDialog.cancel();
                                    alertDialog.dismiss();
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });
                // Same cleanup as on dismiss, for the cancel route.
                pDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface arg0) {

                        try {
                            if (alertDialog != null) {
                                if (alertDialog.isShowing()) {
                                    alertDialog.cancel();
                                    alertDialog.dismiss();
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });
                return pDialog;

            default:
                return null;
        }
    }

    @Override
    public void onProductAlreadyOwn() {
        // An already owned product and a new purchase lead to the same result: a success message
        // and the share button in place of remove-ads.
        Log.e("PurchaseTAG","onProductAlreadyOwn");
        InAppConstantsKt.showPurchaseSuccess(this);
        removeAds();
    }

    @Override
    public void onPurchasedSuccess(@NotNull Purchase purchase) {
        Log.e("PurchaseTAG","purchase");
        InAppConstantsKt.showPurchaseSuccess(this);
        removeAds();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checks the ad status again on every resume: the remove-ads button shows while ads are
        // needed, otherwise the share button.
        if (new AdsManager(activity).isNeedToShowAds()){
            iv_remove_ad.setVisibility(View.VISIBLE);
            iv_share_app.setVisibility(View.GONE);
        }else {
            removeAds();
        }
    }

    public void unzip(int postion) throws IOException {
        // Shows a spinner the user cannot cancel, then extracts zipFilePath into the unzip
        // directory on a background task; UnZipTask dismisses the spinner.
        dialog = new ProgressDialog(activity);
        dialog.setMessage("Please Wait unzipping files...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (!activity.isFinishing()) {
            dialog.show();
        }
        try {
            File unzipDir = new File(Share.getUnZipDirectory().getAbsolutePath());
            Log.e(TAG, "doInBackground: mFile unzip -->" + unzipDir.getAbsolutePath());
            UnZipTask task = new UnZipTask();
            task.execute(zipFilePath, String.valueOf(unzipDir));
        } catch (Exception e) {
        }
    }

    /**
     * Back on the progress bar opens the confirm dialog if it isn't already showing. Back returns
     * false, but pDialog is not cancelable, so the bar stays; true is returned for any other key,
     * which consumes it.
     */
    private class DialogKeyListener implements DialogInterface.OnKeyListener {
        @Override
        public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
            Log.e("onKeyDown: ", "onKeyDown");
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                Log.e("onKeyDown: ", "onKeyDown KEYCODE_BACK");
                if (alertDialog != null) {
                    if (!alertDialog.isShowing()) {
                        alertDialog.show();
                    }
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Downloads the zip for the entry at position into the zip directory and reports percent
     * progress. Back on the UI thread it either starts unzipping or cleans up and reports a lost
     * connection; downloadFailed carries a background failure over to that decision.
     */
    private class GetZipData extends AsyncTask<String, String, String> {
        int chunkCount = 0;
        int bytesRead;
        int position;
        long totalBytesRead = 0;
        boolean downloadFailed = false;

        public GetZipData(int position) {
            this.position = position;
        }

        @Override
        protected String doInBackground(String... f_url) {
            try {
                isFirstTimeForApp = SharedPrefs.getBoolean(activity, "isFirsttimeforapp");
                String sourceUrl = moreAppList.get(position).getZip();
                String suitName = moreAppList.get(position).getName();
                File zipFile = new File(Share.getZipDirectory().getAbsolutePath(), suitName + ".zip");
                // Rejects any name that would place the zip outside the zip directory, for example
                // one containing "../"; the throw lands in the catch below and counts as a failed
                // download.
                if (!isInsideDirectory(Share.getZipDirectory(), zipFile)) {
                    throw new IOException("Invalid file name: " + suitName);
                }
                // Set only after the check, so a rejected name is never stored here.
                selectedSuitName = suitName;
                Log.e(TAG, "doInBackground: mFile name -->" + zipFile.getAbsolutePath());
                zipFilePath = String.valueOf(zipFile);
                URL url = new URL(sourceUrl);
                Log.e("sourceUrl", String.valueOf(url));
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET");
                // Length from the response header; when it is unknown (-1), no progress is
                // published and the bar stays at 0.
                int lengthOfFile = urlConnection.getContentLength();
                urlConnection.connect();
                // The body is read through url.openStream, a separate request from urlConnection.
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                OutputStream output = new FileOutputStream(zipFilePath);
                byte data[] = new byte[1024];
                while ((bytesRead = input.read(data)) != -1) {
                    // Checked once per 1024-byte chunk. A cancelled task stops reading, closes
                    // both dialogs and returns early, and AsyncTask then runs onCancelled instead
                    // of onPostExecute.
                    if (isCancelled()) {
                        if (pDialog != null) {
                            if (pDialog.isShowing()) {
                                pDialog.dismiss();
                            }
                        }
                        if (alertDialog != null) {
                            if (alertDialog.isShowing()) {
                                alertDialog.dismiss();
                            }
                        }
                        return null;
                    }
                    totalBytesRead += bytesRead;
                    chunkCount++;
                    if (lengthOfFile > 0) {
                        // Computed in long so the product can't overflow: 512000 of 2048000 bytes
                        // gives 25.
                        publishProgress("" + (int) ((totalBytesRead * 100) / lengthOfFile));
                    }
                    output.write(data, 0, bytesRead);
                }
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                // Any error, including a failed path check, sets the flag; the cleanup and the
                // message happen in onPostExecute.
                downloadFailed = true;
                try {
                    Log.e(TAG, "doInBackground: Catch_Ex" + e.getMessage());
                    runOnUiThread(new Runnable() {
                        public void run() {
                            findViewById(R.id.tv_retry).setVisibility(View.VISIBLE);
                        }
                    });
                    findViewById(R.id.tv_retry).setVisibility(View.VISIBLE);
                } catch (Exception e1) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            findViewById(R.id.tv_retry).setVisibility(View.VISIBLE);
                        }
                    });
                    Log.e(TAG, "doInBackground: Catch_Ex1" + e1.getMessage());

                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                // A download that broke off takes the same way out as a lost network.
                if (!downloadFailed && NetworkManager.hasInternetConnected(activity)) {
                    Log.e(TAG, "doInBackground: netork running");
                    // The bar is dismissed here and again through dismissDialog, which keeps the
                    // managed dialog state in step.
                    if (pDialog.isShowing() && pDialog != null) {
                        pDialog.dismiss();
                    }
                    dismissDialog(progress_bar_type);
                    // Runs on the UI thread once the whole file is at zipFilePath.
                    unzip(position);
                } else {
                    Log.e(TAG, "doInBackground: netork stop");
                    // The failure path hides retry, resets the bar, cancels the task, deletes the
                    // partial zip for selectedSuitName and shows a no-connection message; the list
                    // stays on screen.
                    findViewById(R.id.tv_retry).setVisibility(View.GONE);
                    canceledDownload();
                    if (zipDataTask != null) {
                        zipDataTask.cancel(true);
                    }
                    if (!activity.isFinishing()) {
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                    }
                    if (!selectedSuitName.isEmpty()) {
                        if (Share.MoreSuitsFileName.equalsIgnoreCase(appFileName)) {
                            Share.fDefaultSuitShow = true;
                            Share.fMoreSuitsShow = false;
                        } else {
                            Share.fMoreSuitsShow = true;
                            Share.fDefaultSuitShow = false;
                        }
                        Share.fBackPressOpenSuits = true;
                        File zipFile = new File(Share.getZipDirectory().getAbsolutePath(), selectedSuitName + ".zip");
                        if (zipFile.isFile())
                            zipFile.delete();
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage("").setTitle("No internet connection");
                    //Setting message manually and performing action on button click
                    builder.setMessage("Please check internet connection.")
                            .setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    findViewById(R.id.tv_retry).setVisibility(View.GONE);
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }
            } catch (Exception e) {
            }
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            try {

                // Progress arrives as a decimal string; a value that doesn't parse is ignored.
                if (pDialog.isShowing() && pDialog != null) {
                    pDialog.setProgress(Integer.parseInt(progress[0]));
                }
            } catch (NumberFormatException e) {
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                if (!activity.isFinishing()) {
                    // Runs on the UI thread before doInBackground, so the bar is up before the
                    // first progress update.
                    showDialog(progress_bar_type);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Checks whether the entry's package is among the installed apps in applist. If it is, the app
     * switches to it through Share fields and finishes; otherwise the store page for the package
     * opens. applist must be filled by getAppList beforehand.
     */
    private class LoadApplications extends AsyncTask<Void, Void, Void> {
        private int position = 0;
        ProgressDialog progressDialog;
        private boolean is_avail = false;

        public LoadApplications(int position) {
            this.position = position;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            for (int i = 0; i < applist.size(); i++) {
                if (applist.get(i).packageName.equals(moreAppList.get(position).getPackage_name())) {
                    is_avail = true;
                    break;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            Log.e("TAG", "app list:==>" + applist);
            progressDialog.dismiss();

            if (is_avail) {
                Log.e("more app click position", "position");
                Share.Package = moreAppList.get(position).getPackage_name();
                Share.App_name = moreAppList.get(position).getTitle();
                // The app id is the last path segment of the entry's api value: an api ending in
                // "/42" gives 42, and a tail that isn't a number throws NumberFormatException.
                Share.APP_ID = Integer.parseInt("" + moreAppList.get(position).getApi().substring(
                        moreAppList.get(position).getApi().lastIndexOf("/") + 1, moreAppList.get(position).getApi().length()));
                Share.ChangeAppID = true;
                HomeActivity.modeSelection = HomeActivity.MODE_SELECTION.SUIT;

                Share.is_bg_selected = true;
                Share.is_home_back = true;
                finish();
            } else {
                try {
                    // Tries the store app first and falls back to the web store page when no
                    // activity handles the store link.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + moreAppList.get(position).getPackage_name())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + moreAppList.get(position).getPackage_name())));
                }
            }

            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = Share.createProgressDialog(MoreSuitsActivity.this);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * Extracts params[0] into params[1] with an empty password and returns false on any exception.
     * On the UI thread, success also needs a folder named clickedSuitName afterwards; otherwise
     * the previous suit name is restored and the activity stays open.
     */
    private class UnZipTask extends AsyncTask<String, Void, Boolean> {
        @Override
        protected Boolean doInBackground(String... params) {
            String filePath = params[0];
            String destinationPath = params[1];


            try {
                ZipArchive zipArchive = new ZipArchive();
                zipArchive.unzip(filePath, destinationPath, "");
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {

            try {
                if (!activity.isFinishing()) {
                    if (dialog != null) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }

                File suitDir = new File(Share.getUnZipDirectory().getAbsolutePath() + "/" + clickedSuitName);
                // An archive whose top-level folder has a different name from the list entry
                // counts as a failure here.
                if (result && suitDir.exists()) {
                    Share.MoreSuitsFileName = clickedSuitName;
                    Log.e(TAG, "onPostExecute: Share.MoreSuitsFileName -->" + Share.MoreSuitsFileName);
                    Log.e(TAG, "onPostExecute: newClickSuitsName-->" + clickedSuitName);
                    Share.fBackPressOpenSuits = true;
                    Share.pager_position = 0;
                    Toast.makeText(activity, "Download Complete...", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Share.MoreSuitsFileName = previousSuitFileName;
                }
                Log.e(TAG, "onPostExecute: unzip all yhe files");
            } catch (Exception e) {
            }
        }
    }

    /**
     * Fills applist with launchable, non-system apps in the background behind a progress dialog
     * the user cannot cancel; onPreExecute empties any earlier list first.
     */
    private class getAppList extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog;

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs off the UI thread because querying every installed package and its signatures
            // can be slow.
            applist = checkForLaunchIntent(packageManager.getInstalledApplications(PackageManager.GET_META_DATA));
            Log.e("applist", "" + applist.size());
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            Log.e("TAG", "app list:==>" + applist);
            progressDialog.dismiss();
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (applist != null && applist.size() > 0)
                applist.clear();

            progressDialog = Share.createProgressDialog(MoreSuitsActivity.this);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }
}
