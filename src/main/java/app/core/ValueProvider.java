/*
 * Builds random strings of ASCII letters and digits from one shared SecureRandom.
 */
package app.core;

import java.security.SecureRandom;

/**
 * Random values of letters and digits.
 */
public class ValueProvider {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom random = new SecureRandom();

    /**
     * Each of the count characters is drawn uniformly from the 62 in CHARS; a count of zero or
     * less returns an empty string.
     */
    public static String getV(int count) {
        StringBuilder value = new StringBuilder();
        for (int i = 0; i < count; i++) {
            value.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return value.toString();
    }
}
