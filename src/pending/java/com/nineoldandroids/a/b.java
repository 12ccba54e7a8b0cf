package com.nineoldandroids.a;

public class b implements k<Number> {

    /**
     * Linear and unclamped: 0 to 8 at 0.25 gives 2.0, and at 1.5 gives 12.0.
     */
    @Override
    public Float a(float fraction, Number startValue, Number endValue) {
        float startFloat = startValue.floatValue();
        return startFloat + fraction * (endValue.floatValue() - startFloat);
    }

}
