/*
 * Drives the main screen through IMEI entry and lookup. The length counter and the verify button
 * follow the typed digits, and a click runs ImeiCheckTask against LookupService. Device answers
 * show in a dialog and add a history row. Error paths are reached by feeding onPostExecute raw
 * answers, stopping LookupService and removing network info. Several assertions check that buttons
 * are off while a lookup runs and come back when it ends.
 */
package com.app.cdot.KYM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

import lookupservice.LookupService;

public class VerifyTest extends AppTest {

    @Test
    public void opensTheMainScreen() {
        open();
        // A fresh screen shows an empty count out of 15 digits, and verify stays off until all 15
        // are typed.
        assertEquals("0/15", ((TextView) activity.findViewById(R.id.LenDisplay)).getText().toString());
        assertFalse(activity.verifyButton.isEnabled());
        assertTrue(activity.findViewById(R.id.firstSimButton).isShown());
        // This only proves that the History table exists: count(*) always gives one row, even for
        // an empty table.
        try (Cursor rows = activity.historyDatabase.rawQuery("SELECT count(*) FROM History", null)) {
            assertTrue(rows.moveToFirst());
        }
        // Opening the screen stores a random 15-digit IMEI in preferences.
        assertTrue(activity.sharedPreferences.getString("randomIMEI", "").matches("[0-9]{15}"));
    }

    @Test
    public void verifiesATypedImei() {
        open();
        TextView counter = activity.findViewById(R.id.LenDisplay);
        // Fourteen digits is one short, so verify stays off; appending the fifteenth turns the
        // counter green and enables it.
        activity.imeiField.setText("35209900176148");
        assertEquals("14/15", counter.getText().toString());
        assertFalse(activity.verifyButton.isEnabled());
        activity.imeiField.append("1");
        assertEquals("15/15", counter.getText().toString());
        assertEquals(Color.parseColor("#2ABD13"), counter.getCurrentTextColor());
        assertTrue(activity.verifyButton.isEnabled());

        activity.verifyButton.performClick();
        settle();
        assertTrue(dialogMessage().contains("Manufacturer : Acme Devices Ltd"));
        assertTrue(dialogMessage().contains("Device Type : Smartphone"));
        // Scan stays off while the answer dialog is open and is enabled again once ok() closes it.
        assertFalse(activity.scanButton.isEnabled());
        assertEquals(1, history().size());
        assertTrue(history().get(0).contains("Acme One"));
        ok();
        assertTrue(activity.scanButton.isEnabled());
    }

    @Test
    public void showsEachKindOfAnswer() {
        open();
        // This number's answer has a model name but no device type, and the dialog then omits the
        // device type line.
        verify("012345009988770");
        assertTrue(dialogMessage().contains("Model Name : D2 Classic"));
        assertFalse(dialogMessage().contains("Device Type"));
        ok();

        // A blacklisted number still adds a history row, the second one, marked Blacklisted, and
        // its dialog warns against use.
        verify("352099005555558");
        assertTrue(dialogMessage().contains("reported stolen"));
        assertTrue(dialogMessage().contains("Do not buy or use it"));
        assertEquals(2, history().size());
        assertTrue(history().get(1).contains("Blacklisted"));
        ok();

        // A status-only answer, such as a lookup limit, is fed straight to onPostExecute: it shows
        // in the dialog but adds no history row, so the count stays at 2.
        activity.new ImeiCheckTask().onPostExecute("{\"IMEI\":\"352099001761481\",\"Status\":\"Maximum of 10 lookups a day reached\"}");
        assertTrue(dialogMessage().contains("Maximum of 10 lookups"));
        assertEquals(2, history().size());
    }

    @Test
    public void reportsErrors() throws Exception {
        open();
        // A non-digit character gives the "Not an IMEI" toast and leaves scan enabled.
        verify("12345678901234X");
        assertEquals("Not an IMEI", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.scanButton.isEnabled());

        // An answer that is not JSON is reported as a server fault.
        activity.new ImeiCheckTask().onPostExecute("<html>Bad gateway</html>");
        assertEquals("Something wrong with the server", ShadowToast.getTextOfLatestToast());

        // While the service is stopped the lookup fails with a toast; finally restarts it so that
        // later steps and tests can reach it again.
        LookupService.stop();
        try {
            verify("352099001761481");
            assertEquals("Service not available", ShadowToast.getTextOfLatestToast());
            assertTrue(activity.scanButton.isEnabled());
        } finally {
            LookupService.start();
        }

        ShadowConnectivityManager network = shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));
        // With both mobile and Wi-Fi info removed, the activity sees no connection at all.
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        verify("352099001761481");
        assertEquals(" No Internet Connection! ", ShadowToast.getTextOfLatestToast());

        // The connection drops after checkImei's check, before the task's request.
        int toasts = ShadowToast.shownToastCount();
        // Turning buttons off and showing progress mimics what a click does before the task
        // starts, so the final asserts prove that the task itself restores them.
        activity.setButtonsEnabled(false);
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.new ImeiCheckTask().execute(new String[] {"352099001761481", "1"});
        settle();
        // Exactly one new toast proves that only the task's own connectivity check reported the
        // lost connection.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(" No Internet Connection! ", ShadowToast.getTextOfLatestToast());
        // Even a task that fails for lack of network hides progress and re-enables the buttons.
        assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
        assertTrue(activity.scanButton.isEnabled());
    }
}
