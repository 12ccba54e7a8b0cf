/*
 * Maps LiveData values through a function and skips null source values.
 */
package com.brarozo.toolkit.livedata

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData

fun <X, Y> MediatorLiveData<Y>.mapInto(source : LiveData<X>, block: (X)->Y): MediatorLiveData<Y> {
    // Null values are dropped, so the mediator keeps its last value.
    addSource(source) { x -> x?.let { value = block(it) } }
    return this
}

fun <X, Y> LiveData<X>.map(block: (X)->Y): LiveData<Y> = MediatorLiveData<Y>().mapInto( this, block)
