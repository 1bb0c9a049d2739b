/*
 * Launches the main activity and checks that start-up registered exactly three ad networks, in the
 * order IronSource, Unity, Vungle. It also checks that each network is initialised with the
 * placeholder app id and banner placement read from the manifest.
 */
package com.classic.block.puzzlegames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ads.mediation.AdManager;
import app.ads.networks.AdNetwork;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startRegistersTheNetworksAndInitialisesThemFromTheManifest() {
        // setup() runs the full create-to-resume sequence, which is where the networks get
        // registered.
        Robolectric.buildActivity(AppActivity.class).setup();

        List<String> appIds = new ArrayList<>();
        for (AdNetwork network : AdManager.getInstance().getNetworks()) {
            assertTrue(network.getName(), network.initialized);
            appIds.add(network.getName() + "=" + network.config.appId);
        }
        assertEquals("[IronSource=YOUR_IRONSOURCE_APP_KEY, Unity=YOUR_UNITY_GAME_ID, Vungle=YOUR_VUNGLE_APP_ID]", appIds.toString());
        // Index 2 is Vungle, given the order asserted above.
        assertEquals("YOUR_VUNGLE_BANNER_ID", AdManager.getInstance().getNetworks().get(2).config.bannerPlacement);
    }
}
