/* Stand-in for the Vungle 6 SDK (not served by any registry here): no network, ads fill at once. */
package com.vungle.warren;

public final class Banners {

    /**
     * size is ignored in this stub, unlike Vungle.
     */
    public static void loadBanner(String placementId, AdConfig.AdSize size, LoadAdCallback callback) {
        Vungle.loadAd(placementId, callback);
    }

    public static VungleBanner getBanner(String placementId, AdConfig.AdSize size, PlayAdCallback callback) {
        return Vungle.loaded.remove(placementId) ? new VungleBanner(Vungle.context) : null;
    }
}
