/*
 * Runs the main screen on a two-slot phone with a fixed IMEI in each slot. It covers the SIM
 * buttons' labels, the instructions shown at the default SDK, the lookups once READ_PHONE_STATE is
 * granted at SDK 28, and the settings prompt after two refusals. Some steps overwrite
 * Build.VERSION.SDK_INT by reflection, so the original value is saved when the test instance is
 * made and put back after each test.
 */
package com.app.cdot.KYM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.util.ReflectionHelpers;

public class SimTest extends AppTest {

    private static final String[] PHONE_STATE = {Manifest.permission.READ_PHONE_STATE};
    /**
     * Read when the test instance is created, before any test changes it.
     */
    private final int sdk = Build.VERSION.SDK_INT;

    @Before
    public void twoSlots() {
        ShadowTelephonyManager telephony = shadowOf((TelephonyManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE));
        // Set in @Before, which runs before open builds the activity.
        telephony.setPhoneCount(2);
        telephony.setImei(0, "352099001761481");
        telephony.setImei(1, "353325104283910");
    }

    @After
    public void restoreSdk() {
        // SDK_INT is static, so without this a changed value would carry into later tests in the
        // same process.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    @Test
    public void checksThePhonesOwnImei() {
        open();
        assertEquals("Sim 1", ((TextView) activity.findViewById(R.id.firstSimText)).getText().toString());
        assertEquals("Sim 2", ((TextView) activity.findViewById(R.id.secondSimText)).getText().toString());
        activity.secondSimButton.performClick();
        // At the SDK the test starts with, the second slot's button shows instructions instead of
        // a lookup result.
        assertTrue(dialogMessage().contains("2. Further go to About Phone ."));
        ok();

        // With SDK 28 and the permission granted, the same button now gives a lookup result for
        // slot 2's IMEI.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        shadowOf(activity.getApplication()).grantPermissions(PHONE_STATE);
        activity.secondSimButton.performClick();
        settle();
        assertTrue(dialogMessage().contains("IMEI : 353325104283910"));
        assertTrue(dialogMessage().contains("Model Name : B7 Lite"));
    }

    @Test
    public void asksForThePhoneStatePermission() {
        open();
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        activity.imeiField.setText("867530901122331");
        // At SDK 28 without the permission, Verify leads to a permission request, which is
        // answered here by granting it.
        activity.verifyButton.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity.getApplication()).grantPermissions(PHONE_STATE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0});
        settle();
        assertTrue(dialogMessage().contains("IMEI : 867530901122331"));
        ok();
        // Revoked so that the SIM button has to ask again.
        shadowOf(activity.getApplication()).denyPermissions(PHONE_STATE);

        activity.secondSimButton.performClick();
        request = shadowOf(activity).getLastRequestedPermission();
        // The SIM button's request uses request code 1.
        assertEquals(1, request.requestCode);
        shadowOf(activity.getApplication()).grantPermissions(PHONE_STATE);
        activity.onRequestPermissionsResult(1, request.requestedPermissions, new int[] {0});
        settle();
        assertTrue(dialogMessage().contains("IMEI : 353325104283910"));
        ok();

        // Two refusals in a row: only the second shows the dialog, and its OK opens this app's
        // page in the system settings.
        activity.onRequestPermissionsResult(1, PHONE_STATE, new int[] {-1});
        assertNull(dialog());
        activity.onRequestPermissionsResult(1, PHONE_STATE, new int[] {-1});
        assertTrue(dialogMessage().contains("Turn Phone permission on"));
        ok();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.app.cdot.KYM", settings.getDataString());
    }
}
