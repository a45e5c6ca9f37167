/*
 * Part of the plain stand-in for the app store's in-app update service: it answers "no update
 * available" unless a test's own call to c.c.a.c.a.a.b_2.offer sets an update. Compiled name
 * c.c.a.c.a.a.w: the update component; f gives its manager.
 */
package c.c.a.c.a.a;

public class w {
    public final i f;

    public w(i f) {
        this.f = f;
    }
}
