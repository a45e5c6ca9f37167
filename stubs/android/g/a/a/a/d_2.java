/*
 * Stand-in for the tap-target prompt library (compiled name g.a.a.a.d_2): a plain overlay on the
 * activity's window that dims the screen, rings the target view and shows the prompt's texts.
 * A tap on the target reports state 4 (finished), a tap elsewhere state 8; either removes it.
 */
package g.a.a.a;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class d_2 extends View {

    /** Hears the prompt's states. */
    public interface h {
        void a(d_2 prompt, int state);
    }

    /** Builds a prompt for the activity. */
    public static class g_2 {
        private final Activity activity;
        private int target;
        /** Primary and secondary texts. */
        public CharSequence e;
        public CharSequence f;
        /** Kept as the app sets it: this overlay takes every touch, on the target or not. */
        public boolean r;
        /** The state listener. */
        public h s;

        public g_2(Activity activity) {
            this.activity = activity;
        }

        /** The id of the view that the prompt points at. */
        public g_2 a(int id) {
            target = id;
            return this;
        }

        /** Shows the prompt over the activity's window. */
        public d_2 b() {
            d_2 prompt = new d_2(this);
            ((ViewGroup) activity.getWindow().getDecorView()).addView(prompt,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return prompt;
        }
    }

    private final g_2 builder;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    d_2(g_2 builder) {
        super(builder.activity);
        this.builder = builder;
        setContentDescription(builder.f == null ? builder.e : builder.e + " / " + builder.f);
    }

    /** The target's bounds in this overlay's coordinates. */
    private Rect targetBounds() {
        View target = builder.activity.findViewById(builder.target);
        int[] mine = new int[2];
        int[] its = new int[2];
        getLocationInWindow(mine);
        target.getLocationInWindow(its);
        int left = its[0] - mine[0];
        int top = its[1] - mine[1];
        return new Rect(left, top, left + target.getWidth(), top + target.getHeight());
    }

    /**
     * Draws the whole prompt at once with no animation, where the library reveals it with an
     * animation.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Rect target = targetBounds();
        float density = getResources().getDisplayMetrics().density;
        canvas.drawColor(0xCC1A237E);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * density);
        canvas.drawCircle(target.exactCenterX(), target.exactCenterY(),
                Math.max(target.width(), target.height()) * 0.65f, paint);
        SpannableStringBuilder text = new SpannableStringBuilder(builder.e);
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), 0);
        if (builder.f != null) {
            text.append("\n").append(builder.f);
        }
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(18 * density);
        int margin = (int) (16 * density);
        StaticLayout lines = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, getWidth() - 2 * margin).build();
        boolean below = target.centerY() < getHeight() / 2;
        canvas.translate(margin, below ? target.bottom + margin * 2 : target.top - margin * 2 - lines.getHeight());
        lines.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            boolean onTarget = targetBounds().contains((int) event.getX(), (int) event.getY());
            ((ViewGroup) getParent()).removeView(this);
            if (builder.s != null) {
                // No other state ever reaches the listener, where the library also reports states
                // while the prompt reveals, is pressed and dismisses.
                builder.s.a(this, onTarget ? 4 : 8);
            }
        }
        return true;
    }
}
