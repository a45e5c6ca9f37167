/*
 * Part of the plain stand-in for the app store's in-app update service: it answers "no update
 * available" unless a test's own call to c.c.a.c.a.a.b_2.offer sets an update. Compiled name
 * c.c.a.c.a.a.b_2: the update manager.
 */
package c.c.a.c.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import c.c.a.a.k.m;
import c.c.a.c.a.b.e_2;

public class b_2 {

    /** Availability: 1 no update, 2 update available. */
    private static int availability = 1;
    /** Install status: 11 the update is downloaded. */
    private static int installStatus;

    /** Sets what the store offers from now on; only tests call it. */
    public static void offer(int updateAvailability, int updateInstallStatus) {
        availability = updateAvailability;
        installStatus = updateInstallStatus;
    }

    private final Context context;
    private final List<c.c.a.c.a.b.c_2> listeners = new ArrayList<>();

    b_2(Context context) {
        this.context = context;
    }

    /** A task that completes with what the store offers now. */
    public m<a> a() {
        Intent update = availability == 2
                ? new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()))
                : null;
        m<a> task = new m<>();
        task.complete(new a(availability, installStatus, update));
        return task;
    }

    /** Adds a listener of install states. */
    public synchronized void b(c.c.a.c.a.b.c_2 listener) {
        listeners.add(listener);
    }

    /** Removes a listener of install states. */
    public synchronized void d(c.c.a.c.a.b.c_2 listener) {
        listeners.remove(listener);
    }

    /** Starts the update flow of the given type, its result coming back under the request code. */
    public boolean c(a info, int type, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        Intent intent = info.a(c_2.a(type));
        if (intent == null) {
            return false;
        }
        // The same info can start any number of flows here; the library starts one flow per info
        // and returns false afterwards.
        activity.startActivityForResult(intent, requestCode);
        return true;
    }

    /** Completes the downloaded update: it is installed, and the listeners are told state 4. */
    public void e() {
        // Here installing resets the offer and tells the listeners state 4 at once; the library's
        // install restarts the app instead.
        offer(1, 0);
        List<c.c.a.c.a.b.c_2> told;
        synchronized (this) {
            told = new ArrayList<>(listeners);
        }
        for (c.c.a.c.a.b.c_2 listener : told) {
            listener.a(new e_2(4));
        }
    }
}
