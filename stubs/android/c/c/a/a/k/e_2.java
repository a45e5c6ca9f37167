/*
 * Part of the plain stand-in for the app store's in-app update service: it answers "no update
 * available" unless a test's own call to c.c.a.c.a.a.b_2.offer sets an update. Compiled name
 * c.c.a.a.k.e_2: a runs a listener on the main thread.
 */
package c.c.a.a.k;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class e_2 {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
