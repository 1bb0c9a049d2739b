/*
 * Records the outcome of a Vungle interstitial load on one VungleNetwork. Success marks the
 * interstitial ready, failure marks it not ready, and both outcomes clear interstitialLoading.
 */
package app.ads.networks;

import android.util.Log;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

class VungleInterstitialLoadCallback implements LoadAdCallback {
    final VungleNetwork vungleNetwork;

    VungleInterstitialLoadCallback(VungleNetwork network) {
        this.vungleNetwork = network;
    }

    @Override
    public void onAdLoad(String placementId) {
        if (vungleNetwork.debug) Log.i("AdManager", "[Vungle - InterAd] onAdLoad");
        vungleNetwork.interstitialReady = true;
        vungleNetwork.interstitialLoading = false;
    }

    @Override
    public void onError(String placementId, VungleException exception) {
        if (vungleNetwork.debug) Log.i("AdManager", "[Vungle - InterAd] onError :" + exception.getLocalizedMessage());
        vungleNetwork.interstitialReady = false;
        vungleNetwork.interstitialLoading = false;
    }
}
