package app.core;

import android.app.Application;

/**
 * Base of the app's Application; AppApplication runs its start-up after this setup.
 */
public class BaseApplication extends Application {
}
