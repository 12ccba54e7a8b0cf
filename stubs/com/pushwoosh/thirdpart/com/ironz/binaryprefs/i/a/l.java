/* Stand-in for a class of BinaryPreferences as repackaged and obfuscated by Pushwoosh (binaryprefs is not served): the string-set serializer. */
package com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.a;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Set;

/**
 * Writes a set of Strings as its size, then each String as its UTF-8 length and bytes.
 */
public final class l {

    public byte[] a(Set<String> value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.writeInt(value.size());
            for (String s : value) {
                byte[] utf8 = s.getBytes("UTF-8");
                out.writeInt(utf8.length);
                out.write(utf8);
            }
        } catch (IOException e) {
            // A ByteArrayOutputStream does not throw.
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
