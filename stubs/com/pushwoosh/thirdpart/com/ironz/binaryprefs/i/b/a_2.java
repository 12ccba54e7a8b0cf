/* Stand-in for a class of BinaryPreferences as repackaged and obfuscated by Pushwoosh (binaryprefs is not served): the typed value that a preference holds. */
package com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.b;

/**
 * One preference value: a() gives its bytes for storage, b() the value itself.
 */
public interface a_2 {

    byte[] a();

    Object b();
}
