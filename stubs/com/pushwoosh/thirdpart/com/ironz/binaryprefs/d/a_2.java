/* Stand-in for a class of BinaryPreferences as repackaged and obfuscated by Pushwoosh (binaryprefs is not served): the unchecked exception a failed background task is rethrown as. */
package com.pushwoosh.thirdpart.com.ironz.binaryprefs.d;

/**
 * Wraps the failure of a background task.
 */
public class a_2 extends RuntimeException {

    public a_2(Exception cause) {
        super(cause);
    }
}
