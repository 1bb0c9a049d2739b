/*
 * Adapts the Unity Ads SDK to the AdNetwork contract for interstitial and rewarded-video ads, each
 * tied to a placement id from config. A static block registers an instance with AdManager when the
 * class loads. init starts the SDK with the app id, attaches UnityAdsListener and marks the
 * network initialized. The load methods request a placement and set the loading flags, and the
 * listener then flips them to ready. The show methods display a ready placement or start a load
 * instead.
 */
package app.ads.networks;

import android.app.Activity;
import android.util.Log;

import com.unity3d.ads.UnityAds;

import app.ads.mediation.AdManager;
import app.ads.mediation.AdManager.AdCallback;

public class UnityAdNetwork extends AdNetwork {
    private static final String providerName = "Unity";

    static {
        AdManager.getInstance().register(new UnityAdNetwork());
    }

    @Override
    public String getName() {
        return providerName;
    }

    @Override
    public boolean supportsRewardedVideo() {
        return true;
    }

    @Override
    public void showInterstitial(AdCallback callback) {
        if (debug) Log.i("AdManager", "[Unity] showInter");
        interstitialCallback = callback;

        // Readiness is asked of the SDK for each placement rather than read from
        // interstitialReady.
        if (UnityAds.isReady(config.interstitialPlacement)) {
            UnityAds.show(activity, config.interstitialPlacement);
        }
        else loadInterstitial();
    }

    @Override
    public void showVideo(AdCallback callback) {
        if (debug) Log.i("AdManager", "[Unity] showVideo");
        rewardedCallback = callback;

        if (UnityAds.isReady(config.rewardedPlacement)) {
            UnityAds.show(activity, config.rewardedPlacement);
        }
        else loadRewardedVideo();
    }

    @Override
    public boolean isVideoReady() {
        // Unlike the show paths, this returns the cached flag, and only UnityAdsListener sets that
        // flag to true.
        if (debug) Log.i("AdManager", "[Unity] isVideoReady:" + videoReady);
        if (!videoReady && !videoLoading) loadRewardedVideo();
        return videoReady;
    }

    @Override
    public void loadInterstitial() {
        if (initialized && !interstitialLoading) {
            if (debug) Log.i("AdManager", "[Unity] loadInterAds");
            // A missing or empty placement skips the load and leaves both flags unchanged.
            if (config.interstitialPlacement != null && !config.interstitialPlacement.isEmpty()) {
                interstitialReady = false;
                interstitialLoading = true;
                UnityAds.load(config.interstitialPlacement);
            }
        }
    }

    @Override
    public void loadRewardedVideo() {
        if (initialized && !videoLoading) {
            if (debug) Log.i("AdManager", "[Unity] loadRewardAds");
            if (config.rewardedPlacement != null && !config.rewardedPlacement.isEmpty()) {
                videoReady = false;
                videoLoading = true;
                UnityAds.load(config.rewardedPlacement);
            }
        }
    }

    @Override
    public void init(Activity activity) {
        super.init(activity);
        if (debug) Log.i("AdManager", "[Unity] Init Ad - " + config.toString());

        if (config.appId != null && !config.appId.isEmpty()) {
            UnityAds.initialize(this.activity, config.appId);
            // One listener handles both placements and tells them apart by id.
            UnityAds.addListener(new UnityAdsListener(this));
            initialized = true;
        }
    }
}
