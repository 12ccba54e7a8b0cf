/*
 * Holds an int together with the helper taken from the provider's c(); a() hands the int to that
 * helper and returns its bytes, and b() returns the int boxed.
 */
package com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.b.a;

import com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.a.g;

public final class c implements com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.b.a_2 {

    private final int a;
    private final g b;

    public c(int value, com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.a_2 serializerProvider) {
        this.a = value;
        this.b = serializerProvider.c();
    }

    @Override
    public byte[] a() {
        return b.a(a);
    }

    @Override
    public Object b() {
        return a;
    }
}
