/*
 * Base class for the app's Robolectric tests. Before each test it starts the lookup service and
 * sends AsyncTask work to a paused executor, so a test runs a lookup by calling settle. The
 * helpers open MainActivity, enter and verify an IMEI, read and confirm the dialog on show, and
 * read the History table through the activity's own database.
 */
package com.app.cdot.KYM;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lookupservice.LookupService;

/** Runs MainActivity as the phone does, with the lookup service stand-in serving. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Background work waits here until settle runs it.
     */
    private final PausedExecutorService background = new PausedExecutorService();
    /**
     * Set by open; verify, ok and history all act on the most recently opened activity.
     */
    MainActivity activity;

    @Before
    public void startService() throws Exception {
        LookupService.start();
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    MainActivity open() {
        // Each call builds a fresh activity and replaces the field, leaving any earlier one as it
        // was.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return activity;
    }

    /** Runs the lookups and the main thread until nothing is left. */
    void settle() {
        // Alternates until a pass finds no queued background work, since a lookup's result is
        // posted back to the main thread.
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        } while (background.runAll() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Types the IMEI and taps Verify. */
    void verify(String imei) {
        // setText puts the whole IMEI in at once, unlike the key-by-key typing in Start.
        activity.imeiField.setText(imei);
        activity.verifyButton.performClick();
        settle();
    }

    static AlertDialog dialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null once the dialog is dismissed, so a test can assert that none is open.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    static String dialogMessage() {
        // Needs a dialog to be showing.
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    void ok() {
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** The History table's details, oldest first. */
    List<String> history() {
        List<String> rows = new ArrayList<>();
        // Oldest first by id, the reverse of the History screen's order.
        try (Cursor cursor = activity.historyDatabase.rawQuery("SELECT details FROM History ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(0));
            }
        }
        return rows;
    }
}
