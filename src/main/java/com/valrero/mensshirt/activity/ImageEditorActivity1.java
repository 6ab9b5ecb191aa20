/*
 * Builds a background-eraser screen: it loads a face bitmap, scales it to fit the measured editing
 * area and places a HoverView that does magic erase, manual erase, repair and zoom on it. onCreate
 * calls initView, which registers a one-shot layout listener; that listener measures mainLayout,
 * loads the bitmap and calls setBitmapHeightAndWidth. That method posts a runnable that builds the
 * HoverView and, on the first build, calls initViewAction to wire the tabs and seekbars. State is
 * shared through static fields of Share, ConstantsKt and HomeActivity and through the SharedPrefs
 * keys eraser_size, repair_size, eraser_offset and show_s2. onResume rebuilds the view when a new
 * bitmap is handed over, onStop saves the brush settings, and completeEdit saves the result and
 * goes to HomeActivity.
 */
package com.valrero.mensshirt.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.example.app.ads.helper.InterstitialAdHelper;
import com.example.appcenter.utilities.ConstantsKt;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrero.mensshirt.Listeners.OnDrawChangedListener;
import com.valrero.mensshirt.R;
import com.valrero.mensshirt.common.Share;
import com.valrero.mensshirt.common.SharedPrefs;
import com.valrero.mensshirt.util.DisplayMetricsHandler;
import com.valrero.mensshirt.widget.HoverView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import kotlin.Unit;

public class ImageEditorActivity1 extends AppCompatActivity implements OnDrawChangedListener {
    /**
     * Static handle to the running screen, assigned in onCreate only when the layout is set up;
     * getImageEditorActivity1 returns it.
     */
    public static ImageEditorActivity1 instance;
    private static final String TAG = ImageEditorActivity1.class.getSimpleName();
    private TextView tv_undo, tv_redo;
    /**
     * Tracks which of the two backgrounds is shown; changeBackground flips it on every call.
     */
    boolean isDarkBackground = true;
    boolean isCanvasReady = true;
    /**
     * screenWidth and viewHeight become the HoverView's layout size, assigned in the posted
     * runnable of setBitmapHeightAndWidth.
     */
    int smallSizePx, largeSizePx, screenWidth, viewHeight;
    double density;
    private LinearLayout ll_bottom_bar, ll_offset;
    /**
     * Assigned only inside the runnable posted by setBitmapHeightAndWidth, so tab, seekbar,
     * undo/redo and save handlers that dereference it depend on that runnable having run.
     */
    HoverView hoverView;
    int bitmapWidth = 0;
    private TextView tv_btm_Seekbar, tv_eraser_size, tv_offset, tv_magic_size, tv_title, tv_bg_img, tv_bg_img1;
    private RelativeLayout rl_magic_seekbar;
    private Toolbar toolbar;
    private SeekBar sb_eraser_size, sb_offset, magic_seekbar;
    private RelativeLayout mainLayout;
    /**
     * Static Activity reference set at the start of onCreate, before the restart check, and used
     * as the Context for the progress dialog and for saving sizes from seekbar callbacks.
     */
    public static Activity activity;
    private TabLayout tabLayout;
    TabLayout.Tab magicTab;
    /**
     * Stays 0 until a layout or pre-draw callback measures mainLayout; onResume treats a positive
     * value as proof that the first layout has already happened.
     */
    int mainLayoutHeight = 0;
    /**
     * Set in onPause and read by the next setBitmapHeightAndWidth run, which then reapplies
     * seekbar values instead of attaching listeners a second time; that run clears it again.
     */
    private boolean isFromPause = false;
    private FirebaseAnalytics mFirebaseAnalytics;

    ProgressDialog progressDialog;

    /**
     * Static image shared across rebuilds; it first holds the loaded source and is then replaced
     * by the scaled copy handed to HoverView.
     */
    public static Bitmap bitmap;

    /**
     * Returns null until onCreate has passed the restart check.
     */
    public static ImageEditorActivity1 getImageEditorActivity1() {
        return instance;
    }

