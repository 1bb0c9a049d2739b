/*
 * Forwards Vungle playback events for the interstitial to one VungleNetwork's interstitial
 * callback. The start of play reports onAdShown and a click reports onAdClicked. The
 * single-argument onAdEnd reports onAdClosed, drops the callback and starts the next load. The
 * other events, including the three-argument onAdEnd and playback errors, are only logged.
 */
package app.ads.networks;

import android.util.Log;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import org.json.JSONObject;

class VungleInterstitialCallback implements PlayAdCallback {
    final VungleNetwork vungleNetwork;

    VungleInterstitialCallback(VungleNetwork network) {
        this.vungleNetwork = network;
    }

    @Override
    public void onAdEnd(String placementReferenceId) {
        if (vungleNetwork.debug) Log.i("AdManager", "[Vungle - InterAd] onAdEnd");

        if (vungleNetwork.interstitialCallback != null) {
            vungleNetwork.interstitialCallback.onAdClosed(new JSONObject());
            // The callback is cleared so that a later end event without a new show does not report
            // a close to a caller that has already been told.
            vungleNetwork.interstitialCallback = null;
        }

        // A new load starts after each finished ad so that the next showInterstitial can find one
        // ready.
        vungleNetwork.loadInterstitial();
    }

    @Override
    public void onAdStart(String placementReferenceId) {
        if (vungleNetwork.debug) Log.i("AdManager", "[Vungle - InterAd] onAdStart");
        if (vungleNetwork.interstitialCallback != null) {
            vungleNetwork.interstitialCallback.onAdShown(new JSONObject());
        }
    }

    @Override
    public void onAdRewarded(String placementReferenceId) {
        if (vungleNetwork.debug) Log.i("AdManager", "[Vungle - InterAd] onAdRewarded");
    }

    @Override
    public void onError(String placementReferenceId, VungleException exception) {
        if (vungleNetwork.debug) Log.i("AdManager", "[Vungle - InterAd] onError :" + exception.getLocalizedMessage());
    }

    @Override
    public void onAdClick(String placementReferenceId) {
        if (vungleNetwork.debug) Log.i("AdManager", "[Vungle - InterAd] onAdClick");
        if (vungleNetwork.interstitialCallback != null) {
            vungleNetwork.interstitialCallback.onAdClicked(new JSONObject());
        }
    }

    @Override
    public void onAdLeftApplication(String placementReferenceId) {
        if (vungleNetwork.debug) Log.i("AdManager", "[Vungle - InterAd] onAdLeftApplication");
    }

    @Override
    public void onAdEnd(String placementReferenceId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
        if (vungleNetwork.debug) Log.i("AdManager", "[Vungle - InterAd] onAdEnd: isCTAClicked = " + wasCallToActionClicked);
    }
}
