/*
 * Receives the result of starting the Vungle SDK for one VungleNetwork. On success it marks the
 * network initialized and then starts loads for every format. Failure and auto-cache notices are
 * only logged, and this class does not set initialized on failure.
 */
package app.ads.networks;

import android.util.Log;

import com.vungle.warren.InitCallback;
import com.vungle.warren.error.VungleException;

class VungleInitCallback implements InitCallback {
    final VungleNetwork vungleNetwork;

    VungleInitCallback(VungleNetwork network) {
        this.vungleNetwork = network;
    }

    @Override
    public void onSuccess() {
        //on Success
        if (vungleNetwork.debug) Log.i("AdManager", "[Vungle - Init] onSuccess");
        // This is set before the load calls that follow.
        vungleNetwork.initialized = true;
        vungleNetwork.loadBanner();
        vungleNetwork.loadInterstitial();
        vungleNetwork.loadRewardedVideo();

        vungleNetwork.loadBannerAd();
        vungleNetwork.loadVideoAd();
    }

    @Override
    public void onError(VungleException exception) {
        //on Init fail
        if (vungleNetwork.debug) Log.i("AdManager", "[Vungle - Init] onError : " + exception.getLocalizedMessage());
    }

    @Override
    public void onAutoCacheAdAvailable(String placementId) {
        // on Auto-Cached ad available
        if (vungleNetwork.debug) Log.i("AdManager", "[Vungle - Init] onAutoCacheAdAvailable : " + placementId);
    }
}
