/* Stand-in for the Vungle 6 SDK (not served by any registry here): no network, ads fill at once. */
package com.vungle.warren;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class VungleBanner extends FrameLayout {

    VungleBanner(Context context) {
        super(context);
    }

    public void destroyAd() {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }
}
