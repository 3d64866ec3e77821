/*
 * Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads): the ad service is not
 * rebuilt, so a request carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    /**
     * Offers only build(), unlike the library's Builder.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
