package app.ads.networks;

import android.util.Log;
import android.view.View;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import org.json.JSONObject;

/**
 * Play events of a Vungle banner; reaches the network through the load callback that created it.
 */
class VungleBannerCallback implements PlayAdCallback {

    final VungleBannerLoadCallback bannerLoadCallback;

    VungleBannerCallback(VungleBannerLoadCallback loadCallback) {
        this.bannerLoadCallback = loadCallback;
    }

    @Override
    public void onAdEnd(String placementReferenceId) {
        // Callback for when your ad has ended/closed.
        if (bannerLoadCallback.vungleNetwork.debug) Log.i("AdManager", "[Vungle - BannerAd] onAdEnd");
        // Hides the container when the banner ends and starts loading a replacement.
        bannerLoadCallback.vungleNetwork.bannerContainer.setVisibility(View.GONE);
        // The new banner is shown from VungleBannerLoadCallback.onAdLoad only if bannerRequested
        // is still set.
        bannerLoadCallback.vungleNetwork.loadBanner();
    }

    @Override
    public void onAdStart(String placementId) {
        //Callback for when the ad is playing
        if (bannerLoadCallback.vungleNetwork.debug) Log.i("AdManager", "[Vungle - BannerAd] onAdStart");
    }

    @Override
    public void onAdRewarded(String placementId) {
        //Callback for when a video ad's view has been successful
        if (bannerLoadCallback.vungleNetwork.debug) Log.i("AdManager", "[Vungle - BannerAd] onAdRewarded");
    }

    @Override
    public void onError(String placementId, VungleException throwable) {
        //Error in playing an ad
        if (bannerLoadCallback.vungleNetwork.debug) Log.i("AdManager", "[Vungle - BannerAd] onError : " + throwable.getLocalizedMessage());
    }

    @Override
    public void onAdClick(String placementId) {
        //When an ad has been clicked
        if (bannerLoadCallback.vungleNetwork.debug) Log.i("AdManager", "[Vungle - BannerAd] onAdClick");
        // Clicks go to the banner callback set by the last showBanner; nothing is sent if it is
        // null.
        if (bannerLoadCallback.vungleNetwork.bannerCallback != null) {
            bannerLoadCallback.vungleNetwork.bannerCallback.onAdClicked(new JSONObject());
        }
    }

    @Override
    public void onAdLeftApplication(String placementId) {
        //Called when a click resulted in the user leaving the application
        if (bannerLoadCallback.vungleNetwork.debug) Log.i("AdManager", "[Vungle - BannerAd] onAdLeftApplication");
    }

    @Override
    public void onAdEnd(String placementId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
        // Notify if a click to download was issued, the successful view, and which placement the event applies to
        if (bannerLoadCallback.vungleNetwork.debug) Log.i("AdManager", "[Vungle - BannerAd] onAdEnd: isCTAClicked = " + wasCallToActionClicked);
    }
}
