/*
 * Walks the six-step first-run tutorial drawn over the main screen, checking each prompt's text
 * and that a tap anywhere advances it. It also checks that finishing sets tutcont to 1 so a later
 * open shows no tutorial, that the tutorial button replays it with the buttons disabled, and the
 * text of the About dialog.
 */
package com.app.cdot.KYM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import g.a.a.a.d_2;

public class TutorialTest extends AppTest {

    /**
     * The expected start of each prompt's content description, in order; each index matches the
     * same index in TARGETS.
     */
    private static final String[] STEPS = {"Scan IMEI from here", "Click here to get Results",
            "Click here to get your Phone's IMEI result", "History", "About Us", "Click to watch Tutorial again"};
    private static final int[] TARGETS = {R.id.scanButton, R.id.verifyButton, R.id.firstSimButton,
            R.id.historyButton, R.id.infoButton, R.id.tutorial};

    private d_2 prompt() {
        ViewGroup window = (ViewGroup) activity.getWindow().getDecorView();
        // The prompt sits as the last child of the decor view, above the screen; null when that
        // child is not a d_2.
        View top = window.getChildAt(window.getChildCount() - 1);
        return top instanceof d_2 ? (d_2) top : null;
    }

    /** Walks the six steps, tapping each step's target, or, with onTarget false, the IMEI field. */
    private void walkSteps(boolean onTarget) {
        for (int step = 0; step < 6; step++) {
            settle();
            assertTrue(prompt().getContentDescription().toString().startsWith(STEPS[step]));
            // The tap goes through the window rather than performClick, so it reaches the overlay
            // on top.
            Start.tap(activity, onTarget ? activity.findViewById(TARGETS[step]) : activity.imeiField);
        }
        assertNull(prompt());
        // After the last step is tapped, the screen's buttons are enabled again.
        assertTrue(activity.scanButton.isEnabled());
    }

    @Test
    public void firstRunShowsTheSixSteps() {
        open();
        walkSteps(true);
        // After one full walk tutcont is 1, and the next open starts with no prompt.
        assertEquals(1, activity.sharedPreferences.getInt("tutcont", 0));
        open();
        assertNull(prompt());
    }

    @Test
    public void tutorialButtonReplaysThem() {
        open();
        // Set to 1 so the second open starts without the tutorial; commit writes it at once,
        // before the next activity reads it.
        activity.sharedPreferences.edit().putInt("tutcont", 1).commit();
        open();
        activity.tutorialButton.performClick();
        // The buttons stay disabled while the tutorial runs.
        assertFalse(activity.scanButton.isEnabled());
        // Taps on the IMEI field, off every target, still advance each step.
        walkSteps(false);
    }

    @Test
    public void aboutShowsWhatTheAppDoes() {
        open();
        activity.infoButton.performClick();
        // The custom view holds a group whose second child is the About text.
        ViewGroup about = (ViewGroup) ((ViewGroup) dialog().findViewById(android.R.id.custom)).getChildAt(0);
        TextView text = (TextView) about.getChildAt(1);
        assertTrue(text.getText().toString().contains("KYM checks a phone's IMEI"));
    }
}
