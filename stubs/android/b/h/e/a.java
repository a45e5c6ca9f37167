/*
 * Stand-in for the support library's permission check (compiled name b.h.e.a), on the framework.
 */
package b.h.e;

import android.content.Context;
import android.os.Process;

public class a {

    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
