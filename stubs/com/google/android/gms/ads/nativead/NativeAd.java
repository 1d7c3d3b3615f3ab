// Stand-in for the Google Mobile Ads SDK, which is not served: only what the app calls.
package com.google.android.gms.ads.nativead;

public class NativeAd {

    public String getHeadline() {
        return "Iklan";
    }

    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
