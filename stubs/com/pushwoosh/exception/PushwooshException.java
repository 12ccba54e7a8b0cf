/* Stand-in for Pushwoosh 5's com.pushwoosh.exception.PushwooshException (no registry serves the 5.x SDK). */
package com.pushwoosh.exception;

/**
 * Base of the errors a Pushwoosh callback can carry.
 */
public class PushwooshException extends Exception {
}
