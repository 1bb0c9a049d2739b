/* Stand-in for the IronSource mediation SDK (not served by any registry here): no network, ads fill at once. */
package com.ironsource.mediationsdk.model;

public class Placement {
}
