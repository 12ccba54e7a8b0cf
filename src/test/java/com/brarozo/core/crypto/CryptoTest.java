/*
 * Round-trips a JSON card list through Crypto under one key. It checks that decrypting with a
 * different key throws a GeneralSecurityException instead of returning bytes.
 */
package com.brarozo.core.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

@RunWith(RobolectricTestRunner.class)
public class CryptoTest {

    @Test
    public void cardsDecryptOnlyWithTheKeyTheyWereStoredWith() throws Exception {
        byte[] stored = Crypto.encrypt("config-key", "[{\"number\":\"4111111111111111\"}]");

        assertEquals("[{\"number\":\"4111111111111111\"}]",
                new String(Crypto.decrypt("config-key", stored), StandardCharsets.UTF_8));
        try {
            Crypto.decrypt("another-key", stored);
            // Reaching fail means decryption returned normally under the wrong key.
            fail("decrypted with the wrong key");
        } catch (GeneralSecurityException expected) {
        }
    }
}