    /**
     * Looks up all views, then defers loading until mainLayout has a measured height, because the
     * image is fitted to that height.
     */
    private void initView() {
        tv_bg_img = findViewById(R.id.tv_bg_img);
        tabLayout = findViewById(R.id.simpleTabLayout);
        toolbar = findViewById(R.id.toolbar);
        tv_btm_Seekbar = findViewById(R.id.tv_btm_Seekbar);
        ll_bottom_bar = findViewById(R.id.ll_bottom_bar);
        sb_offset = findViewById(R.id.sb_offset);
        rl_magic_seekbar = findViewById(R.id.rl_magic_seekbar);
        magic_seekbar = findViewById(R.id.magic_seekbar);
        tv_offset = findViewById(R.id.tv_offset);
        tv_bg_img1 = findViewById(R.id.tv_bg_img1);
        sb_eraser_size = findViewById(R.id.sb_eraser_size);
        tv_eraser_size = findViewById(R.id.tv_eraser_size);
        tv_redo = findViewById(R.id.tv_redo1);
        tv_undo = findViewById(R.id.tv_undo1);
        mainLayout = findViewById(R.id.mainLayout);
        tv_magic_size = findViewById(R.id.tv_magic_size);
        ll_offset = findViewById(R.id.ll_offset);
        tv_title = findViewById(R.id.tv_title);

        Log.e("ImageEditorActivity1", "initView");

        ViewTreeObserver viewTreeObserver = mainLayout.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {

            // The dialog is made non-cancelable here and dismissed in the posted runnable only if
            // it is showing.
            progressDialog = Share.createProgressDialog(activity);
            progressDialog.setCancelable(false);

            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    // A global layout listener fires on every layout pass; removing it first makes
                    // the load run once, so only a single HoverView is created.
                    mainLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    mainLayoutHeight = mainLayout.getMeasuredHeight();
                    Log.e("TAG", "relative height view tree:==>" + mainLayoutHeight);

                    Log.e("TAG", "isAlive baaar");
                    // Image source in order of priority: a profile.png inside the directory named
                    // by the cropfile extra, then a bitmap handed over through Share, then
                    // profile.png in the app's private imageDir.
                    if (getIntent().hasExtra("cropfile")) {
                        File f = new File(getIntent().getStringExtra("cropfile"), "profile.png");
                        try (FileInputStream in = new FileInputStream(f)) {
                            bitmap = BitmapFactory.decodeStream(in);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Log.e("TAG", "bitmap height:===>" + bitmap.getHeight());
                        Log.e("TAG", "bitmap width:===>" + bitmap.getWidth());
                    } else {
                        if (Share.isFaceFromHome) {
                            bitmap = Share.faceFromHome;
                            // The flag is consumed so that onResume does not load the same
                            // handed-over bitmap a second time.
                            Share.isFaceFromHome = false;
                        } else {
                            Log.e("hasExtra cropfile", "--> else");
                            ContextWrapper cw = new ContextWrapper(getApplicationContext());
                            // getDir returns the private app directory of that name, creating it
                            // if it does not exist.
                            File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
                            File f = new File(directory, "profile.png");
                            try (FileInputStream in = new FileInputStream(f)) {
                                bitmap = BitmapFactory.decodeStream(in);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    setBitmapHeightAndWidth();
                    // The key is stored before the help screen is launched, so that screen opens
                    // only while show_s2 is absent from SharedPrefs.
                    if (!SharedPrefs.contain(ImageEditorActivity1.this, "show_s2")) {
                        SharedPrefs.save(ImageEditorActivity1.this, "show_s2", "true");
                        Intent i = new Intent(ImageEditorActivity1.this, ShowScreenDialogActivity.class);
                        i.putExtra("s", "s2");
                        startActivityForResult(i, 2);
                    }
                }
            });
        }
    }

    /**
     * Builds four tabs whose order must match the positions in the switch below; it needs
     * hoverView, so it is called only from the posted runnable.
     */
    private void initViewAction() {

        try {
            Log.e("ImageEditorActivity1", "initViewAction");

            magicTab = tabLayout.newTab();
            magicTab.setText(getResources().getString(R.string.magic));
            magicTab.setIcon(R.mipmap.ic_magic);
            // The first tab added to an empty TabLayout becomes selected; since the selection
            // listener is attached later, this fires no mode change, and magic mode is set
            // explicitly further down.
            tabLayout.addTab(magicTab);
            magicTab.select();

            TabLayout.Tab eraserTab = tabLayout.newTab();
            eraserTab.setText(getResources().getString(R.string.Eraser));
            eraserTab.setIcon(R.mipmap.ic_tab_eraser);
            tabLayout.addTab(eraserTab);

            TabLayout.Tab RepairTab = tabLayout.newTab();
            RepairTab.setText(getResources().getString(R.string.Repair));
            RepairTab.setIcon(R.mipmap.ic_tab_manual);
            tabLayout.addTab(RepairTab);

            TabLayout.Tab ZoomTab = tabLayout.newTab();
            ZoomTab.setText(getResources().getString(R.string.Zoom));
            ZoomTab.setIcon(R.mipmap.ic_tab_zoom);
            tabLayout.addTab(ZoomTab);


            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Positions follow the addTab order: 0 magic, 1 eraser, 2 repair, 3 zoom.
                    switch (tab.getPosition()) {
                        case 0:
                            hoverView.switchMode(HoverView.MAGIC_MODE);
                            // Starts magic mode at threshold 0, so switching to it does not
                            // immediately erase anything.
                            resetSeekBar();
                            tv_btm_Seekbar.setText(getResources().getString(R.string.Magic_Size));
                            ll_bottom_bar.setVisibility(View.GONE);
                            rl_magic_seekbar.setVisibility(View.VISIBLE);
                            ll_offset.setVisibility(View.INVISIBLE);
                            tv_title.setVisibility(View.VISIBLE);
                            tv_title.setText("Auto Erase");
                            break;
                        case 1:
                            tv_btm_Seekbar.setText(getResources().getString(R.string.Eraser_Size));
                            ll_bottom_bar.setVisibility(View.VISIBLE);
                            rl_magic_seekbar.setVisibility(View.GONE);
                            hoverView.switchMode(HoverView.ERASE_MODE);
                            ll_offset.setVisibility(View.VISIBLE);
                            tv_title.setVisibility(View.GONE);
                            Log.e("setOnTaeistener", "ERASER_SIZE --> " + SharedPrefs.getInt(getApplicationContext(), "eraser_size", 0));
                            // resetCircleSize loads the saved eraser size into the shared size
                            // seekbar; its progress callback also passes the value to the view,
                            // and the next line applies the stored value again directly.
                            resetCircleSize();
                            hoverView.setEraseOffset(SharedPrefs.getInt(getApplicationContext(), "eraser_size"));
                            break;
                        case 2:
                            tv_btm_Seekbar.setText(getResources().getString(R.string.Eraser_Size));
                            ll_bottom_bar.setVisibility(View.VISIBLE);
                            rl_magic_seekbar.setVisibility(View.GONE);
                            hoverView.switchMode(HoverView.UNERASE_MODE);
                            ll_offset.setVisibility(View.VISIBLE);
                            tv_title.setVisibility(View.GONE);
                            resetCircleSize();
                            // Repair keeps its own stored size, so erase and repair remember
                            // separate brush sizes on one seekbar.
                            hoverView.setEraseOffset(SharedPrefs.getInt(getApplicationContext(), "repair_size"));
                            break;
                        case 3:
                            tv_btm_Seekbar.setText(getResources().getString(R.string.Eraser_Size));
                            ll_bottom_bar.setVisibility(View.VISIBLE);
                            rl_magic_seekbar.setVisibility(View.GONE);
                            hoverView.switchMode(HoverView.MOVING_MODE);
                            // INVISIBLE hides the offset row while keeping its space, so the bar
                            // height does not jump when switching tabs.
                            ll_offset.setVisibility(View.INVISIBLE);
                            tv_title.setVisibility(View.VISIBLE);
                            tv_title.setText("Zoom");
                            break;
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            sb_offset.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar seekBar, int progress,
                                              boolean fromUser) {
                    // The label shows half the progress padded to two digits; progress 41 shows
                    // 20.
                    tv_offset.setText(String.format("%02d", (progress / 2)));
                    // The offset is applied only in erase and repair modes; it is persisted in
                    // onStop, not here.
                    if (hoverView.getMode() == HoverView.ERASE_MODE || HoverView.UNERASE_MODE == hoverView.getMode()) {
                        hoverView.setCircleSpace(progress);
                    }
                }

                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            sb_eraser_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // The label is halved while the raw progress is the value passed to the view;
                    // progress 50 shows 25 and sets 50.
                    tv_eraser_size.setText(String.format("%02d", progress / 2));
                    hoverView.setEraseOffset(progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // The one size seekbar serves both modes, so the value is stored under the key
                    // for the mode active when the drag ends.
                    if (hoverView.getMode() == HoverView.ERASE_MODE) {
                        SharedPrefs.save(activity, "eraser_size", sb_eraser_size.getProgress());
                    } else if (hoverView.getMode() == HoverView.UNERASE_MODE) {
                        SharedPrefs.save(activity, "repair_size", sb_eraser_size.getProgress());
                    }
                }
            });
            magic_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){

                @Override
                public void onProgressChanged(SeekBar magicseekBar, int progress, boolean fromUser) {
                    // Unlike the other seekbars, the magic label shows the raw progress, which is
                    // also the threshold.
                    tv_magic_size.setText(String.format("%02d", magicseekBar.getProgress()));
                    hoverView.setMagicThreshold(magicseekBar.getProgress());
                    // Magic erase is recomputed and redrawn on every progress step while dragging,
                    // not only when the drag ends.
                    hoverView.magicEraseBitmap();
                    hoverView.invalidateView();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            // At this point the view is in magic mode, so resetCircleSize only seeds the 50
            // defaults and leaves the seekbar alone; the next line then loads eraser_size, which
            // is 50 on a first run, giving label 25.
            resetCircleSize();
            sb_eraser_size.setProgress(SharedPrefs.getInt(getApplicationContext(), "eraser_size", 0));

            hoverView.switchMode(HoverView.MAGIC_MODE);

            resetSeekBar();

            tv_eraser_size.setText("" + sb_eraser_size.getProgress() / 2);
            // The offset is restored only once it has been saved in onStop; otherwise the seekbar
            // keeps its layout default.
            if (SharedPrefs.contain(this, "eraser_offset")) {
                sb_offset.setProgress(SharedPrefs.getInt(this, "eraser_offset"));
            }
            Log.e("TAG", "sb_offset:==>" + sb_offset.getProgress()/2);
            // Replaces the fixed space of 20 set when the view was built with the seekbar's
            // current offset.
            hoverView.setCircleSpace(sb_offset.getProgress());
            tv_offset.setText("" + sb_offset.getProgress() / 2);

            // Opaque white for the secondary track, thumb and background track.
            changeSeekbarColor(sb_offset, getResources().getColor(R.color.seekColor), Color.WHITE, Color.WHITE);
            changeSeekbarColor(sb_eraser_size, getResources().getColor(R.color.seekColor), Color.WHITE, Color.WHITE);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Needs bitmap and mainLayoutHeight already set; the view building is posted to mainLayout so
     * it runs after the current layout pass.
     */
    private void setBitmapHeightAndWidth() {
        density = this.getResources().getDisplayMetrics().density;
        largeSizePx = (int) (110 * density);
        smallSizePx = (int) (60 * density);


        Log.e("TAG", "bottom bar height:==>" + ll_bottom_bar.getLayoutParams().height);
        mainLayout.post(new Runnable() {
            @SuppressLint("LongLogTag")
            @Override
            public void run() {
                screenWidth = getResources().getDisplayMetrics().widthPixels;

                viewHeight = mainLayoutHeight;

                // Height the image would have at full screen width; for an 800x1200 bitmap on a
                // 1080 px wide screen this is 1080*1200/800 = 1620.
                int heightAtScreenWidth = (DisplayMetricsHandler.getScreenWidth() * bitmap.getHeight()) / bitmap.getWidth();

                // Fit the bitmap to the screen width, limited by the layout height
                if (heightAtScreenWidth <= mainLayoutHeight) {
                    Share.h = heightAtScreenWidth;
                } else {
                    Share.h = mainLayoutHeight;
                }

                // The width is derived from the chosen height to keep the aspect ratio, rounded
                // up; with h 1500 it is ceil(1500*800/1200) = 1000.
                bitmapWidth = (int) Math.ceil((float)Share.h * bitmap.getWidth() / bitmap.getHeight());
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmapWidth, Share.h, true);
                // The view is told both the scaled image size and its own full size, screenWidth
                // by viewHeight, and is centred in mainLayout.
                hoverView = new HoverView(ImageEditorActivity1.this, bitmap, ImageEditorActivity1.this.bitmapWidth, Share.h, screenWidth, viewHeight);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        screenWidth, viewHeight);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                hoverView.setLayoutParams(params);
                mainLayout.addView(hoverView);
                hoverView.switchMode(HoverView.MAGIC_MODE);
                tv_btm_Seekbar.setText(getResources().getString(R.string.Magic_Size));
                ll_bottom_bar.setVisibility(View.GONE);
                rl_magic_seekbar.setVisibility(View.VISIBLE);
                // Provisional circle space; each branch below except the pause branch replaces it
                // with the seekbar value.
                hoverView.setCircleSpace(20);
                if (progressDialog != null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }

                Log.e("setBitmapHeightAndWidth isFromHomeAgain","--> "+Share.isFromHomeAgain);
                // The first build attaches the listeners; a rebuild after a pause only reapplies
                // the current seekbar values, and a return from home puts the tab bar back on
                // magic to match the mode just set.
                if (!Share.isFromHomeAgain) {
                    if (!isFromPause) {
                        initViewAction();
                    } else {
                        isFromPause = false;
                        hoverView.setCircleSpace(sb_offset.getProgress());
                        hoverView.setMagicThreshold(magic_seekbar.getProgress());
                    }
                }else {
                    if (tabLayout != null && magicTab != null){
                        magicTab.select();
                    }
                    hoverView.setCircleSpace(sb_offset.getProgress());
                }

                // Both flags are cleared here so later rebuilds take the default path.
                Share.isFromHomeAgain = false;
                Share.isFromHomeForChange = false;
            }
        });

    }

