/*
 * Adds a third LiveData to a two-source chain by nesting another switch map inside it.
 */
package com.brarozo.toolkit.livedata

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData

class ThreeSourceBuilder<T1, T2, T3>(
    private val source2Builder: TwoSourceBuilder<T1, T2>,
    private val source: LiveData<T3>,
    private val block: ((T3) -> Unit)?
) {
    infix fun <R> switchMap(function: (T1, T2, T3) -> (LiveData<R>)): MediatorLiveData<R> {
        // The third source is subscribed again whenever either earlier source emits a non-null
        // value.
        return source2Builder switchMap { i1, i2 ->
            source chainSwitchMap { block?.invoke(it); function(i1, i2, it) }
        }
    }
}
