/* Stand-in for NineOldAndroids' Keyframe with its int (b) and float (a_2) forms: the served jar has them
 * as com.nineoldandroids.animation.Keyframe, but its int and float keyframes are package-private there,
 * so g and e can't use them. */
package com.nineoldandroids.a;

import android.view.animation.Interpolator;

/**
 * A value at a fraction of an animation. a(float, int) and a(float, float) make int and float
 * keyframes; a(float) and b(float) make them without a value, which then reads as 0.
 */
abstract class f {

    final float a;

    f(float fraction) {
        this.a = fraction;
    }

    static f a(float fraction) {
        // Nothing here marks this keyframe as having no value, unlike NineOldAndroids'
        // Keyframe.ofInt(fraction), which does; it is the same as a keyframe holding 0.
        return new b(fraction, 0);
    }

    static f a(float fraction, int value) {
        return new b(fraction, value);
    }

    static f b(float fraction) {
        return new a_2(fraction, 0f);
    }

    static f a(float fraction, float value) {
        return new a_2(fraction, value);
    }

    /**
     * The value, boxed.
     */
    abstract Object b();

    /**
     * The fraction of the animation this keyframe sits at.
     */
    float c() {
        return a;
    }

    /**
     * No interpolator can be set on these keyframes, so there is none.
     */
    Interpolator d() {
        return null;
    }

    /**
     * A copy with the same fraction and value.
     */
    abstract f e();

    static final class b extends f {

        private final int b;

        b(float fraction, int value) {
            super(fraction);
            this.b = value;
        }

        int f() {
            return b;
        }

        @Override
        Object b() {
            return b;
        }

        @Override
        f e() {
            return new b(a, b);
        }
    }

    static final class a_2 extends f {

        private final float b;

        a_2(float fraction, float value) {
            super(fraction);
            this.b = value;
        }

        @Override
        Object b() {
            return b;
        }

        @Override
        f e() {
            return new a_2(a, b);
        }
    }
}
