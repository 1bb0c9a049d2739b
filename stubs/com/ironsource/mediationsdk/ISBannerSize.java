/* Stand-in for the IronSource mediation SDK (not served by any registry here): no network, ads fill at once. */
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize();
}
