/*
 * Handles every Unity Ads event for one UnityAdNetwork and routes each one by comparing its
 * placement id with the interstitial and rewarded placements in config. Ready events set the
 * matching ready flag and end loading, and start events report onAdShown. Finish events report
 * onAdClosed, drop the callback and reload that placement. Errors carry no placement id, so they
 * clear both loading flags.
 */
package app.ads.networks;

import android.util.Log;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import org.json.JSONObject;

class UnityAdsListener implements IUnityAdsListener {

    final UnityAdNetwork unityNetwork;

    UnityAdsListener(UnityAdNetwork network) {
        this.unityNetwork = network;
    }

    @Override
    public void onUnityAdsReady(String zoneId) {
        if (unityNetwork.debug)
            Log.i("AdManager", "[Unity - UnityAdsListener] onUnityAdsReady : " + zoneId);
        // The config value is the argument to equals, so a null placement in config simply never
        // matches. The two ifs are independent, so an id configured for both formats updates both.
        if (zoneId.equals(unityNetwork.config.interstitialPlacement)) {
            if (unityNetwork.debug) Log.i("AdManager", "[Unity - InterAd] onUnityAdsReady");
            unityNetwork.interstitialReady = true;
            unityNetwork.interstitialLoading = false;
        }

        if (zoneId.equals(unityNetwork.config.rewardedPlacement)) {
            if (unityNetwork.debug) Log.i("AdManager", "[Unity - VideoAd] onUnityAdsReady");
            unityNetwork.videoReady = true;
            unityNetwork.videoLoading = false;
        }
    }

    @Override
    public void onUnityAdsFinish(String zoneId, UnityAds.FinishState finishState) {
        if (unityNetwork.debug)
            Log.i("AdManager", "[Unity - UnityAdsListener] onUnityAdsFinish : " + zoneId + " Result : " + finishState);
        // The finish state tells whether the rewarded video streamed to completion.
        if (zoneId.equals(unityNetwork.config.interstitialPlacement)) {
            if (unityNetwork.debug) Log.i("AdManager", "[Unity - InterAd] onUnityAdsFinish");

            if (unityNetwork.interstitialCallback != null) {
                unityNetwork.interstitialCallback.onAdClosed(new JSONObject());
                unityNetwork.interstitialCallback = null;
            }

            unityNetwork.loadInterstitial();
        }

        if (zoneId.equals(unityNetwork.config.rewardedPlacement)) {
            if (unityNetwork.debug) Log.i("AdManager", "[Unity - VideoAd] onUnityAdsFinish");
            // Only COMPLETED counts: for example, SKIPPED or ERROR puts Status false in the data
            // passed to onAdClosed.
            unityNetwork.rewardGranted = (finishState == UnityAds.FinishState.COMPLETED);
            if (unityNetwork.rewardedCallback != null) {
                JSONObject data = new JSONObject();
                try {
                    // JSONException is caught so that the close is still reported, just without
                    // Status.
                    data.put("Status", unityNetwork.rewardGranted);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                unityNetwork.rewardedCallback.onAdClosed(data);
                unityNetwork.rewardedCallback = null;
            }
            // The placement is reloaded right away so that the next showVideo can find it ready.
            unityNetwork.loadRewardedVideo();
        }
    }

    @Override
    public void onUnityAdsStart(String zoneId) {
        if (unityNetwork.debug)
            Log.i("AdManager", "[Unity - UnityAdsListener] onUnityAdsStart : " + zoneId);

        if (zoneId.equals(unityNetwork.config.interstitialPlacement)) {
            if (unityNetwork.debug) Log.i("AdManager", "[Unity - InterAd] onUnityAdsStart");
            if (unityNetwork.interstitialCallback != null) {
                unityNetwork.interstitialCallback.onAdShown(new JSONObject());
            }
        }
        if (zoneId.equals(unityNetwork.config.rewardedPlacement)) {
            if (unityNetwork.debug) Log.i("AdManager", "[Unity - VideoAd] onUnityAdsStart");
            // The flag is reset at each start so that it reflects only this showing.
            unityNetwork.rewardGranted = false;
            if (unityNetwork.rewardedCallback != null) {
                unityNetwork.rewardedCallback.onAdShown(new JSONObject());
            }
        }
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String summary) {
        if (unityNetwork.debug)
            Log.i("AdManager", "[Unity] onUnityAdsError: " + unityAdsError.toString() + " " + summary);

        // Clearing both flags lets the next load pass its loading check. The ready flags are left
        // as they were.
        unityNetwork.interstitialLoading = false;
        unityNetwork.videoLoading = false;
    }
}
