package app.core.ads.networks;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads a network's settings from the manifest's meta-data, named "<network name>.appId" and so on.
 */
public class NetworkLoader {

    /**
     * Never returns null: without meta-data or when the package lookup fails, every field stays
     * null.
     */
    public static NetworkConfig load(Context context, String name) {
        NetworkConfig config = new NetworkConfig();
        try {
            Bundle data = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (data != null) {
                config.appId = get(data, name + ".appId");
                config.interstitialPlacement = get(data, name + ".interstitialPlacement");
                config.rewardedPlacement = get(data, name + ".rewardedPlacement");
                config.bannerPlacement = get(data, name + ".bannerPlacement");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return config;
    }

    // A value made only of digits, such as a Unity game id, is stored as a number.
    private static String get(Bundle data, String key) {
        Object value = data.get(key);
        // An integer value such as 1234567 comes back as the string "1234567".
        return value == null ? null : value.toString();
    }
}
