/*
 * Robolectric tests over the nine subject screens and the question-set WebView screen.
 * assertSetsOpenOwnAddresses clicks each numbered question-set button of a screen and checks that
 * it starts webActivity with its own form address, and that the click sound follows the "ses"
 * preference. The screen test walks all nine screens from create to visible and checks the title,
 * the ads and the exit menu item. The last test checks that webActivity loads its url extra inside
 * the app.
 */
package com.calsavo.kuizpt3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SubjectScreensTest {

    @Before
    public void knowMedia() {
        // Media info is set before every test so the click sound can prepare and play in each
        // fresh environment.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(50, 0));
    }

    private static void sound(String value) {
        // Synchronous write to the "ses" preference that the screens read for the click sound.
        RuntimeEnvironment.getApplication().getSharedPreferences("ses", Context.MODE_PRIVATE)
                .edit().putString("ses", value).commit();
    }

    private static boolean clicked(AppCompatActivity activity) {
        // mp2 is read by reflection because the screens are handled as plain AppCompatActivity; a
        // null player means no click sound was made.
        MediaPlayer mp2 = ReflectionHelpers.getField(activity, "mp2");
        return mp2 != null && mp2.isPlaying();
    }

    private static void assertSetsOpenOwnAddresses(Class<? extends AppCompatActivity> screen, String prefix, int sets) {
        // Sound is off before the clicks, so none of them should make a sound.
        sound("no");
        AppCompatActivity activity = Robolectric.buildActivity(screen).setup().get();
        Set<String> addresses = new HashSet<>();
        for (int n = 1; n <= sets; n++) {
            // Ids are looked up by name, for example prefix "bmv" with n 3 gives "bmv3"; a name
            // without an id gives 0, findViewById returns null and the click throws, failing the
            // test.
            int id = activity.getResources().getIdentifier(prefix + n, "id", activity.getPackageName());
            activity.findViewById(id).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(webActivity.class.getName(), intent.getComponent().getClassName());
            String url = intent.getStringExtra("url");
            assertTrue(url, url.startsWith("https://docs.google.com/forms/d/e/"));
            // HashSet.add returns false for an address already seen, so two sets sharing one form
            // address fail here.
            assertTrue(prefix + n + " repeats another set's address", addresses.add(url));
        }
        assertFalse(clicked(activity));
        // Turning sound on without recreating the screen must make the next click play, so the
        // preference is expected to be read at click time.
        sound("ok");
        activity.findViewById(activity.getResources().getIdentifier(prefix + 1, "id", activity.getPackageName())).performClick();
        assertTrue(clicked(activity));
    }

    @Test
    public void questionSetsOpenWebActivityWithTheirOwnAddress() {
        // Each count must match the numbered buttons in that screen's layout, or the lookup in
        // assertSetsOpenOwnAddresses fails.
        assertSetsOpenOwnAddresses(ActivityBm.class, "bmv", 12);
        assertSetsOpenOwnAddresses(ActivityBi.class, "biv", 8);
        assertSetsOpenOwnAddresses(ActivityGe.class, "gev", 1);
    }

    @Test
    public void everySubjectScreenShowsTitleAdsAndExitsFromMenu() {
        Object[][] screens = {
                {ActivityBm.class, "BAHASA MELAYU"}, {ActivityBi.class, "BAHASA INGGERIS"},
                {ActivityMt.class, "MATEMATIK"}, {ActivitySn.class, "SAINS"}, {ActivitySj.class, "SEJARAH"},
                {ActivityGe.class, "GEOGRAFI"}, {ActivityPi.class, "PENDIDIKAN ISLAM"},
                {ActivitySk.class, "ASAS SAINS KOMPUTER"}, {ActivityRt.class, "REKA BENTUK DAN TEKNOLOGI"}};
        // Sound is on, so the click made by the exit item can be seen playing.
        sound("ok");
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            ActivityController<? extends AppCompatActivity> controller =
                    Robolectric.buildActivity((Class<? extends AppCompatActivity>) screen[0]).create();
            AppCompatActivity activity = controller.get();
            assertEquals(screen[1], activity.getSupportActionBar().getTitle());
            // Right after create no ad has been delivered, so the ad frame and the native template
            // stay hidden.
            assertEquals(View.GONE, activity.findViewById(R.id.id_FrameLayout).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.ad_template1).getVisibility());
            controller.start().resume().visible();
            // Idling delivers the posted native ad; then the frame shows and the template's first
            // child, its headline text view, holds the ad's headline.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.id_FrameLayout).getVisibility());
            TemplateView template = activity.findViewById(R.id.ad_template1);
            assertTrue(template.isShown());
            assertEquals("Iklan", ((TextView) template.getChildAt(0)).getText().toString());

            // The exit item is expected both to play the click and to finish the screen.
            activity.onOptionsItemSelected(new RoboMenuItem(R.id.exit_button));
            assertTrue(clicked(activity));
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void webActivityLoadsTheAddressInTheApp() {
        String url = "https://docs.google.com/forms/d/e/example/viewform";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), webActivity.class).putExtra("url", url);
        webActivity activity = Robolectric.buildActivity(webActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertNotNull(shadowOf(webView).getWebViewClient());
        // A plain WebViewClient returns false here, so the WebView loads followed links itself
        // instead of passing them to another app.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.org/"));
    }
}
