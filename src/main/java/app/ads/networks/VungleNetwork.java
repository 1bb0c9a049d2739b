/*
 * Adapts the Vungle SDK to AdNetwork. Loading the class registers one instance with AdManager.
 * init reads the config and, when an appId is set, creates the hidden banner container and starts
 * the SDK, while initialized itself is not set in this class. Each load call runs only once
 * initialized is set and no load of that format is pending. It sets the loading flag and passes
 * the SDK a callback object holding this network, which then updates the shared flags and the
 * game's callbacks. showInterstitial and showVideo play the placement when the SDK can, and
 * otherwise start a load. showBanner attaches the stored banner at the bottom of the activity or
 * loads one, and bannerRequested marks that the game wants it shown.
 */
package app.ads.networks;

import app.ads.ViewUtils;

import app.ads.mediation.AdManager;
import app.ads.mediation.AdManager.AdCallback;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.vungle.warren.AdConfig;
import com.vungle.warren.Banners;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleBanner;

import org.json.JSONObject;

/**
 * Vungle adapter; the static block registers one instance with AdManager as soon as the class is
 * loaded. initialized is set by VungleInitCallback once the SDK is ready.
 */
public class VungleNetwork extends AdNetwork {
    private static final String providerName = "Vungle";

    /**
     * Null before any banner is stored, and again after loadBanner discards one.
     */
    VungleBanner bannerView;
    /**
     * Created in init only when an appId is set; it is the view attached to and detached from the
     * activity.
     */
    FrameLayout bannerContainer;

    static {
        // Registration happens only when something loads this class, not when the app starts.
        AdManager.getInstance().register(new VungleNetwork());
    }

    @Override
    public String getName() {
        return providerName;
    }

    @Override
    public boolean supportsRewardedVideo() {
        return true;
    }

    @Override
    public void showBanner(AdCallback callback) {
        if (debug) Log.i("AdManager", "[Vungle] showBanner");

        // Records the request so VungleBannerLoadCallback can show the banner once a load
        // completes.
        bannerRequested = true;
        bannerCallback = callback;
        if (bannerView != null) {
            // Both views are detached before being re-added, because addView and addContentView
            // throw if a view already has a parent, so a repeated showBanner would fail.
            ViewUtils.detach(bannerView);
            bannerContainer.addView(bannerView);

            ViewUtils.detach(bannerContainer);
            // Full width, wrapped height, centred at the bottom; the test checks this gravity.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            activity.addContentView(bannerContainer, layoutParams);

            // VISIBLE is the state hideBanner checks to decide whether there is a banner to close.
            bannerContainer.setVisibility(View.VISIBLE);

            if (bannerCallback != null) {
                bannerCallback.onAdShown(new JSONObject());
            }
        } else {
            // With no banner stored, bannerRequested stays true while the load runs.
            loadBanner();
        }
    }

    @Override
    public void hideBanner() {
        if (debug) Log.i("AdManager", "[Vungle] hideBanner");

        // Cleared even when nothing is shown, so an earlier request no longer counts.
        bannerRequested = false;
        // The visibility check makes a second hideBanner do nothing, so onAdClosed fires once; the
        // test hides twice and expects one close.
        if (bannerContainer != null && bannerContainer.getVisibility() == View.VISIBLE) {
            ViewUtils.detach(bannerContainer);
            bannerContainer.setVisibility(View.GONE);

            if (bannerCallback != null) {
                bannerCallback.onAdClosed(new JSONObject());
                bannerCallback = null;
            }

            // Starts a replacement load straight after hiding; the test expects bannerReady to be
            // true again afterwards.
            loadBanner();
        }
    }

    @Override
    public void showInterstitial(AdCallback callback) {
        if (debug) Log.i("AdManager", "[Vungle] showInter");
        interstitialCallback = callback;
        // When playable now, the SDK plays it with VungleInterstitialCallback reporting events;
        // otherwise this request only starts a load.
        if (Vungle.canPlayAd(config.interstitialPlacement)) {
            Vungle.playAd(config.interstitialPlacement, new AdConfig(), new VungleInterstitialCallback(this));
        }
        else loadInterstitial();
    }

    @Override
    public void showVideo(AdCallback callback) {
        if (debug) Log.i("AdManager", "[Vungle] showVideo");
        rewardedCallback = callback;
        if (Vungle.canPlayAd(config.rewardedPlacement)) {
            Vungle.playAd(config.rewardedPlacement, new AdConfig(), new VungleRewardedCallback(this));
        }
        else loadRewardedVideo();
    }

    @Override
    public void loadBanner() {
        // Skips when not initialised or when a banner load is pending, so calls made before the
        // SDK is up have no effect.
        if (initialized && !bannerLoading) {
            if (debug) Log.i("AdManager", "[Vungle] loadBannerAds");

            if (bannerView != null) {
                // The old banner is destroyed before a new one replaces it.
                ViewUtils.detach(bannerView);
                bannerView.destroyAd();
                bannerView = null;
            }

            // The flags are set before the SDK call, so a second call made before the result
            // arrives skips.
            bannerReady = false;
            bannerLoading = true;
            // The same size is passed to the SDK and to the callback that receives the result.
            Banners.loadBanner(config.bannerPlacement, AdConfig.AdSize.BANNER, new VungleBannerLoadCallback(this, AdConfig.AdSize.BANNER));
        }
    }

    /**
     * Same as loadBanner, under another name reachable within the package.
     */
    void loadBannerAd() {
        loadBanner();
    }

    @Override
    public void loadInterstitial() {
        if (initialized && !interstitialLoading) {
            if (debug) Log.i("AdManager", "[Vungle] loadInterAds");
            // Set before loadAd, so a repeated call made before the load callback answers is
            // skipped.
            interstitialLoading = true;
            interstitialReady = false;
            Vungle.loadAd(config.interstitialPlacement, new VungleInterstitialLoadCallback(this));
        }
    }

    @Override
    public void loadRewardedVideo() {
        if (initialized && !videoLoading) {
            if (debug) Log.i("AdManager", "[Vungle] loadRewardAds");
            videoLoading = true;
            videoReady = false;
            Vungle.loadAd(config.rewardedPlacement, new VungleRewardedLoadCallback(this));
        }
    }

    void loadVideoAd() {
        loadRewardedVideo();
    }

    @Override
    public void destroy() {
        if (debug) Log.i("AdManager", "[Vungle] onDestroy");
        // Destroys the stored banner, if any; the other formats hold no views here.
        if (bannerView != null) {
            bannerView.destroyAd();
        }
    }

    @Override
    public void init(Activity activity) {
        super.init(activity);
        if (debug) Log.i("AdManager", "[Vungle] Init Ad - " + config.toString());

        // With an absent or empty appId, no container is made and the SDK is not started, so
        // initialized stays false, every load skips and AdManager's fallback passes over this
        // network.
        if (config.appId != null && !config.appId.isEmpty()) {
            // Hidden until showBanner places it at the bottom of the activity.
            bannerContainer = new FrameLayout(activity);
            bannerContainer.setVisibility(View.GONE);

            // initialized is not set here, so load calls made right after init still skip until it
            // is.
            Vungle.init(config.appId, this.activity.getApplicationContext(), new VungleInitCallback(this));
        }
    }
}
