/*
 * Starts the ad SDK only when it reports itself not yet initialized, registering a fresh instance
 * of this class to receive the outcome.
 */
package com.fenrono.receipes;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Initializes the Audience Network SDK once per process, before any ad is requested.
 */
public class AudienceNetworkInitializeHelper implements AudienceNetworkAds.InitListener {

    public static void initialize(Context context) {
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds.buildInitSettings(context)
                    .withInitListener(new AudienceNetworkInitializeHelper())
                    .initialize();
        }
    }

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
        // Only logs the result message under the SDK's own tag, so neither success nor failure
        // changes what the app does next.
        Log.d(AudienceNetworkAds.TAG, result.getMessage());
    }
}
