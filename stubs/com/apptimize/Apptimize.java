/*
 * Holds no state; static calls only.
 */
package com.apptimize;

/**
 * Stand-in for the Apptimize SDK, which no registry serves. The app never sets Apptimize up, so
 * no user id is ever assigned and getUserId() answers null.
 */
public class Apptimize {

    private Apptimize() {
    }

    public static String getUserId() {
        return null;
    }
}
