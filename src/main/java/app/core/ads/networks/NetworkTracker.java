package app.core.ads.networks;

/**
 * Loaded by AppActivity.loadAll; holds no state of its own.
 */
public class NetworkTracker {
}
