package app.ads.networks;

import android.util.Log;
import android.view.View;

import com.vungle.warren.AdConfig;
import com.vungle.warren.Banners;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

/**
 * Handles a banner load and keeps the requested size so the view can be built at that size.
 */
class VungleBannerLoadCallback implements LoadAdCallback {
    final VungleNetwork vungleNetwork;
    final AdConfig.AdSize adSize;

    VungleBannerLoadCallback(VungleNetwork network, AdConfig.AdSize size) {
        this.vungleNetwork = network;
        this.adSize = size;
    }

    @Override
    public void onAdLoad(String placementReferenceId) {
        //onAdLoad callback will inform you that an ad has been loaded for a particular placement reference ID
        //you can verify this reference ID and do action accordingly.
        if (vungleNetwork.debug) Log.i("AdManager", "[Vungle - BannerAd] onAdLoad");
        vungleNetwork.bannerReady = true;
        vungleNetwork.bannerLoading = false;

        // The view is built only after the load succeeds, using the same size that was loaded.
        vungleNetwork.bannerView = Banners.getBanner(vungleNetwork.config.bannerPlacement, adSize, new VungleBannerCallback(this));

        // A show requested during the load is carried out here unless the container is already
        // visible.
        if (vungleNetwork.bannerRequested && vungleNetwork.bannerContainer.getVisibility() != View.VISIBLE)
            vungleNetwork.showBanner(vungleNetwork.bannerCallback);
    }

    @Override
    public void onError(String placementReferenceId, VungleException e) {
        //onError will be called when the ad fails to download
        if (vungleNetwork.debug) Log.i("AdManager", "[Vungle - BannerAd] onError : " + e.getLocalizedMessage());
        // Clearing loading lets a later loadBanner retry.
        vungleNetwork.bannerReady = false;
        vungleNetwork.bannerLoading = false;
    }
}
