/*
 * Checks how the activity reacts to what b_2.offer makes the update service report. A downloaded
 * update shows a bar whose Install action completes it and drops the install listener. An
 * available update starts exactly one flow with request code 11. The offer is static state shared
 * by all tests, so each test sets it before open() and noUpdate resets it afterwards.
 */
package com.app.cdot.KYM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.snackbar.SnackbarContentLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import c.c.a.c.a.a.b_2;

public class UpdateTest extends AppTest {

    /**
     * Availability and install status are static fields in b_2, so without this reset to "no
     * update" one test's offer would leak into the next.
     */
    @After
    public void noUpdate() {
        b_2.offer(1, 0);
    }

    /** The "New app is ready!" bar's content, or null. */
    private SnackbarContentLayout bar() {
        ViewGroup screen = activity.findViewById(android.R.id.content);
        // A shown bar is added as the content view's last child and has the content layout as its
        // first child; any other last view gives null.
        ViewGroup last = (ViewGroup) screen.getChildAt(screen.getChildCount() - 1);
        return last.getChildAt(0) instanceof SnackbarContentLayout ? (SnackbarContentLayout) last.getChildAt(0) : null;
    }

    /** How many update flows the activity started. */
    private int updateFlows() {
        int flows = 0;
        // Each call takes the next entry off the shadow's queue of started-for-result intents, so
        // a later count sees only the flows started since the previous one.
        for (ShadowActivity.IntentForResult started; (started = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            flows += started.requestCode == 11 ? 1 : 0;
        }
        return flows;
    }

    @Test
    public void downloadedUpdateOffersInstall() {
        // Install status 11 marks the update as downloaded; with availability 3, b_2.a() builds no
        // update intent, so no flow can start here.
        b_2.offer(3, 11);
        open();
        settle();
        Button install = bar().getActionView();
        assertEquals("New app is ready!", ((TextView) bar().getChildAt(0)).getText().toString());
        assertEquals("Install", install.getText().toString());
        assertEquals(activity.getColor(R.color.colorAccent), install.getCurrentTextColor());
        // The click runs the app's listener and dismisses the bar, and settle lets the dismissal
        // finish before the bar is looked up again.
        install.performClick();
        settle();
        assertNull(bar());
        // The manager's listener list is private and has no getter, so it is read by reflection.
        List<?> listeners = ReflectionHelpers.getField(activity.appUpdateManager, "listeners");
        assertFalse(listeners.contains(activity.installStateUpdatedListener));
    }

    @Test
    public void startsAnAvailableUpdateOnly() {
        open();
        settle();
        assertNull(bar());
        assertEquals(0, updateFlows());
        // Only availability 2 makes b_2 build an update intent; the earlier updateFlows call
        // already drained the queue, so exactly this open's flow is counted.
        b_2.offer(2, 0);
        open();
        settle();
        assertEquals(1, updateFlows());
    }
}
