/*
 * Records the outcome of a Vungle rewarded-video load on one VungleNetwork. Success sets
 * videoReady, failure clears it, and either way videoLoading ends.
 */
package app.ads.networks;

import android.util.Log;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

class VungleRewardedLoadCallback implements LoadAdCallback {
    final VungleNetwork vungleNetwork;

    VungleRewardedLoadCallback(VungleNetwork network) {
        this.vungleNetwork = network;
    }

    @Override
    public void onAdLoad(String placementId) {
        if (vungleNetwork.debug) Log.i("AdManager", "[Vungle - VideoAd] onAdLoad");
        vungleNetwork.videoReady = true;
        vungleNetwork.videoLoading = false;
    }

    @Override
    public void onError(String placementId, VungleException exception) {
        if (vungleNetwork.debug) Log.i("AdManager", "[Vungle - VideoAd] onError : " + exception.getLocalizedMessage());
        vungleNetwork.videoReady = false;
        vungleNetwork.videoLoading = false;
    }
}
