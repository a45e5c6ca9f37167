/*
 * Follows the scan path from the camera permission request to a scanner started for a result. A
 * blank frame leaves the scanner open, while a barcode frame ends it, and the scanned IMEI then
 * reaches the field. A second test checks that refusing the camera permission twice brings up the
 * settings message.
 */
package com.app.cdot.KYM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

public class ScanTest extends AppTest {

    private static final String[] CAMERA = {Manifest.permission.CAMERA};

    @Test
    public void scansAnImeiIntoTheField() {
        open();
        activity.scanButton.performClick();
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        // The answer is delivered by hand; 0 is PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(1, CAMERA, new int[] {0});
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9001, started.requestCode);

        ActivityController<BarCodeScan> scanner = Robolectric.buildActivity(BarCodeScan.class, started.intent).setup();
        Camera camera = ReflectionHelpers.getField(scanner.get(), "camera");
        // An all-zero buffer is a black frame with no code in it, so the scanner must stay open.
        shadowOf(camera).invokePreviewCallback(new byte[640 * 480 * 3 / 2]);
        assertFalse(scanner.get().isFinishing());
        // A frame at the same 640×480 size, carrying the IMEI as Code 128, which ends the scanner.
        shadowOf(camera).invokePreviewCallback(Start.frame("352099001761481", 640, 480));
        assertTrue(scanner.get().isFinishing());
        // Closing the scanner's lifecycle must release its camera, which happens in onPause.
        scanner.pause().stop().destroy();
        assertTrue(shadowOf(camera).isReleased());

        // The result is handed back by hand, the same way settle does it in Start.
        shadowOf(activity).receiveResult(started.intent, shadowOf(scanner.get()).getResultCode(),
                shadowOf(scanner.get()).getResultIntent());
        assertEquals("352099001761481", activity.imeiField.getText().toString());
        assertTrue(activity.verifyButton.isEnabled());
    }

    @Test
    public void cameraRefusedTwiceShowsSettings() {
        open();
        // -1 is PERMISSION_DENIED; the first refusal shows no dialog, and only the second shows
        // the settings message.
        activity.onRequestPermissionsResult(1, CAMERA, new int[] {-1});
        assertNull(dialog());
        activity.onRequestPermissionsResult(1, CAMERA, new int[] {-1});
        assertTrue(dialogMessage().contains("Turn Camera permission on"));
    }
}
