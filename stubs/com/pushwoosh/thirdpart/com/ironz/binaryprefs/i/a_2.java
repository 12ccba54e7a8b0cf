/* Stand-in for a class of BinaryPreferences as repackaged and obfuscated by Pushwoosh (binaryprefs is not served): the provider of the value serializers. */
package com.pushwoosh.thirdpart.com.ironz.binaryprefs.i;

import com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.a.f;
import com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.a.g;
import com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.a.h;
import com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.a.k;
import com.pushwoosh.thirdpart.com.ironz.binaryprefs.i.a.l;

/**
 * Hands out one serializer per value type: b() float, c() int, d() long, e() String, f() string set.
 */
public final class a_2 {

    private final f a = new f();
    private final g b = new g();
    private final h c = new h();
    private final k d = new k();
    private final l e = new l();

    public f b() {
        return a;
    }

    public g c() {
        return b;
    }

    public h d() {
        return c;
    }

    public k e() {
        return d;
    }

    public l f() {
        return e;
    }
}
