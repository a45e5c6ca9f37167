/*
 * Part of the plain stand-in for the app store's in-app update service: it answers "no update
 * available" unless a test's own call to c.c.a.c.a.a.b_2.offer sets an update. Compiled name
 * c.c.a.a.k.i: a success listener with the executor that it runs on.
 */
package c.c.a.a.k;

import java.util.concurrent.Executor;

public class i<T> {
    private final Executor executor;
    private final b_2<? super T> listener;

    public i(Executor executor, b_2<? super T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void a(final T result) {
        executor.execute(() -> listener.a(result));
    }
}
