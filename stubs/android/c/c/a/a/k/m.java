/*
 * Part of the plain stand-in for the app store's in-app update service: it answers "no update
 * available" unless a test's own call to c.c.a.c.a.a.b_2.offer sets an update. Compiled name
 * c.c.a.a.k.m: a task; listeners added to b hear its result once d() finds it complete.
 */
package c.c.a.a.k;

import java.util.ArrayList;
import java.util.List;

public class m<T> {

    /** The listeners waiting for the result. */
    public static class Listeners<T> {
        private final List<i<T>> waiting = new ArrayList<>();

        public synchronized void a(i<T> listener) {
            waiting.add(listener);
        }

        synchronized void flush(T result) {
            for (i<T> listener : waiting) {
                listener.a(result);
            }
            waiting.clear();
        }
    }

    public final Listeners<T> b = new Listeners<>();
    private boolean complete;
    private T result;

    /**
     * Tasks here only succeed; the library's tasks can also complete with an exception for failure
     * listeners.
     */
    public void complete(T value) {
        result = value;
        complete = true;
        d();
    }

    /** Hands the result to the waiting listeners if the task is complete. */
    public void d() {
        if (complete) {
            b.flush(result);
        }
    }
}
