/*
 * Shows the camera's preview on a surface and runs every preview frame through one reusable reader
 * that only looks for Code 128 and QR. The first frame that decodes ends the screen. The camera is
 * opened in onResume and released in onPause. The surface arrives separately through the holder
 * callbacks, so the preview starts from whichever of onResume or surfaceCreated comes second;
 * hasSurface and a non-null camera tell each side whether the other has already happened.
 */
package com.app.cdot.KYM;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

/**
 * Scanner screen: shows the camera's preview and decodes its frames until one holds a Code 128
 * barcode, as IMEI labels carry, or a QR code; it then returns the code's text as a
 * c.c.a.a.l.d.a under the extra "Barcode". Back returns RESULT_CANCELED.
 */
public class BarCodeScan extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * A single reader serves every frame: decodeWithState keeps the hints set in onCreate, and
     * reset in onPreviewFrame clears what one decode leaves behind.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private SurfaceHolder holder;
    /**
     * True only between surfaceCreated and surfaceDestroyed; onResume reads it to decide whether
     * the preview can start at once or must wait for the surface.
     */
    private boolean hasSurface;
    private Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bar_code_scan);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.CODE_128, BarcodeFormat.QR_CODE));
        reader.setHints(hints);
        holder = ((SurfaceView) findViewById(R.id.preview)).getHolder();
        holder.addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        camera = Camera.open();
        // Frames go to onPreviewFrame until onPause clears the callback again.
        camera.setPreviewCallback(this);
        if (hasSurface) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is shared with other apps: it is given back whenever the screen goes.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    private void startPreview() {
        try {
            // Both callers make sure a surface exists first; if this throws, the screen stays open
            // but shows no preview.
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            Log.e("BarCodeScan", "no preview", e);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        hasSurface = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        hasSurface = false;
    }

    /** A preview frame, NV21: its luminance plane is searched for a code. */
    @Override
    public void onPreviewFrame(byte[] data, Camera frameCamera) {
        // The size is read from the camera that sent the frame, so the luminance source matches
        // the buffer's layout.
        Camera.Size size = frameCamera.getParameters().getPreviewSize();
        // Only the first width×height bytes, the Y plane, are read, taken whole and not mirrored;
        // for 640×480 that is 307200 of the 460800 bytes.
        PlanarYUVLuminanceSource frame = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            String text = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(frame))).getText();
            // finish ends the screen, and onPause then releases the camera, so scanning stops
            // after the first decoded code.
            setResult(RESULT_OK, new Intent().putExtra("Barcode", new c.c.a.a.l.d.a(text)));
            finish();
        } catch (NotFoundException e) {
            // No code in this frame: the next one is tried.
        } finally {
            // Runs after success and failure alike, so nothing from one frame carries into the
            // next decode.
            reader.reset();
        }
    }
}
