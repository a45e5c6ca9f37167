/*
 * Part of the plain stand-in for the app store's in-app update service: it answers "no update
 * available" unless a test's own call to c.c.a.c.a.a.b_2.offer sets an update. Compiled name
 * c.c.a.a.k.b_2: a success listener.
 */
package c.c.a.a.k;

public interface b_2<T> {
    void a(T result);
}
