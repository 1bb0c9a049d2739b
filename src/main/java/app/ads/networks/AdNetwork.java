/*
 * Holds the state one network adapter shares with AdManager and its SDK listeners: ready, loading
 * and requested flags for each ad format, plus the game's callback for the ad being shown.
 * Subclasses supply the name and the show and load calls. Banner and lifecycle hooks default to
 * doing nothing, and rewarded video counts as unsupported unless overridden. init must run before
 * any load, since it sets the activity and reads the config.
 */
package app.ads.networks;

import android.app.Activity;
import android.content.pm.ApplicationInfo;

import app.ads.mediation.AdManager.AdCallback;
import app.core.ads.networks.NetworkConfig;
import app.core.ads.networks.NetworkLoader;

/**
 * Base of the network adapters: the state that AdManager and the listeners share, and the calls
 * that AdManager makes.
 */
public abstract class AdNetwork {
    public Activity activity;
    public NetworkConfig config;
    public boolean debug;
    public boolean initialized;

    /**
     * Ready flags are what AdManager.find tests; a loading flag lets a load call skip while a
     * request for that format is pending.
     */
    public boolean interstitialReady;
    public boolean interstitialLoading;
    public boolean videoReady;
    public boolean videoLoading;
    public boolean rewardGranted;
    public boolean bannerReady;
    public boolean bannerLoading;
    public boolean bannerRequested;

    /**
     * The game's callback for the showing in progress; IronSourceInterstitialListener, for one,
     * clears it after reporting the close.
     */
    public AdCallback interstitialCallback;
    public AdCallback rewardedCallback;
    public AdCallback bannerCallback;

    public abstract String getName();

    public abstract void showInterstitial(AdCallback callback);

    public abstract void showVideo(AdCallback callback);

    public abstract void loadInterstitial();

    public abstract void loadRewardedVideo();

    /**
     * AdManager.showVideo only ever selects networks for which this returns true.
     */
    public boolean supportsRewardedVideo() {
        return false;
    }

    public boolean isVideoReady() {
        return videoReady;
    }

    public void showBanner(AdCallback callback) {
    }

    public void hideBanner() {
    }

    public void loadBanner() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }

    public void init(Activity activity) {
        this.activity = activity;
        // Settings are looked up by getName(), so a subclass's name must be available before init
        // runs.
        config = NetworkLoader.load(activity, getName());
        // Debug logging is enabled only when the app is built debuggable.
        debug = (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
