/*
 * Stand-in for the material library's Snackbar action click (compiled name c.c.a.b.t.h): runs the
 * app's listener, then dismisses the bar with event 1 (action).
 */
package c.c.a.b.t;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class h implements View.OnClickListener {

    private final Snackbar snackbar;
    private final View.OnClickListener listener;

    public h(Snackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
        i manager = i.b();
        synchronized (manager.a) {
            if (manager.c(snackbar.g)) {
                manager.a(manager.c, 1);
            }
        }
    }
}
