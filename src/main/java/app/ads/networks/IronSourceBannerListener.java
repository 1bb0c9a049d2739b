/*
 * Receives banner events from the IronSource SDK for one IronSourceNetwork and writes the outcome
 * into that network's shared banner fields. A successful load marks the banner ready and calls
 * back into showBanner with the stored callback if the app asked for a banner that is not yet on
 * screen. A failed load clears both flags, which lets a later loadBanner start again. Clicks are
 * forwarded to the banner callback, and the other events are only logged when debug is on.
 */
package app.ads.networks;

import android.util.Log;
import android.view.View;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

import org.json.JSONObject;

class IronSourceBannerListener implements BannerListener {
    final IronSourceNetwork ironSourceNetwork;

    IronSourceBannerListener(IronSourceNetwork network) {
        this.ironSourceNetwork = network;
    }

    @Override
    public void onBannerAdLoaded() {
        if (ironSourceNetwork.debug)
            Log.i("AdManager", "[IronSource - BannerAd] onBannerAdLoaded");
        ironSourceNetwork.bannerReady = true;
        ironSourceNetwork.bannerLoading = false;
        // The visibility check prevents a second placement when the layout is already showing.
        // loadBanner creates each layout as GONE, so a freshly loaded one passes this check.
        if (ironSourceNetwork.bannerRequested && ironSourceNetwork.bannerLayout.getVisibility() != View.VISIBLE)
            ironSourceNetwork.showBanner(ironSourceNetwork.bannerCallback);
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
        if (ironSourceNetwork.debug)
            Log.i("AdManager", "[IronSource - BannerAd] onBannerAdLoadFailed Code:" + ironSourceError.getErrorCode() + " Msg:" + ironSourceError.getErrorMessage());
        ironSourceNetwork.bannerReady = false;
        ironSourceNetwork.bannerLoading = false;
    }

    @Override
    public void onBannerAdClicked() {
        if (ironSourceNetwork.debug)
            Log.i("AdManager", "[IronSource - BannerAd] onAdClicked");
        if (ironSourceNetwork.bannerCallback != null)
            ironSourceNetwork.bannerCallback.onAdClicked(new JSONObject());
    }

    @Override
    public void onBannerAdScreenPresented() {
        if (ironSourceNetwork.debug)
            Log.i("AdManager", "[IronSource - BannerAd] onBannerAdScreenPresented");
    }

    @Override
    public void onBannerAdScreenDismissed() {
        if (ironSourceNetwork.debug)
            Log.i("AdManager", "[IronSource - BannerAd] onBannerAdScreenDismissed");
    }

    @Override
    public void onBannerAdLeftApplication() {
        if (ironSourceNetwork.debug)
            Log.i("AdManager", "[IronSource - BannerAd] onBannerAdLeftApplication");
    }
}
