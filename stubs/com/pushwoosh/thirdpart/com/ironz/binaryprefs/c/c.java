/* Stand-in for a class of BinaryPreferences as repackaged and obfuscated by Pushwoosh (binaryprefs is not served): the handler of errors from background tasks. */
package com.pushwoosh.thirdpart.com.ironz.binaryprefs.c;

/**
 * Told about each failure that a task handle reports instead of throwing.
 */
public interface c {

    void a(Exception e);
}
