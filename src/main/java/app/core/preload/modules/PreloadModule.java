package app.core.preload.modules;

/**
 * Loaded by AppActivity.loadAll; holds no state of its own.
 */
public class PreloadModule {
}
