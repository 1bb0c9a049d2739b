/*
 * Adapts the IronSource SDK to the mediation layer's AdNetwork contract for banner, interstitial
 * and rewarded-video ads. A static block registers one instance with AdManager when the class is
 * loaded. init must run first: it installs the interstitial and rewarded listeners, starts the SDK
 * and sets initialized, which each load method checks. The readiness flags, loading flags and
 * caller callbacks live in fields that the listener classes update as SDK events arrive. Each show
 * method displays what is ready or else starts a load, and for banners the listener shows the ad
 * once it arrives.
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

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import org.json.JSONObject;

public class IronSourceNetwork extends AdNetwork {
    private static final String providerName = "IronSource";

    /**
     * This is the one live banner view. loadBanner destroys and replaces it on each load, and the
     * banner listener reads its visibility.
     */
    IronSourceBannerLayout bannerLayout;

    static {
        AdManager.getInstance().register(new IronSourceNetwork());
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
        if (debug) Log.i("AdManager", "[IronSource] showBanner");

        // This is recorded before the readiness check so that IronSourceBannerListener can still
        // show the banner later if this call only starts a load.
        bannerRequested = true;
        bannerCallback = callback;
        if (bannerLayout != null && bannerReady) {
            // The layout is detached first because adding a view that still has a parent throws
            // IllegalStateException, and an earlier show may have attached it.
            ViewUtils.detach(bannerLayout);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            activity.addContentView(bannerLayout, layoutParams);

            bannerLayout.setVisibility(View.VISIBLE);

            if (bannerCallback != null) {
                bannerCallback.onAdShown(new JSONObject());
            }
        } else {
            // With no loaded layout yet, a load is started (unless one is running) and the banner
            // appears once it loads if bannerRequested is still true.
            loadBanner();
        }
    }

    @Override
    public void hideBanner() {
        if (debug) Log.i("AdManager", "[IronSource] hideBanner");

        // This is cleared even when nothing is visible, so a banner that is still loading will not
        // appear when it arrives.
        bannerRequested = false;
        if (bannerLayout != null && bannerLayout.getVisibility() == View.VISIBLE) {
            ViewUtils.detach(bannerLayout);
            bannerLayout.setVisibility(View.GONE);

            if (bannerCallback != null) {
                bannerCallback.onAdClosed(new JSONObject());
                bannerCallback = null;
            }

            // A new layout is loaded right away so that the next showBanner can place it without
            // waiting.
            loadBanner();
        }
    }

    @Override
    public void showInterstitial(AdCallback callback) {
        if (debug) Log.i("AdManager", "[IronSource] showInter");
        interstitialCallback = callback;
        // If no ad is ready, the callback is still stored and a load is requested instead of a
        // show.
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial();
        }
        else loadInterstitial();
    }

    @Override
    public void showVideo(AdCallback callback) {
        if (debug) Log.i("AdManager", "[IronSource] showVideo");
        rewardedCallback = callback;
        if (IronSource.isRewardedVideoAvailable()) {
            IronSource.showRewardedVideo();
        }
        else loadRewardedVideo();
    }

    @Override
    public boolean isVideoReady() {
        // Readiness is read again from the SDK on every query instead of being trusted from the
        // cached field, and a load is requested when nothing is available.
        videoReady = IronSource.isRewardedVideoAvailable();
        if (debug) Log.i("AdManager", "[IronSource] isVideoReady:" + videoReady);
        if (!videoReady && !videoLoading) loadRewardedVideo();
        return videoReady;
    }

    @Override
    public void loadBanner() {
        // Loading is skipped before init and while a load is in flight. The banner listener clears
        // bannerLoading on both success and failure.
        if (initialized && !bannerLoading) {
            if (debug) Log.i("AdManager", "[IronSource] loadBannerAds");

            if (bannerLayout != null) {
                IronSource.destroyBanner(bannerLayout);
                bannerLayout = null;
            }

            bannerLayout = IronSource.createBanner(activity, ISBannerSize.BANNER);
            // Hidden until showBanner places it, so a banner requested before it loaded is shown.
            bannerLayout.setVisibility(View.GONE);
            bannerLayout.setBannerListener(new IronSourceBannerListener(this));

            bannerReady = false;
            bannerLoading = true;
            IronSource.loadBanner(bannerLayout);
        }
    }

    @Override
    public void loadInterstitial() {
        if (initialized && !interstitialLoading) {
            if (debug) Log.i("AdManager", "[IronSource] loadInterAds");
            interstitialLoading = true;
            interstitialReady = false;
            IronSource.loadInterstitial();
        }
    }

    @Override
    public void loadRewardedVideo() {
        if (initialized && !videoLoading) {
            if (debug) Log.i("AdManager", "[IronSource] loadRewardAds");
            // This only polls availability from the SDK. The rewarded listener's availability
            // callback also writes videoReady.
            videoReady = IronSource.isRewardedVideoAvailable();
            videoLoading = false;
        }
    }

    @Override
    public void destroy() {
        if (debug) Log.i("AdManager", "[IronSource] onDestroy");
        if (bannerLayout != null) {
            IronSource.destroyBanner(bannerLayout);
        }
    }

    @Override
    public void pause() {
        if (debug) Log.i("AdManager", "[IronSource] onPause");
        IronSource.onPause(activity);
    }

    @Override
    public void resume() {
        if (debug) Log.i("AdManager", "[IronSource] onResume");
        IronSource.onResume(activity);
    }

    @Override
    public void init(Activity activity) {
        super.init(activity);
        if (debug) Log.i("AdManager", "[IronSource] Init Ad - " + config.toString());

        // A missing or empty app id leaves initialized unset, so every load method does nothing.
        if (config.appId != null && !config.appId.isEmpty()) {

            // Interstitial and rewarded events go to listener objects that are registered once
            // here, while banner events use a per-layout listener set in loadBanner.
            IronSource.setInterstitialListener(new IronSourceInterstitialListener(this));

            IronSource.setRewardedVideoListener(new IronSourceRewardedListener(this));

            IronSource.init(this.activity, config.appId, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);

            initialized = true;
        }
    }
}
