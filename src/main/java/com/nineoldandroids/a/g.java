package com.nineoldandroids.a;

import android.view.animation.Interpolator;

import com.nineoldandroids.animation.TypeEvaluator;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Keyframes must be in ascending fraction order, since the interval search stops at the first
 * larger one.
 */
class g {

    /**
     * The type evaluator to be used when calculating the animated values of this object.
     */
    TypeEvaluator f_3;

    /**
     * The number of keyframes.
     */
    int a;

    /**
     * The keyframes, in order.
     */
    ArrayList<f> e;

    /**
     * The first keyframe in the set
     */
    f b;

    /**
     * The last keyframe in the set
     */
    f c;

    /**
     * The interpolator of the last keyframe, used when there are only two keyframes.
     */
    Interpolator d;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return b();
    }

    /**
     * At least one keyframe is required, because an empty array makes e.get(0) throw. With exactly
     * one, b and c are the same object, and a(float) throws for fractions at or beyond 0 and 1.
     */
    public g(f... keyframes) {
        a = keyframes.length;
        e = new ArrayList<f>();
        e.addAll(Arrays.asList(keyframes));
        b = e.get(0);
        c = e.get(a - 1);
        d = c.d();
    }

    /**
     * Sets up the animation for an object which has values that are integers
     * @param values A varargs list of values to animate between.
     */
    public static g a(int... values) {
        // A single value yields two keyframes, and the one at 0f is built without values[0]. n
        // values are spaced evenly: 3 values land at 0, 0.5 and 1. An empty array throws on
        // values[0].
        int numKeyframes = values.length;
        f.b keyframes[] = new f.b[Math.max(numKeyframes,2)];
        if (numKeyframes == 1) {
            keyframes[0] = (f.b) f.a(0f);
            keyframes[1] = (f.b) f.a(1f, values[0]);
        } else {
            keyframes[0] = (f.b) f.a(0f, values[0]);
            for (int i = 1; i < numKeyframes; ++i) {
                keyframes[i] = (f.b) f.a((float) i / (numKeyframes - 1), values[i]);
            }
        }
        return new e(keyframes);
    }

    /**
     * Sets up the animation for an object which has floating point values
     * @param values A varargs list of values to animate between.
     */
    public static g a(float... values) {
        // Same spacing rules as the int version, but the result is a c rather than an e.
        int numKeyframes = values.length;
        f.a_2 keyframes[] = new f.a_2[Math.max(numKeyframes,2)];
        if (numKeyframes == 1) {
            keyframes[0] = (f.a_2) f.b(0f);
            keyframes[1] = (f.a_2) f.a(1f, values[0]);
        } else {
            keyframes[0] = (f.a_2) f.a(0f, values[0]);
            for (int i = 1; i < numKeyframes; ++i) {
                keyframes[i] = (f.a_2) f.a((float) i / (numKeyframes - 1), values[i]);
            }
        }
        return new c(keyframes);
    }

    /**
     * Sets the evaluator to be used when calculating animated values.
     *
     * @param evaluator The evaluator to be used to calculate animated values.
     */
    public void a(TypeEvaluator evaluator) {
        this.f_3 = evaluator;
    }

    /**
     * Copies each keyframe through e(). f_3 is not copied, so set an evaluator on the result
     * before calling a(float).
     */
    public g b() {
        ArrayList<f> keyframes = this.e;
        int numKeyframes = this.e.size();
        f[] newKeyframes = new f[numKeyframes];
        for (int i = 0; i < numKeyframes; ++i) {
            newKeyframes[i] = keyframes.get(i).e();
        }
        return new g(newKeyframes);
    }

    /**
     * Gets the animated value, given the elapsed fraction of the animation and the
     * evaluator used to calculate in-between values. This function maps the input
     * fraction to the appropriate keyframe interval and a fraction between them and
     * returns the interpolated value. A fraction outside the [0-1] bounds is handled
     * by using the two keyframes at the appropriate end.
     *
     * @param fraction The elapsed fraction of the animation
     * @return The animated value.
     */
    public Object a(float fraction) {
        // Special-case optimization for the common case of only two keyframes
        if (a == 2) {
            // With two keyframes their fractions are never read. The interpolated fraction goes
            // straight to f_3, which matches keyframes at 0 and 1. f_3 must be set, or this throws
            // NullPointerException.
            if (d != null) {
                fraction = d.getInterpolation(fraction);
            }
            return f_3.evaluate(fraction, b.b(),
                    c.b());
        }
        // Out-of-range fractions reuse the end intervals, so results extrapolate past the first or
        // last keyframe.
        if (fraction <= 0f) {
            final f nextKeyframe = e.get(1);
            final Interpolator interpolator = nextKeyframe.d();
            if (interpolator != null) {
                fraction = interpolator.getInterpolation(fraction);
            }
            final float prevFraction = b.c();
            float intervalFraction = (fraction - prevFraction) /
                    (nextKeyframe.c() - prevFraction);
            return f_3.evaluate(intervalFraction, b.b(),
                    nextKeyframe.b());
        } else if (fraction >= 1f) {
            final f prevKeyframe = e.get(a - 2);
            final Interpolator interpolator = c.d();
            if (interpolator != null) {
                fraction = interpolator.getInterpolation(fraction);
            }
            final float prevFraction = prevKeyframe.c();
            float intervalFraction = (fraction - prevFraction) /
                    (c.c() - prevFraction);
            return f_3.evaluate(intervalFraction, prevKeyframe.b(),
                    c.b());
        }
        f prevKeyframe = b;
        // Picks the first keyframe whose fraction is above the input. With keyframes at 0, 0.25
        // and 1, fraction 0.625 gives intervalFraction (0.625 − 0.25) / 0.75 = 0.5.
        for (int i = 1; i < a; ++i) {
            f nextKeyframe = e.get(i);
            if (fraction < nextKeyframe.c()) {
                final Interpolator interpolator = nextKeyframe.d();
                if (interpolator != null) {
                    fraction = interpolator.getInterpolation(fraction);
                }
                final float prevFraction = prevKeyframe.c();
                float intervalFraction = (fraction - prevFraction) /
                        (nextKeyframe.c() - prevFraction);
                return f_3.evaluate(intervalFraction, prevKeyframe.b(),
                        nextKeyframe.b());
            }
            prevKeyframe = nextKeyframe;
        }
        // shouldn't get here
        return c.b();
    }

    @Override
    public String toString() {
        // Starts with one space, then appends each keyframe's b() followed by two spaces.
        String returnVal = " ";
        for (int i = 0; i < a; ++i) {
            returnVal += e.get(i).b() + "  ";
        }
        return returnVal;
    }

}
