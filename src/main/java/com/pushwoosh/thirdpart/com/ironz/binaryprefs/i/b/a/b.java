/*
 * Holds a float together with the helper returned by the provider's b(); a() passes the float to
 * that helper and returns its byte array, and b() returns the float boxed.
 */
package com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.b.a;

public final class b implements com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.b.a_2 {

    private final float a;
    private final com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.a.f b;

    public b(float value, com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.a_2 serializerProvider) {
        this.a = value;
        this.b = serializerProvider.b();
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
