package com.calsavo.kuizpt3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void knowMedia() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(50, 0));
    }

    @Test
    public void startShowsHomeScreenThenAdsOnceSdkStarts() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity activity = controller.get();
        assertEquals(" KUIZ PT3", activity.getSupportActionBar().getTitle());
        assertEquals(View.GONE, activity.findViewById(R.id.id_FrameLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ad_bm).getVisibility());
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_FrameLayout).getVisibility());
        for (int label : new int[]{R.id.ad_bm, R.id.ad_bi, R.id.ad_mt, R.id.ad_sn}) {
            assertEquals(View.VISIBLE, activity.findViewById(label).getVisibility());
        }
    }
}
