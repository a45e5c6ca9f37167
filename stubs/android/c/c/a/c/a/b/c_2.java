/*
 * Part of the plain stand-in for the app store's in-app update service: it answers "no update
 * available" unless a test's own call to c.c.a.c.a.a.b_2.offer sets an update. Compiled name
 * c.c.a.c.a.b.c_2: a listener of install states, handed a c.c.a.c.a.b.e_2.
 */
package c.c.a.c.a.b;

public interface c_2 {
    void a(Object state);
}
