/*
 * Pairs a single-source builder with a second LiveData through a nested switch map.
 */
package com.brarozo.toolkit.livedata

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData

class TwoSourceBuilder<T1, T2>(
    private val source1Builder: SingleSourceBuilder<T1>,
    private val source: LiveData<T2>,
    private val block: ((T2) -> Unit)?
) {
    infix fun <R> switchMap(function: (T1, T2) -> (LiveData<R>)): MediatorLiveData<R> {
        // A new first value discards the previous second-level mediator and builds a fresh one.
        return source1Builder switchMap { i1 ->
            source chainSwitchMap { block?.invoke(it); function(i1, it) }
        }
    }
}
