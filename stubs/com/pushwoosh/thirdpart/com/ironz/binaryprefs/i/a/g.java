/* Stand-in for a class of BinaryPreferences as repackaged and obfuscated by Pushwoosh (binaryprefs is not served): the int serializer. */
package com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.a;

import java.nio.ByteBuffer;

/**
 * Writes an int as 4 bytes, big-endian.
 */
public final class g {

    public byte[] a(int value) {
        return ByteBuffer.allocate(4).putInt(value).array();
    }
}
