/*
 * Stand-in for Google Mobile Ads' AdView (com.google.android.gms.ads), which no registry serves
 * here. The ad service is not rebuilt: this view is a plain placeholder box where the banner goes.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A grey TextView reading Ad, whereas the library's AdView is a ViewGroup that holds the loaded
 * banner.
 */
public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0x90, 0x90, 0x90));
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
        setText("Ad");
    }

    /** No ad is fetched: the placeholder stays as it is. */
    public void loadAd(AdRequest adRequest) {
    }
}