    /**
     * Switches between the light and dark background of the editing area and sets the matching
     * icon on both background buttons.
     */
    public void changeBackground(View view) {
        try {
            if (isDarkBackground) {
                Log.e("TAG", "changeBackground if:==>");
                isDarkBackground = false;
                mainLayout.setBackgroundResource(R.drawable.bg_light_photo);
                tv_bg_img.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_bg_light, 0, 0);
                tv_bg_img1.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_bg_light, 0, 0);
            } else {
                Log.e("TAG", "changeBackground else:==>");
                isDarkBackground = true;
                mainLayout.setBackgroundResource(R.drawable.bg_dark_photo);
                tv_bg_img.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_bg_dark, 0, 0);
                tv_bg_img1.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_bg_dark, 0, 0);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Tints the seekbar with three colours. The progress drawable must be
     * a LayerDrawable with progress, secondaryProgress and background layers. SRC_ATOP tints while
     * keeping each layer's alpha.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void changeSeekbarColor(SeekBar seekBar, int progressColor, int secondaryColor, int backgroundColor) {
        LayerDrawable layerDrawable = (LayerDrawable) seekBar
                .getProgressDrawable();
        Drawable progressDrawable = layerDrawable
                .findDrawableByLayerId(android.R.id.progress);
        Drawable secondaryProgressDrawable = layerDrawable
                .findDrawableByLayerId(android.R.id.secondaryProgress);
        Drawable backgroundDrawable = layerDrawable
                .findDrawableByLayerId(android.R.id.background);
        Drawable thumb = seekBar.getThumb();
        progressDrawable.setColorFilter(progressColor, PorterDuff.Mode.SRC_ATOP);
        secondaryProgressDrawable.setColorFilter(secondaryColor,
                PorterDuff.Mode.SRC_ATOP);
        backgroundDrawable.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP);
        // The thumb gets the secondary colour; there is no separate thumb colour parameter.
        thumb.setColorFilter(secondaryColor, PorterDuff.Mode.SRC_ATOP);
        // Writes the tinted drawables back into their layers by id.
        layerDrawable.setDrawableByLayerId(android.R.id.progress, progressDrawable);
        layerDrawable.setDrawableByLayerId(android.R.id.secondaryProgress, secondaryProgressDrawable);
        layerDrawable.setDrawableByLayerId(android.R.id.background, backgroundDrawable);

    }

    /**
     * Goes through onBackPressed so closing and the back key navigate the same way.
     */
    public void closeActivity(View view) {
        Log.e("TAG", "Image Editor close:==");
        onBackPressed();
    }

    public void completeEdit(View view) {
        SharedPrefs.save(this, "showface", "true");
        // The edited image from the view is stored through Share before home is told to show the
        // face mode.
        Share.saveToInternalStorage(hoverView.save());
        HomeActivity.modeSelection = HomeActivity.MODE_SELECTION.FACE;
        Share.ChangeAppID = false;
        Log.e("completeEdit", "completeEdit");

        if (Share.isNeedToAdShow(getApplicationContext())) {
            // The callback opens home whether or not the ad was shown.
            InterstitialAdHelper.INSTANCE.isShowInterstitialAd(this, false, isAdShown -> openHome(isAdShown));
        } else {
            startActivity(new Intent(this, HomeActivity.class));
        }
    }

    /**
     * Ignores its argument and returns null to fill the Unit return type of the Kotlin callback.
     */
    Unit openHome(Boolean isAdShown) {
        startActivity(new Intent(this, HomeActivity.class));
        return null;
    }

    /**
     * Callback for the interstitial load in onCreate; it only logs and returns null for the Unit
     * type.
     */
    static Unit logAdLoaded() {
        Log.e(TAG, "loadGui: Ad Loaded");
        return null;
    }

    @Override
    public void onBackPressed() {
        // When opened from the splash menu this screen is finished; otherwise HomeActivity is
        // started and this screen stays on the back stack, and super is never called.
        if (ConstantsKt.isFromSplashMenu){
            ConstantsKt.isFromSplashMenu = false;
            finish();
        } else {
            startActivity(new Intent(this, HomeActivity.class));
        }
    }

    /**
     * Listener callback that does nothing here; undo and redo buttons are refreshed only by their
     * click handlers.
     */
    @Override
    public void onDrawChanged() {

    }

    /**
     * Undoes one step, then sets both buttons from the view's history; enabled buttons are fully
     * opaque, disabled ones drawn at 30% alpha.
     */
    public void onClickUndo(View view) {
        Log.e("TAG", "onClickUndo");
        hoverView.undo();
        if (hoverView.checkUndoEnable()) {
            Log.e("TAG", "if");
            tv_undo.setEnabled(true);
            tv_undo.setAlpha(1.0f);
        } else {
            Log.e("TAG", "else");
            tv_undo.setEnabled(false);
            tv_undo.setAlpha(0.3f);
        }
        updateUndoButton();
        updateRedoButton();
    }

    /**
     * Redoes one step and refreshes both buttons, since a redo can enable undo and use up the last
     * redo.
     */
    public void onClickRedo(View view) {
        Log.e("TAG", "onClickRedo");
        hoverView.redo();
        updateUndoButton();
        updateRedoButton();
    }

    /**
     * Enabled at full opacity when the view has something to undo, otherwise disabled and dimmed
     * to 0.3.
     */
    public void updateUndoButton() {
        if (hoverView.checkUndoEnable()) {
            Log.e("TAG", "updateUndoButton if");
            tv_undo.setEnabled(true);
            tv_undo.setAlpha(1.0f);
        } else {
            Log.e("TAG", "updateUndoButton else");
            tv_undo.setEnabled(false);
            tv_undo.setAlpha(0.3f);
        }
    }

    /**
     * Same rule as the undo button, based on the view's redo history.
     */
    public void updateRedoButton() {
        if (hoverView.checkRedoEnable()) {
            Log.e("TAG", "updateRedoButton if");
            tv_redo.setEnabled(true);
            tv_redo.setAlpha(1.0f);
        } else {
            Log.e("TAG", "updateRedoButton else");
            tv_redo.setEnabled(false);
            tv_redo.setAlpha(0.3f);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        activity = this;
        // The layout, analytics, instance handle and loading are set up only when
        // Share.RestartAppHome returns true.
        if (Share.RestartAppHome(this)){
            setContentView(R.layout.activity_image_editor1);

            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

            instance = ImageEditorActivity1.this;

            initView();
            if (Share.isNeedToAdShow(this)) {
                // The interstitial is loaded in advance so completeEdit can show it when editing
                // is done.
                InterstitialAdHelper.INSTANCE.loadInterstitialAd(this, true, () -> logAdLoaded());
            }
        }

    }

    @Override
    protected void onPause() {
        // Set before super so the next rebuild takes the pause branch.
        isFromPause = true;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        Log.e("Start onResume","Called");

        Log.e("Share.isFromHomeAgain","--> "+Share.isFromHomeAgain);

        // A bitmap handed over through Share replaces the current image. The old HoverView is
        // removed and a new one is built. Before the first layout the layout callback takes it.
        if (Share.isFaceFromHome && mainLayoutHeight > 0){
            bitmap = Share.faceFromHome;
            Share.isFaceFromHome = false;

            mainLayout.removeAllViews();
            setBitmapHeightAndWidth();
            // Returns the tab bar to the magic tab, matching the mode the rebuilt view starts in.
            tabLayout.selectTab(magicTab);
        }

        // Returning from home reloads profile.png from the cropfile directory, which this path
        // requires in the launch intent.
        if (Share.isFromHomeAgain){

            ViewTreeObserver viewTreeObserver = mainLayout.getViewTreeObserver();

            viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {

                    Log.e("onPreDraw", "--> onPreDraw");

                    // Removed on its first call so the reload and rebuild happen once per resume.
                    mainLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                    mainLayoutHeight = mainLayout.getMeasuredHeight();

                    Log.e("before mainLayout","--> "+mainLayout.getChildCount());
                    // Clears the old HoverView before a new one is added by
                    // setBitmapHeightAndWidth.
                    mainLayout.removeAllViews();
                    Log.e("after mainLayout","--> "+mainLayout.getChildCount());
                    File f = new File(getIntent().getStringExtra("cropfile"), "profile.png");
                    try (FileInputStream in = new FileInputStream(f)) {
                        bitmap = BitmapFactory.decodeStream(in);
                        Log.e("bitmap","--> "+bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                    setBitmapHeightAndWidth();

                    if (!SharedPrefs.contain(ImageEditorActivity1.this, "show_s2")) {
                        SharedPrefs.save(ImageEditorActivity1.this, "show_s2", "true");
                        Intent i = new Intent(ImageEditorActivity1.this, ShowScreenDialogActivity.class);
                        i.putExtra("s", "s2");
                        startActivityForResult(i, 2);
                    }

                    // Returning true lets the pending draw go ahead.
                    return true;
                }
            });

        }
    }

    @Override
    protected void onStop() {
        // Saves the brush size under the key for the current mode and the offset, so they survive
        // a restart; the null checks cover screens whose views or HoverView were never created.
        super.onStop();
        Log.e("onStop","onStop");
        if (hoverView != null) {
            if (sb_eraser_size != null && hoverView.getMode() == HoverView.ERASE_MODE) {
                SharedPrefs.save(this, "eraser_size", sb_eraser_size.getProgress());
            } else if (sb_eraser_size != null && hoverView.getMode() == HoverView.UNERASE_MODE) {
                SharedPrefs.save(this, "repair_size", sb_eraser_size.getProgress());
            }
        }
        if (sb_offset != null) {
            SharedPrefs.save(this, "eraser_offset", sb_offset.getProgress());
        }
    }

    /**
     * Seeds both stored sizes with 50 when absent, then loads the size for the current mode into
     * the shared seekbar; in magic or zoom mode the seekbar is left unchanged.
     */
    public void resetCircleSize() {

        if (!SharedPrefs.contain(getApplicationContext(), "eraser_size")) {
            SharedPrefs.save(getApplicationContext(), "eraser_size", 50);
        }
        if (!SharedPrefs.contain(getApplicationContext(), "repair_size")) {
            SharedPrefs.save(getApplicationContext(), "repair_size", 50);
        }

        if (SharedPrefs.contain(this, "eraser_size") && hoverView.getMode() == HoverView.ERASE_MODE) {
            sb_eraser_size.setProgress(SharedPrefs.getInt(this, "eraser_size"));
        } else if (SharedPrefs.contain(this, "repair_size") && hoverView.getMode() == HoverView.UNERASE_MODE) {
            sb_eraser_size.setProgress(SharedPrefs.getInt(this, "repair_size"));
        }

        Log.e("resetCircleSize", "ERASER_SIZE --> " + SharedPrefs.getInt(getApplicationContext(), "eraser_size", 0));
        Log.e("resetCircleSize", "REPAIR_SIZE --> " + SharedPrefs.getInt(getApplicationContext(), "repair_size", 0));
    }

    /**
     * setProgress does not notify the listener when the progress is already 0, so the threshold is
     * also set directly to reach the view in every case.
     */
    public void resetSeekBar(){
        magic_seekbar.setProgress(0);
        hoverView.setMagicThreshold(0);
    }
}
