/*
 * Drives AdManager through a real AppActivity, which Robolectric starts before each test, and
 * checks what the game's AdCallback receives and which flags the networks are left with. Tests
 * narrow the shared network list with only(), add fake networks that log their calls, or call
 * listener and callback methods directly. restore rebuilds the list from the snapshot taken when
 * the test object was built, then hides banners. The loop tests also call it between networks.
 * Assertions compare event lists as strings, for example "[shown {}, closed {}]".
 */
package app.ads.networks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.classic.block.puzzlegames.AppActivity;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.error.VungleException;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.ads.mediation.AdManager;
import app.ads.mediation.AdManager.AdCallback;

/**
 * Interstitials, rewarded videos and banners through AdManager as the app's start sets it up.
 * AdManager, the networks and the SDK stand-ins keep their state for the whole run, so each test
 * narrows AdManager to the networks it needs and restores them afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * The three adapters the loop tests cover; network() fails the test if any of them is not
     * registered.
     */
    private static final String[] NAMES = {"IronSource", "Unity", "Vungle"};

    private final AdManager ads = AdManager.getInstance();
    /**
     * The live list from AdManager, so every edit here changes which networks AdManager serves.
     */
    private final List<AdNetwork> networks = ads.getNetworks();
    /**
     * JUnit builds a new test object for each test, so this copy holds the list as the previous
     * test's restore left it.
     */
    private final List<AdNetwork> registered = new ArrayList<>(networks);
    private ActivityController<AppActivity> controller;

    /** Records the game's callback events as "shown {json}" and so on. */
    static class Recorder implements AdCallback {
        /**
         * Events in arrival order; an empty JSONObject prints as "{}", so an interstitial records
         * "shown {}".
         */
        final List<String> events = new ArrayList<>();

        public void onAdShown(JSONObject data) {
            events.add("shown " + data);
        }

        public void onAdClosed(JSONObject data) {
            events.add("closed " + data);
        }

        public void onAdClicked(JSONObject data) {
            events.add("clicked " + data);
        }

        // Unity gets one more SDK listener each time an activity starts, so its events repeat.
        String distinct() {
            // Keeps the first of each repeated event, in order; for example, [shown {}, shown {},
            // closed {}] becomes [shown {}, closed {}].
            return events.stream().distinct().toList().toString();
        }
    }

    @Before
    public void startApp() {
        // setup creates, starts and resumes the activity, so BaseActivity.onCreate runs
        // AdManager.init on every registered network before each test.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
    }

    @After
    public void restore() {
        // Puts back every network a test removed or added, then hides any banner so it can't leak
        // into the next test.
        networks.clear();
        networks.addAll(registered);
        ads.hideBanner();
    }

    private AdNetwork network(String name) {
        // Searches the snapshot rather than the live list, so a network is still found after
        // only() has removed it.
        for (AdNetwork network : registered) if (network.getName().equals(name)) return network;
        throw new AssertionError(name);
    }

    private AdNetwork only(String name) {
        // Removes every other network from AdManager's list, so any request can reach only this
        // one.
        networks.removeIf(network -> !network.getName().equals(name));
        return network(name);
    }

    @Test
    public void interstitialReachesTheGameOnEachNetwork() {
        for (String name : NAMES) {
            AdNetwork network = only(name);
            // Loads first; otherwise AdManager would fall back to an unready network, whose show
            // call only starts a load.
            network.loadInterstitial();
            Recorder recorder = new Recorder();
            ads.showInterstitial(recorder);
            // The message argument names the failing network, and distinct() collapses repeated
            // events.
            assertEquals(name, "[shown {}, closed {}]", recorder.distinct());
            // After the close, the callback is cleared and the next interstitial is already
            // loaded.
            assertNull(name, network.interstitialCallback);
            assertTrue(name, network.interstitialReady);
            // Restores inside the loop, because only() removed the other networks that the next
            // pass needs.
            restore();
        }
    }

    @Test
    public void interstitialThatIsNotReadyLoadsWithoutEvents() {
        // Gives Unity a placement name unique to this run by using nanoTime, so no earlier load
        // has made that placement ready.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.classic.block.puzzlegames")
                .applicationInfo.metaData.putString("Unity.interstitialPlacement", "fresh" + System.nanoTime());
        // A second activity runs AdManager.init again, so Unity reads the new placement.
        Robolectric.buildActivity(AppActivity.class).setup();
        AdNetwork unity = only("Unity");
        Recorder recorder = new Recorder();
        // Unity is not ready, so find falls back to it as the first initialised network; its show
        // call only starts a load, and the recorder stays empty.
        ads.showInterstitial(recorder);
        assertEquals("[]", recorder.events.toString());
        // By the time showInterstitial returns the load has finished, so the second request shows
        // and closes.
        assertTrue(unity.interstitialReady);
        ads.showInterstitial(recorder);
        assertEquals("[shown {}, closed {}]", recorder.distinct());
    }

    @Test
    public void rewardedVideoReportsTheEarnedRewardOnEachNetwork() {
        for (String name : NAMES) {
            AdNetwork network = only(name);
            network.loadRewardedVideo();
            // isVideoReady is true when any network's is, and only one remains, so this checks
            // that network alone.
            assertTrue(name, ads.isVideoReady());
            Recorder recorder = new Recorder();
            ads.showVideo(recorder);
            // A completed rewarded video closes with {"Status":true}.
            assertEquals(name, "[shown {}, closed {\"Status\":true}]", recorder.distinct());
            restore();
        }
    }

    @Test
    public void rewardIsReportedOnlyWhenEarnedInThisShowing() {
        // Drives the listeners directly, with each rewardedCallback set by hand as a show call
        // would set it.
        Recorder recorder = new Recorder();
        IronSourceNetwork ironSource = (IronSourceNetwork) network("IronSource");
        ironSource.rewardedCallback = recorder;
        // rewardGranted is true before the ad opens, yet the expected Status is false, so opening
        // must reset it; a reward from an earlier showing doesn't carry over.
        ironSource.rewardGranted = true;
        IronSourceRewardedListener ironSourceListener = new IronSourceRewardedListener(ironSource);
        ironSourceListener.onRewardedVideoAdOpened();
        ironSourceListener.onRewardedVideoAdClosed();

        UnityAdNetwork unity = (UnityAdNetwork) network("Unity");
        unity.rewardedCallback = recorder;
        UnityAdsListener unityListener = new UnityAdsListener(unity);
        unityListener.onUnityAdsStart(unity.config.rewardedPlacement);
        // A SKIPPED finish earns no reward.
        unityListener.onUnityAdsFinish(unity.config.rewardedPlacement, UnityAds.FinishState.SKIPPED);

        VungleNetwork vungle = (VungleNetwork) network("Vungle");
        vungle.rewardedCallback = recorder;
        vungle.rewardGranted = true;
        VungleRewardedCallback vungleCallback = new VungleRewardedCallback(vungle);
        vungleCallback.onAdStart(vungle.config.rewardedPlacement);
        // Vungle starts and ends with no reward event in between, so it also closes unrewarded.
        vungleCallback.onAdEnd(vungle.config.rewardedPlacement);

        String unrewarded = "shown {}, closed {\"Status\":false}";
        // One shown and one unrewarded close from each of the three networks, in order.
        assertEquals("[" + unrewarded + ", " + unrewarded + ", " + unrewarded + "]", recorder.events.toString());

        // A video the SDK fails to show closes unrewarded and frees the callback.
        recorder.events.clear();
        ironSource.rewardedCallback = recorder;
        ironSource.rewardGranted = true;
        // A show failure goes straight to closed, with no shown event.
        ironSourceListener.onRewardedVideoAdShowFailed(new IronSourceError(509, "No ads to show"));
        assertEquals("[closed {\"Status\":false}]", recorder.events.toString());
        assertNull(ironSource.rewardedCallback);
    }

    @Test
    public void clicksReachTheGame() {
        // Two listeners each for IronSource and Vungle, one interstitial and one rewarded, and
        // each must forward a click as "clicked {}".
        Recorder recorder = new Recorder();
        IronSourceNetwork ironSource = (IronSourceNetwork) network("IronSource");
        ironSource.interstitialCallback = recorder;
        new IronSourceInterstitialListener(ironSource).onInterstitialAdClicked();
        ironSource.rewardedCallback = recorder;
        new IronSourceRewardedListener(ironSource).onRewardedVideoAdClicked(new Placement());

        VungleNetwork vungle = (VungleNetwork) network("Vungle");
        vungle.interstitialCallback = recorder;
        new VungleInterstitialCallback(vungle).onAdClick("");
        vungle.rewardedCallback = recorder;
        new VungleRewardedCallback(vungle).onAdClick("");
        // Counts only the click events, so the total must be 4.
        assertEquals(4, recorder.events.stream().filter("clicked {}"::equals).count());
    }

    @Test
    public void bannerShowsAtTheBottomUntilHidden() {
        // The activity's content frame, where addContentView places banners.
        View content = controller.get().findViewById(android.R.id.content);
        for (String name : new String[]{"IronSource", "Vungle"}) {
            AdNetwork network = only(name);
            // Loads first so showBanner finds a banner ready and shows it at once.
            network.loadBanner();
            Recorder recorder = new Recorder();
            ads.showBanner(recorder);

            View banner;
            if (network instanceof IronSourceNetwork) {
                banner = ((IronSourceNetwork) network).bannerLayout;
                // The click is fired between show and hide, giving the middle event in the
                // expected list.
                new IronSourceBannerListener((IronSourceNetwork) network).onBannerAdClicked();
            } else {
                banner = ((VungleNetwork) network).bannerContainer;
                // Vungle's banner click listener is built around a load callback for the same
                // network and banner size.
                new VungleBannerCallback(new VungleBannerLoadCallback((VungleNetwork) network, AdConfig.AdSize.BANNER)).onAdClick("");
            }
            assertSame(name, content, banner.getParent());
            assertEquals(name, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);

            ads.hideBanner();
            // The second hide must do nothing; the event list expects exactly one closed.
            ads.hideBanner();
            assertNull(name, banner.getParent());
            assertEquals(name, "[shown {}, clicked {}, closed {}]", recorder.events.toString());
            // Hiding started a replacement load, which has already finished.
            assertTrue(name, network.bannerReady);
            restore();
        }
    }

    @Test
    public void bannerAskedForBeforeItLoadedAppearsOnceLoaded() {
        // A fresh IronSource instance, so its banner state starts empty and nothing has been
        // loaded.
        IronSourceNetwork ironSource = new IronSourceNetwork();
        ironSource.init(controller.get());
        networks.clear();
        networks.add(ironSource);
        Recorder recorder = new Recorder();
        // Nothing was loaded, yet the assertions expect the banner attached and one shown event by
        // the time showBanner returns.
        ads.showBanner(recorder);
        assertEquals(View.VISIBLE, ironSource.bannerLayout.getVisibility());
        assertSame(controller.get().findViewById(android.R.id.content), ironSource.bannerLayout.getParent());
        assertEquals("[shown {}]", recorder.events.toString());

        // Shown again after a hide while the replacement still loads: it appears once loaded.
        ads.hideBanner();
        // Makes a replacement load look pending, so showBanner can only record the request.
        ironSource.bannerReady = false;
        ironSource.bannerLoading = true;
        recorder = new Recorder();
        ads.showBanner(recorder);
        // Not attached while the load is pending.
        assertNull(ironSource.bannerLayout.getParent());
        // The load result finds the pending request, attaches the banner and reports shown to the
        // new recorder.
        new IronSourceBannerListener(ironSource).onBannerAdLoaded();
        assertSame(controller.get().findViewById(android.R.id.content), ironSource.bannerLayout.getParent());
        assertEquals("[shown {}]", recorder.events.toString());
    }

    @Test
    public void lifecycleReachesEveryNetworkAndDestroysBanners() {
        IronSourceNetwork ironSource = (IronSourceNetwork) network("IronSource");
        VungleNetwork vungle = (VungleNetwork) network("Vungle");
        // Banners are shown directly on each network so that destroy has views to clear.
        ironSource.showBanner(new Recorder());
        vungle.showBanner(new Recorder());
        List<String> calls = new ArrayList<>();
        // Appended last, so its log proves each lifecycle call reached the end of the list.
        networks.add(fake("Last", calls));

        // BaseActivity forwards nothing on stop, so the log holds only pause, resume, pause and
        // destroy.
        controller.pause().resume().pause().stop().destroy();
        assertEquals("[Last pause, Last resume, Last pause, Last destroy]", calls.toString());
        assertNull(ironSource.bannerLayout.getParent());
        assertNull(vungle.bannerView.getParent());
    }

    @Test
    public void networkWithoutAppIdStaysUninitialisedAndOthersServe() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.classic.block.puzzlegames")
                .applicationInfo.metaData.putString("Unity.appId", "");
        // A new Unity instance whose init reads the emptied appId; the registered one keeps its
        // earlier config.
        UnityAdNetwork unity = new UnityAdNetwork();
        unity.init(controller.get());
        unity.loadInterstitial();
        unity.loadRewardedVideo();
        // Without an appId the network never initialises, and both loads skip without setting
        // their flags.
        assertFalse(unity.initialized || unity.interstitialLoading || unity.videoLoading);

        // Placed first, yet it is neither ready nor initialised, so find passes over it and Vungle
        // serves.
        networks.add(0, unity);
        Recorder recorder = new Recorder();
        network("Vungle").loadInterstitial();
        ads.showInterstitial(recorder);
        assertEquals("[shown {}, closed {}]", recorder.distinct());
    }

    @Test
    public void failedLoadLetsTheNextLoadStart() {
        IronSourceNetwork ironSource = (IronSourceNetwork) network("IronSource");
        // Marks loads as pending so the failure callbacks have flags to clear; each following load
        // must start and end ready.
        ironSource.interstitialLoading = true;
        new IronSourceInterstitialListener(ironSource).onInterstitialAdLoadFailed(new IronSourceError(1, "no fill"));
        ironSource.loadInterstitial();
        ironSource.bannerLoading = true;
        new IronSourceBannerListener(ironSource).onBannerAdLoadFailed(new IronSourceError(1, "no fill"));
        ironSource.loadBanner();
        assertTrue(ironSource.interstitialReady && ironSource.bannerReady);

        UnityAdNetwork unity = (UnityAdNetwork) network("Unity");
        unity.interstitialLoading = unity.videoLoading = true;
        unity.interstitialReady = unity.videoReady = false;
        // One error event must clear the loading flags of both Unity formats.
        new UnityAdsListener(unity).onUnityAdsError(UnityAds.UnityAdsError.SHOW_ERROR, "no fill");
        unity.loadInterstitial();
        unity.loadRewardedVideo();
        assertTrue(unity.interstitialReady && unity.videoReady);

        VungleNetwork vungle = (VungleNetwork) network("Vungle");
        VungleException error = new VungleException("no fill");
        vungle.interstitialLoading = vungle.videoLoading = vungle.bannerLoading = true;
        new VungleInterstitialLoadCallback(vungle).onError("", error);
        new VungleRewardedLoadCallback(vungle).onError("", error);
        new VungleBannerLoadCallback(vungle, AdConfig.AdSize.BANNER).onError("", error);
        vungle.loadInterstitial();
        vungle.loadRewardedVideo();
        vungle.loadBanner();
        // After the failures, each of Vungle's three formats loads again and ends ready.
        assertTrue(vungle.interstitialReady && vungle.videoReady && vungle.bannerReady);
    }

    @Test
    public void requestGoesToAReadyNetworkElseToTheFirstInitialisedOne() {
        // Three fakes: Idle is neither initialised nor ready, Initialised is initialised only, and
        // Ready is both.
        List<String> calls = new ArrayList<>();
        AdNetwork idle = fake("Idle", calls);
        AdNetwork initialised = fake("Initialised", calls);
        AdNetwork ready = fake("Ready", calls);
        initialised.initialized = ready.initialized = true;
        ready.interstitialReady = ready.videoReady = ready.bannerReady = true;
        networks.clear();
        networks.addAll(List.of(idle, initialised, ready));

        // Null callbacks are enough, because the fakes only log the call.
        ads.showInterstitial(null);
        ads.showVideo(null);
        ads.showBanner(null);
        // With nothing ready, each request falls back to Initialised, the first initialised
        // network; Idle is never chosen.
        ready.interstitialReady = ready.videoReady = ready.bannerReady = false;
        ads.showInterstitial(null);
        ads.showVideo(null);
        ads.showBanner(null);
        assertEquals("[Ready interstitial, Ready video, Ready banner, "
                + "Initialised interstitial, Initialised video, Initialised banner]", calls.toString());
    }

    /**
     * A minimal network that logs its show and lifecycle calls into calls; supportsRewardedVideo
     * returns true so showVideo can select it, and its load methods do nothing.
     */
    private static AdNetwork fake(String name, List<String> calls) {
        return new AdNetwork() {
            public String getName() {
                return name;
            }

            public boolean supportsRewardedVideo() {
                return true;
            }

            public void showInterstitial(AdCallback callback) {
                calls.add(name + " interstitial");
            }

            public void showVideo(AdCallback callback) {
                calls.add(name + " video");
            }

            public void showBanner(AdCallback callback) {
                calls.add(name + " banner");
            }

            public void loadInterstitial() {
            }

            public void loadRewardedVideo() {
            }

            public void pause() {
                calls.add(name + " pause");
            }

            public void resume() {
                calls.add(name + " resume");
            }

            public void destroy() {
                calls.add(name + " destroy");
            }
        };
    }
}
