/*
 * Drives the app headlessly under Robolectric from a list of text actions. Each action is followed
 * by a text dump of the visible views and PNG captures. main hands its arguments to the JUnit test
 * through the start.actions system property, since JUnitCore takes no arguments. run starts the
 * lookup service, sends AsyncTask work to a paused executor, sets the SIM count, launches
 * MainActivity, then repeats act, settle and show for each action. screens is a stack of
 * controllers whose top is the current screen; settle pushes started scanner or history screens
 * and pops finished ones, handing their result back.
 */
package com.app.cdot.KYM;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lookupservice.LookupService;

/**
 * The start: runs the app in Robolectric as a phone does, with the lookup service stand-in up.
 * Each argument is a user action; after each one it prints what the screen shows and saves PNGs
 * of the screen and of an open dialog under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /**
     * Exits with 0 only when the test passed; any failure traces go to stderr first.
     */
    public static void main(String[] args) {
        // Arguments are joined with newlines and split again in run, so a single action cannot
        // contain a newline.
        System.setProperty("start.actions", String.join("\n", args));
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * The last entry is the screen on show; the list empties once the launch screen finishes, and
     * run then stops.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /**
     * AsyncTask work queues here and runs only when settle calls runAll, so a lookup never runs in
     * the middle of an action.
     */
    private final PausedExecutorService background = new PausedExecutorService();
    /**
     * The request settle last reported, compared by identity so each request is announced once.
     */
    private ShadowActivity.PermissionsRequest asked;
    /**
     * The request last answered by grant or deny; a second answer to the same request falls
     * through to "nothing to do".
     */
    private ShadowActivity.PermissionsRequest answered;
    private Toast toastShown;
    /**
     * Filled by settle, then printed and cleared by the next show.
     */
    private String news = "";
    /**
     * Numbers the printed steps and the PNG files; the launch is step 1.
     */
    private int step;

    @Test
    public void run() throws Exception {
        LookupService.start();
        ShadowPausedAsyncTask.overrideExecutor(background);
        List<String> actions = new ArrayList<>();
        // One slot unless a "sims:N" action says otherwise, e.g. "sims:2". Wherever it appears in
        // the list, it is applied before the launch rather than run as an action.
        int sims = 1;
        for (String action : System.getProperty("start.actions", "").split("\n")) {
            if (action.startsWith("sims:")) {
                sims = Integer.parseInt(action.substring(5));
            } else if (!action.isEmpty()) {
                actions.add(action);
            }
        }
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setPhoneCount(sims);
        // setup runs create, start and resume; settle then runs whatever the launch queued.
        screens.add(Robolectric.buildActivity(MainActivity.class).setup());
        settle();
        show("launch");
        for (String action : actions) {
            // Once the last screen has finished, the remaining actions are reported and skipped.
            if (screens.isEmpty()) {
                System.out.println("The app is closed: " + action + " is not done.");
                return;
            }
            act(action);
            show(action);
        }
    }

    private Activity screen() {
        return screens.get(screens.size() - 1).get();
    }

    private void act(String action) {
        Activity activity = screen();
        Dialog dialog = openDialog();
        // Everything after the first colon, or the whole action when there is none: "type:123"
        // gives "123", and "ok" gives "ok" because indexOf returns -1.
        String argument = action.substring(action.indexOf(':') + 1);
        if (action.startsWith("type:")) {
            EditText field = activity.findViewById(R.id.IMEI);
            // Keys are appended one at a time, so a text watcher sees each character as real
            // typing would deliver it.
            field.setText("");
            for (char key : argument.toCharArray()) {
                field.append(String.valueOf(key));
            }
        } else if (action.startsWith("tap:")) {
            // The argument is a view's resource entry name; for example "tap:verifyButton"
            // resolves R.id.verifyButton in the app's package.
            tap(activity, activity.findViewById(activity.getResources().getIdentifier(argument, "id", activity.getPackageName())));
        } else if ((action.equals("ok") || action.equals("cancel")) && dialog != null) {
            ((AlertDialog) dialog).getButton(action.equals("ok") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        } else if ((action.equals("grant") || action.equals("deny")) && shadowOf(activity).getLastRequestedPermission() != answered) {
            // Recorded before answering, so a repeated grant or deny for the same request does
            // nothing.
            answered = shadowOf(activity).getLastRequestedPermission();
            // A new int array is all zeros, which is PERMISSION_GRANTED, so grant needs no fill
            // and only deny fills in PERMISSION_DENIED.
            int[] results = new int[answered.requestedPermissions.length];
            if (action.equals("grant")) {
                // Granting also marks the permission as held, so later permission checks by the
                // app see it.
                shadowOf(activity.getApplication()).grantPermissions(answered.requestedPermissions);
            } else {
                Arrays.fill(results, PackageManager.PERMISSION_DENIED);
            }
            // The system's permission screen covered the app; it resumes once the answer is in.
            screens.get(screens.size() - 1).pause();
            activity.onRequestPermissionsResult(answered.requestCode, answered.requestedPermissions, results);
            screens.get(screens.size() - 1).resume();
        } else if (action.equals("back")) {
            // Back goes to an open dialog first, as on a device, and reaches the activity only
            // when no dialog is showing.
            if (dialog != null) {
                dialog.onBackPressed();
            } else {
                activity.onBackPressed();
            }
        } else if (action.startsWith("camera:") && activity instanceof BarCodeScan) {
            // The scanner's private camera is read by reflection, so the frame goes through the
            // same preview callback a device would call.
            Camera camera = ReflectionHelpers.getField(activity, "camera");
            // The frame is built at the camera's preview size, because onPreviewFrame reads that
            // same size to lay out the buffer.
            Camera.Size size = camera.getParameters().getPreviewSize();
            shadowOf(camera).invokePreviewCallback(frame(argument, size.width, size.height));
        } else {
            System.out.println("Nothing to do for " + action + " on this screen.");
        }
        // Every action is followed by settle, even one that did nothing.
        settle();
    }

    /** A touch at the centre of the view, given to the window, so that an overlay on top gets it. */
    static void tap(Activity activity, View view) {
        // Window coordinates, so the touch lands on the view's centre as the decor view sees it.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int type : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A down and an up at the same time and spot make a tap; a 100×40 view at (20, 300) is
            // touched at (70, 320).
            MotionEvent event = MotionEvent.obtain(now, now, type, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
            activity.getWindow().getDecorView().dispatchTouchEvent(event);
            // Returns the event to the pool once the window has handled it.
            event.recycle();
        }
    }

    /** A camera frame, NV21, whose picture is a Code 128 barcode of the text on white. */
    static byte[] frame(String text, int width, int height) {
        // The barcode is asked for at 3/4 of the width and 1/3 of the height: 480×160 for a
        // 640×480 frame.
        BitMatrix bars = new Code128Writer().encode(text, BarcodeFormat.CODE_128, width * 3 / 4, height / 3);
        // NV21 is a full Y plane followed by interleaved chroma at quarter resolution,
        // width*height*3/2 bytes in all; 640×480 gives 460800.
        byte[] nv21 = new byte[width * height * 3 / 2];
        // Y at 255 makes the whole picture white.
        Arrays.fill(nv21, (byte) 255);
        // Chroma at 128 is neutral, so the picture stays grey-scale.
        Arrays.fill(nv21, width * height, nv21.length, (byte) 128);
        // Centred: 640 wide with 480-wide bars gives left = 80, and 480 high with 160-high bars
        // gives top = 160.
        int left = (width - bars.getWidth()) / 2;
        int top = (height - bars.getHeight()) / 2;
        for (int y = 0; y < bars.getHeight(); y++) {
            for (int x = 0; x < bars.getWidth(); x++) {
                if (bars.get(x, y)) {
                    // Only the Y plane is written, and each dark module becomes black (Y 0).
                    nv21[(top + y) * width + left + x] = 0;
                }
            }
        }
        return nv21;
    }

    /** Runs the lookups and the main thread until nothing is left, and follows started and finished screens. */
    private void settle() {
        // Main thread and background alternate until a pass finds no background work, since a
        // finished lookup posts back to the main thread, which may queue more.
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        } while (background.runAll() > 0);
        Activity activity = screen();
        // A new request is only reported here; answering it is left to a grant or deny action.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null && request != asked) {
            asked = request;
            news += "asks for: " + String.join(", ", request.requestedPermissions) + "\n";
        }
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The permission screen's own intent is passed over, since it opens no app screen.
        while (started != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.getAction())) {
            started = shadowOf(activity).getNextStartedActivity();
        }
        if (started != null) {
            news += "started: " + started + "\n";
            String target = started.getComponent() == null ? "" : started.getComponent().getClassName();
            // Only the scanner and History get a new screen; any other started intent, such as
            // settings, is only reported.
            if (target.equals(BarCodeScan.class.getName()) || target.equals(History.class.getName())) {
                // The old screen is paused and stopped, as when a new activity covers it.
                screens.get(screens.size() - 1).pause().stop();
                Class<? extends Activity> type = target.equals(History.class.getName()) ? History.class : BarCodeScan.class;
                // Built from the started intent, so the new screen sees its extras.
                screens.add(Robolectric.buildActivity(type, started).setup());
            }
        } else if (activity.isFinishing()) {
            screens.remove(screens.size() - 1).pause().stop().destroy();
            if (!screens.isEmpty()) {
                ShadowActivity previous = shadowOf(screen());
                // Hands the finished screen's result code and intent to the screen below, matched
                // to the request by the finished screen's own intent.
                previous.receiveResult(activity.getIntent(), shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                // restart then resume brings the screen below back to the front after it received
                // the result.
                screens.get(screens.size() - 1).restart().resume();
            }
        }
        // A final idle lets a new or returning screen finish its own start-up work before show
        // prints it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static Dialog openDialog() {
        // The latest dialog counts only while it is showing, so a dismissed one is neither acted
        // on nor printed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private void show(String action) throws Exception {
        step++;
        System.out.print("== " + step + ". " + action + "\n" + news);
        // Cleared after printing, so each item of news appears once.
        news = "";
        if (screens.isEmpty()) {
            System.out.println("The app is closed.");
            return;
        }
        Activity activity = screen();
        System.out.println("screen: " + activity.getClass().getSimpleName());
        File folder = new File("target/screens");
        folder.mkdirs();
        View decor = activity.getWindow().getDecorView();
        describe(decor, "  ");
        save(decor, new File(folder, String.format("%02d-screen.png", step)));
        Dialog dialog = openDialog();
        if (dialog != null) {
            System.out.println("dialog:");
            describe(dialog.getWindow().getDecorView(), "  ");
            save(dialog.getWindow().getDecorView(), new File(folder, String.format("%02d-dialog.png", step)));
        }
        // Compared by identity, so the same toast is not printed again in later steps.
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != toastShown) {
            toastShown = ShadowToast.getLatestToast();
            System.out.println("toast: \"" + ShadowToast.getTextOfLatestToast() + "\"");
        }
        System.out.println("PNG: " + folder + String.format("/%02d-*.png", step));
    }

    /** Prints the texts of the shown views, with the enabled state of what can be tapped or typed into. */
    private static void describe(View view, String indent) {
        // A hidden view and everything under it are skipped.
        if (!view.isShown()) {
            return;
        }
        // Views without an id are printed under their class name.
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName();
        String state = view.isEnabled() ? "" : " (disabled)";
        // An empty TextView is skipped unless it is an EditText, so empty input fields still show.
        if (view instanceof TextView && (((TextView) view).getText().length() > 0 || view instanceof EditText)) {
            // The enabled state is printed only for things that can be tapped or typed into.
            boolean control = view.isClickable() || view instanceof EditText;
            // Blank lines collapse and line breaks print as " | ", keeping each view on one line;
            // "a\n\nb" prints "a | b".
            String text = ((TextView) view).getText().toString().replace("\n\n", "\n").replace("\n", " | ");
            System.out.println(indent + name + ": \"" + text + "\"" + (control ? state : ""));
        } else if (view instanceof ImageView && view.isClickable()) {
            System.out.println(indent + name + " button" + state);
        } else if (view instanceof ProgressBar) {
            System.out.println(indent + name + ": busy");
        } else if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getCount(); i++) {
                System.out.println(indent + name + "[" + i + "]: \"" + list.getItemAtPosition(i).toString().replace("\n\n", "\n").replace("\n", " | ") + "\"");
            }
            // Rows come from the adapter and the list's children are not walked, so no row prints
            // twice.
            return;
        } else if (!(view instanceof ViewGroup) && view.getContentDescription() != null) {
            System.out.println(indent + "prompt: \"" + view.getContentDescription() + "\"");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    private static void save(View view, File file) throws Exception {
        // A view that was never laid out has zero size and cannot back a bitmap, so nothing is
        // saved.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
