/*
 * Verifies two IMEIs in turn, opens History from its button and checks that the screen lists both
 * lookups with the later one on top.
 */
package com.app.cdot.KYM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HistoryTest extends AppTest {

    @Test
    public void listsTheLookupsNewestFirst() {
        open();
        verify("352099001761481");
        ok();
        verify("867530901122331");
        ok();
        activity.historyButton.performClick();
        // The screen is built by hand from the intent the main screen started, since Robolectric
        // records the start but does not run it.
        History history = Robolectric.buildActivity(History.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ListView list = history.findViewById(R.id.historyList);
        assertEquals(2, list.getCount());
        // Row 0 is the second IMEI verified, row 1 the first.
        assertTrue(list.getItemAtPosition(0).toString().contains("Model Name : C-Pad 10"));
        assertTrue(list.getItemAtPosition(1).toString().contains("Model Name : Acme One"));
    }
}
