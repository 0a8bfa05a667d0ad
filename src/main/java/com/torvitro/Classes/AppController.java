/*
 * Application subclass that only runs the default onCreate.
 */
package com.torvitro.Classes;

import android.app.Application;

public class AppController extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

    }
}
