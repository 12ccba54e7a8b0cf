/*
 * Holds a long together with the helper taken from the provider's d(); a() hands the long to that
 * helper and returns its bytes, and b() returns it boxed.
 */
package com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.b.a;

import com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.a.h;

public final class d implements com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.b.a_2 {

    private final long a;
    private final h b;

    public d(long value, com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.a_2 serializerProvider) {
        this.a = value;
        this.b = serializerProvider.d();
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
