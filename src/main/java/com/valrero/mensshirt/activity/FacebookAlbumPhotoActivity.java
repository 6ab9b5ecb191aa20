package com.valrero.mensshirt.activity;

import kotlin.Unit;

/**
 * The ad callbacks of the Facebook album screen (FacebookAlbumBoolCallback,
 * FacebookAlbumOnCreateAction1); nothing opens the screen, so only these remain.
 */
public class FacebookAlbumPhotoActivity {

    static Unit onNativeAdLoaded(Boolean isAdLoaded) {
        return null;
    }

    static Unit onNativeAdClosed() {
        return null;
    }
}
