/*
 * Turns IronSource rewarded-video events into updates on one IronSourceNetwork's shared fields and
 * into calls to its rewarded callback. Opening a video clears rewardGranted and reports onAdShown,
 * and the rewarded and ended events set it. Closing reports the flag under the key Status, drops
 * the callback and asks the network to load again. A show failure goes through the same close path
 * with rewardGranted false, and availability changes write videoReady directly.
 */
package app.ads.networks;

import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import org.json.JSONObject;

class IronSourceRewardedListener implements RewardedVideoListener {

    final IronSourceNetwork ironSourceNetwork;

    IronSourceRewardedListener(IronSourceNetwork network) {
        this.ironSourceNetwork = network;
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
        if (ironSourceNetwork.debug)
            Log.i("AdManager", "[IronSource - VideoAd] onRewardedVideoAdShowFailed : " + ironSourceError.getErrorMessage());
        // A video that fails to show is closed unrewarded, so the caller is not left waiting.
        ironSourceNetwork.rewardGranted = false;
        onRewardedVideoAdClosed();
    }

    @Override
    public void onRewardedVideoAdOpened() {
        if (ironSourceNetwork.debug)
            Log.i("AdManager", "[IronSource - VideoAd] onRewardedVideoAdOpened");
        // The flag is reset for each showing so that a reward from an earlier video cannot carry
        // over.
        ironSourceNetwork.rewardGranted = false;
        if (ironSourceNetwork.rewardedCallback != null) {
            ironSourceNetwork.rewardedCallback.onAdShown(new JSONObject());
        }
    }

    @Override
    public void onRewardedVideoAdClosed() {
        if (ironSourceNetwork.debug)
            Log.i("AdManager", "[IronSource - VideoAd] onRewardedVideoAdClosed");
        if (ironSourceNetwork.rewardedCallback != null) {
            JSONObject data = new JSONObject();
            try {
                // JSONObject.put declares a checked JSONException, hence the catch. If it occurs,
                // the callback still fires, just without Status.
                data.put("Status", ironSourceNetwork.rewardGranted);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ironSourceNetwork.rewardedCallback.onAdClosed(data);
            // The callback is cleared so that a later close without a new showVideo reports
            // nothing; a show failure followed by a close event therefore reports only once.
            ironSourceNetwork.rewardedCallback = null;
        }
        ironSourceNetwork.loadRewardedVideo();
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean rewardedAdAvailable) {
        if (ironSourceNetwork.debug)
            Log.i("AdManager", "[IronSource - VideoAd] onRewardedVideoAvailabilityChanged : " + rewardedAdAvailable);
        // This keeps videoReady current between queries and also ends any loading state.
        ironSourceNetwork.videoReady = rewardedAdAvailable;
        ironSourceNetwork.videoLoading = false;
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        if (ironSourceNetwork.debug)
            Log.i("AdManager", "[IronSource - VideoAd] onRewardedVideoAdRewarded : " + placement);
        ironSourceNetwork.rewardGranted = true;
    }

    @Override
    public void onRewardedVideoAdStarted() {
        if (ironSourceNetwork.debug)
            Log.i("AdManager", "[IronSource - VideoAd] onRewardedVideoAdStarted");
    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
        if (ironSourceNetwork.debug)
            Log.i("AdManager", "[IronSource - VideoAd] onRewardedVideoAdClicked : " + placement);
        if (ironSourceNetwork.rewardedCallback != null)
            ironSourceNetwork.rewardedCallback.onAdClicked(new JSONObject());
    }

    @Override
    public void onRewardedVideoAdEnded() {
        if (ironSourceNetwork.debug)
            Log.i("AdManager", "[IronSource - VideoAd] onRewardedVideoAdEnded");
        // Reaching the end of the video counts as earning the reward, just as
        // onRewardedVideoAdRewarded does.
        ironSourceNetwork.rewardGranted = true;
    }
}
