/*
 * Turns a click into an IMEI check: the button stored at construction goes to getImeis, and the
 * result goes straight to checkImei.
 */
package com.app.kym.callbacks;

import android.view.View;

import com.app.cdot.KYM.MainActivity;

/**
 * Click on a SIM button: checks the IMEI of the slot that the button it was made with stands for.
 * Every SIM button of every layout uses this one listener.
 */
public class SimClickListener implements View.OnClickListener {

    private final MainActivity activity;
    /**
     * This stored view picks the slot; the view passed to onClick is ignored.
     */
    private final View simButton;

    public SimClickListener(MainActivity activity, View simButton) {
        this.activity = activity;
        this.simButton = simButton;
    }

    @Override
    public void onClick(View view) {
        activity.checkImei(activity.getImeis(simButton));
    }
}
