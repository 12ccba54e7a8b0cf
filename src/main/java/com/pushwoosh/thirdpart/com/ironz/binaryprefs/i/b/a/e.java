/*
 * Holds a String together with the provider's e() helper; a() returns that helper's bytes for the
 * string, and b() returns the same String reference, null included.
 */
package com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.b.a;

import com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.a.k;

public final class e implements com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.b.a_2 {

    private final String a;
    private final k b;

    public e(String value, com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.a_2 serializerProvider) {
        this.a = value;
        this.b = serializerProvider.e();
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
