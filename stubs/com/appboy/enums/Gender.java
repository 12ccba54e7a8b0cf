/*
 * Two constants, MALE then FEMALE.
 */
package com.appboy.enums;

/**
 * Stand-in for the Appboy gender values, which no registry serves: only the ones the app sets.
 */
public enum Gender {
    MALE,
    FEMALE
}
