/*
 * Initializes the ad network helper once, when the application process starts, before any activity
 * runs.
 */
package com.fenrono.receipes;

import android.app.Application;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkInitializeHelper.initialize(getApplicationContext());
    }
}
