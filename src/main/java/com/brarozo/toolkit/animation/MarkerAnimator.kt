package com.brarozo.toolkit.animation

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.util.Property
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

object MarkerAnimator {
    private val defaultDuration: Long = 5000;
    private var currentAnimator: AnimatorSet? = null;

    @Synchronized
    fun animateAlongPath(
        marker: Marker,
        points: MutableList<LatLng>,
        duration: Int,
        animationListener: AnimationListener
    ) {
        // Only one path animation runs at a time; a new call cancels the one still playing.
        currentAnimator?.takeIf { it.isStarted || it.isRunning }?.cancel()

        // Calculate how long each segment should be and configure accordingly
        val animatorSet = AnimatorSet()

        val interpolator = MarkerAnimator.LatLngInterpolator.LinearInterpolator()
        val latLngEvaluator = MarkerAnimator.LatLngEvaluator(interpolator)
        val property = Property.of(Marker::class.java, LatLng::class.java, "position")
        // The requested duration is a floor of five seconds, never shorter.
        val animationDuration = Math.max(duration.toLong(), defaultDuration)

        // The first segment starts at the marker's current position, each later one at the
        // previous point.
        val segments = points.mapIndexed { i, pt ->
            val start = if (0 == i) marker.position else points[i - 1]
            val dist = distance(pt, start)
            Pair(dist, pt)
        }
        // If every point equals its start, this is zero and each segment duration divides by zero.
        val totalDistance = segments.sumByDouble { it.first }
        val segmentAnimators = segments.map {
            ObjectAnimator.ofObject(marker, property, latLngEvaluator, it.second).apply {
                // Time is split by share of distance: with a total of 4 and a segment of 1, it
                // gets a quarter of the duration.
                this.duration = (animationDuration * it.first / totalDistance).toLong()
            }
        }

        // Play them after to each other
        animatorSet.playSequentially(segmentAnimators)

        // Notify that the animation is starting
        animationListener.onReady()

        // Start animation
        animatorSet.start()
        // Stored only after start so the next call can cancel this set.
        currentAnimator = animatorSet
    }

    /**
     * Planar distance in degrees, used only for relative segment weights, not real metres.
     */
    private fun distance(from: LatLng, to: LatLng): Double {
        return Math.sqrt(Math.pow(from.latitude - to.latitude, 2.0)
                + Math.pow(from.longitude - to.longitude, 2.0))
    }

    interface AnimationListener {
        fun onReady()
    }

    private interface LatLngInterpolator {

        /**
         * A linear [LatLngInterpolator] that supports interpolation possibly beyond the range 0 &lt;&#61; t
         * &lt;&#61; 1.
         */
        class LinearInterpolator : MarkerAnimator.LatLngInterpolator {

            /**
             * Interpolate from `start` -> `end` by `t`.
             *
             * @param t     the fraction to interpolate by.
             * @param start the starting LatLng.
             * @param end   the end LatLng.
             * @return the interpolated LatLng.
             */
            fun interpolate(t: Float, start: LatLng, end: LatLng): LatLng {

                // Take care of lng wrapping case
                var lng = end.longitude - start.longitude
                // Takes the short way across the antimeridian: from 170 to -170 the delta -340
                // becomes 20.
                if (Math.abs(lng) > 180) {
                    lng -= Math.signum(lng) * 360
                }

                val newLat = t * (end.latitude - start.latitude) + start.latitude
                // The result may leave [-180, 180]; LatLng normalises longitude on construction.
                val newLng = t * lng + start.longitude

                return LatLng(newLat, newLng)
            }

        }
    }

    private class LatLngEvaluator(private val interpolator: MarkerAnimator.LatLngInterpolator.LinearInterpolator) : TypeEvaluator<LatLng> {
        override fun evaluate(fraction: Float, startValue: LatLng, endValue: LatLng): LatLng {
            return interpolator.interpolate(fraction, startValue, endValue)
        }
    }
}
