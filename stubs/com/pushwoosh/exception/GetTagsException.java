/* Stand-in for Pushwoosh 5's com.pushwoosh.exception.GetTagsException (no registry serves the 5.x SDK). */
package com.pushwoosh.exception;

/**
 * Error of a failed tag read.
 */
public class GetTagsException extends PushwooshException {
}
