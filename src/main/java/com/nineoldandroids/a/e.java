/*
 * Specialises the keyframe set of g for int values: b(float) picks the two keyframes around the
 * fraction, applies an interpolator and then either truncating linear math or the evaluator f_3,
 * and a(float) boxes that int. The no-argument a(), b() and clone() all build a fresh e from e()
 * copies of each keyframe. The two-keyframe path keeps its endpoints in g, h and i, filled once on
 * the first call.
 */
package com.nineoldandroids.a;

import android.view.animation.Interpolator;

import java.util.ArrayList;

class e extends g {
    /**
     * Filled from f() of the first two keyframes the first time b(float) runs with two keyframes;
     * j then stays false for this object's life, so later changes to those keyframes do not reach
     * the two-keyframe path.
     */
    private int g;
    private int h;
    private int i;
    private boolean j = true;

    @Override
    public g b() {
        return a();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return a();
    }

    public e(f.b... keyframes) {
        super(keyframes);
    }

    @Override
    public Object a(float fraction) {
        return b(fraction);
    }

    public e a() {
        // Each keyframe is copied through e() and cast back to f.b; the new e starts with j true,
        // so it fills its own cache.
        ArrayList<f> keyframes = this.e;
        int numKeyframes = this.e.size();
        f.b[] newKeyframes = new f.b[numKeyframes];
        for (int i = 0; i < numKeyframes; ++i) {
            newKeyframes[i] = (f.b) keyframes.get(i).e();
        }
        return new e(newKeyframes);
    }

    /**
     * Returns the int value for the given elapsed fraction of the animation
     * (interpolated by the interpolator and then by the evaluator, if any).
     * On the first call with two keyframes, their values are cached.
     *
     * @param fraction The elapsed fraction of the animation
     * @return The animated value.
     */
    public int b(float fraction) {
        // Special-case optimization for the common case of only two keyframes
        if (a == 2) {
            // With f() values 10 and 30 the cache becomes g 10, h 30 and i 20.
            if (j) {
                j = false;
                g = ((f.b) e.get(0)).f();
                h = ((f.b) e.get(1)).f();
                this.i = h - g;
            }
            if (d != null) {
                fraction = d.getInterpolation(fraction);
            }
            if (f_3 == null) {
                // The cast truncates toward zero: fraction 0.25 gives 10 + 5 = 15, and 0.33 gives
                // 10 + (int) 6.6 = 16.
                return g + (int)(fraction * this.i);
            } else {
                return ((Number) f_3.evaluate(fraction, g, h)).intValue();
            }
        }
        // Fractions at or below 0 extrapolate from the first interval; with c() 0 and 0.5 and f()
        // 0 and 100, fraction -0.1 gives interval -0.2 and value -20.
        if (fraction <= 0f) {
            final f.b prevKeyframe = (f.b) e.get(0);
            final f.b nextKeyframe = (f.b) e.get(1);
            final int prevValue = prevKeyframe.f();
            final int nextValue = nextKeyframe.f();
            final float prevFraction = prevKeyframe.c();
            final float nextFraction = nextKeyframe.c();
            // The interpolator comes from the upper keyframe of the pair and is applied before the
            // fraction is mapped into the interval.
            final Interpolator interpolator = nextKeyframe.d();
            if (interpolator != null) {
                fraction = interpolator.getInterpolation(fraction);
            }
            final float intervalFraction = (fraction - prevFraction) / (nextFraction - prevFraction);
            if (f_3 == null) {
                return prevValue + (int)(intervalFraction * (nextValue - prevValue));
            } else {
                return ((Number) f_3.evaluate(intervalFraction, prevValue, nextValue)).intValue();
            }
        } else if (fraction >= 1f) {
            final f.b prevKeyframe = (f.b) e.get(a - 2);
            final f.b nextKeyframe = (f.b) e.get(a - 1);
            final int prevValue = prevKeyframe.f();
            final int nextValue = nextKeyframe.f();
            final float prevFraction = prevKeyframe.c();
            final float nextFraction = nextKeyframe.c();
            final Interpolator interpolator = nextKeyframe.d();
            if (interpolator != null) {
                fraction = interpolator.getInterpolation(fraction);
            }
            final float intervalFraction = (fraction - prevFraction) / (nextFraction - prevFraction);
            if (f_3 == null) {
                return prevValue + (int)(intervalFraction * (nextValue - prevValue));
            } else {
                return ((Number) f_3.evaluate(intervalFraction, prevValue, nextValue)).intValue();
            }
        }
        f.b prevKeyframe = (f.b) e.get(0);
        // Walks adjacent pairs until fraction lies below the upper keyframe's c(); with c() 0,
        // 0.5, 1 and f() 0, 10, 30, fraction 0.75 stops at the third keyframe, giving interval 0.5
        // and value 20.
        for (int i = 1; i < a; ++i) {
            f.b nextKeyframe = (f.b) e.get(i);
            if (fraction < nextKeyframe.c()) {
                final Interpolator interpolator = nextKeyframe.d();
                if (interpolator != null) {
                    fraction = interpolator.getInterpolation(fraction);
                }
                final float prevFraction = prevKeyframe.c();
                final float intervalFraction = (fraction - prevFraction) /
                        (nextKeyframe.c() - prevFraction);
                final int prevValue = prevKeyframe.f();
                final int nextValue = nextKeyframe.f();
                if (f_3 == null) {
                    return prevValue + (int)(intervalFraction * (nextValue - prevValue));
                } else {
                    return ((Number) f_3.evaluate(intervalFraction, prevValue, nextValue)).intValue();
                }
            }
            prevKeyframe = nextKeyframe;
        }
        // shouldn't reach here
        return ((Number) e.get(a - 1).b()).intValue();
    }
}
