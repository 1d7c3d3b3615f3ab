/*
 * Robolectric tests that drive MainActivity, the home screen, through clicks, menu items, the back
 * key and dialogs. They check which screen or address it starts next, what it stores under the
 * "ses" preference and which ads it shows. Most tests call start(), which builds the activity to
 * the visible state and then idles the main looper so the ad deliveries AdLoader posts there have
 * run. Tests that must see the screen before any ad arrives stop at create() instead. The tap,
 * press and menu helpers idle after each action, and nextStarted takes one started intent at a
 * time, so each assertion sees only the latest start.
 */
package com.calsavo.kuizpt3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Store page address that the update button, the exit dialog's no button, sharing, rating and
     * the update prompt's fallback are all expected to open.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.calsavo.kuizpt3";

    @Before
    public void knowMedia() {
        // Each test runs in a fresh Robolectric environment, so media info is supplied again
        // before every test; it lets the click sound prepare and play, so mp2.isPlaying() can be
        // asserted.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(50, 0));
    }

    @After
    public void noValuesFile() {
        // System properties outlive a single test in the JVM, so the values file path is cleared;
        // equalVersionOrNoValuesFileShowsNoPrompt relies on this for its first start having no
        // file.
        System.clearProperty("remoteconfig.file");
    }

    private static void idle() {
        // Runs the tasks queued on the paused main looper, including the native ad delivery that
        // AdLoader.loadAd posts there; without it no ad reaches the activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity start() {
        // setup() takes the activity through create, start, resume and visible, and the idle after
        // it runs any ad callbacks posted during those steps.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void sound(String value) {
        // commit() writes synchronously, so the next read of "ses" in the same test already sees
        // the value; the tests store "ok" or "no".
        RuntimeEnvironment.getApplication().getSharedPreferences("ses", Context.MODE_PRIVATE)
                .edit().putString("ses", value).commit();
    }

    private static String storedSound(MainActivity activity) {
        // Null means nothing has been stored yet in this test.
        return activity.getSharedPreferences("ses", Context.MODE_PRIVATE).getString("ses", null);
    }

    private static String nextStarted(MainActivity activity) {
        // Each call takes the next intent off Robolectric's queue of started activities, so a
        // second call sees only a later start.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Explicit intents yield their target class name and address intents their data string, so
        // an ACTION_VIEW to the store yields the address; null means nothing was started.
        return intent == null ? null : intent.getComponent() != null
                ? intent.getComponent().getClassName() : intent.getDataString();
    }

    private static void tap(MainActivity activity, int id) {
        // Idles after the click so work the click posts to the main looper, such as showing a
        // dialog or an ad, has run before the test asserts.
        activity.findViewById(id).performClick();
        idle();
    }

    private static void press(AlertDialog dialog, int button) {
        // Same idling as tap, for a button of a dialog that is already showing.
        dialog.getButton(button).performClick();
        idle();
    }

    private static MenuItem menu(MainActivity activity, int id) {
        // The item goes straight to onOptionsItemSelected with no menu inflated, and is returned
        // so the test can read the title and icon the activity set on it.
        MenuItem item = new RoboMenuItem(id);
        activity.onOptionsItemSelected(item);
        idle();
        return item;
    }

    @Test
    public void startShowsHomeScreenThenAdsOnceSdkStarts() {
        // With create() alone no ad has been delivered, so the ad frame and the first ad label
        // start hidden.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity activity = controller.get();
        assertEquals(" KUIZ PT3", activity.getSupportActionBar().getTitle());
        assertEquals(View.GONE, activity.findViewById(R.id.id_FrameLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ad_bm).getVisibility());
        // Only after the activity becomes visible and the looper idles do the frame and all four
        // ad labels show.
        controller.start().resume().visible();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_FrameLayout).getVisibility());
        for (int label : new int[]{R.id.ad_bm, R.id.ad_bi, R.id.ad_mt, R.id.ad_sn}) {
            assertEquals(View.VISIBLE, activity.findViewById(label).getVisibility());
        }
    }

    @Test
    public void soundToggleIsStoredRestoredAndObeyed() {
        MainActivity activity = start();
        tap(activity, R.id.sejarah);
        // Preferences start empty in each test, so with nothing stored a subject tap makes no
        // click sound and mp2 stays null.
        assertNull("no sound with nothing stored", activity.mp2);
        tap(activity, R.id.toggleButton);
        assertEquals("ok", storedSound(activity));
        // Once the toggle has stored "ok", the next subject tap plays the click.
        tap(activity, R.id.geografi);
        assertTrue(activity.mp2.isPlaying());

        // A second activity in the same test shares the preferences, so its toggle comes up
        // checked; turning it off stores "no" and silences taps, and a third start shows it
        // unchecked.
        MainActivity again = start();
        assertTrue(((ToggleButton) again.findViewById(R.id.toggleButton)).isChecked());
        tap(again, R.id.toggleButton);
        assertEquals("no", storedSound(again));
        tap(again, R.id.geografi);
        assertNull(again.mp2);
        assertFalse(((ToggleButton) start().findViewById(R.id.toggleButton)).isChecked());
    }

    @Test
    public void soundMenuItemFlipsToggleIconAndTitle() {
        // The first selection turns sound on from the empty state, checking the toggle and setting
        // the item's title and icon; the second selection reverses all three.
        MainActivity activity = start();
        MenuItem item = menu(activity, R.id.sound_button);
        assertEquals("ok", storedSound(activity));
        assertTrue(((ToggleButton) activity.findViewById(R.id.toggleButton)).isChecked());
        assertEquals("Bunyi Dihidupkan", item.getTitle());
        assertEquals(R.drawable.ic_volume_up, shadowOf(item.getIcon()).getCreatedFromResId());
        item = menu(activity, R.id.sound_button);
        assertEquals("no", storedSound(activity));
        assertEquals("Bunyi Dimatikan", item.getTitle());
        assertEquals(R.drawable.ic_volume_off, shadowOf(item.getIcon()).getCreatedFromResId());
    }

    /**
     * Parallel arrays: index i pairs a gated subject button with its dialog title and the screen
     * it must open.
     */
    private static final int[] GATED = {R.id.bahasamelayu, R.id.bahasainggeris, R.id.matematik, R.id.sains};
    private static final String[] GATED_TITLES = {"BAHASA MELAYU", "BAHASA INGGERIS", "MATEMATIK", "SAINS"};
    private static final Class<?>[] GATED_SCREENS = {ActivityBm.class, ActivityBi.class, ActivityMt.class, ActivitySn.class};

    @Test
    public void gatedSubjectOpensAfterRewardedAdThenAtOnce() {
        MainActivity activity = start();
        for (int i = 0; i < GATED.length; i++) {
            // The first tap only asks through a dialog titled after the subject; accepting shows
            // the rewarded ad and then starts the screen, and the second tap skips the dialog
            // because that ad is used up.
            tap(activity, GATED[i]);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(GATED_TITLES[i], shadowOf(dialog).getTitle());
            assertNull(nextStarted(activity));
            press(dialog, AlertDialog.BUTTON_POSITIVE);
            assertEquals(GATED_SCREENS[i].getName(), nextStarted(activity));
            tap(activity, GATED[i]);
            assertEquals("ad used: opens at once", GATED_SCREENS[i].getName(), nextStarted(activity));
        }
    }

    @Test
    public void gatedSubjectDeclinedStaysAndNoAdOpensAtOnce() {
        MainActivity activity = start();
        // Declining closes the dialog and starts nothing.
        tap(activity, R.id.sains);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertNull(nextStarted(activity));

        // Built with create() only and clicked without idling, this activity has no rewarded ad
        // yet, so the gated tap is expected to open the screen directly.
        MainActivity noAds = Robolectric.buildActivity(MainActivity.class).create().get();
        noAds.findViewById(R.id.bahasamelayu).performClick();
        assertEquals(ActivityBm.class.getName(), nextStarted(noAds));
    }

    @Test
    public void gatedSubjectOpensWhenRewardedAdFailsToShow() {
        MainActivity activity = start();
        // Reflected field names of the four rewarded ads, in the same order as GATED.
        String[] slots = {"mRewardedAd", "mRewardedAd2", "mRewardedAd3", "mRewardedAd4"};
        for (int i = 0; i < GATED.length; i++) {
            RewardedAd loaded = ReflectionHelpers.getField(activity, slots[i]);
            // Keeps the callback the activity registered on its loaded ad, then swaps in an ad
            // whose show reports a failure through that callback, driving the failure path.
            final FullScreenContentCallback callback = ReflectionHelpers.getField(loaded, "callback");
            ReflectionHelpers.setField(activity, slots[i], new RewardedAd() {
                @Override
                public void show(Activity shownIn, OnUserEarnedRewardListener listener) {
                    callback.onAdFailedToShowFullScreenContent(new AdError("Ad not shown"));
                }
            });
            tap(activity, GATED[i]);
            // Even though the ad fails to show, accepting still opens the screen, and with no ad
            // left the next tap skips the dialog.
            press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
            assertEquals(GATED_SCREENS[i].getName(), nextStarted(activity));
            tap(activity, GATED[i]);
            assertEquals("no ad left: opens at once", GATED_SCREENS[i].getName(), nextStarted(activity));
        }
    }

    @Test
    public void otherSubjectsOpenTheirScreens() {
        MainActivity activity = start();
        // These five subjects have no gate, so each tap starts its screen directly.
        int[] buttons = {R.id.sejarah, R.id.geografi, R.id.pendidikanislam, R.id.asassainskomputer,
                R.id.rekabentukdanteknologi};
        Class<?>[] screens = {ActivitySj.class, ActivityGe.class, ActivityPi.class, ActivitySk.class,
                ActivityRt.class};
        for (int i = 0; i < buttons.length; i++) {
            tap(activity, buttons[i]);
            assertEquals(screens[i].getName(), nextStarted(activity));
        }
        // The update button sends an ACTION_VIEW with the store page address.
        tap(activity, R.id.nilaikemaskini);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
    }

    @Test
    public void infoDialogFromButtonAndMenuClosesWithOk() {
        MainActivity activity = start();
        // The button and the menu item each build a new dialog, checked by identity; both must
        // carry the same title and message and close on the positive button.
        tap(activity, R.id.infoaplikasi);
        AlertDialog fromButton = ShadowAlertDialog.getLatestAlertDialog();
        menu(activity, R.id.info_button);
        AlertDialog fromMenu = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(fromButton, fromMenu);
        for (AlertDialog dialog : new AlertDialog[]{fromButton, fromMenu}) {
            assertEquals("KUIZ PT3 V1.4", shadowOf(dialog).getTitle());
            assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Aplikasi Ini Mengandungi 9 Subjek"));
            press(dialog, AlertDialog.BUTTON_POSITIVE);
            assertFalse(dialog.isShowing());
        }
    }

    private static void values(String newVersionCode) throws IOException {
        // Writes a one-line properties file holding new_version_code and points the
        // remoteconfig.file system property at it before the activity starts; the file is deleted
        // when the JVM exits.
        File file = File.createTempFile("values", ".properties");
        file.deleteOnExit();
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("new_version_code=" + newVersionCode + "\n");
        }
        System.setProperty("remoteconfig.file", file.getPath());
    }

    private static AlertDialog updatePrompt() {
        // Only a showing dialog whose positive button reads "KEMAS KINI" counts, so other alert
        // dialogs, such as the info dialog, give null.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing()
                && "KEMAS KINI".contentEquals(dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText())
                ? dialog : null;
    }

    @Test
    public void newerVersionShowsUpdatePromptThatCannotBeCancelled() throws IOException {
        // The value 15 is expected to bring up the prompt, while
        // equalVersionOrNoValuesFileShowsNoPrompt expects none for 14.
        values("15");
        MainActivity activity = start();
        AlertDialog prompt = updatePrompt();
        assertNotNull(prompt);
        assertFalse(shadowOf(prompt).isCancelable());
        // The update button leaves the prompt open and first tries a market: address, which
        // Robolectric records even though nothing handles it.
        press(prompt, AlertDialog.BUTTON_POSITIVE);
        assertTrue(prompt.isShowing());
        assertEquals("market://details?id=com.calsavo.kuizpt3", nextStarted(activity));

        // With nothing to handle market:, the web store address is sent instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // checkActivities(true) makes starting an unresolvable intent throw, and only the web
        // store intent is registered as resolvable, so the market: attempt fails and the second
        // press must reach the web address.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(web, new android.content.pm.ResolveInfo());
        press(prompt, AlertDialog.BUTTON_POSITIVE);
        assertEquals(STORE, nextStarted(activity));

        // The negative button finishes the activity, so the prompt offers only updating or
        // leaving.
        press(prompt, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void equalVersionOrNoValuesFileShowsNoPrompt() throws IOException {
        // First a start with no values file at all, then one with the file holding 14; neither may
        // show the prompt.
        start();
        assertNull(updatePrompt());
        values("14");
        start();
        assertNull(updatePrompt());
    }

    private static Dialog backKey(MainActivity activity) {
        // Sends a full down and up pair, as a real key press would, so the activity sees the back
        // key whichever event it acts on.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void backKeyOpensExitDialogWithNativeAd() {
        MainActivity activity = start();
        // Kept to compare with the native ad held after the no button is pressed.
        Object firstAd = ReflectionHelpers.getField(activity, "mNativeAd");
        Dialog dialog = backKey(activity);
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // The exit dialog shows its ad template because an ad was delivered during start().
        View template = dialog.findViewById(R.id.my_template);
        assertEquals(View.VISIBLE, template.getVisibility());
        assertTrue(template.isShown());

        // The no button opens the store page and loads a new native ad; the idle lets that ad
        // arrive, so the field then holds a different object.
        dialog.findViewById(R.id.btn_no).performClick();
        idle();
        assertEquals(STORE, nextStarted(activity));
        assertNotSame(firstAd, ReflectionHelpers.getField(activity, "mNativeAd"));

        dialog.findViewById(R.id.btn_yes).performClick();
        assertTrue(activity.isFinishing());

        // Created without idling, this activity has no native ad, so its exit dialog is expected
        // to hide the template.
        MainActivity noAd = Robolectric.buildActivity(MainActivity.class).create().get();
        noAd.onBackPressed();
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.my_template).getVisibility());
    }

    @Test
    public void menuSharesRatesAndOpensDeveloperPage() {
        MainActivity activity = start();
        // Sharing starts a chooser that wraps an ACTION_SEND carrying the store address as its
        // text.
        menu(activity, R.id.share_button);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(STORE, send.getStringExtra(Intent.EXTRA_TEXT));

        // Rating and the other-apps item each open an address and show a toast confirming it.
        menu(activity, R.id.nilai_button);
        assertEquals(STORE, nextStarted(activity));
        assertEquals("Terima kasih atas penilaian anda", ShadowToast.getTextOfLatestToast());

        menu(activity, R.id.aplikasilain_button);
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDev", nextStarted(activity));
        assertEquals("Muat turun lain-lain aplikasi", ShadowToast.getTextOfLatestToast());

        // The overflow item plays the click only once "ok" is stored, and the preference is read
        // at the moment of the tap.
        menu(activity, R.id.overflowMenu);
        assertNull(activity.mp2);
        sound("ok");
        menu(activity, R.id.overflowMenu);
        assertTrue(activity.mp2.isPlaying());
    }
}
