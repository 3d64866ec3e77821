/*
 * Stand-in for Google Mobile Ads' MobileAds (com.google.android.gms.ads): the ad service is not
 * rebuilt, so initialising completes at once and a request configuration changes nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back before initialize returns; the library calls back once its adapters have
        // started.
        listener.onInitializationComplete(new InitializationStatus() { });
    }

    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    }
}
