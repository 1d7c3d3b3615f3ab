/*
 * An activity that shows eight tiles, each opening webActivity with its own fixed web address
 * passed as the "url" extra, plus a banner ad and a native ad. onCreate builds a hidden banner
 * container and attaches a listener, then starts the Mobile Ads SDK; only when the SDK reports it
 * is initialized are the banner and native ad requested. Both ad listeners request again when a
 * load fails. A click sound plays before each navigation or exit when the "ses" preference reads
 * "ok". The lifecycle methods forward pause, resume and destroy to the banner and release the
 * native ad and the click player.
 */
package com.calsavo.kuizpt3;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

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

public class ActivityBi extends AppCompatActivity {

    /**
     * TAG labels log lines for SDK start-up and the native ad, and TAG2 labels log lines for the
     * banner.
     */
    private static final String TAG = "--->Native Ad";
    private static final String TAG2 = "Banner";
    /**
     * Holds the player made by the most recent click; onDestroy releases whichever player it
     * points to at that moment.
     */
    MediaPlayer mp2;
    private AdView adView;
    private FrameLayout adContainerView;
    /**
     * Set only when a native ad arrives while the activity is still alive, so onDestroy has
     * something to release.
     */
    private NativeAd mNativeAd;
    // "ses" holds "ok" when click sounds are enabled
    SharedPreferences sharedPreferences;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bi);

        // Assumes the activity's theme supplies an action bar; if it does not, actionBar is null
        // and the next call throws.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle("BAHASA INGGERIS");

        // The preferences file and the key it is read with are both named "ses". A missing key
        // returns the default, which does not equal "ok", so no sound plays until the value has
        // been stored.
        sharedPreferences = getSharedPreferences("ses", Context.MODE_PRIVATE);

        adContainerView = findViewById(R.id.id_FrameLayout);
        // Hidden until onAdLoaded runs, so an empty strip never takes up space.
        adContainerView.setVisibility(View.GONE);

        // The AdView is built in code so its size can be worked out from the screen at runtime.
        adView = new AdView(this);

        adView.setAdUnitId(getString(R.string.bannerAds));

        // The unit id and size are both set here, before loadBanner can call loadAd.
        adView.setAdSize(adSize());

        adContainerView.addView(adView);

        // Attached before the SDK starts, so the outcome of the first load is always seen.
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(TAG2, "Loading banner is failed");
                adContainerView.setVisibility(View.GONE);
                // Hides the container and requests again at once; this code sets no delay or limit
                // on these repeats.
                loadBanner();
            }

            @Override
            public void onAdLoaded() {
                Log.d(TAG2, "Banner is loaded");
                adContainerView.setVisibility(View.VISIBLE);
            }
        });

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.d(TAG, "Google SDK Initialized");
                // Both requests wait for this callback, so neither is sent before the SDK is
                // ready.
                loadBanner();
                loadNativeAd1();
            }
        });

        // All eight tiles, biv1 to biv8, follow the same pattern: play the optional click, then
        // start webActivity with that tile's address.
        findViewById(R.id.biv1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MediaPlayer.create builds and prepares a player from the raw resource, and start
                // plays it without blocking, so the new screen opens while the sound runs.
                if(sharedPreferences.getString("ses","").equals("ok")){mp2= MediaPlayer.create(ActivityBi.this, R.raw.keyclick); mp2.start();}
                Intent i = new Intent(getApplicationContext(), webActivity.class);
                i.putExtra("url", "https://docs.google.com/forms/d/e/1FAIpQLSdzqqkJPjWVSHhqBXXANjul2cUECvBKGSy9dfrF1okCSbR25Q/viewform?usp=sf_link");
                startActivity(i);}
        });

        findViewById(R.id.biv2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(sharedPreferences.getString("ses","").equals("ok")){mp2= MediaPlayer.create(ActivityBi.this, R.raw.keyclick); mp2.start();}
                Intent i = new Intent(getApplicationContext(), webActivity.class);
                i.putExtra("url", "https://docs.google.com/forms/d/e/1FAIpQLSf0125Iv_3m4YqRXbfPH-xXITNrrC3aUVEZq50SsP9UtpX28w/viewform?usp=sf_link");
                startActivity(i);}
        });

        findViewById(R.id.biv3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(sharedPreferences.getString("ses","").equals("ok")){mp2= MediaPlayer.create(ActivityBi.this, R.raw.keyclick); mp2.start();}
                Intent i = new Intent(getApplicationContext(), webActivity.class);
                i.putExtra("url", "https://docs.google.com/forms/d/e/1FAIpQLScgE7yG9cN0PkA0_tkIvQ6cN-Fkn0GAFdByQzCnpYIs7Af4vA/viewform?usp=sf_link");
                startActivity(i);}
        });

        findViewById(R.id.biv4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(sharedPreferences.getString("ses","").equals("ok")){mp2= MediaPlayer.create(ActivityBi.this, R.raw.keyclick); mp2.start();}
                Intent i = new Intent(getApplicationContext(), webActivity.class);
                i.putExtra("url", "https://docs.google.com/forms/d/e/1FAIpQLSeAxzn7lyTBaaiJGg-Z92cZ0v8XYDeKL6VxHRpPGX4x3nPlnQ/viewform?usp=sf_link");
                startActivity(i);}
        });

        findViewById(R.id.biv5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(sharedPreferences.getString("ses","").equals("ok")){mp2= MediaPlayer.create(ActivityBi.this, R.raw.keyclick); mp2.start();}
                Intent i = new Intent(getApplicationContext(), webActivity.class);
                i.putExtra("url", "https://docs.google.com/forms/d/e/1FAIpQLSfgPn0kzEMbtTNlxscys7djolptB0_-0y78Q-qbUy63rtCh2g/viewform?usp=sf_link");
                startActivity(i);}
        });

        findViewById(R.id.biv6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(sharedPreferences.getString("ses","").equals("ok")){mp2= MediaPlayer.create(ActivityBi.this, R.raw.keyclick); mp2.start();}
                Intent i = new Intent(getApplicationContext(), webActivity.class);
                i.putExtra("url", "https://docs.google.com/forms/d/e/1FAIpQLSe4O2kz7Dy7RdTvU2uADVxe75nQB0I3wlYIl4xkLXlzu24BUQ/viewform?usp=sf_link");
                startActivity(i);}
        });

        findViewById(R.id.biv7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(sharedPreferences.getString("ses","").equals("ok")){mp2= MediaPlayer.create(ActivityBi.this, R.raw.keyclick); mp2.start();}
                Intent i = new Intent(getApplicationContext(), webActivity.class);
                i.putExtra("url", "https://docs.google.com/forms/d/e/1FAIpQLScrZWUchQUSaq6lxo_SKZ9GrZFqPtPy2oZYv-U3jq2UEsqysA/viewform?usp=sf_link");
                startActivity(i);}
        });

        findViewById(R.id.biv8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(sharedPreferences.getString("ses","").equals("ok")){mp2= MediaPlayer.create(ActivityBi.this, R.raw.keyclick); mp2.start();}
                Intent i = new Intent(getApplicationContext(), webActivity.class);
                i.putExtra("url", "https://docs.google.com/forms/d/e/1FAIpQLSdxQ5PmTPLFwMJusnhR__RVKy4-6f9BmQQtig4uT8pAbrpVfA/viewform?usp=sf_link");
                startActivity(i);}
        });

    }

    /**
     * Each call builds a fresh loader for the native unit id and sends one request.
     */
    private void loadNativeAd1() {

        AdLoader adLoader = new AdLoader.Builder(this, getResources().getString(R.string.nativedAds))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        Log.d(TAG, "Native Ad Loaded");
                        // The ad can arrive after the activity is destroyed. Destroying it frees
                        // its resources, and returning early avoids touching views in a layout
                        // that is gone.
                        if (isDestroyed()) {
                            nativeAd.destroy();
                            Log.d(TAG, "Native Ad Destroyed");
                            return;
                        }
                        // Stored before it is shown so onDestroy can release it.
                        mNativeAd = nativeAd;

                        TemplateView template1 = findViewById(R.id.ad_template1);

                        if (nativeAd != null) {

                            // Built with no options set, so the template keeps its own default
                            // look.
                            NativeTemplateStyle styles1 = new
                                    NativeTemplateStyle.Builder().build();

                            template1.setStyles(styles1);
                            // Made visible in the same step that hands it the ad, so the template
                            // appears only with content in it.
                            template1.setVisibility(View.VISIBLE);
                            template1.setNativeAd(nativeAd);

                        }
                    }

                })

                .withAdListener(new AdListener() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, "Native Ad Failed To Load");
                        // Follows the same pattern as the banner: a failed load triggers a new
                        // loader and request straight away.
                        loadNativeAd1();
                    }

                })

                .withNativeAdOptions(new NativeAdOptions.Builder()

                        .build())

                .build();

        // An empty builder gives a request with no extra targeting.
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    private void loadBanner() {

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    /**
     * Returns an adaptive banner size that fills the screen width in density-independent pixels.
     */
    private AdSize adSize(){
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // For example, widthPixels 1080 and density 2.75 give 392.7, which the cast truncates to
        // 392 dp.
        int adWidth = (int) (widthPixels / density);

        // The SDK picks the banner height for that width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater mi = getMenuInflater();
        mi.inflate(R.menu.menu_exit, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The exit item plays the optional click and then closes the activity; any other item goes
        // straight to the superclass.
        if (item.getItemId() == R.id.exit_button) {
            if (sharedPreferences.getString("ses", "").equals("ok")) {
                mp2 = MediaPlayer.create(this, R.raw.keyclick);
                mp2.start();
            }
            // finish leads to onDestroy, which releases the banner, the native ad and mp2.
            finish();
        }
        // Reached for every item, including exit, and the superclass result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause(){
        // The banner is paused before the superclass call so it stops its work while the activity
        // is not in front.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume(){
        super.onResume();
        // Resumed only after super.onResume, the reverse of the order used in onPause.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy(){
        // The banner, the native ad and the click player are released before the activity is torn
        // down. Each null check covers the case where that one was never made.
        if (adView != null){
            adView.destroy();
        }
        if (mNativeAd != null){
            mNativeAd.destroy();
        }
        if (mp2 != null){
            mp2.release();
        }
        // The superclass teardown runs last, after every ad and player has been released.
        super.onDestroy();
    }

}
