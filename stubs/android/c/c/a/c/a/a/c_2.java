/*
 * Part of the plain stand-in for the app store's in-app update service: it answers "no update
 * available" unless a test's own call to c.c.a.c.a.a.b_2.offer sets an update. Compiled name
 * c.c.a.c.a.a.c_2: the options of an update flow.
 */
package c.c.a.c.a.a;

public class c_2 {
    /** The update type: 0 flexible, 1 immediate. */
    public final int a;

    private c_2(int type) {
        a = type;
    }

    public static c_2 a(int type) {
        return new c_2(type);
    }
}
