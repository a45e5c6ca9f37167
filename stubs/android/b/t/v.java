/*
 * Part of the plain stand-in for the app store's in-app update service: it answers "no update
 * available" unless a test's own call to c.c.a.c.a.a.b_2.offer sets an update. Compiled name
 * b.t.v: holds the shared update component.
 */
package b.t;

import c.c.a.c.a.a.w;

public class v {
    public static w g;
}
