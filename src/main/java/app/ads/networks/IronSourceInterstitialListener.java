/*
 * Bridges IronSource interstitial events to one IronSourceNetwork. Load results set its
 * interstitialReady and interstitialLoading flags, which AdManager.find and the network's load
 * call read. Show events go to the game's interstitialCallback. On close, the listener reports to
 * the callback, clears it so later events can't reach a finished showing, and starts the next load
 * at once. In the tests, this leaves a network that has just shown an interstitial ready again.
 * Each event is logged in debug builds only.
 */
package app.ads.networks;

import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import org.json.JSONObject;

/**
 * Forwards IronSource interstitial events into the shared state of one IronSourceNetwork and
 * reports them to its interstitial callback.
 */
class IronSourceInterstitialListener implements InterstitialListener {

    /**
     * One listener serves one network; every event writes that network's flags and reads its
     * callback.
     */
    final IronSourceNetwork ironSourceNetwork;

    IronSourceInterstitialListener(IronSourceNetwork network) {
        this.ironSourceNetwork = network;
    }

    @Override
    public void onInterstitialAdReady() {
        if (ironSourceNetwork.debug)
            Log.i("AdManager", "[IronSource - InterAd] onInterstitialAdReady");
        // Once ready, AdManager.find picks this network first for the next interstitial request.
        ironSourceNetwork.interstitialReady = true;
        ironSourceNetwork.interstitialLoading = false;
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        if (ironSourceNetwork.debug)
            Log.i("AdManager", "[IronSource - InterAd] onInterstitialAdLoadFailed Code:" + ironSourceError.getErrorCode() + " Msg:" + ironSourceError.getErrorMessage());
        // Clearing the loading flag lets the next loadInterstitial call start a new request.
        ironSourceNetwork.interstitialReady = false;
        ironSourceNetwork.interstitialLoading = false;
    }

    @Override
    public void onInterstitialAdOpened() {
        if (ironSourceNetwork.debug)
            Log.i("AdManager", "[IronSource - InterAd] onInterstitialAdOpened");
        // The null checks keep an event that arrives with no pending game callback from throwing.
        if (ironSourceNetwork.interstitialCallback != null) {
            ironSourceNetwork.interstitialCallback.onAdShown(new JSONObject());
        }
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
        // A failed show is only logged; the flags and callback are left as they are.
        if (ironSourceNetwork.debug)
            Log.i("AdManager", "[IronSource - InterAd] onInterstitialAdShowFailed : " + ironSourceError.getErrorMessage());
    }

    @Override
    public void onInterstitialAdClicked() {
        if (ironSourceNetwork.debug)
            Log.i("AdManager", "[IronSource - InterAd] onInterstitialAdClicked");
        if (ironSourceNetwork.interstitialCallback != null)
            ironSourceNetwork.interstitialCallback.onAdClicked(new JSONObject());
    }

    @Override
    public void onInterstitialAdClosed() {
        if (ironSourceNetwork.debug)
            Log.i("AdManager", "[IronSource - InterAd] onInterstitialAdClosed");
        if (ironSourceNetwork.interstitialCallback != null) {
            ironSourceNetwork.interstitialCallback.onAdClosed(new JSONObject());
            // Cleared after onAdClosed so a later stray event can't reach the finished showing;
            // the test checks that it is null afterwards.
            ironSourceNetwork.interstitialCallback = null;
        }
        // Starts the next load straight away; the test expects interstitialReady to be true once
        // an interstitial has closed.
        ironSourceNetwork.loadInterstitial();
    }
}
