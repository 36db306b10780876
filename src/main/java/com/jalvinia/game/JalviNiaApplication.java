/*
 * Loads the native game library when the class initializes. onCreate brackets startup with Sentry
 * start metrics and, on API 30 and up, starts an exit-trace reporter thread.
 */
package com.jalvinia.game;

import android.app.Application;
import android.os.Build;

import app.input.ExitTraceReporter;

import io.sentry.android.core.performance.AppStartMetrics;

public class JalviNiaApplication extends Application {
    /**
     * A blank final set in the static block, so it is not a compile-time constant; reading it from
     * another class triggers this class's initialization and the library load.
     */
    public static final int initFlag;

    static {
        initFlag = 0;

        System.loadLibrary("JalviNiaCoreGame");
    }

    @Override
    public final void onCreate() {
        AppStartMetrics.onApplicationCreate(this);
        super.onCreate();
        getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Thread reporterThread = new Thread(new ExitTraceReporter(5, this), "JalviNiaExitTraceReporter");
            reporterThread.start();
        }
        AppStartMetrics.onApplicationPostCreate(this);
    }
}
