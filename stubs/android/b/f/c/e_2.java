/*
 * Stand-in for the constraint layout library's constraint set (compiled name b.f.c.e_2): each
 * view's size and anchors, copied from a ConstraintLayout, changed, and applied back to it.
 */
package b.f.c;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.HashMap;
import java.util.Map;

public class e_2 {

    private final Map<Integer, ConstraintLayout.LayoutParams> constraints = new HashMap<>();

    /** Clones the layout parameters of the layout's children that have ids. */
    public void d(ConstraintLayout layout) {
        constraints.clear();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            // Children without ids are skipped here; the library's clone throws for them.
            if (child.getId() != View.NO_ID) {
                constraints.put(child.getId(),
                        new ConstraintLayout.LayoutParams((ConstraintLayout.LayoutParams) child.getLayoutParams()));
            }
        }
    }

    /** Anchors the side of a view to the side of another view, id 0 being the parent. */
    public void e(int id, int side, int otherId, int otherSide, int margin) {
        ConstraintLayout.LayoutParams params = get(id);
        params.target[side] = otherId;
        params.targetSide[side] = otherSide;
        params.margin[side] = margin;
    }

    /** Width of the view, or -1 to match the parent, -2 to wrap the content. */
    public void f(int id, int width) {
        get(id).width = width;
    }

    /** Height of the view, as f gives its width. */
    public void g(int id, int height) {
        get(id).height = height;
    }

    /** Applies the set to the layout's children. */
    public void c(ConstraintLayout layout, boolean applyToAll) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            ConstraintLayout.LayoutParams params = constraints.get(child.getId());
            if (params != null) {
                // Only layout parameters are set here; the library's set also applies visibility,
                // alpha and transforms.
                child.setLayoutParams(new ConstraintLayout.LayoutParams(params));
            }
        }
    }

    private ConstraintLayout.LayoutParams get(int id) {
        ConstraintLayout.LayoutParams params = constraints.get(id);
        if (params == null) {
            params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT);
            constraints.put(id, params);
        }
        return params;
    }
}
