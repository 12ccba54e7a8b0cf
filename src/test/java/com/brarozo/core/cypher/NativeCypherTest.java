/*
 * Checks that NativeCypher's access and secret keys equal the values configured for tests.
 */
package com.brarozo.core.cypher;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The stand-in of libcypher hands out the keys the pom sets for the tests. A JNI library loads in
 * one class loader per JVM, so NativeCypher is tested in this class only.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeCypherTest {

    @Test
    public void keysComeFromTheSettings() {
        NativeCypher cypher = new NativeCypher();
        assertEquals("test-access-key", cypher.getAccessKey());
        assertEquals("test-secret-key", cypher.getSecretKey());
    }
}
