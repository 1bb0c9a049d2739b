package app.core.ads.networks;

/**
 * The settings of one ad network, read from the manifest by NetworkLoader.
 */
public class NetworkConfig {
    /**
     * Each field is null when its meta-data key is missing.
     */
    public String appId;
    public String interstitialPlacement;
    public String rewardedPlacement;
    public String bannerPlacement;

    @Override
    public String toString() {
        return "appId:" + appId + " interstitialPlacement:" + interstitialPlacement
                + " rewardedPlacement:" + rewardedPlacement + " bannerPlacement:" + bannerPlacement;
    }
}
