/* Stand-in for the Vungle 6 SDK (not served by any registry here): no network, ads fill at once. */
package com.vungle.warren.error;

public class VungleException extends Exception {

    public VungleException(String message) {
        super(message);
    }
}
