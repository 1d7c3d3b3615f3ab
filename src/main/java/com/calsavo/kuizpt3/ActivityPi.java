/*
 * Shows the PENDIDIKAN ISLAM subject screen with an adaptive banner, a native ad in a template
 * view, and an exit menu item. onCreate creates the banner view inside a hidden container and then
 * initialises the Mobile Ads SDK. The completion callback sends the first banner and native ad
 * requests. The banner listener shows the container on success, and hides it and requests again on
 * failure. The native loader stores its ad in mNativeAd and binds it to the template. The pause,
 * resume and destroy overrides keep the banner in step with the activity, and onDestroy releases
 * the native ad and the sound player.
 */
package com.calsavo.kuizpt3;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * Subject screen for PENDIDIKAN ISLAM; it holds no question sets yet.
 * Banner and native ad handling match ActivityGe.
 */
public class ActivityPi extends AppCompatActivity {

    /**
     * The two tags keep banner messages and SDK or native ad messages apart in the log.
     */
    private static final String TAG2 = "Banner";
    private static final String TAG = "--->Native Ad";
    /**
     * Assigned in onCreate from the private "ses" file. The exit handler reads the "ses" entry to
     * decide whether to play the key click.
     */
    SharedPreferences sharedPreferences = null;
    MediaPlayer mp2;

    private AdView adView;
    private FrameLayout adContainerView;
    /**
     * Remains null until a native ad is loaded and shown; onDestroy frees it only if set.
     */
    private NativeAd mNativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pi);

        ActionBar actionBar=getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle("PENDIDIKAN ISLAM");

        sharedPreferences = getSharedPreferences("ses", MODE_PRIVATE);

        // adview banner
        adContainerView = findViewById(R.id.id_FrameLayout);
        // Hiding the container first means nothing is shown until a banner has actually loaded.
        adContainerView.setVisibility(View.GONE);
        adView = new AdView(ActivityPi.this);
        adView.setAdUnitId(getString(R.string.bannerAds));
        adView.setAdSize(adSize());
        adContainerView.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d(TAG2,"Loading banner is failed");
                adContainerView.setVisibility(View.GONE);
                // Requests the banner again immediately, with no backoff or count, so a failed
                // load is followed by another request until one succeeds.
                loadBanner();
            }
            @Override
            public void onAdLoaded() {
                Log.d(TAG2,"Banner is loaded");
                adContainerView.setVisibility(View.VISIBLE);
            }
        });

        // No ad request is made until this callback fires, so both loaders run against an
        // initialised SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.d(TAG, "Google SDK Initialized");
                loadBanner();
                loadNativeAd1();
            }
        });
    }

    private void loadNativeAd1() {
        AdLoader adLoader = new AdLoader.Builder(this , getResources().getString(R.string.nativedAds))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        Log.d(TAG,"Native Ad Loaded");
                        // The ad may arrive after the screen was closed. It is then destroyed
                        // straight away and never bound to a view.
                        if (isDestroyed()) {
                            nativeAd.destroy();
                            Log.d(TAG,"Native Ad Destroyed");
                            return;
                        }
                        mNativeAd = nativeAd;

                        TemplateView nativeAdView = findViewById(R.id.ad_template1);
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                        nativeAdView.setStyles(styles);
                        nativeAdView.setVisibility(View.VISIBLE);
                        nativeAdView.setNativeAd(nativeAd);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d(TAG,"Native Ad Failed To Load");
                        // Every failure starts a new loader and request, with no cap on retries.
                        loadNativeAd1();
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    // Adaptive banner sized to the screen width in dp
    private AdSize adSize() {
        float density = getResources().getDisplayMetrics().density;
        float adWidthPixels = getResources().getDisplayMetrics().widthPixels;
        // Pixel width divided by density gives the width in dp, truncated by the cast. For
        // example, 720 px at density 2.0 gives 360 dp.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_exit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.exit_button) {
            // A missing entry reads as "", which is not "ok", so the sound stays off unless the
            // value was saved as "ok".
            if (sharedPreferences.getString("ses", "").equals("ok")) {
                mp2 = MediaPlayer.create(this, R.raw.keyclick);
                mp2.start();
            }
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // Pausing before super.onPause, and resuming after super.onResume in onResume, follows
            // the activity's own lifecycle order.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // The null checks cover a native ad that never loaded and a player that was never created.
        // All three are released before super.onDestroy.
        if (adView != null) {
            adView.destroy();
        }
        if (mNativeAd != null) {
            mNativeAd.destroy();
        }
        if (mp2 != null) {
            mp2.release();
        }
        super.onDestroy();
    }
}
