/*
 * Holds a set of strings with the helper from the provider's f(); a() returns that helper's bytes
 * for the set.
 */
package com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.b.a;

import com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.a.l;

import java.util.HashSet;
import java.util.Set;

public final class f implements com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.b.a_2 {

    private final Set<String> a;
    private final l b;

    public f(Set<String> value, com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.a_2 serializerProvider) {
        this.a = value;
        this.b = serializerProvider.f();
    }

    @Override
    public byte[] a() {
        return b.a(a);
    }

    /**
     * Returns a new HashSet, so the caller's changes to it do not reach the held set; a null set
     * makes this throw NullPointerException.
     */
    @Override
    public Object b() {
        return new HashSet<>(a);
    }
}
