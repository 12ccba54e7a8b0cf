/*
 * Head of the builder chain, holding one LiveData and an optional per-value callback.
 */
package com.brarozo.toolkit.livedata

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData

class SingleSourceBuilder<T1>(
    private val source: LiveData<T1>,
    private val block: ((T1) -> Unit)?
) {
    infix fun <R> switchMap(function: (T1) -> (LiveData<R>)): MediatorLiveData<R> {
        // block runs for its side effect before function.
        return source chainSwitchMap { block?.invoke(it); function(it) }
    }
}
