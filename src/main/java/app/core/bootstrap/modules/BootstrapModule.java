package app.core.bootstrap.modules;

/**
 * Loaded by AppActivity.loadAll; holds no state of its own.
 */
public class BootstrapModule {
}
