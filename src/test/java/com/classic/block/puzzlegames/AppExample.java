/*
 * Boots the launcher activity under Robolectric, then drives the ad manager singleton through
 * interstitial, video and banner ads and prints each callback. Nothing is asserted: the printed
 * output is the result, read by hand.
 */
package com.classic.block.puzzlegames;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.mediation.AdManager;
import app.ads.mediation.AdManager.AdCallback;
import app.ads.networks.AdNetwork;

/**
 * Starts the app as Android does (its application, then its launcher activity) and plays the
 * game's part: mvn -B test -Dtest=AppExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {

    @Test
    public void run() {
        // setup() runs the activity through create, start and resume. It must come before the
        // networks are read, because start-up is what registers and initialises them.
        Robolectric.buildActivity(AppActivity.class).setup();
        AdManager ads = AdManager.getInstance();
        for (AdNetwork network : ads.getNetworks()) {
            System.out.println("registered " + network.getName() + ", initialised: " + network.initialized);
        }

        ads.showInterstitial(print("interstitial"));
        System.out.println("video ready: " + ads.isVideoReady());
        ads.showVideo(print("video"));
        ads.showBanner(print("banner"));
        // Hides the banner that was just requested, so both banner paths run once.
        ads.hideBanner();
        // Prints eight random letters and digits.
        System.out.println("getV(8): " + AppActivity.getV(8));
    }

    /**
     * Returns a callback that only logs. Each line is tagged with the ad kind so output from the
     * four show calls can be told apart.
     */
    private static AdCallback print(String ad) {
        return new AdCallback() {
            @Override
            public void onAdShown(JSONObject data) {
                System.out.println(ad + " onAdShown " + data);
            }

            @Override
            public void onAdClosed(JSONObject data) {
                System.out.println(ad + " onAdClosed " + data);
            }

            @Override
            public void onAdClicked(JSONObject data) {
                System.out.println(ad + " onAdClicked " + data);
            }
        };
    }
}
