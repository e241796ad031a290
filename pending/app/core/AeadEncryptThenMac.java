/*
 * Builds authenticated encryption from a block cipher and a MAC in encrypt-then-MAC order. encrypt
 * appends a tag computed over the associated data, the ciphertext and an 8-byte big-endian bit
 * length of the associated data. decrypt splits that tag off, checks it against the same input and
 * only then decrypts.
 */
package app.core;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class AeadEncryptThenMac implements AeadCipher {
    public final BlockCipher cipher;
    public final MessageAuthenticator mac;
    /**
     * Number of trailing bytes that decrypt treats as the tag. encrypt appends the whole MAC
     * output, so a round trip needs computeMac to return exactly this many bytes.
     */
    public final int tagLength;

    public AeadEncryptThenMac(BlockCipher cipher, MessageAuthenticator mac, int tagLength) {
        this.cipher = cipher;
        this.mac = mac;
        this.tagLength = tagLength;
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] aad) throws GeneralSecurityException {
        byte[] ciphertext = this.cipher.encrypt(plaintext);
        if (aad == null) {
            aad = new byte[0];
        }
        // The tag covers the associated data, the ciphertext and the associated data's length in bits.
        return ByteArrays.concat(new byte[][]{ciphertext, this.mac.computeMac(ByteArrays.concat(new byte[][]{aad, ciphertext, Arrays.copyOf(ByteBuffer.allocate(8).putLong(aad.length * 8L).array(), 8)}))});
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] aad) throws GeneralSecurityException {
        if (ciphertext.length < this.tagLength) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        byte[] ciphertextNoTag = Arrays.copyOfRange(ciphertext, 0, ciphertext.length - this.tagLength);
        byte[] tag = Arrays.copyOfRange(ciphertext, ciphertext.length - this.tagLength, ciphertext.length);
        if (aad == null) {
            aad = new byte[0];
        }
        // Rebuilds the MAC input that encrypt used: 5 bytes of aad give a length field of 40 bits,
        // written as eight big-endian bytes.
        this.mac.verifyMac(tag, ByteArrays.concat(new byte[][]{aad, ciphertextNoTag, Arrays.copyOf(ByteBuffer.allocate(8).putLong(aad.length * 8L).array(), 8)}));
        return this.cipher.decrypt(ciphertextNoTag);
    }
}
