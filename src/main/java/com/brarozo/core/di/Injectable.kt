/*
 * Marker with no members; AppInjector injects activities and fragments implementing it.
 */
package com.brarozo.core.di

interface Injectable
