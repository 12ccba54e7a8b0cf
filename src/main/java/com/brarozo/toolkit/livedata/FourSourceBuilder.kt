/*
 * Adds a fourth LiveData to a three-source chain by nesting a switch map inside the three-source
 * one.
 */
package com.brarozo.toolkit.livedata

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData

class FourSourceBuilder<T1, T2, T3, T4>(
    private val source3Builder: ThreeSourceBuilder<T1, T2, T3>,
    private val source: LiveData<T4>,
    private val block: ((T4) -> Unit)?
) {
    infix fun <R> switchMap(function: ( T1, T2, T3, T4) -> (LiveData<R>)): MediatorLiveData<R> {
        // function gets the latest three outer values plus each non-null fourth value.
        return source3Builder switchMap { i1, i2 , i3 ->
            source chainSwitchMap { block?.invoke(it); function(i1, i2, i3, it) }
        }
    }
}
