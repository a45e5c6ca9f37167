/*
 * Stand-in for the material library's snackbar manager (compiled name c.c.a.b.t.i): one bar shows
 * at a time (c, the current record), the next one waits (d); a bar of finite duration is
 * dismissed with event 2 (timeout) when its time is up, and when a bar is gone the next shows.
 */
package c.c.a.b.t;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class i {

    /** How the manager reaches a bar. */
    public interface b_2 {
        void show();

        void dismiss(int event);
    }

    /** A bar waiting or showing: its callback a and its duration b. */
    public static class c_2 {
        /**
         * The callback is held strongly here; the library's record holds it weakly, so a collected
         * bar drops out of the queue.
         */
        public final b_2 a;
        public int b;

        public c_2(int duration, b_2 callback) {
            a = callback;
            b = duration;
        }
    }

    private static i instance;

    public final Object a = new Object();
    public c_2 c;
    public c_2 d;
    public final Handler b = new Handler(Looper.getMainLooper(), message -> {
        c_2 record = (c_2) message.obj;
        synchronized (a) {
            if (record == c || record == d) {
                a(record, 2);
            }
        }
        return true;
    });
    public static synchronized i b() {
        if (instance == null) {
            instance = new i();
        }
        return instance;
    }

    /** Whether the callback's bar is the one showing. */
    public boolean c(b_2 callback) {
        return c != null && c.a == callback;
    }

    /** Whether the callback's bar is the one waiting. */
    public boolean d(b_2 callback) {
        return d != null && d.a == callback;
    }

    /** Schedules the timeout of a bar of finite duration. */
    public void g(c_2 record) {
        if (record.b == -2) {
            return;
        }
        int millis = record.b > 0 ? record.b : record.b == -1 ? 1500 : 2750;
        b.removeCallbacksAndMessages(record);
        b.sendMessageDelayed(Message.obtain(b, 0, record), millis);
    }

    /** Dismisses the record's bar with the event. */
    public boolean a(c_2 record, int event) {
        b.removeCallbacksAndMessages(record);
        record.a.dismiss(event);
        return true;
    }

    /** Shows the waiting bar, if any. */
    public void h() {
        if (d != null) {
            c = d;
            d = null;
            c.a.show();
            g(c);
        }
    }

    /** Told by a bar that it is gone: the waiting bar shows. */
    public void e(b_2 callback) {
        synchronized (a) {
            if (c(callback)) {
                c = null;
                h();
            }
        }
    }
}
