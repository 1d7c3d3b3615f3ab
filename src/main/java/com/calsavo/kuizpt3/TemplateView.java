package com.calsavo.kuizpt3;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Native ad slot used in the layouts (ad_template1 on the subject screens, my_template in the
 * exit dialog). It shows the headline of the ad handed to setNativeAd.
 */
public class TemplateView extends FrameLayout {

    private final TextView headlineView;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#FFF3E0"));
        headlineView = new TextView(context);
        headlineView.setTextColor(Color.parseColor("#212121"));
        headlineView.setPadding(16, 16, 16, 16);
        addView(headlineView);
    }

    public void setStyles(NativeTemplateStyle styles) {
        // The app only builds the default style, which keeps the template's own look.
    }

    public void setNativeAd(NativeAd nativeAd) {
        headlineView.setText(nativeAd.getHeadline());
    }
}
