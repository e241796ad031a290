/*
 * AEAD over a set of keys. Encryption prefixes the output with the primary key's identifier.
 * Decryption tries the keys found under the leading 5 bytes on the rest, then raw-prefix keys on
 * the whole ciphertext, and throws only after every candidate fails.
 */
package app.core;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

public final class MultiKeyAead implements AeadCipher {
    public final BleEventChannel keySet;

    public MultiKeyAead(BleEventChannel keySet) {
        this.keySet = keySet;
    }

    @Override // app.core.AeadCipher
    public final byte[] decrypt(byte[] ciphertext, byte[] additionalData) throws GeneralSecurityException {
        BleEventChannel keySet = this.keySet;
        // Prefix lookup needs more than 5 bytes; e.g. 21 bytes split into a 5-byte prefix and a
        // 16-byte payload, while 5 bytes or fewer go straight to the raw keys.
        if (ciphertext.length > 5) {
            byte[] prefix = Arrays.copyOfRange(ciphertext, 0, 5);
            byte[] payload = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
            for (KeyEntry entry : (List<KeyEntry>) keySet.getEntries(prefix)) {
                try {
                    return ((AeadCipher) entry.primitive).decrypt(payload, additionalData);
                } catch (GeneralSecurityException e) {
                    // A failure with a matching key is logged, and the next candidate is tried.
                    AeadWrapper.logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e.toString());
                }
            }
        }
        // Then try the entries stored under the raw prefix with the whole ciphertext.
        for (KeyEntry rawEntry : (List<KeyEntry>) keySet.getEntries(OutputPrefixes.RAW_PREFIX)) {
            AeadCipher aeadCipher = (AeadCipher) rawEntry.primitive;
            // Failures with raw keys are skipped without logging.
            try {
                return aeadCipher.decrypt(ciphertext, additionalData);
            } catch (GeneralSecurityException unused) {
            }
        }
        throw new GeneralSecurityException("decryption failed");
    }

    @Override // app.core.AeadCipher
    public final byte[] encrypt(byte[] plaintext, byte[] additionalData) throws GeneralSecurityException {
        KeyEntry primary = (KeyEntry) this.keySet.primary;
        // Output is the primary key's identifier followed by that key's own ciphertext.
        return ByteArrays.concat(new byte[][]{primary.getIdentifier(), ((AeadCipher) primary.primitive).encrypt(plaintext, additionalData)});
    }
}
