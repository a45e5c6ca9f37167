/*
 * Stand-in for the support library's permission request and rationale calls
 * (compiled name b.h.d.b_2), on the framework's Activity.
 */
package b.h.d;

import android.app.Activity;

public class b_2 {

    /** Asks for the permissions; the answer comes to the activity's onRequestPermissionsResult. */
    public static void i(Activity activity, String[] permissions, int requestCode) {
        // This framework call needs API 23; the library's call also answers on older devices.
        activity.requestPermissions(permissions, requestCode);
    }

    /** Whether the activity should explain why it asks for the permission. */
    public static boolean j(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
