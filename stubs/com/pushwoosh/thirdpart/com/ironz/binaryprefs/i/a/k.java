/* Stand-in for a class of BinaryPreferences as repackaged and obfuscated by Pushwoosh (binaryprefs is not served): the String serializer. */
package com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.a;

import java.nio.charset.Charset;

/**
 * Writes a String as its UTF-8 bytes.
 */
public final class k {

    public byte[] a(String value) {
        return value.getBytes(Charset.forName("UTF-8"));
    }
}
