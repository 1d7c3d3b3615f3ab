/*
 * Shows the Geografi screen: one tappable view that optionally plays a click sound and opens
 * webActivity with a fixed form URL, plus an adaptive banner and a native ad. onCreate builds the
 * banner container hidden and initializes the Mobile Ads SDK. Its completion callback requests the
 * banner and the native ad, and each requests again whenever a load fails. Sound plays only when
 * the "ses" preference equals "ok", and the banner, the native ad and the last click player are
 * released in onDestroy.
 */
package com.calsavo.kuizpt3;

import android.content.Intent;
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

public class ActivityGe extends AppCompatActivity {

    private static final String TAG2 = "Banner";
    private static final String TAG = "--->Native Ad";
    /**
     * Assigned in onCreate before the click handler is attached; read on each tap and on exit.
     */
    SharedPreferences sharedPreferences = null;
    MediaPlayer mp2;



    private AdView adView;
    private FrameLayout adContainerView;
    /**
     * Holds the loaded native ad so that onDestroy can free it.
     */
    private NativeAd mNativeAd;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ge);

        ActionBar actionBar=getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle("GEOGRAFI");


        // Uses the same "ses" file and key as ActivityBm for the sound switch.
        sharedPreferences = getSharedPreferences("ses", MODE_PRIVATE);





        // adview banner
        adContainerView = findViewById(R.id.id_FrameLayout);
        // Kept hidden until the banner listener reports a successful load.
        adContainerView.setVisibility(View.GONE);
        adView = new AdView(ActivityGe.this);
        adView.setAdUnitId(getString(R.string.bannerAds));
        // The width-based adaptive size is fixed before the first load request.
        adView.setAdSize(adSize());
        adContainerView.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d(TAG2,"Loading banner is failed");
                // A failed load hides the space and requests again immediately.
                adContainerView.setVisibility(View.GONE);
                loadBanner();
            }
            @Override
            public void onAdLoaded() {
                Log.d(TAG2,"Banner is loaded");
                adContainerView.setVisibility(View.VISIBLE);
            }
        });



        // Loads start only in this callback, which relies on the adView built above.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.d(TAG, "Google SDK Initialized");
                loadBanner();
                loadNativeAd1();
            }
        });


        findViewById(R.id.gev1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing preference reads as "", which never equals "ok", so no sound plays.
                if (sharedPreferences.getString("ses", "").equals("ok")) {
                    // Each tap creates a new player and stores it in mp2.
                    mp2 = MediaPlayer.create(ActivityGe.this, R.raw.keyclick);
                    mp2.start();
                }
                Intent intent = new Intent(getApplicationContext() ,webActivity.class);
                intent.putExtra("url","https://docs.google.com/forms/d/e/1FAIpQLSe8uEuNZQFNqTbFJmppGh5lA1hVN2_E86Tf-B8FkR_BatMh3w/viewform?usp=sf_link");
                startActivity(intent);
            }
        });






    }


    /**
     * Loads a native ad into ad_template1, destroys it instead when the activity is already gone,
     * and calls itself again on failure.
     */
    private void loadNativeAd1() {
        AdLoader adLoader = new AdLoader.Builder(this , getResources().getString(R.string.nativedAds))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        Log.d(TAG,"Native Ad Loaded");
                        if (isDestroyed()) {
                            nativeAd.destroy();
                            Log.d(TAG,"Native Ad Destroyed");
                            return;
                        }
                        // Kept for release in onDestroy.
                        mNativeAd = nativeAd;

                        TemplateView nativeAdView = findViewById(R.id.ad_template1);
                        if (nativeAd != null) {
                            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                            nativeAdView.setStyles(styles);
                            nativeAdView.setVisibility(View.VISIBLE);
                            nativeAdView.setNativeAd(nativeAd);
                        }
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d(TAG,"Native Ad Failed To Load");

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

        // Pixels divided by density give dp: for example, 720 px at density 2.0 gives 360 dp.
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
        // Only the exit item is handled; it finishes the activity after the optional click sound.
        if (item.getItemId() == R.id.exit_button) {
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
        // The banner pauses with the activity and resumes after super.onResume.
        if (adView != null) {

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
        // The banner, the native ad and the click player are released before super.onDestroy, the
        // same order as in ActivityBm.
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
