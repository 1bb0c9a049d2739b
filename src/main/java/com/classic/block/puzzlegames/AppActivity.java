/*
 * Activity whose behavior comes from BaseActivity; it adds a static pass-through to
 * ValueProvider.getV and a loadAll routine that initializes a fixed list of core, ad network,
 * preload, bootstrap and init classes. AppApplication calls loadAll once from onCreate, after the
 * base setup has run.
 */
package com.classic.block.puzzlegames;

import app.core.BaseActivity;
import app.core.ValueProvider;
import app.ads.networks.AdNetwork;
import app.ads.networks.IronSourceNetwork;
import app.core.ads.networks.NetworkConfig;
import app.core.ads.networks.NetworkLoader;
import app.core.ads.networks.NetworkRegistry;
import app.core.ads.networks.NetworkTracker;
import app.ads.networks.UnityAdNetwork;
import app.ads.networks.VungleNetwork;
import app.core.bootstrap.modules.BootstrapModule;
import app.core.init.modules.InitModule;
import app.core.preload.modules.PreloadModule;
import app.core.preload.modules.PreloadService;

import androidx.annotation.Keep;

@Keep
public class AppActivity extends BaseActivity {

    /**
     * Passes count through unchanged and returns whatever ValueProvider.getV returns.
     */
    public static String getV(int count) {
        return ValueProvider.getV(count);
    }

    /**
     * A class literal alone does not run static initializers; the one-argument Class.forName does,
     * using this class's loader.
     */
    private static void load(Class<?> cls) {
        try {
            Class.forName(cls.getName());

        } catch (ClassNotFoundException ignored) {
            // A missing class is skipped
        }
    }

    // Forces static initialization of the classes below
    public static void loadAll() {
        // Initializers run in list order, so ValueProvider goes first unless something already
        // initialized a class.
        load(ValueProvider.class);
        load(AdNetwork.class);
        load(NetworkRegistry.class);
        load(NetworkLoader.class);
        load(NetworkConfig.class);
        load(IronSourceNetwork.class);
        load(UnityAdNetwork.class);
        load(VungleNetwork.class);
        load(NetworkTracker.class);
        load(PreloadModule.class);
        load(PreloadService.class);
        load(BootstrapModule.class);
        load(InitModule.class);
    }
}
