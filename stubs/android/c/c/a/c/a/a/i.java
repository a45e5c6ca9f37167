/*
 * Part of the plain stand-in for the app store's in-app update service: it answers "no update
 * available" unless a test's own call to c.c.a.c.a.a.b_2.offer sets an update. Compiled name
 * c.c.a.c.a.a.i: makes the update manager for a context, once.
 */
package c.c.a.c.a.a;

import android.content.Context;

public class i {
    private final Context context;
    private b_2 manager;

    public i(Context context) {
        this.context = context;
    }

    public synchronized b_2 a() {
        if (manager == null) {
            manager = new b_2(context);
        }
        return manager;
    }
}
