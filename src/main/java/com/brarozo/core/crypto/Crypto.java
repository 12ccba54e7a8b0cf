/*
 * Turns a password and a string into a self-contained encrypted blob and back. Encrypt and decrypt
 * share one private key-derivation step, and no state is kept between calls except the random
 * generator.
 */
package com.brarozo.core.crypto;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts stored data with a key derived from a password (the backend's config value): PBKDF2
 * over a random salt, then AES-GCM under a random IV. The result holds salt, IV and ciphertext, in
 * that order, so a wrong password or altered bytes fail to decrypt instead of giving garbage.
 */
public final class Crypto {

    private static final int SALT_LENGTH = 16;
    private static final int IV_LENGTH = 12;
    private static final int ITERATIONS = 10000;
    private static final int KEY_BITS = 256;
    /**
     * GCM appends a 128-bit (16-byte) tag, so the body is always 16 bytes longer than the UTF-8
     * plaintext.
     */
    private static final int TAG_BITS = 128;
    private static final SecureRandom RANDOM = new SecureRandom();

    private Crypto() {
    }

    public static byte[] encrypt(String password, String plaintext) throws GeneralSecurityException {
        final byte[] salt = randomBytes(SALT_LENGTH);
        final byte[] iv = randomBytes(IV_LENGTH);
        final byte[] body = cipher(Cipher.ENCRYPT_MODE, password, salt, iv)
                .doFinal(plaintext.getBytes(StandardCharsets.UTF_8));
        // Example: plaintext "abc" is 3 UTF-8 bytes, so the body is 3 + 16 = 19 bytes and the
        // result is 16 + 12 + 19 = 47 bytes.
        return ByteBuffer.allocate(salt.length + iv.length + body.length).put(salt).put(iv).put(body).array();
    }

    public static byte[] decrypt(String password, byte[] data) throws GeneralSecurityException {
        // Only the 28 header bytes are checked here; a body shorter than the tag is rejected by
        // doFinal instead.
        if (data.length < SALT_LENGTH + IV_LENGTH) {
            throw new GeneralSecurityException("Encrypted data is too short");
        }
        final byte[] salt = Arrays.copyOfRange(data, 0, SALT_LENGTH);
        final byte[] iv = Arrays.copyOfRange(data, SALT_LENGTH, SALT_LENGTH + IV_LENGTH);
        // doFinal verifies the tag before returning anything, so a wrong password or a changed
        // byte throws AEADBadTagException, a GeneralSecurityException. The result is the
        // plaintext's UTF-8 bytes as encrypt took them.
        return cipher(Cipher.DECRYPT_MODE, password, salt, iv)
                .doFinal(data, SALT_LENGTH + IV_LENGTH, data.length - SALT_LENGTH - IV_LENGTH);
    }

    private static Cipher cipher(int mode, String password, byte[] salt, byte[] iv) throws GeneralSecurityException {
        final PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, ITERATIONS, KEY_BITS);
        // The key is re-derived on every call, at 10000 PBKDF2 rounds each time; the same password
        // and salt always give the same 32-byte key.
        final byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
        final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(TAG_BITS, iv));
        return cipher;
    }

    private static byte[] randomBytes(int length) {
        final byte[] bytes = new byte[length];
        RANDOM.nextBytes(bytes);
        return bytes;
    }
}
