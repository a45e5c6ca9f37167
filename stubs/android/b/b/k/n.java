/*
 * Stand-in for the support library's activity base class, under its compiled name b.b.k.n:
 * here it is the framework's Activity.
 */
package b.b.k;

import android.app.Activity;

public class n extends Activity {
}
