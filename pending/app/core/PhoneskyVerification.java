/*
 * Holds only a shared logger tagged for verification utilities.
 */
package app.core;

public abstract class PhoneskyVerification {
    public static final TagLogger LOGGER = new TagLogger("PhoneskyVerificationUtils");
}
