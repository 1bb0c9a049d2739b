/*
 * Routes the game's ad requests to the AdNetwork adapters held in one shared singleton list. Each
 * show method asks find for a network. It takes the first network, in registration order, that
 * passes a ready test. If none passes, it takes the first that passes a looser fallback, usually
 * just being initialised, so that network's show call can start a load instead. If neither
 * matches, the request is dropped without any callback. Lifecycle calls and hideBanner go to every
 * network in list order, so init reaches only networks registered before it runs.
 */
package app.ads.mediation;

import android.app.Activity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import app.ads.networks.AdNetwork;

/**
 * The game's entry point for ads. Each request goes to the first registered network that has an ad
 * ready; when none has, to the first initialised one, which loads it.
 */
public class AdManager {

    /**
     * The game's side of an ad. Most events carry an empty JSONObject, and the tests show rewarded
     * closes carrying a "Status" flag.
     */
    public interface AdCallback {
        void onAdShown(JSONObject data);

        void onAdClosed(JSONObject data);

        void onAdClicked(JSONObject data);
    }

    /**
     * Created eagerly when the class loads, so an adapter's static block can register with it
     * before any activity exists.
     */
    private static final AdManager instance = new AdManager();

    private final List<AdNetwork> networks = new ArrayList<>();

    public static AdManager getInstance() {
        return instance;
    }

    public void register(AdNetwork network) {
        networks.add(network);
    }

    /**
     * Returns the live list, not a copy, so a caller that edits it changes which networks
     * AdManager serves; the tests depend on this.
     */
    public List<AdNetwork> getNetworks() {
        return networks;
    }

    public void init(Activity activity) {
        for (AdNetwork network : networks) network.init(activity);
    }

    public void showInterstitial(AdCallback callback) {
        // Example: with [A initialised, B ready], B shows; with neither ready, A gets the call and
        // is left to load.
        AdNetwork network = find(n -> n.interstitialReady, n -> n.initialized);
        if (network != null) network.showInterstitial(callback);
    }

    public boolean isVideoReady() {
        for (AdNetwork network : networks) {
            if (network.isVideoReady()) return true;
        }
        return false;
    }

    public void showVideo(AdCallback callback) {
        // Both tests require rewarded support, so a network whose supportsRewardedVideo is false
        // is never chosen, even when initialised.
        AdNetwork network = find(n -> n.supportsRewardedVideo() && n.isVideoReady(),
                n -> n.initialized && n.supportsRewardedVideo());
        if (network != null) network.showVideo(callback);
    }

    public void showBanner(AdCallback callback) {
        AdNetwork network = find(n -> n.bannerReady, n -> n.initialized);
        if (network != null) network.showBanner(callback);
    }

    public void hideBanner() {
        for (AdNetwork network : networks) network.hideBanner();
    }

    public void pause() {
        for (AdNetwork network : networks) network.pause();
    }

    public void resume() {
        for (AdNetwork network : networks) network.resume();
    }

    public void destroy() {
        for (AdNetwork network : networks) network.destroy();
    }

    /**
     * Two passes over the list, ready test first and fallback second; returns null for an empty
     * list or when nothing matches.
     */
    private AdNetwork find(Predicate<AdNetwork> ready, Predicate<AdNetwork> fallback) {
        for (AdNetwork network : networks) {
            if (ready.test(network)) return network;
        }
        for (AdNetwork network : networks) {
            if (fallback.test(network)) return network;
        }
        return null;
    }
}
