/*
 * Connects ads to this activity's lifecycle through AdManager, which forwards each event to every
 * registered network. AdManager.init runs after super.onCreate, and AdManager.destroy runs before
 * super.onDestroy, while the activity is still alive.
 */
package app.core;

import android.app.Activity;
import android.os.Bundle;

import app.ads.mediation.AdManager;

/**
 * Hands the activity and its lifecycle to AdManager, which passes them to every network.
 */
public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdManager.getInstance().init(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdManager.getInstance().pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.getInstance().resume();
    }

    @Override
    protected void onDestroy() {
        AdManager.getInstance().destroy();
        super.onDestroy();
    }
}
