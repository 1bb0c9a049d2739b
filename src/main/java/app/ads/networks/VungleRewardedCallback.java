/*
 * Forwards Vungle rewarded-video playback events to one VungleNetwork's rewarded callback and
 * tracks whether the reward was earned. Start clears rewardGranted and reports onAdShown, and
 * onAdRewarded sets the flag. The single-argument onAdEnd sends the flag under Status with
 * onAdClosed, drops the callback and reloads. Clicks are forwarded, while the three-argument
 * onAdEnd and the left-application event are only logged.
 */
package app.ads.networks;

import android.util.Log;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import org.json.JSONObject;

class VungleRewardedCallback implements PlayAdCallback {
    final VungleNetwork vungleNetwork;

    VungleRewardedCallback(VungleNetwork network) {
        this.vungleNetwork = network;
    }

    @Override
    public void onAdEnd(String placementReferenceId) {
        if (vungleNetwork.debug) Log.i("AdManager", "[Vungle - VideoAd] onAdEnd");
        if (vungleNetwork.rewardedCallback != null) {
            JSONObject data = new JSONObject();
            try {
                // JSONException is caught so that the close still goes out, just without Status.
                data.put("Status", vungleNetwork.rewardGranted);
            } catch (Exception e) {
                e.printStackTrace();
            }
            vungleNetwork.rewardedCallback.onAdClosed(data);
            // The callback is nulled so that neither the onAdEnd call made by onError nor any
            // later end event can report a second close.
            vungleNetwork.rewardedCallback = null;
        }

        vungleNetwork.loadRewardedVideo();
    }

    @Override
    public void onAdStart(String placementReferenceId) {
        if (vungleNetwork.debug) Log.i("AdManager", "[Vungle - VideoAd] onAdStart");
        // The flag is reset for each showing so that a reward from an earlier video is not
        // reported again.
        vungleNetwork.rewardGranted = false;
        if (vungleNetwork.rewardedCallback != null) {
            vungleNetwork.rewardedCallback.onAdShown(new JSONObject());
        }
    }

    @Override
    public void onAdRewarded(String placement) {
        if (vungleNetwork.debug) Log.i("AdManager", "[Vungle - VideoAd] onAdRewarded");
        // Only this event grants the reward: for example, a video closed before it fires reports
        // Status false.
        vungleNetwork.rewardGranted = true;
    }

    @Override
    public void onError(String placement, VungleException exception) {
        if (vungleNetwork.debug) Log.i("AdManager", "[Vungle - VideoAd] onError : " + exception.getLocalizedMessage());
        // A playback error ends the video unrewarded, like onAdEnd.
        vungleNetwork.rewardGranted = false;
        onAdEnd(placement);
    }

    @Override
    public void onAdClick(String placement) {
        if (vungleNetwork.debug) Log.i("AdManager", "[Vungle - VideoAd] onAdClick");
        if (vungleNetwork.rewardedCallback != null) {
            vungleNetwork.rewardedCallback.onAdClicked(new JSONObject());
        }
    }

    @Override
    public void onAdLeftApplication(String placement) {
        if (vungleNetwork.debug) Log.i("AdManager", "[Vungle - VideoAd] onAdLeftApplication");
    }

    @Override
    public void onAdEnd(String placement, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
        if (vungleNetwork.debug) Log.i("AdManager", "[Vungle - VideoAd] onAdEnd: isCTAClicked = " + wasCallToActionClicked);
    }
}
