/*
 * Shows the Bahasa Melayu screen: a grid of twelve tappable views that each optionally play a
 * click sound and open webActivity with their own fixed URL, plus an adaptive banner and a native
 * ad. onCreate builds the banner container hidden, then starts the Mobile Ads SDK. Only when
 * initialization completes are the banner and the native ad requested, and both loaders request
 * again whenever a load fails. The sound switch is read from shared preferences on every tap and
 * on exit, and mp2 holds the latest click player so onDestroy can release it along with both ads.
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

public class ActivityBm extends AppCompatActivity {

    /**
     * Log tag for banner events; TAG is used for SDK initialization and native-ad messages.
     */
    private static final String TAG2 = "Banner";
    private static final String TAG = "--->Native Ad";
    /**
     * Null until onCreate assigns it; every click handler is attached after that assignment, so
     * they always see a real instance.
     */
    SharedPreferences sharedPreferences = null;
    /**
     * Reassigned on each tap that plays a sound, so only the most recent player is reachable when
     * onDestroy releases it.
     */
    MediaPlayer mp2;



    private AdView adView;
    private FrameLayout adContainerView;
    /**
     * Set only when a native ad arrives while the activity is alive, so onDestroy can free it.
     */
    private NativeAd mNativeAd;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bm);
        ActionBar actionBar=getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle("BAHASA MELAYU");


        // The "ses" key in this file is the sound switch that every click handler below reads.
        sharedPreferences = getSharedPreferences("ses", MODE_PRIVATE);




        // adview banner
        adContainerView = findViewById(R.id.id_FrameLayout);
        // Hidden until the first banner load succeeds, so an empty strip takes no layout space.
        adContainerView.setVisibility(View.GONE);
        adView = new AdView(ActivityBm.this);
        adView.setAdUnitId(getString(R.string.bannerAds));
        // The size must be set before any loadAd call; it is computed once here from the current
        // screen width.
        adView.setAdSize(adSize());
        adContainerView.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d(TAG2,"Loading banner is failed");
                // A failed load hides the space again and issues a new request straight away, so
                // requests repeat until one succeeds.
                adContainerView.setVisibility(View.GONE);
                loadBanner();
            }
            @Override
            public void onAdLoaded() {
                Log.d(TAG2,"Banner is loaded");
                // Only a successful load makes the banner area visible.
                adContainerView.setVisibility(View.VISIBLE);
            }
        });



        // The completion callback uses adView, which is why the banner is built and given its
        // listener above this call.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.d(TAG, "Google SDK Initialized");
                loadBanner();
                loadNativeAd1();
            }
        });


        // Each of the twelve handlers follows one pattern: play keyclick only when the stored
        // value equals "ok" (a missing value reads as "" and stays silent), then open webActivity
        // with a fixed form URL under the "url" extra.
        findViewById(R.id.bmv1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharedPreferences.getString("ses", "").equals("ok")) {
                    // A new player is created per tap and overwrites the previous reference.
                    mp2 = MediaPlayer.create(ActivityBm.this, R.raw.keyclick);
                    mp2.start();
                }
                // The intent is built from the application context, but startActivity is called on
                // the activity, so no new-task flag is needed.
                Intent intent = new Intent(getApplicationContext() ,webActivity.class);
                intent.putExtra("url","https://docs.google.com/forms/d/e/1FAIpQLSczpnLaBDj-KwEYaa2zIsQKuVjLof8aIH3NA8MV067wYnIHIA/viewform?usp=sf_link");
                startActivity(intent);
            }
        });

        // Same pattern as bmv1; only the URL differs.
        findViewById(R.id.bmv2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharedPreferences.getString("ses", "").equals("ok")) {
                    mp2 = MediaPlayer.create(ActivityBm.this, R.raw.keyclick);
                    mp2.start();
                }
                Intent intent = new Intent(getApplicationContext() ,webActivity.class);
                intent.putExtra("url","https://docs.google.com/forms/d/e/1FAIpQLSdEe8uNul4d9wqknMLE9KaVnOBGXM4auLLrMI9H_GbM5ldT8w/viewform?usp=sf_link");
                startActivity(intent);
            }
        });


        findViewById(R.id.bmv3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharedPreferences.getString("ses", "").equals("ok")) {
                    mp2 = MediaPlayer.create(ActivityBm.this, R.raw.keyclick);
                    mp2.start();
                }
                Intent intent = new Intent(getApplicationContext() ,webActivity.class);
                intent.putExtra("url","https://docs.google.com/forms/d/e/1FAIpQLSffrGP913z5cdEu_w-ljy9AanbXwIQDa37OI3xqZjJojuHT5g/viewform?usp=sf_link");
                startActivity(intent);
            }
        });


        findViewById(R.id.bmv4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharedPreferences.getString("ses", "").equals("ok")) {
                    mp2 = MediaPlayer.create(ActivityBm.this, R.raw.keyclick);
                    mp2.start();
                }
                Intent intent = new Intent(getApplicationContext() ,webActivity.class);
                intent.putExtra("url","https://docs.google.com/forms/d/e/1FAIpQLSeJ0-vS5FbYw1MFcsZohPjmxb-hXOuat7W3kQtwX-jjFMLouA/viewform?usp=sf_link");
                startActivity(intent);
            }
        });


        findViewById(R.id.bmv5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharedPreferences.getString("ses", "").equals("ok")) {
                    mp2 = MediaPlayer.create(ActivityBm.this, R.raw.keyclick);
                    mp2.start();
                }
                Intent intent = new Intent(getApplicationContext() ,webActivity.class);
                intent.putExtra("url","https://docs.google.com/forms/d/e/1FAIpQLSfDyHiBc0aGGH_bggU5tVx2a0IxgbkkVfw_kLvFSgZ7ilNs9A/viewform?usp=sf_link");
                startActivity(intent);
            }
        });


        findViewById(R.id.bmv6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharedPreferences.getString("ses", "").equals("ok")) {
                    mp2 = MediaPlayer.create(ActivityBm.this, R.raw.keyclick);
                    mp2.start();
                }
                Intent intent = new Intent(getApplicationContext() ,webActivity.class);
                intent.putExtra("url","https://docs.google.com/forms/d/e/1FAIpQLSdy8f_Eof331SSlrJsieh1c4oB8oLqb7bWTz1PUgUxetzvAOQ/viewform?usp=sf_link");
                startActivity(intent);
            }
        });


        findViewById(R.id.bmv7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharedPreferences.getString("ses", "").equals("ok")) {
                    mp2 = MediaPlayer.create(ActivityBm.this, R.raw.keyclick);
                    mp2.start();
                }
                Intent intent = new Intent(getApplicationContext() ,webActivity.class);
                intent.putExtra("url","https://docs.google.com/forms/d/e/1FAIpQLScqKrI2GrtHVlLzo5LfpW5KcYJsb9b4rI9KHM5h-2pUQiYVyA/viewform?usp=sf_link");
                startActivity(intent);
            }
        });


        findViewById(R.id.bmv8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharedPreferences.getString("ses", "").equals("ok")) {
                    mp2 = MediaPlayer.create(ActivityBm.this, R.raw.keyclick);
                    mp2.start();
                }
                Intent intent = new Intent(getApplicationContext() ,webActivity.class);
                intent.putExtra("url","https://docs.google.com/forms/d/e/1FAIpQLSfrsSrUdpBt1ArND9lSQamlwtMMJB12JKcgglRvcQkq-ND9pw/viewform?usp=sf_link");
                startActivity(intent);
            }
        });


        findViewById(R.id.bmv9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharedPreferences.getString("ses", "").equals("ok")) {
                    mp2 = MediaPlayer.create(ActivityBm.this, R.raw.keyclick);
                    mp2.start();
                }
                Intent intent = new Intent(getApplicationContext() ,webActivity.class);
                intent.putExtra("url","https://docs.google.com/forms/d/e/1FAIpQLSeuyp4lMJd0fauGOJN1Vfrpu_qmp8SY_s44xZNpYSFbB5OcwA/viewform?usp=sf_link");
                startActivity(intent);
            }
        });


        findViewById(R.id.bmv10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharedPreferences.getString("ses", "").equals("ok")) {
                    mp2 = MediaPlayer.create(ActivityBm.this, R.raw.keyclick);
                    mp2.start();
                }
                Intent intent = new Intent(getApplicationContext() ,webActivity.class);
                intent.putExtra("url","https://docs.google.com/forms/d/e/1FAIpQLSebYfyLzK8mf0X4wrRHkdrsDGVMW6WT4PY_5v6qR-UaDM6jiA/viewform?usp=sf_link");
                startActivity(intent);
            }
        });



        // bmv11 and bmv12 repeat the same pattern with their own URLs.
        findViewById(R.id.bmv11).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharedPreferences.getString("ses", "").equals("ok")) {
                    mp2 = MediaPlayer.create(ActivityBm.this, R.raw.keyclick);
                    mp2.start();
                }
                Intent intent = new Intent(getApplicationContext() ,webActivity.class);
                intent.putExtra("url","https://docs.google.com/forms/d/e/1FAIpQLSdBH_MYa4LKe0EEsFBKfhEToy2z-DjYlIAiTARRuSt8uhRChA/viewform?usp=sf_link");
                startActivity(intent);
            }
        });


        findViewById(R.id.bmv12).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharedPreferences.getString("ses", "").equals("ok")) {
                    mp2 = MediaPlayer.create(ActivityBm.this, R.raw.keyclick);
                    mp2.start();
                }
                Intent intent = new Intent(getApplicationContext() ,webActivity.class);
                intent.putExtra("url","https://docs.google.com/forms/d/e/1FAIpQLSf_d_y6ryFYBVzsJyKIe30-Z8NtqI0jvll2_2qFrKo_ye26Cw/viewform?usp=sf_link");
                startActivity(intent);
            }
        });









    }


    /**
     * Builds an AdLoader for the native ad unit, shows the result in ad_template1 with a default
     * style, and on failure calls itself to request again; first called from the SDK
     * initialization callback.
     */
    private void loadNativeAd1() {
        AdLoader adLoader = new AdLoader.Builder(this , getResources().getString(R.string.nativedAds))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        Log.d(TAG,"Native Ad Loaded");
                        // A load can finish after the activity is gone; the ad is then destroyed
                        // at once instead of being stored or shown.
                        if (isDestroyed()) {
                            nativeAd.destroy();
                            Log.d(TAG,"Native Ad Destroyed");
                            return;
                        }
                        // Stored before display so that onDestroy can release it.
                        mNativeAd = nativeAd;

                        TemplateView nativeAdView = findViewById(R.id.ad_template1);
                        if (nativeAd != null) {
                            // A default template style is applied, and the view is made visible
                            // only now that an ad is present.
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

                        // Each failure builds a new loader and requests again immediately.
                        loadNativeAd1();

                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();

        // Requests one native ad; its result arrives in the listeners above.
        adLoader.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Issues a fresh request on the existing adView; called from SDK initialization and from the
     * banner failure listener.
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


    // Adaptive banner sized to the screen width in dp
    private AdSize adSize() {
        float density = getResources().getDisplayMetrics().density;

        float adWidthPixels = getResources().getDisplayMetrics().widthPixels;

        // Pixels divided by density give dp: for example, 1080 px at density 2.75 gives 392.7,
        // which the int cast truncates to 392.
        int adWidth = (int) (adWidthPixels / density);
        // The SDK returns an anchored adaptive banner size for that width in the current
        // orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the menu that holds exit_button.
        getMenuInflater().inflate(R.menu.menu_exit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the exit item is handled here: it plays the click when enabled and then finishes
        // the activity; other items go to the superclass.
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
        // Pausing the banner while the activity is in the background is undone in onResume, which
        // runs after super.onResume.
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
        // The banner, the native ad and the click player are released before super.onDestroy,
        // while the activity is still valid.
        if (adView != null) {
            adView.destroy();
        }
        // Null when no native ad has loaded yet.
        if (mNativeAd != null) {
            mNativeAd.destroy();
        }
        // Null when no click sound was ever played.
        if (mp2 != null) {
            mp2.release();
        }
        super.onDestroy();
    }



}
