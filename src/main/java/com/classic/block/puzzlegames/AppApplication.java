/*
 * Runs BaseApplication setup first, then AppActivity.loadAll, so the listed classes initialize at
 * process start.
 */
package com.classic.block.puzzlegames;

import app.core.BaseApplication;

import androidx.annotation.Keep;

@Keep
public class AppApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        AppActivity.loadAll();
    }
}
