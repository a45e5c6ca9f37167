/*
 * Turns OK on the dialog into two steps: dismissing it, then re-enabling the main screen's buttons
 * through the activity the task gives.
 */
package com.app.kym.callbacks;

import android.content.DialogInterface;

import com.app.cdot.KYM.MainActivity;

/**
 * OK on a lookup's result dialog, valid or not: closes it and gives the screen back, whose buttons
 * the lookup left disabled.
 */
public class ImeiAlertOkListener implements DialogInterface.OnClickListener {

    /**
     * Kept only so the activity can be reached through getActivity when the click happens.
     */
    private final MainActivity.ImeiCheckTask task;

    public ImeiAlertOkListener(MainActivity.ImeiCheckTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        task.getActivity().setButtonsEnabled(true);
    }
}
