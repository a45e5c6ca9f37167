/*
 * Part of the plain stand-in for the app store's in-app update service: it answers "no update
 * available" unless a test's own call to c.c.a.c.a.a.b_2.offer sets an update. Compiled name
 * c.c.a.c.a.b.e_2: an install state; a is 11 when the update is downloaded, 4 when installed.
 */
package c.c.a.c.a.b;

public class e_2 {
    public final int a;

    public e_2(int state) {
        a = state;
    }
}
