/*
 * Builds the quiz app's home screen, where each subject button opens its own activity. The Malay,
 * English, Maths and Science buttons first offer a rewarded ad whenever one is loaded for that
 * subject, and open the subject only after the ad is dismissed with a reward earned, or at once
 * when it fails to show. Every ad is
 * requested only once the Mobile Ads SDK reports that it has started, and every ad whose load
 * fails is requested again at once. A single SharedPreferences entry under the key "ses" holds the
 * sound setting ("ok" or "no") and is read by every click handler before it plays the key-click
 * sound. A Firebase Remote Config check compares a remote version code with the installed one and
 * shows a non-dismissable update prompt when the remote one is higher. The back key opens an exit
 * dialog that shows the last loaded native ad.
 */
package com.calsavo.kuizpt3;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.io.IOException;
import java.util.HashMap;

public class MainActivity extends AppCompatActivity {
    /**
     * Set up in onCreate and read again only inside the fetch callback, so it has to stay a field
     * rather than a local.
     */
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Reset and refilled on every getVersionCode call, so it only ever holds the result of the
     * latest lookup.
     */
    private PackageInfo pInfo;
    /**
     * One slot per gated subject (1 = Malay, 2 = English, 3 = Maths, 4 = Science); a non-null
     * value means an ad is ready to show, and null sends that subject's button straight to its
     * activity.
     */
    private RewardedAd mRewardedAd;
    private RewardedAd mRewardedAd2;
    private RewardedAd mRewardedAd3;
    private RewardedAd mRewardedAd4;
    /**
     * Kept GONE until the banner listener reports a loaded ad, so an empty strip never takes up
     * layout space.
     */
    private FrameLayout adContainerView;
    private static final String TAG2="Banner";
    private AdView adView;
    private static final String TAG = "--->Native Ad";
    private NativeAd mNativeAd;
    /**
     * Set to true only by the earned-reward listener of the matching show method; the matching
     * dismiss callback reads it to decide between opening the subject and loading a fresh ad.
     */
    boolean rewardedwatch,rewardedwatch2,rewardedwatch3,rewardedwatch4;
    /**
     * Raised when a subject's reward dialog is opened; cleared when the user declines or when the
     * ad is dismissed without a reward.
     */
    boolean boladbm,boladbi,boladmt,boladsn;
    /**
     * Labels beside the four gated subjects, shown while an ad is loaded for that subject and
     * hidden when it fails, is shown, or is dismissed.
     */
    private TextView adbm,adbi,admt,adsn;
    /**
     * Values are "ok" (sound on) and "no" (sound off); every check compares against "ok" with an
     * empty default, so a missing entry behaves like sound off.
     */
    SharedPreferences sharedPreferences ;
    /**
     * mp is created once and used only for the sound toggle's own feedback; mp2 is replaced by a
     * new player on every click that makes a sound.
     */
    MediaPlayer mp;
    MediaPlayer mp2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Tajuk = tajuk yang dipaparkan di dalam action bar.
        // Ikon dipaparkan di sebelah kiri tajuk.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setIcon(R.drawable.logo_toolbar);
        actionBar.setTitle(" KUIZ PT3");

