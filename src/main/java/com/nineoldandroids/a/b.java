/*
 * Linearly interpolates two Numbers as floats, start + fraction × (end − start), returning a
 * Float; fraction 0.25 from 10 to 20 gives 12.5.
 */
package com.nineoldandroids.a;

import com.nineoldandroids.animation.TypeEvaluator;

public class b implements TypeEvaluator<Number> {

    @Override
    public Float evaluate(float fraction, Number startValue, Number endValue) {
        float startFloat = startValue.floatValue();
        return startFloat + fraction * (endValue.floatValue() - startFloat);
    }

}
