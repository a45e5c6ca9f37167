/*
 * Stand-in for the material library's SnackbarContentLayout: the bar's message and its action
 * button, side by side.
 */
package com.google.android.material.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SnackbarContentLayout extends LinearLayout {

    /**
     * Only this package reaches it; the library's class gives the message through getMessageView,
     * which this stub lacks.
     */
    final TextView message;
    private final Button action;

    public SnackbarContentLayout(Context context) {
        super(context);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding / 2, padding / 2);
        setGravity(android.view.Gravity.CENTER_VERTICAL);
        message = new TextView(context);
        message.setTextColor(Color.WHITE);
        addView(message, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        action = new Button(context);
        action.setBackgroundColor(Color.TRANSPARENT);
        action.setVisibility(GONE);
        addView(action);
    }

    public Button getActionView() {
        return action;
    }
}
