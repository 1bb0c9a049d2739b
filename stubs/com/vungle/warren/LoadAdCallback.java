/* Stand-in for the Vungle 6 SDK (not served by any registry here): no network, ads fill at once. */
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface LoadAdCallback {
    void onAdLoad(String placementId);

    void onError(String placementId, VungleException exception);
}
