/*
 * Acts on the activity it gets from the task at run time and touches that activity's views. It
 * must therefore run on the main thread, which is where it is posted.
 */
package com.app.kym.callbacks;

import android.view.View;
import android.widget.Toast;

import com.app.cdot.KYM.MainActivity;

/**
 * Posted to the main thread when the connection dropped before a lookup's request: tells the user,
 * hides the progress bar and gives the screen back, so that the lookup can be tried again.
 */
public class ImeiNetworkRetry implements Runnable {

    private final MainActivity.ImeiCheckTask task;

    public ImeiNetworkRetry(MainActivity.ImeiCheckTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // A single lookup serves the toast, the progress bar and the buttons.
        MainActivity activity = task.getActivity();
        // The message is shown exactly as written, padding spaces included.
        Toast.makeText(activity, " No Internet Connection! ", Toast.LENGTH_LONG).show();
        activity.progressBar.setVisibility(View.INVISIBLE);
        activity.setButtonsEnabled(true);
    }
}
