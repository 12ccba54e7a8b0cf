/* Stand-in for NineOldAndroids' FloatKeyframeSet, the float form of g (package-private in the served jar,
 * com.nineoldandroids.animation, so g can't use it). */
package com.nineoldandroids.a;

/**
 * Float form of g. Until another evaluator is set, values are interpolated linearly with b.
 */
class c extends g {

    public c(f.a_2... keyframes) {
        super(keyframes);
        a(new b());
    }
}
