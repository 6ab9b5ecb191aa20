// Stand-in for the ad library's native ad sizes; no native ad is ever shown.
package com.example.app.ads.helper;

public enum NativeAdsSize {
    Big,
    Medium
}
