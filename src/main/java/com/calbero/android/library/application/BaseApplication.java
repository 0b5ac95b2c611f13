package com.calbero.android.library.application;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

/**
 * Base Application of the app: keeps the running instance reachable from anywhere and installs
 * MultiDex before anything else loads.
 */
public class BaseApplication extends Application {

    public static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set before onCreate, so getInstance already works for anything that runs after attach.
        instance = this;
        // Runs in attachBaseContext, before classes from secondary dex files are loaded.
        MultiDex.install(this);
    }
}
