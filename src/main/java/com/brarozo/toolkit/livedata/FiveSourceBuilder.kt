/*
 * Extends a four-source chain with a fifth LiveData by nesting one more switch map.
 */
package com.brarozo.toolkit.livedata

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData

class FiveSourceBuilder<T1, T2, T3, T4, T5>(
    private val source4Builder: FourSourceBuilder<T1, T2, T3, T4>,
    private val source: LiveData<T5>,
    private val block: ((T5) -> Unit)?
) {
    fun <R> switchMap(function: ( T1, T2, T3, T4, T5) -> (LiveData<R>)): MediatorLiveData<R> {
        // Each new value from an earlier source rebuilds this inner level, and block sees each
        // fifth value before function.
        return source4Builder switchMap { i1, i2 , i3, i4 ->
            source chainSwitchMap { block?.invoke(it); function(i1, i2, i3, i4, it) }
        }
    }
}
