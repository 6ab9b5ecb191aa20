/*
 * Runs a background-erasing editor: it builds a PaintView inside mainLayout, loads profile.png as
 * its background bitmap, and wires four tabs (auto erase, eraser, repair, zoom) and three seek
 * bars to PaintView's mode, size, offset and threshold setters. onCreate must call initView before
 * initViewAction, because the listeners and the bitmap load use the views and the paintView that
 * initView creates. Eraser size, repair size and offset persist in SharedPrefs across sessions:
 * onStop writes them, and initViewAction and resetCircleSize read them back. completeEdit saves
 * the transparent result and moves on to HomeActivity, after an interstitial ad when ads apply.
 */
package com.valrero.mensshirt.activity;

import android.annotation.TargetApi;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.example.app.ads.helper.InterstitialAdHelper;
import com.google.android.material.tabs.TabLayout;
import com.valrero.mensshirt.Listeners.OnDrawChangedListener;
import com.valrero.mensshirt.R;
import com.valrero.mensshirt.adshelper.AdsManager;
import com.valrero.mensshirt.common.NetworkManager;
import com.valrero.mensshirt.common.Share;
import com.valrero.mensshirt.common.SharedPrefs;
import com.valrero.mensshirt.widget.PaintView;
import com.valrero.mensshirt.widget.ZoomLayout;

import java.io.File;
import java.io.FileInputStream;

import kotlin.Unit;

public class ImageEditorActivity extends FragmentActivity implements OnDrawChangedListener {
    /**
     * Set to this instance in onCreate, and passed to the interstitial ad helper as its host
     * activity.
     */
    public static FragmentActivity activity;
    /**
     * Holds the decoded profile.png statically, so it outlives the activity instance; each run of
     * initViewAction replaces it.
     */
    public static Bitmap bitmap;
    private static final String TAG = ImageEditorActivity.class.getSimpleName();
    private RelativeLayout mainLayout;
    private PaintView paintView;
    private TabLayout tabLayout;
    private ZoomLayout ll_editor;
    private SeekBar magic_seekbar;
    private TextView tv_magic_size;
    private RelativeLayout rl_magic_seekbar;
    private TextView tv_undo, tv_redo, tv_offset, tv_eraser_size;
    private LinearLayout ll_bottom_bar, ll_offset;
    private SeekBar sb_offset, sb_eraser_size;
    private TextView tv_bg_img, tv_btm_Seekbar, tv_title;

    public void onClickUndo(View view) {
        paintView.undo();
    }

    public void onClickRedo(View view) {
        paintView.redo();
    }

    private void initView() {
        tv_bg_img = (TextView) findViewById(R.id.tv_bg_img);
        tabLayout = (TabLayout) findViewById(R.id.simpleTabLayout);
        sb_offset = (SeekBar) findViewById(R.id.sb_offset);
        tv_offset = (TextView) findViewById(R.id.tv_offset);
        sb_eraser_size = (SeekBar) findViewById(R.id.sb_eraser_size);
        tv_eraser_size = (TextView) findViewById(R.id.tv_eraser_size);
        tv_redo = (TextView) findViewById(R.id.tv_redo1);
        tv_undo = (TextView) findViewById(R.id.tv_undo1);
        magic_seekbar = (SeekBar) findViewById(R.id.magic_seekbar);
        tv_magic_size = (TextView) findViewById(R.id.tv_magic_size);
        ll_offset = (LinearLayout) findViewById(R.id.ll_offset);
        tv_title = (TextView) findViewById(R.id.tv_title);
        rl_magic_seekbar = (RelativeLayout) findViewById(R.id.rl_magic_seekbar);
        tv_btm_Seekbar = (TextView) findViewById(R.id.tv_btm_Seekbar);
        tv_magic_size = (TextView) findViewById(R.id.tv_magic_size);
        ll_bottom_bar = (LinearLayout) findViewById(R.id.ll_bottom_bar);
        // The layout has no PaintView, so the editor's canvas is made here and fills mainLayout.
        mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
        paintView = new PaintView(this, null);
        mainLayout.addView(paintView);
    }

