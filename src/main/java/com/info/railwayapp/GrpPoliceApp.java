/*
 * Application subclass that calls MultiDex.install in attachBaseContext, so secondary dex files
 * load before other app code runs.
 */
package com.info.railwayapp;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

public class GrpPoliceApp extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
