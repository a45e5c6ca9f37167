/*
 * Stand-in for the support library's alert dialog (compiled name b.b.k.k) and its builder k.a,
 * built on the framework's AlertDialog.
 */
package b.b.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class k extends AlertDialog {

    protected k(Context context, int theme) {
        super(context, theme);
    }

    /** What the builder collects, under the compiled field names that the app sets. */
    public static class Params {
        public final Context context;
        public final int theme;
        /** Custom title view. */
        public View g;
        /** Message. */
        public CharSequence h;
        /** Positive button text and listener. */
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        /** Negative button text and listener. */
        public CharSequence k;
        public DialogInterface.OnClickListener l;
        /** Cancelable. */
        public boolean m = true;
        /** Custom view: layout id, or the view itself, and whether its spacing is given (then none). */
        public int s;
        public View t;
        public boolean u;

        Params(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }
    }

    public static class a {
        public final Params a;

        public a(Context context) {
            this(context, 0);
        }

        public a(Context context, int theme) {
            a = new Params(context, theme);
        }

        /** Creates the dialog from the collected parameters. */
        public k a() {
            k dialog = new k(a.context, a.theme);
            if (a.g != null) {
                dialog.setCustomTitle(a.g);
            }
            if (a.h != null) {
                dialog.setMessage(a.h);
            }
            if (a.i != null) {
                dialog.setButton(BUTTON_POSITIVE, a.i, a.j);
            }
            if (a.k != null) {
                dialog.setButton(BUTTON_NEGATIVE, a.k, a.l);
            }
            View view = a.t != null ? a.t : a.s != 0 ? View.inflate(a.context, a.s, null) : null;
            if (view != null) {
                // Here u zeroes all spacing; the library's builder uses the four spacing values
                // stored with the view.
                if (a.u) {
                    dialog.setView(view, 0, 0, 0, 0);
                } else {
                    dialog.setView(view);
                }
            }
            dialog.setCancelable(a.m);
            return dialog;
        }

        /** Creates the dialog and shows it. */
        public k b() {
            k dialog = a();
            dialog.show();
            return dialog;
        }
    }
}