    private void initViewAction() {

        try {

            // The tabs are added in a fixed order, and onTabSelected depends on their positions: 0
            // magic, 1 eraser, 2 repair, 3 zoom.
            TabLayout.Tab magicTab = tabLayout.newTab();
            magicTab.setText(getResources().getString(R.string.magic));
            magicTab.setIcon(R.mipmap.ic_magic);
            tabLayout.addTab(magicTab);
            magicTab.select();

            TabLayout.Tab eraserTab = tabLayout.newTab();
            eraserTab.setText(getResources().getString(R.string.Eraser));
            eraserTab.setIcon(R.mipmap.ic_tab_eraser);
            tabLayout.addTab(eraserTab);
            // Both select() calls run before the listener below is attached, so neither one
            // triggers onTabSelected; the eraser tab is left highlighted and no mode is set from
            // here.
            eraserTab.select();

            TabLayout.Tab repairTab = tabLayout.newTab();
            repairTab.setText(getResources().getString(R.string.Repair));
            repairTab.setIcon(R.mipmap.ic_tab_manual);
            tabLayout.addTab(repairTab);

            TabLayout.Tab zoomTab = tabLayout.newTab();
            zoomTab.setText(getResources().getString(R.string.Zoom));
            zoomTab.setIcon(R.mipmap.ic_tab_zoom);
            tabLayout.addTab(zoomTab);

            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    switch (tab.getPosition()) {
                        case 0: {
                            paintView.setEnabled(true);
                            paintView.setIs_zoom(false);
                            paintView.setMode(PaintView.MAGIC);
                            tv_btm_Seekbar.setText(getResources().getString(R.string.Magic_Size));
                            ll_bottom_bar.setVisibility(View.GONE);
                            rl_magic_seekbar.setVisibility(View.VISIBLE);
                            ll_offset.setVisibility(View.INVISIBLE);
                            tv_title.setVisibility(View.VISIBLE);
                            tv_title.setText("Auto Erase");
                            break;
                        }
                        case 1:
                        // Eraser and repair share one layout. The only difference is the PaintView
                        // mode taken from the position, and resetCircleSize then loads the size
                        // saved for that mode into the shared size bar.
                        case 2: {
                            paintView.setEnabled(true);
                            paintView.setIs_zoom(false);
                            paintView.setMode((tab.getPosition() == 1) ? PaintView.ERASER : PaintView.STROKE);

                            resetCircleSize();

                            tv_btm_Seekbar.setText(getResources().getString(R.string.Eraser_Size));
                            ll_bottom_bar.setVisibility(View.VISIBLE);
                            rl_magic_seekbar.setVisibility(View.GONE);
                            ll_offset.setVisibility(View.VISIBLE);
                            tv_title.setVisibility(View.GONE);
                            break;
                        }
                        case 3: {
                            // Zoom turns drawing off and the zoom flag on, which is the reverse of
                            // the other tabs, then invalidates so PaintView redraws in the new
                            // state.
                            paintView.setEnabled(false);
                            paintView.setIs_zoom(true);
                            paintView.invalidate();
                            tv_btm_Seekbar.setText(getResources().getString(R.string.Eraser_Size));
                            ll_bottom_bar.setVisibility(View.VISIBLE);
                            rl_magic_seekbar.setVisibility(View.GONE);
                            ll_offset.setVisibility(View.INVISIBLE);
                            tv_title.setVisibility(View.VISIBLE);
                            tv_title.setText("Zoom");
                            break;
                        }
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
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                    // The label shows half the raw progress while PaintView gets the raw value;
                    // for example, progress 30 shows "15".
                    tv_offset.setText(progress / 2 + "");
                    paintView.setCircleSpace(progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            magic_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // The label has two digits, so progress 7 shows "07". The new threshold takes
                    // effect at once: the handler re-runs magic erase or magic restore when
                    // PaintView is in one of those modes, and in any other mode only
                    // setMagicThreshold is called.
                    tv_magic_size.setText(String.format("%02d", seekBar.getProgress()));
                    paintView.setMagicThreshold(seekBar.getProgress());

                    if (paintView.getMode() == PaintView.MAGIC) {
                        paintView.magicEraseBitmap();
                    }
                    else if (paintView.getMode() ==PaintView.MAGIC_MODE_RESTORE) {
                        paintView.magicRestoreBitmap();
                    }
                    paintView.invalidate();

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            sb_eraser_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                    // One bar serves both the eraser and repair tabs. In ERASER mode the size goes
                    // to the eraser and is saved as "eraser_size"; in any other mode it goes to
                    // STROKE and is saved as "repair_size".
                    tv_eraser_size.setText(progress /2 + "");
                    if (PaintView.ERASER == paintView.getMode()) {
                        paintView.setSize(progress, PaintView.ERASER);
                        SharedPrefs.save(ImageEditorActivity.this, "eraser_size", progress);
                    } else {
                        paintView.setSize(progress, PaintView.STROKE);
                        SharedPrefs.save(ImageEditorActivity.this, "repair_size", progress);
                    }

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });


            // With a "cropfile" extra, that string names a directory holding profile.png;
            // otherwise profile.png is read from the app-private "imageDir" directory. If the file
            // is missing, an exception is thrown, the outer catch logs it, and every setup step
            // after the load is skipped.
            if (getIntent().hasExtra("cropfile")) {
                File f = new File(getIntent().getStringExtra("cropfile"), "profile.png");
                FileInputStream in = new FileInputStream(f);
                bitmap = BitmapFactory
                        .decodeStream(in);
                in.close();
                paintView.setBackgroundBitmap(bitmap);
            } else {
                ContextWrapper cw = new ContextWrapper(getApplicationContext());
                File directory = cw.getDir("imageDir", MODE_PRIVATE);
                File f = new File(directory, "profile.png");
                FileInputStream in = new FileInputStream(f);
                bitmap = BitmapFactory
                        .decodeStream(in);
                in.close();
                paintView.setBackgroundBitmap(bitmap);
            }

            // setProgress fires the size listener above when the value changes, which also saves
            // the size under the current mode's key. The explicit setSize after it then sets the
            // ERASER size whatever the mode is.
            sb_eraser_size.setProgress(PaintView.DEFAULT_ERASER_SIZE);
            paintView.setSize(sb_eraser_size.getProgress(), PaintView.ERASER);
            // The offset is first pushed from the bar's current value. If a saved offset exists,
            // the setProgress below sends it to PaintView again through the listener, but only
            // when the value differs.
            paintView.setCircleSpace(sb_offset.getProgress());


            // Replaces the default size with the saved size for the current mode, if there is one.
            resetCircleSize();

            tv_eraser_size.setText(sb_eraser_size.getProgress() / 2 + "");

            if (SharedPrefs.contain(ImageEditorActivity.this, "eraser_offset")) {
                sb_offset.setProgress(SharedPrefs.getInt(ImageEditorActivity.this, "eraser_offset"));
            }

            tv_offset.setText(sb_offset.getProgress()/2 + "");

            // The progress layer takes the app's seek colour; the thumb, the secondary layer and
            // the track become white.
            changeSeekbarColor(sb_offset, getResources().getColor(R.color.seekColor), Color.WHITE, Color.WHITE);
            changeSeekbarColor(sb_eraser_size, getResources().getColor(R.color.seekColor), Color.WHITE, Color.WHITE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Toggles isDarkBackground and swaps the button's top icon to match; only the flag and the
     * icon change here. Because the flag starts true, the first tap shows the light icon. Any
     * failure is only logged.
     */
    public void changeBackground(View v) {
        try {
            if (isDarkBackground) {
                isDarkBackground = false;
                tv_bg_img.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_bg_light, 0, 0);
            } else {
                isDarkBackground = true;
                tv_bg_img.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_bg_dark, 0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    boolean isDarkBackground = true;

    /**
     * Expects the bar's progress drawable to be a LayerDrawable with progress, secondaryProgress
     * and background layers; anything else throws a cast or null-pointer exception. SRC_ATOP
     * paints the colour over each layer's own pixels, which keeps its shape and alpha. The thumb
     * takes secondaryColor rather than a colour of its own.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void changeSeekbarColor(SeekBar seekbar, int progressColor, int secondaryColor, int backgroundColor) {
        LayerDrawable progressbar = (LayerDrawable) seekbar.getProgressDrawable();
        Drawable progress = progressbar.findDrawableByLayerId(android.R.id.progress);
        Drawable secondaryProgress = progressbar.findDrawableByLayerId(android.R.id.secondaryProgress);
        Drawable background = progressbar.findDrawableByLayerId(android.R.id.background);
        Drawable thumb = seekbar.getThumb();
        progress.setColorFilter(progressColor, PorterDuff.Mode.SRC_ATOP);
        secondaryProgress.setColorFilter(secondaryColor, PorterDuff.Mode.SRC_ATOP);
        background.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP);
        thumb.setColorFilter(secondaryColor, PorterDuff.Mode.SRC_ATOP);
        progressbar.setDrawableByLayerId(android.R.id.progress, progress);
        progressbar.setDrawableByLayerId(android.R.id.secondaryProgress, secondaryProgress);
        progressbar.setDrawableByLayerId(android.R.id.background, background);

    }

    /**
     * Sets the magic bar back to zero and the threshold to match. If the bar was not already at 0,
     * setProgress also runs the magic listener, which re-applies erase or restore.
     */
    public void resetSeekBar() {
        magic_seekbar.setProgress(0);
        paintView.setMagicThreshold(0);

    }

    /**
     * Returns null as the Kotlin Unit result. Home is opened whatever isAdShown says.
     */
    private Unit openHome(Boolean isAdShown) {
        startActivity(new Intent(this, HomeActivity.class));
        return null;
    }

    public void closeActivity(View view) {
        Log.e("TAG", "Image Editor close:==");
        onBackPressed();
    }

    /**
     * Does nothing when paintView is null. Otherwise it sets the "showface" flag, stores the
     * transparent bitmap through Share and selects FACE mode for HomeActivity. It then opens home
     * through the interstitial callback openHomeAfterAd, or directly when ads are not needed or
     * the device is offline.
     */
    public void completeEdit(View v) {
        if (paintView != null) {
            SharedPrefs.save(ImageEditorActivity.this, "showface", "true");
            Share.saveToInternalStorage(paintView.getBitmapTransparent());
            HomeActivity.modeSelection = HomeActivity.MODE_SELECTION.FACE;
            Share.ChangeAppID = false;
            if (new AdsManager(this).isNeedToShowAds() && NetworkManager.isInternetConnected(this)) {
                InterstitialAdHelper.INSTANCE.isShowInterstitialAd(activity, false, this::openHomeAfterAd);
            } else {
                startActivity(new Intent(ImageEditorActivity.this, HomeActivity.class));
            }

        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(ImageEditorActivity.this, HomeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_editor1);
        activity = this;

        initView();
        initViewAction();
        // Runs only on the first launch. The flag is saved before the guide screen opens, with
        // extra "s" set to "s2" and request code 2, so the screen appears once.
        if (!SharedPrefs.contain(ImageEditorActivity.this, "show_s2")) {
            SharedPrefs.save(ImageEditorActivity.this, "show_s2", "true");
            Intent intent = new Intent(ImageEditorActivity.this, ShowScreenDialogActivity.class);
            intent.putExtra("s", "s2");
            startActivityForResult(intent, 2);
        }

        // Preloads an interstitial so that completeEdit can show it later.
        if (new AdsManager(this).isNeedToShowAds() && NetworkManager.isInternetConnected(this)) {
            InterstitialAdHelper.INSTANCE.loadInterstitialAd(activity, true, ImageEditorActivity::onInterstitialAdLoaded);
        }

    }

    /**
     * The interstitial load callback takes no action and returns null as Kotlin's Unit.
     */
    static Unit onInterstitialAdLoaded() {
        return null;
    }

    /**
     * Loads the saved size for the current mode into the shared size bar, and the bar's listener
     * then passes it to PaintView. When no value is saved, or the mode is neither ERASER nor
     * STROKE, the bar keeps its current progress.
     */
    public void resetCircleSize() {
        if (SharedPrefs.contain(ImageEditorActivity.this, "eraser_size") && paintView.getMode() == PaintView.ERASER) {
            sb_eraser_size.setProgress(SharedPrefs.getInt(ImageEditorActivity.this, "eraser_size"));
        } else if (SharedPrefs.contain(ImageEditorActivity.this, "repair_size") && paintView.getMode() == PaintView.STROKE) {
            sb_eraser_size.setProgress(SharedPrefs.getInt(ImageEditorActivity.this, "repair_size"));
        }
    }

    @Override
    public void onDrawChanged() {
        // Each label is fully opaque when its counter is positive and dimmed to 0.4 otherwise;
        // tv_redo's alpha follows getUndoCount and tv_undo's alpha follows getRedoCount.
        if (paintView != null) {
            if (paintView.getUndoCount() > 0)
                tv_redo.setAlpha(1);
            else
                tv_redo.setAlpha(0.4f);

            if (paintView.getRedoCount() > 0)
                tv_undo.setAlpha(1);
            else
                tv_undo.setAlpha(0.4f);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saves the size bar under the current mode's key, and the offset whenever its bar exists,
        // so the next initViewAction and resetCircleSize can restore them.
        if (sb_eraser_size!=null&&paintView.getMode() == PaintView.ERASER)
        SharedPrefs.save(ImageEditorActivity.this, "eraser_size", sb_eraser_size.getProgress());
        else if (sb_eraser_size!=null&&paintView.getMode() == PaintView.STROKE)
            SharedPrefs.save(ImageEditorActivity.this, "repair_size", sb_eraser_size.getProgress());

        if (sb_offset!=null)
        SharedPrefs.save(ImageEditorActivity.this, "eraser_offset", sb_offset.getProgress());
    }

    /**
     * Callback for the interstitial helper. Home opens whether or not the ad was shown.
     */
    public Unit openHomeAfterAd(Boolean isAdShown) {
        openHome(isAdShown);
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("Start onResume", "Called");
    }
}
