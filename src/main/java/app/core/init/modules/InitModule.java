package app.core.init.modules;

/**
 * Loaded by AppActivity.loadAll; holds no state of its own.
 */
public class InitModule {
}
