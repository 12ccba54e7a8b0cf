/* Stand-in for a class of BinaryPreferences as repackaged and obfuscated by Pushwoosh (binaryprefs is not served): the long serializer. */
package com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.a;

import java.nio.ByteBuffer;

/**
 * Writes a long as 8 bytes, big-endian.
 */
public final class h {

    public byte[] a(long value) {
        return ByteBuffer.allocate(8).putLong(value).array();
    }
}
