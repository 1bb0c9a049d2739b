/* Stand-in for Unity Ads 3 (not served by any registry here): no network, ads fill at once. */
package com.unity3d.ads;

import android.app.Activity;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public final class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { SHOW_ERROR }

    private static final Set<IUnityAdsListener> listeners = new LinkedHashSet<>();
    private static final Set<String> loaded = new HashSet<>();

    /**
     * Empty here, so the game id is ignored; real Unity Ads starts its SDK with it.
     */
    public static void initialize(Activity activity, String gameId) {
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void load(String placementId) {
        loaded.add(placementId);
        for (IUnityAdsListener listener : listeners) listener.onUnityAdsReady(placementId);
    }

    public static boolean isReady(String placementId) {
        return loaded.contains(placementId);
    }

    public static void show(Activity activity, String placementId) {
        if (!loaded.remove(placementId)) {
            for (IUnityAdsListener listener : listeners) listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, placementId + " is not ready");
            return;
        }
        for (IUnityAdsListener listener : listeners) listener.onUnityAdsStart(placementId);
        for (IUnityAdsListener listener : listeners) listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}
