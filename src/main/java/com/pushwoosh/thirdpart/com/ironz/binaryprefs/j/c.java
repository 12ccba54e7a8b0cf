/*
 * Accepts Runnable or Callable tasks and returns an a_2 handle for waiting on each one.
 */
package com.pushwoosh.thirdpart.com.ironz.binaryprefs.j;

import java.util.concurrent.Callable;

public interface c {

    a_2 a(Runnable task);

    a_2 a(Callable<?> task);
}
