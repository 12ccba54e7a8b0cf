/*
 * Wraps a Future and an error handler, with four ways to wait for the task: get the result or a
 * default, wait and rethrow, get the result or rethrow, or report success as a boolean. Each
 * method blocks in get() until the task ends.
 */
package com.pushwoosh.thirdpart.com.ironz.binaryprefs.j;

import java.util.concurrent.Future;

public final class a_2 {

    private final Future<?> a;
    private final com.pushwoosh.thirdpart.com.ironz.binaryprefs.c.c b;

    a_2(Future<?> future, com.pushwoosh.thirdpart.com.ironz.binaryprefs.c.c errorHandler) {
        this.a = future;
        this.b = errorHandler;
    }

    public Object a(Object defValue) {
        try {
            return a.get();
        } catch (Exception ex) {
            b.a(ex);
            return defValue;
        }
    }

    public void a() {
        try {
            a.get();
        } catch (Exception ex) {
            // Failures, interruption included, are rethrown wrapped in d.a_2, whereas a(Object)
            // and c() pass them to the handler instead.
            throw new com.pushwoosh.thirdpart.com.ironz.binaryprefs.d.a_2(ex);
        }
    }

    public Object b() {
        try {
            return a.get();
        } catch (Exception ex) {
            throw new com.pushwoosh.thirdpart.com.ironz.binaryprefs.d.a_2(ex);
        }
    }

    public boolean c() {
        try {
            a.get();
            return true;
        } catch (Exception ex) {
            b.a(ex);
            return false;
        }
    }
}
