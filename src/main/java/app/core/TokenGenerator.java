/*
 * Generates random tokens by filling 16 bytes from one shared SecureRandom and returning them
 * Base64-encoded with flags 11.
 */
package app.core;

import android.util.Base64;

import java.security.SecureRandom;

public abstract class TokenGenerator {
    public static final SecureRandom random = new SecureRandom();

    public static String generateToken() {
        byte[] bytes = new byte[16];
        // Each call draws new bytes, so every token is independent of the ones before it.
        random.nextBytes(bytes);
        return Base64.encodeToString(bytes, 11);
    }
}
