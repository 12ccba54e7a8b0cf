/* Stand-in for a class of BinaryPreferences as repackaged and obfuscated by Pushwoosh (binaryprefs is not served): the float serializer. */
package com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.a;

import java.nio.ByteBuffer;

/**
 * Writes a float as its 4 IEEE 754 bytes, big-endian.
 */
public final class f {

    public byte[] a(float value) {
        return ByteBuffer.allocate(4).putFloat(value).array();
    }
}
