/*
 * Stand-in for the material library's Snackbar: a dark bar with a message and an action button,
 * added at the bottom of the screen that holds the view it was made for. The manager
 * c.c.a.b.t.i shows and dismisses it through its callback g.
 */
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import c.c.a.b.t.i;

public class Snackbar {

    /** The bar: a FrameLayout holding the SnackbarContentLayout. */
    public final ViewGroup c_4;
    /** Duration: -2 until dismissed, -1 short, 0 long, or milliseconds. */
    public int e;
    /** The manager's handle on this bar. */
    public final i.b_2 g;
    public final AccessibilityManager k;
    /** Whether the bar has an action. */
    public boolean l;

    private Snackbar(final ViewGroup screen, CharSequence text, int duration) {
        Context context = screen.getContext();
        SnackbarContentLayout content = new SnackbarContentLayout(context);
        content.message.setText(text);
        c_4 = new FrameLayout(context);
        c_4.setBackgroundColor(0xFF323232);
        c_4.addView(content);
        e = duration;
        k = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        g = new i.b_2() {
            @Override
            public void show() {
                // Shows the bar at once, where the material library slides it in.
                screen.addView(c_4, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }

            @Override
            public void dismiss(int event) {
                // Removes the bar at once and ignores the event, where the library first animates
                // the bar out.
                screen.removeView(c_4);
                i.b().e(this);
            }
        };
    }

    /** Makes a bar for the screen that holds the view; the manager shows it. */
    public static Snackbar g(View view, CharSequence text, int duration) {
        return new Snackbar((ViewGroup) view.getRootView().findViewById(android.R.id.content), text, duration);
    }
}