        // Built once here because the menu's sound toggle starts and stops this same instance
        // instead of creating a new one.
        mp = MediaPlayer.create(this, R.raw.keyclick);
        sharedPreferences=getSharedPreferences("ses",MODE_PRIVATE);
        // A single editor is shared by the toggle listener; commit() writes synchronously, so
        // reads right after a toggle already see the new value.
        final SharedPreferences.Editor editor=sharedPreferences.edit();
        // Simpan tetapan bunyi ("ok" = hidup, "no" = mati) mengikut keadaan togglebutton.
        ToggleButton btn = findViewById(R.id.toggleButton);
        // Registered before the stored state is applied below, so restoring a checked state fires
        // this listener, which rewrites the same value.
        btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    editor.putString("ses", "ok");
                    editor.commit();
                }
                else if (!b) {
                    editor.putString("ses", "no");
                    editor.commit();
                }
            }
        });
        // A listener fires only when the checked state actually changes, so if the button already
        // matches, this restore writes nothing and an empty preference stays empty.
        if (sharedPreferences.getString("ses", "").equals("ok")){
            btn.setChecked(true);
        } else {
            btn.setChecked(false);
        }

        // The container already holds the AdView before any load, so the load callbacks only have
        // to toggle its visibility.
        adContainerView = findViewById(R.id.id_FrameLayout);
        adContainerView.setVisibility(View.GONE);

        // The AdView is built in code rather than in the layout so that its size can come from the
        // screen width at runtime through adSize().
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.bannerAds));
        adView.setAdSize(adSize());
        adContainerView.addView(adView);
        // On failure the container is hidden and loadBanner is called again right away, with no
        // delay or retry limit, so loading repeats until one request succeeds.
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d(TAG2, "Loading banner is failed");
                adContainerView.setVisibility(View.GONE);
                loadBanner();
            }
            @Override
            public void onAdLoaded() {
                Log.d(TAG2, "Banner is loaded");
                adContainerView.setVisibility(View.VISIBLE);
            }
        });

        // Inisialisasi Google Mobile Ads SDK, kemudian muat semua iklan.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // All loads start inside this callback, which makes sure no ad request is sent before
            // the SDK has finished starting.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.d(TAG, "Google SDK Initialized");
                loadBanner();// Memuat iklan bannerkan
                loadNativeAd();// Memuat iklan asli
                loadRewardedAd();// Memuat iklan diberi ganjaran nombor 1
                loadRewardedAd2();// Memuat iklan diberi ganjaran nombor 2
                loadRewardedAd3();// Memuat iklan diberi ganjaran nombor 3
                loadRewardedAd4();// Memuat iklan diberi ganjaran nombor 4
            }
        });

        // Each label's visibility is driven only by its subject's rewarded-ad callbacks, never by
        // the click handlers.
        adbm = findViewById(R.id.ad_bm); // Papar teks jika mendapat iklan diberi ganjaran untuk subjek BM.
        adbi = findViewById(R.id.ad_bi); // Papar teks jika mendapat iklan diberi ganjaran untuk subjek BI.
        admt = findViewById(R.id.ad_mt); // Papar teks jika mendapat iklan diberi ganjaran untuk subjek MT.
        adsn = findViewById(R.id.ad_sn); // Papar teks jika mendapat iklan diberi ganjaran untuk subjek SN.

        // With an ad in mRewardedAd the tap shows the gate dialog and does not navigate, because
        // the dismiss callback starts ActivityBm later; with no ad loaded, ActivityBm opens right
        // away without any ad.
        findViewById(R.id.bahasamelayu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharedPreferences.getString("ses", "").equals("ok")) {
                    mp2 = MediaPlayer.create(MainActivity.this, R.raw.keyclick);
                    mp2.start();
                }
                if (mRewardedAd != null) {
                    RewardAdsDialog();// Memanggil suatu dialog.
                    boladbm=true;
                }
                else{
                    Intent i = new Intent(MainActivity.this, ActivityBm.class);
                    startActivity(i);
                }
            }
        });

        // Same gate as the Malay button, but it uses mRewardedAd2, RewardAdsDialog2 and
        // ActivityBi.
        findViewById(R.id.bahasainggeris).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharedPreferences.getString("ses", "").equals("ok")) {
                    mp2 = MediaPlayer.create(MainActivity.this, R.raw.keyclick);
                    mp2.start();
                }
                if (mRewardedAd2 != null) {
                    RewardAdsDialog2();// Memanggil suatu dialog.
                    boladbi=true;
                }
                else{
                    Intent i = new Intent(MainActivity.this, ActivityBi.class);
                    startActivity(i);
                }
            }
        });

        // Same gate as the Malay button, but it uses mRewardedAd3, RewardAdsDialog3 and
        // ActivityMt.
        findViewById(R.id.matematik).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharedPreferences.getString("ses", "").equals("ok")) {
                    mp2 = MediaPlayer.create(MainActivity.this, R.raw.keyclick);
                    mp2.start();
                }
                if (mRewardedAd3 != null) {
                    RewardAdsDialog3();// Memanggil suatu dialog.
                    boladmt=true;
                }
                else{
                    Intent i = new Intent(MainActivity.this, ActivityMt.class);
                    startActivity(i);
                }
            }
        });

        // Same gate as the Malay button, but it uses mRewardedAd4, RewardAdsDialog4 and
        // ActivitySn.
        findViewById(R.id.sains).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharedPreferences.getString("ses", "").equals("ok")) {
                    mp2 = MediaPlayer.create(MainActivity.this, R.raw.keyclick);
                    mp2.start();
                }
                if (mRewardedAd4 != null) {
                    RewardAdsDialog4();// Memanggil suatu dialog.
                    boladsn=true;
                }
                else{
                    Intent i = new Intent(MainActivity.this, ActivitySn.class);
                    startActivity(i);
                }
            }
        });

        // This subject and the ones after it have no rewarded-ad gate; they play the click if
        // sound is on and then open their activity at once.
        findViewById(R.id.sejarah).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharedPreferences.getString("ses", "").equals("ok")) {
                    mp2 = MediaPlayer.create(MainActivity.this, R.raw.keyclick);
                    mp2.start();
                }
                Intent i = new Intent(MainActivity.this, ActivitySj.class);
                startActivity(i);
            }
        });

        findViewById(R.id.geografi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharedPreferences.getString("ses", "").equals("ok")) {
                    mp2 = MediaPlayer.create(MainActivity.this, R.raw.keyclick);
                    mp2.start();
                }
                Intent i = new Intent(MainActivity.this, ActivityGe.class);
                startActivity(i);
            }
        });

        findViewById(R.id.pendidikanislam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharedPreferences.getString("ses", "").equals("ok")) {
                    mp2 = MediaPlayer.create(MainActivity.this, R.raw.keyclick);
                    mp2.start();
                }
                Intent i = new Intent(MainActivity.this, ActivityPi.class);
                startActivity(i);
            }
        });

        findViewById(R.id.asassainskomputer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharedPreferences.getString("ses", "").equals("ok")) {
                    mp2 = MediaPlayer.create(MainActivity.this, R.raw.keyclick);
                    mp2.start();
                }
                Intent i = new Intent(MainActivity.this, ActivitySk.class);
                startActivity(i);
            }
        });

        findViewById(R.id.rekabentukdanteknologi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharedPreferences.getString("ses", "").equals("ok")) {
                    mp2 = MediaPlayer.create(MainActivity.this, R.raw.keyclick);
                    mp2.start();
                }
                Intent i = new Intent(MainActivity.this, ActivityRt.class);
                startActivity(i);
            }
        });

        // Sends a VIEW intent for the app's store page; which app handles it is left to the system
        // chooser or default.
        findViewById(R.id.nilaikemaskini).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharedPreferences.getString("ses", "").equals("ok")) {
                    mp2 = MediaPlayer.create(MainActivity.this, R.raw.keyclick);
                    mp2.start();
                }
                Intent intent = new Intent(Intent.ACTION_VIEW , Uri.parse("https://play.google.com/store/apps/details?id=com.calsavo.kuizpt3"));
                MainActivity.this.startActivity(intent);
            }
        });

        // Builds a new cancelable info dialog on every tap, with the same text as the overflow
        // menu's info item, so a change to the text has to be made in both places.
        findViewById(R.id.infoaplikasi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharedPreferences.getString("ses", "").equals("ok")) {
                    mp2 = MediaPlayer.create(MainActivity.this, R.raw.keyclick);
                    mp2.start();
                }
                final AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this).create();
                alertDialog.setCancelable(true);
                alertDialog.setIcon(R.drawable.logo_toolbar);
                alertDialog.setTitle("KUIZ PT3 V1.4");
                alertDialog.setMessage(
                        "Aplikasi Ini Mengandungi 9 Subjek, 37 Set Soalan dan 703 Jumlah Soalan." + "\n\n" +
                        "ExampleDev - Mohon maaf sekiranya terdapat sebarang kekurangan, kesilapan dan kesalahan di dalam aplikasi ini."+" "+
                        "Diharap aplikasi ini dapat membantu para pelajar mendapat keputusan cemerlang dalam peperiksaan sebenar." + "\n\n" +
                        "TERIMA KASIH...");
                // The OK button only plays the click and cancels, so OK, back and outside taps all
                // close the dialog the same way.
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (sharedPreferences.getString("ses", "").equals("ok")) {
                            mp2 = MediaPlayer.create(MainActivity.this, R.raw.keyclick);
                            mp2.start();
                        }
                        dialog.cancel();
                    }
                });
                alertDialog.show();
            }
        });

        //Remote Config Version Update//
        HashMap<String, Object> firebaseDefaultMap = new HashMap<>();
        // The default equals the installed version code as a string, so when nothing has been
        // fetched the comparison below finds the two equal and shows no prompt.
        firebaseDefaultMap.put("new_version_code",String.valueOf(getVersionCode()));//Remote Config parameter
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // A one-hour minimum interval means fetchAndActivate reuses cached values when it is
        // called again within 3600 seconds of the last fetch.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        // Settings and defaults are applied asynchronously, and fetchAndActivate is started right
        // after without waiting for either task to finish.
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);//set settings
        mFirebaseRemoteConfig.setDefaultsAsync(firebaseDefaultMap);//set defaults
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {//get parameters
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                // Example: installed version 5 and remote value "6" gives 6 > 5, so the update
                // dialog appears; a remote value of "5", or any lower one, shows nothing.
                if (task.isSuccessful()) {
                    String new_version_code = mFirebaseRemoteConfig.getString("new_version_code");
                    int int_new_version_code = Integer.parseInt(new_version_code);
                    if (int_new_version_code>getVersionCode())
                        showTheDialog("com.calsavo.kuizpt3",new_version_code);
                } else {
                    // A failed fetch is only logged, so the user carries on without any update
                    // prompt.
                    Log.e("MYLOG", "mFirebaseRemoteConfig.fetchAndActivate() NOT Successful");
                }
            }
        });

    }
    /**
     * The dialog cannot be cancelled, so the user must choose YA (show the ad) or TIDAK (decline);
     * neither button opens ActivityBm directly, because that happens only in the ad's dismiss or
     * failed-to-show callback.
     */
    private void RewardAdsDialog() {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setCancelable(false);
        alertDialog.setIcon(R.drawable.ic_bm);
        alertDialog.setTitle("BAHASA MELAYU");
        alertDialog.setMessage("Lihat iklan sampai habis untuk membuka senarai soalan Bahasa Melayu.");
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "YA", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (sharedPreferences.getString("ses", "").equals("ok")) {
                    mp2 = MediaPlayer.create(MainActivity.this, R.raw.keyclick);
                    mp2.start();
                }
                // AlertDialog buttons dismiss the dialog by default, so the ad is shown over the
                // home screen and not over this dialog.
                showRewardedAd();
            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "TIDAK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (sharedPreferences.getString("ses", "").equals("ok")) {
                    mp2 = MediaPlayer.create(MainActivity.this, R.raw.keyclick);
                    mp2.start();
                }
                dialogInterface.cancel();
                // Declining keeps mRewardedAd loaded, so the next tap on the subject shows this
                // dialog again.
                boladbm=false;
            }
        });
        alertDialog.show();
    }

    /**
     * Matches RewardAdsDialog for English, using showRewardedAd2 and boladbi.
     */
    private void RewardAdsDialog2() {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setCancelable(false);
        alertDialog.setIcon(R.drawable.ic_bi);
        alertDialog.setTitle("BAHASA INGGERIS");
        alertDialog.setMessage("Lihat iklan sampai habis untuk membuka senarai soalan Bahasa Inggeris.");
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "YA", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (sharedPreferences.getString("ses", "").equals("ok")) {
                    mp2 = MediaPlayer.create(MainActivity.this, R.raw.keyclick);
                    mp2.start();
                }
                showRewardedAd2();
            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "TIDAK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (sharedPreferences.getString("ses", "").equals("ok")) {
                    mp2 = MediaPlayer.create(MainActivity.this, R.raw.keyclick);
                    mp2.start();
                }
                dialogInterface.cancel();
                boladbi=false;
            }
        });
        alertDialog.show();
    }

    /**
     * Matches RewardAdsDialog for Maths, using showRewardedAd3 and boladmt.
     */
    private void RewardAdsDialog3() {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setCancelable(false);
        alertDialog.setIcon(R.drawable.ic_mt);
        alertDialog.setTitle("MATEMATIK");
        alertDialog.setMessage("Lihat iklan sampai habis untuk membuka senarai soalan Matematik.");
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "YA", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (sharedPreferences.getString("ses", "").equals("ok")) {
                    mp2 = MediaPlayer.create(MainActivity.this, R.raw.keyclick);
                    mp2.start();
                }
                showRewardedAd3();
            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "TIDAK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (sharedPreferences.getString("ses", "").equals("ok")) {
                    mp2 = MediaPlayer.create(MainActivity.this, R.raw.keyclick);
                    mp2.start();
                }
                dialogInterface.cancel();
                boladmt=false;
            }
        });
        alertDialog.show();
    }

    /**
     * Matches RewardAdsDialog for Science, using showRewardedAd4 and boladsn.
     */
    private void RewardAdsDialog4() {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setCancelable(false);
        alertDialog.setIcon(R.drawable.ic_sn);
        alertDialog.setTitle("SAINS");
        alertDialog.setMessage("Lihat iklan sampai habis untuk membuka senarai soalan Sains.");
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "YA", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (sharedPreferences.getString("ses", "").equals("ok")) {
                    mp2 = MediaPlayer.create(MainActivity.this, R.raw.keyclick);
                    mp2.start();
                }
                showRewardedAd4();
            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "TIDAK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (sharedPreferences.getString("ses", "").equals("ok")) {
                    mp2 = MediaPlayer.create(MainActivity.this, R.raw.keyclick);
                    mp2.start();
                }
                dialogInterface.cancel();
                boladsn=false;
            }
        });
        alertDialog.show();
    }

    //Memuat iklan diberi ganjaran nombor 1
    private void loadRewardedAd() {
        // All four loaders request the same rewardAds unit ID; each one keeps its own ad instance
        // in its own field, so the four subjects never share an ad object.
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(this, getString(R.string.rewardAds), adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // On failure the slot is nulled, so the Malay button falls back to opening
                // ActivityBm directly until a retry succeeds; the retry starts at once, with no
                // limit.
                Log.d(TAG,loadAdError.getMessage());
                mRewardedAd = null;
                Log.d(TAG,"onAdFailedToLoad");
                loadRewardedAd();
                adbm.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                // The slot is filled and the label shown before the full-screen callback is
                // attached, and everything here runs before the user can tap the button.
                mRewardedAd = rewardedAd;
                Log.d(TAG,"Ad is Loaded");
                adbm.setVisibility(View.VISIBLE);
                mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Dipanggil apabila iklan dipaparkan pada skrin.
                        Log.d(TAG, "Ad was shown.");
                        // Clearing the slot as soon as the ad is on screen means a quick second
                        // tap cannot show the same ad instance twice.
                        mRewardedAd = null;
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Dipanggil apabila iklan gagal dipaparkan pada skrin.
                        Log.d(TAG, "Ad failed to show.");
                        // The ad cannot be shown, so the slot is cleared and the subject opens as
                        // it does when no ad is loaded.
                        mRewardedAd = null;
                        adbm.setVisibility(View.GONE);
                        Intent i = new Intent(MainActivity.this, ActivityBm.class);
                        startActivity(i);
                    }
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Dipanggil apabila iklan ditolak.
                        Log.d(TAG, "Ad was dismissed.");
                        // Rewarded path: the ad is not reloaded here, so mRewardedAd stays null
                        // and later taps on the Malay button open ActivityBm directly while this
                        // activity lives. This depends on the earned-reward listener having set
                        // the flag by the time of dismissal.
                        if (rewardedwatch){
                            mRewardedAd = null;
                            adbm.setVisibility(View.GONE);
                            Intent i = new Intent(MainActivity.this, ActivityBm.class);
                            startActivity(i);
                        }
                        else{
                            // Unrewarded path: the label is hidden, the flags are reset and a new
                            // ad is requested, so the next tap shows the gate dialog again once
                            // that load succeeds.
                            adbm.setVisibility(View.GONE);
                            boladbm=false;
                            rewardedwatch=false;
                            loadRewardedAd();
                        }
                    }
                });
            }
        });
    }

    //Memuat iklan diberi ganjaran nombor 2
    private void loadRewardedAd2() {
        // Same load, retry and dismiss flow as loadRewardedAd, but for English, using
        // mRewardedAd2, adbi, rewardedwatch2 and ActivityBi.
        AdRequest adRequest2 = new AdRequest.Builder().build();
        RewardedAd.load(this, getString(R.string.rewardAds), adRequest2, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d(TAG,loadAdError.getMessage());
                mRewardedAd2 = null;
                Log.d(TAG,"onAdFailedToLoad");
                loadRewardedAd2();
                adbi.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(RewardedAd rewardedAd2) {
                mRewardedAd2 = rewardedAd2;
                Log.d(TAG,"Ad is Loaded");
                adbi.setVisibility(View.VISIBLE);
                mRewardedAd2.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Dipanggil apabila iklan dipaparkan pada skrin.
                        Log.d(TAG, "Ad was shown.");
                        mRewardedAd2 = null;
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Dipanggil apabila iklan gagal dipaparkan pada skrin.
                        Log.d(TAG, "Ad failed to show.");
                        mRewardedAd2 = null;
                        adbi.setVisibility(View.GONE);
                        Intent i = new Intent(MainActivity.this, ActivityBi.class);
                        startActivity(i);
                    }
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Dipanggil apabila iklan ditolak.
                        Log.d(TAG, "Ad was dismissed.");
                        // Opens ActivityBi only if a reward was recorded; otherwise it clears the
                        // state and reloads, as in the first loader.
                        if (rewardedwatch2){
                            mRewardedAd2 = null;
                            adbi.setVisibility(View.GONE);
                            Intent i = new Intent(MainActivity.this, ActivityBi.class);
                            startActivity(i);
                        }
                        else{
                            adbi.setVisibility(View.GONE);
                            boladbi=false;
                            rewardedwatch2=false;
                            loadRewardedAd2();
                        }
                    }
                });
            }
        });
    }

    //Memuat iklan diberi ganjaran nombor 3
    private void loadRewardedAd3() {
        // Same load, retry and dismiss flow as loadRewardedAd, but for Maths, using mRewardedAd3,
        // admt, rewardedwatch3 and ActivityMt.
        AdRequest adRequest3 = new AdRequest.Builder().build();
        RewardedAd.load(this, getString(R.string.rewardAds), adRequest3, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d(TAG,loadAdError.getMessage());
                mRewardedAd3 = null;
                Log.d(TAG,"onAdFailedToLoad");
                loadRewardedAd3();
                admt.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(RewardedAd rewardedAd3) {
                mRewardedAd3 = rewardedAd3;
                Log.d(TAG,"Ad is Loaded");
                admt.setVisibility(View.VISIBLE);
                mRewardedAd3.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Dipanggil apabila iklan dipaparkan pada skrin.
                        Log.d(TAG, "Ad was shown.");
                        mRewardedAd3 = null;
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Dipanggil apabila iklan gagal dipaparkan pada skrin.
                        Log.d(TAG, "Ad failed to show.");
                        mRewardedAd3 = null;
                        admt.setVisibility(View.GONE);
                        Intent i = new Intent(MainActivity.this, ActivityMt.class);
                        startActivity(i);
                    }
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Dipanggil apabila iklan ditolak.
                        Log.d(TAG, "Ad was dismissed.");
                        // Opens ActivityMt only if a reward was recorded; otherwise it clears the
                        // state and reloads, as in the first loader.
                        if (rewardedwatch3){
                            mRewardedAd3 = null;
                            admt.setVisibility(View.GONE);
                            Intent i = new Intent(MainActivity.this, ActivityMt.class);
                            startActivity(i);
                        }
                        else{
                            admt.setVisibility(View.GONE);
                            boladmt=false;
                            rewardedwatch3=false;
                            loadRewardedAd3();
                        }
                    }
                });
            }
        });
    }

    //Memuat iklan diberi ganjaran nombor 4
    private void loadRewardedAd4() {
        // Same load, retry and dismiss flow as loadRewardedAd, but for Science, using
        // mRewardedAd4, adsn, rewardedwatch4 and ActivitySn.
        AdRequest adRequest4 = new AdRequest.Builder().build();
        RewardedAd.load(this, getString(R.string.rewardAds), adRequest4, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d(TAG,loadAdError.getMessage());
                mRewardedAd4 = null;
                Log.d(TAG,"onAdFailedToLoad");
                loadRewardedAd4();
                adsn.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(RewardedAd rewardedAd4) {
                mRewardedAd4 = rewardedAd4;
                Log.d(TAG,"Ad is Loaded");
                adsn.setVisibility(View.VISIBLE);
                mRewardedAd4.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Dipanggil apabila iklan dipaparkan pada skrin.
                        Log.d(TAG, "Ad was shown.");
                        mRewardedAd4 = null;
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Dipanggil apabila iklan gagal dipaparkan pada skrin.
                        Log.d(TAG, "Ad failed to show.");
                        mRewardedAd4 = null;
                        adsn.setVisibility(View.GONE);
                        Intent i = new Intent(MainActivity.this, ActivitySn.class);
                        startActivity(i);
                    }
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Dipanggil apabila iklan ditolak.
                        Log.d(TAG, "Ad was dismissed.");
                        // Opens ActivitySn only if a reward was recorded; otherwise it clears the
                        // state and reloads, as in the first loader.
                        if (rewardedwatch4){
                            mRewardedAd4 = null;
                            adsn.setVisibility(View.GONE);
                            Intent i = new Intent(MainActivity.this, ActivitySn.class);
                            startActivity(i);
                        }
                        else{
                            adsn.setVisibility(View.GONE);
                            boladsn=false;
                            rewardedwatch4=false;
                            loadRewardedAd4();
                        }
                    }
                });
            }
        });
    }

    /**
     * Guards against the slot having been cleared between the dialog opening and YA being pressed;
     * in that case only a log line is written, and the subject does not open because the dialog is
     * already gone.
     */
    private void showRewardedAd() {
        if (mRewardedAd != null) {
            mRewardedAd.show(this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    Log.d(TAG, "The user earned the reward.");
                    // The only place rewardedwatch becomes true; the dismiss callback attached in
                    // loadRewardedAd uses it to open ActivityBm.
                    mRewardedAd = null;
                    rewardedwatch=true;
                }
            });
        } else {
            Log.d(TAG, "The rewarded ad wasn't ready yet.");
        }
    }

    /**
     * Show path for the English ad; it sets rewardedwatch2 for the dismiss callback attached in
     * loadRewardedAd2.
     */
    private void showRewardedAd2() {
        if (mRewardedAd2 != null) {
            mRewardedAd2.show(this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem2) {
                    Log.d(TAG, "The user earned the reward.");
                    mRewardedAd2 = null;
                    rewardedwatch2=true;
                }
            });
        } else {
            Log.d(TAG, "The rewarded ad wasn't ready yet.");
        }
    }

    /**
     * Show path for the Maths ad; it sets rewardedwatch3 for the dismiss callback attached in
     * loadRewardedAd3.
     */
    private void showRewardedAd3() {
        if (mRewardedAd3 != null) {
            mRewardedAd3.show(this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem3) {
                    Log.d(TAG, "The user earned the reward.");
                    mRewardedAd3 = null;
                    rewardedwatch3=true;
                }
            });
        } else {
            Log.d(TAG, "The rewarded ad wasn't ready yet.");
        }
    }

    /**
     * Show path for the Science ad; it sets rewardedwatch4 for the dismiss callback attached in
     * loadRewardedAd4.
     */
    private void showRewardedAd4() {
        if (mRewardedAd4 != null) {
            mRewardedAd4.show(this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem4) {
                    Log.d(TAG, "The user earned the reward.");
                    mRewardedAd4 = null;
                    rewardedwatch4=true;
                }
            });
        } else {
            Log.d(TAG, "The rewarded ad wasn't ready yet.");
        }
    }

    //Show Dialog for Version Update
    private void showTheDialog(final String appPackageName, String newVersionCode) {
        // The buttons get null listeners and are wired after show() because getButton returns a
        // button only once the dialog is shown; a listener set directly on the button view also
        // replaces AlertDialog's automatic dismiss, so UPDATE leaves the prompt open.
        AlertDialog alertDialog=new AlertDialog.Builder(this)
                .setTitle("KUIZ PT3")
                .setIcon(R.drawable.logo_toolbar)
                .setMessage("Sila kemas kini aplikasi ini kepada versi yang terkini.")
                .setPositiveButton("KEMAS KINI",null)
                .setNegativeButton("KELUAR",null)
                .show();

        // Together with the overridden buttons, this means neither back nor an outside tap can
        // close the prompt, so the user must update or quit.
        alertDialog.setCancelable(false);

        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market: scheme opens the store app when one is installed; if no activity
                // handles it, ActivityNotFoundException triggers the web store address built from
                // the same package name.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW , Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW , Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });

        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this activity and every activity below it in the same task, which quits
                // the app's visible stack.
                finishAffinity();
            }
        });
    }

    //Get VersionCode
    public int getVersionCode() {
        // Returns the integer versionCode from the app's own PackageInfo; both the Remote Config
        // default and the comparison in the fetch callback use it, so the two always describe the
        // same installed build.
        pInfo=null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.i("MYLOG", "NameNotFoundException: "+e.getMessage());
        }
        return pInfo.versionCode;
    }

    //Banner Advertisement Start//

    @Override
    public void onPause(){
        // The banner is paused before super.onPause() and resumed after super.onResume(), so it
        // only runs while the activity is in the foreground.
        if (adView!=null){
            adView.pause();
        }
        super.onPause();
    }
    @Override
    public void onResume(){
        super.onResume();
        if (adView!=null){
            adView.resume();
        }
    }
    @Override
    public void onDestroy(){
        // Releasing the banner, the native ad and the click players before super.onDestroy()
        // frees their resources while the activity is still valid.
        if (adView!=null){
            adView.destroy();
        }
        if (mNativeAd!=null){
            mNativeAd.destroy();
        }
        if (mp!=null){
            mp.release();
        }
        if (mp2!=null){
            mp2.release();
        }
        super.onDestroy();
    }

    // Memuat iklan bannerkan
    private void loadBanner(){
        // Called from SDK start-up and again from the banner's failure callback; every call sends
        // a fresh request on the same AdView.
        AdRequest adRequest=new AdRequest
                .Builder().build();
        adView.loadAd(adRequest);
    }

    private AdSize adSize(){
        // Tentukan saiz adaptif.
        float widthPixels=getResources().getDisplayMetrics().widthPixels;
        float density=getResources().getDisplayMetrics().density;
        int adWidth=(int) (widthPixels/density);
        return AdSize
                .getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    //Banner Advertisement End//

    //Native Advertisement Start//

    @Override
    public void onBackPressed(){
        // The default back action is replaced, and super is never called, so back alone never
        // closes the screen; instead a new exit dialog with a transparent background is built on
        // every press.
        Dialog exitDialog = new Dialog(this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.exit_layout);
        exitDialog.setCancelable(true);
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        InsetDrawable insetDrawable = new InsetDrawable(back, 0, 0, 0, 0);
        exitDialog.getWindow().setBackgroundDrawable(insetDrawable);

        Button btnYes = exitDialog.findViewById(R.id.btn_yes);
        Button btnNo = exitDialog.findViewById(R.id.btn_no);
        TemplateView template = exitDialog.findViewById(R.id.my_template);
        // The ad template starts hidden and is filled and shown only when a native ad has already
        // loaded, so the dialog still works with no ad.
        template.setVisibility(View.GONE);

        if (mNativeAd != null) {
            NativeTemplateStyle styles = new
                    NativeTemplateStyle.Builder().build();
            template.setStyles(styles);
            template.setVisibility(View.VISIBLE);
            template.setNativeAd(mNativeAd);
        }

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharedPreferences.getString("ses", "").equals("ok")) {
                    mp2 = MediaPlayer.create(MainActivity.this, R.raw.keyclick);
                    mp2.start();
                }
                // YES closes every activity in the task.
                finishAffinity();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharedPreferences.getString("ses", "").equals("ok")) {
                    mp2 = MediaPlayer.create(MainActivity.this, R.raw.keyclick);
                    mp2.start();
                }
                // NO does not close the dialog; it opens the store page and requests a new native
                // ad, which the next back press will show.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.calsavo.kuizpt3"));
                startActivity(intent);
                loadNativeAd();
            }
        });
        exitDialog.show();
    }

    // Memuat iklan asli
    private void loadNativeAd() {
        // Each successful load destroys and replaces mNativeAd; an ad that arrives after the
        // activity is destroyed is destroyed at once and never stored.
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.nativedAds));
        NativeAdOptions adOptions = new NativeAdOptions.Builder().build();
        AdLoader adLoader = builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

            //if the activity is already destroyed, destroy the loaded ad instead of keeping it
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                Log.d(TAG, "Native Ad Loaded");
                if (isDestroyed()){
                    nativeAd.destroy();
                    Log.d(TAG, "Native Ad Destroyed");
                    return;
                }
                if (mNativeAd != null){
                    mNativeAd.destroy();
                }
                mNativeAd = nativeAd;
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(TAG, "Native Ad Failed To Load");
                // A failed load starts another request right away, so loading repeats until a
                // native ad arrives.
                loadNativeAd();
            }
        }).withNativeAdOptions(adOptions).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    //Native Advertisement End//

    //Open Menu Button//

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Use MenuInflater to inflate the menu; this adds items to the action bar if it is present.
        MenuInflater menuInflater = getMenuInflater();
        // The sound item's icon and title come from the stored preference; with an empty
        // preference neither branch runs and the item keeps what the menu resource defines.
        menuInflater.inflate(R.menu.main_menu, menu);
        if (sharedPreferences.getString("ses","").equals("ok")){
            menu.findItem(R.id.sound_button).setIcon(R.drawable.ic_volume_up);
            menu.findItem(R.id.sound_button).setTitle("Bunyi Dihidupkan");
        }
        if (sharedPreferences.getString("ses","").equals("no")){
            menu.findItem(R.id.sound_button).setIcon(R.drawable.ic_volume_off);
            menu.findItem(R.id.sound_button).setTitle("Bunyi Dimatikan");
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        // The item checks are separate ifs rather than an else chain, and super is always called
        // at the end with the same item.
        if (menuItem.getItemId() == R.id.share_button) {
            if (sharedPreferences.getString("ses", "").equals("ok")) {
                mp2 = MediaPlayer.create(MainActivity.this, R.raw.keyclick);
                mp2.start();
            }
            String appShareLink = "https://play.google.com/store/apps/details?id=com.calsavo.kuizpt3";
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, appShareLink);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "KUIZ PT3");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share Using"));
        }
        if (menuItem.getItemId() == R.id.overflowMenu){
            if (sharedPreferences.getString("ses","").equals("ok")){
                mp2 = MediaPlayer.create(MainActivity.this, R.raw.keyclick);
                mp2.start();
            }
        }
        if (menuItem.getItemId() == R.id.sound_button){
            // performClick flips the on-screen toggle, whose listener commits "ok" or "no"
            // synchronously, so the reads below already see the new value. Example: stored "ok"
            // becomes unchecked, the listener writes "no", and the off icon is set; an unchecked
            // toggle with an empty entry becomes checked and writes "ok".
            ToggleButton btn = findViewById(R.id.toggleButton);
            btn.performClick();
            if (sharedPreferences.getString("ses","").equals("ok")) {
                // Turning sound on plays the shared mp player as confirmation; turning it off
                // stops that same player. The toggle's btnsound has just stopped it, so it is
                // prepared again before it starts.
                try {
                    mp.prepare();
                } catch (IOException e) {
                    Log.e("MYLOG", "IOException: "+e.getMessage());
                }
                mp.start();
                menuItem.setIcon(R.drawable.ic_volume_up);
                menuItem.setTitle("Bunyi Dihidupkan");
            }
            if (sharedPreferences.getString("ses","").equals("no")) {
                mp.stop();
                menuItem.setIcon(R.drawable.ic_volume_off);
                menuItem.setTitle("Bunyi Dimatikan");
            }
        }
        if (menuItem.getItemId() == R.id.nilai_button){
            if (sharedPreferences.getString("ses","").equals("ok")){
                mp2 = MediaPlayer.create(MainActivity.this, R.raw.keyclick);
                mp2.start();
            }
            Intent nilai = new Intent(Intent.ACTION_VIEW);
            nilai.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.calsavo.kuizpt3"));
            startActivity(nilai);
            // The toast is shown right after the store intent is fired; it does not wait for
            // anything the user does in the store.
            Toast toast=Toast.makeText(getApplicationContext(), "Terima kasih atas penilaian anda", Toast.LENGTH_SHORT);
            toast.show();
        }
        if (menuItem.getItemId() == R.id.aplikasilain_button){
            if (sharedPreferences.getString("ses","").equals("ok")){
                mp2 = MediaPlayer.create(MainActivity.this, R.raw.keyclick);
                mp2.start();
            }
            Intent aplikasilain = new Intent(Intent.ACTION_VIEW);
            aplikasilain.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDev"));
            startActivity(aplikasilain);
            Toast toast=Toast.makeText(getApplicationContext(), "Muat turun lain-lain aplikasi", Toast.LENGTH_SHORT);
            toast.show();
        }
        if (menuItem.getItemId() == R.id.info_button){
            if (sharedPreferences.getString("ses","").equals("ok")){
                mp2 = MediaPlayer.create(MainActivity.this, R.raw.keyclick);
                mp2.start();
            }
            // Same info dialog as the home screen's info button, rebuilt here on every selection.
            AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this).create();
            alertDialog.setCancelable(true);
            alertDialog.setIcon(R.drawable.logo_toolbar);
            alertDialog.setTitle("KUIZ PT3 V1.4");
            alertDialog.setMessage(
                    "Aplikasi Ini Mengandungi 9 Subjek, 37 Set Soalan dan 703 Jumlah Soalan." + "\n\n" +
                    "ExampleDev - Mohon maaf sekiranya terdapat sebarang kekurangan, kesilapan dan kesalahan di dalam aplikasi ini."+" "+
                    "Diharap aplikasi ini dapat membantu para pelajar mendapat keputusan cemerlang dalam peperiksaan sebenar." + "\n\n" +
                    "TERIMA KASIH...");
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (sharedPreferences.getString("ses", "").equals("ok")) {
                        mp2 = MediaPlayer.create(MainActivity.this, R.raw.keyclick);
                        mp2.start();
                    }
                    dialog.cancel();
                }
            });
            alertDialog.show();
        }
        return  super.onOptionsItemSelected(menuItem);
    }
    //Close Menu Button//

    //Memberi bunyi pada togglebutton.
    public void btnsound(View view) {
        // The public signature with a View parameter fits a layout onClick attribute. When sound
        // is on it plays a new click through mp2 and stops the shared mp player, and when sound is
        // off it does nothing.
        if (sharedPreferences.getString("ses", "").equals("ok")) {
            mp2 = MediaPlayer.create(this, R.raw.keyclick);
            mp2.start();
            mp.stop();
        }
    }
}
