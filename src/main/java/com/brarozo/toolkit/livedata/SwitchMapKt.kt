/*
 * Entry points that chain up to five LiveData sources into builders, plus the switch-map primitive
 * they all rely on: each non-null outer value picks a new inner LiveData whose values are
 * forwarded.
 */
package com.brarozo.toolkit.livedata

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData

fun <T1> singleSource(source: LiveData<T1>, block: ((T1) -> Unit)? = null) =
    SingleSourceBuilder(source, block)

fun <T1, T2> SingleSourceBuilder<T1>.chainSource2(
    source: LiveData<T2>,
    block: ((T2) -> Unit)?
) =
    TwoSourceBuilder(this, source, block)

fun <T1, T2, T3> TwoSourceBuilder<T1, T2>.chainSource3(
    source: LiveData<T3>,
    block: ((T3) -> Unit)?
) =
    ThreeSourceBuilder(this, source, block)

fun <T1, T2, T3, T4> ThreeSourceBuilder<T1, T2, T3>.chainSource4(
    source: LiveData<T4>,
    block: ((T4) -> Unit)? = null
) =
    FourSourceBuilder(this, source, block)

fun <T1, T2, T3, T4, T5> FourSourceBuilder<T1, T2, T3, T4>.chainSource5(
    source: LiveData<T5>,
    block: ((T5) -> Unit)? = null
) =
    FiveSourceBuilder(this, source, block)

internal infix fun <X, Y> LiveData<X>.chainSwitchMap(block: (X) -> LiveData<Y>): MediatorLiveData<Y> =
    MediatorLiveData<Y>().switchMapInto(this, block)

fun <X, Y> MediatorLiveData<Y>.switchMapInto(
    source: LiveData<X>,
    block: (X) -> LiveData<Y>
): MediatorLiveData<Y> {
    // Holds the inner LiveData that is currently attached, captured by the observer below.
    var current: LiveData<Y>? = null
    // Null outer values are ignored and leave the current inner source attached.
    addSource(source) { x ->
        if (x != null) {
            // Detaching the old inner source first stops stale values from reaching the mediator.
            current?.let { this.removeSource(it) }
            val newLiveData = block(x)
            current = newLiveData
            addSource(newLiveData) {
                value = it
            }
        }
    }
    return this
}
