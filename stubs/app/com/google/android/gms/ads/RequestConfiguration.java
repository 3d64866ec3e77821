/*
 * Stand-in for Google Mobile Ads' RequestConfiguration (com.google.android.gms.ads): the ad service
 * is not rebuilt, so the test device ids it is given change nothing.
 */
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {

    private RequestConfiguration() {
    }

    /**
     * Offers only setTestDeviceIds; the library's Builder also sets content ratings.
     */
    public static class Builder {
        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
