/*
 * The fragment's views exist only between onCreateView and onDestroyView, so the asynchronous
 * Glide callbacks check binding for null before touching them. Once the listeners are wired,
 * onCreateView starts loadImage, which decodes Share.selectedImgUri into the crop view. Tapping
 * done takes the cropped bitmap right away and either passes it to the interstitial helper or
 * calls proceedAfterAd directly. proceedAfterAd then hands the bitmap to the host only when that
 * host is a CropActivity.
 */
package com.valrero.mensshirt.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.app.ads.helper.InterstitialAdHelper;
import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.CropImageView.CropMode;
import com.isseiaoki.simplecropview.CropImageView.RotateDegrees;
import com.valrero.mensshirt.R;
import com.valrero.mensshirt.common.Share;
import com.valrero.mensshirt.databinding.FragmentMainBinding;
import com.valrero.mensshirt.gallery.CropActivity;

/**
 * The crop screen of CropActivity: Share.selectedImgUri in a CropImageView, with the ratio and
 * rotate buttons. Done hands the cropped bitmap to CropActivity.startResultActivity once the
 * interstitial is over; back leaves the screen.
 */
public class MainFragment extends Fragment {
    /**
     * Longest side the picture is loaded with, so a camera photo doesn't fill the memory.
     */
    private static final int MAX_SIZE = 2048;

    /**
     * Set in onCreateView and cleared in onDestroyView.
     */
    private FragmentMainBinding binding;

    /**
     * Takes no arguments because the picture comes from Share.selectedImgUri, which must be set
     * before the view is created.
     */
    public static MainFragment getInstance() {
        return new MainFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMainBinding.inflate(inflater, container, false);
        // Held in a local so the click lambdas refer to the view itself rather than to the binding
        // field.
        CropImageView cropImageView = binding.cropImageView;
        binding.button11.setOnClickListener(v -> cropImageView.setCropMode(CropMode.SQUARE));
        binding.button169.setOnClickListener(v -> cropImageView.setCropMode(CropMode.RATIO_16_9));
        binding.button34.setOnClickListener(v -> cropImageView.setCropMode(CropMode.RATIO_3_4));
        binding.button43.setOnClickListener(v -> cropImageView.setCropMode(CropMode.RATIO_4_3));
        binding.button916.setOnClickListener(v -> cropImageView.setCropMode(CropMode.RATIO_9_16));
        binding.buttonCircle.setOnClickListener(v -> cropImageView.setCropMode(CropMode.CIRCLE));
        binding.buttonShowCircleButCropAsSquare.setOnClickListener(v -> cropImageView.setCropMode(CropMode.CIRCLE_SQUARE));
        // Always a fixed 7:5 frame; this button offers no other ratio.
        binding.buttonCustom.setOnClickListener(v -> cropImageView.setCustomRatio(7, 5));
        binding.buttonFitImage.setOnClickListener(v -> cropImageView.setCropMode(CropMode.FIT_IMAGE));
        binding.buttonFree.setOnClickListener(v -> cropImageView.setCropMode(CropMode.FREE));
        // Left turns the image by -90 degrees and right turns it by +90 degrees.
        binding.buttonRotateLeft.setOnClickListener(v -> cropImageView.rotateImage(RotateDegrees.ROTATE_M90D));
        binding.buttonRotateRight.setOnClickListener(v -> cropImageView.rotateImage(RotateDegrees.ROTATE_90D));
        binding.buttonDone.setOnClickListener(v -> cropDone());
        binding.tvBack.setOnClickListener(v -> requireActivity().onBackPressed());
        // The bitmap arrives later, so a tap on done before it lands finds no picture in the crop
        // view.
        loadImage();
        return binding.getRoot();
    }

    /**
     * Glide reads any of the Uris a pick gives (content, file, web), turned upright by its EXIF
     * and at most MAX_SIZE a side.
     */
    private void loadImage() {
        // override(MAX_SIZE) with CENTER_INSIDE fits the picture inside 2048 by 2048 without
        // enlarging it. For example, a 4000x3000 photo is scaled by 2048/4000 = 0.512 to about
        // 2048x1536, while a 1000x800 picture stays 1000x800. With both caches off, every open
        // decodes the Uri afresh and Glide keeps no copy of the picture.
        Glide.with(this)
                .asBitmap()
                .load(Share.selectedImgUri)
                .override(MAX_SIZE)
                .downsample(DownsampleStrategy.CENTER_INSIDE)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The view may already be destroyed when decoding ends, and the result is
                        // then dropped.
                        if (binding != null) {
                            binding.cropImageView.setImageBitmap(resource);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // Glide clears the target when the request is cleared, so the crop view
                        // releases the bitmap and never draws it after Glide has taken it back.
                        if (binding != null) {
                            binding.cropImageView.setImageDrawable(null);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // getActivity is null once the fragment is detached, and the toast is
                        // skipped then.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), R.string.image_failed_error, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Without a loaded picture the bitmap is null and startResultActivity keeps the screen open.
     */
    private void cropDone() {
        // The crop is taken at tap time, before any ad, so it matches the frame as it stood when
        // the user tapped done.
        Bitmap bitmap = binding.cropImageView.getCroppedBitmap();
        // Ads are due only while remove-ads has not been bought and the device is online;
        // otherwise the bitmap goes straight on with isAdShown false.
        if (Share.isNeedToAdShow(requireActivity())) {
            InterstitialAdHelper.INSTANCE.isShowInterstitialAd(requireActivity(), false, new MainBitmapCallback(this, bitmap));
        } else {
            proceedAfterAd(bitmap, false);
        }
    }

    /**
     * Called when the interstitial is over, shown or not.
     */
    void proceedAfterAd(Bitmap bitmap, Boolean isAdShown) {
        // isAdShown is not read here. If the fragment was detached by the time the ad closed,
        // getActivity returns null, the instanceof test fails and nothing happens.
        if (getActivity() instanceof CropActivity) {
            ((CropActivity) getActivity()).startResultActivity(bitmap);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed views be freed and makes the pending Glide
        // callbacks skip their work.
        binding = null;
    }
}
