/*
 * Part of the plain stand-in for the app store's in-app update service: it answers "no update
 * available" unless a test's own call to c.c.a.c.a.a.b_2.offer sets an update. Compiled name
 * c.c.a.c.a.a.a: what the store offers.
 */
package c.c.a.c.a.a;

import android.content.Intent;

public class a {
    /** Availability: 1 no update, 2 update available. */
    public final int a;
    /** Install status: 11 the update is downloaded. */
    public final int b;
    private final Intent update;

    a(int availability, int installStatus, Intent update) {
        a = availability;
        b = installStatus;
        this.update = update;
    }

    /** The update's intent for the options' type (0 flexible, 1 immediate, both allowed), or null. */
    public Intent a(c_2 options) {
        // Both types are always allowed here; the library allows only the types the store permits.
        return options.a == 0 || options.a == 1 ? update : null;
    }
}
