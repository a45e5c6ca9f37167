/*
 * Stand-in for the constraint layout library's ConstraintLayout: a FrameLayout that places its
 * XML children by gravity and margins, and places each child that carries constraints (from the
 * constraint set b.f.c.e_2) against the parent or its sibling views. Views linked to each other
 * in both directions form a chain, spread evenly between the chain's outer anchors; a single
 * view anchored on both sides is centred between them.
 */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import b.f.c.e_2;

/**
 * Extends FrameLayout in this stub, whereas the library's ConstraintLayout extends ViewGroup;
 * measuring is FrameLayout's, so child sizes never depend on constraints.
 */
public class ConstraintLayout extends FrameLayout {

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Applies the set to the children at once; null keeps the constraints that they carry. */
    public void setConstraintSet(e_2 set) {
        // Here the set is applied as soon as it is given; the library instead keeps the set and
        // applies it during its next measure pass.
        if (set != null) {
            set.c(this, true);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        List<Map<View, Integer>> starts = new ArrayList<>();
        for (int axis = 0; axis < 2; axis++) {
            Map<View, Integer> placed = new HashMap<>();
            for (int i = 0; i < getChildCount(); i++) {
                start(getChildAt(i), axis, placed);
            }
            starts.add(placed);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).constrained()) {
                int x = starts.get(0).get(child);
                int y = starts.get(1).get(child);
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            }
        }
    }

    /** The child's left (axis 0) or top (axis 1) edge, placing the views that it hangs on first. */
    private int start(View view, int axis, Map<View, Integer> placed) {
        Integer known = placed.get(view);
        if (known != null) {
            return known;
        }
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        int low = axis == 0 ? 1 : 3;
        int high = low + 1;
        if (!params.has(low) && !params.has(high)) {
            // A child with no anchor on this axis keeps the gravity and margin position
            // FrameLayout gave it; in the library such a child goes to the parent's start edge.
            int current = axis == 0 ? view.getLeft() : view.getTop();
            placed.put(view, current);
            return current;
        }
        // Walk back to the head of the chain that the view belongs to, then collect the chain.
        View head = view;
        for (View previous = linked(head, low); previous != null && linked(previous, high) == head; ) {
            head = previous;
            previous = linked(head, low);
        }
        List<View> chain = new ArrayList<>();
        int size = 0;
        for (View member = head; member != null && !chain.contains(member); ) {
            chain.add(member);
            size += axis == 0 ? member.getMeasuredWidth() : member.getMeasuredHeight();
            View next = linked(member, high);
            member = next != null && linked(next, low) == member ? next : null;
        }
        View tail = chain.get(chain.size() - 1);
        LayoutParams first = (LayoutParams) head.getLayoutParams();
        LayoutParams last = (LayoutParams) tail.getLayoutParams();
        Integer from = first.has(low) ? edge(first, low, axis, placed) + first.margin[low] : null;
        Integer to = last.has(high) ? edge(last, high, axis, placed) - last.margin[high] : null;
        // Only the spread style without bias is modelled here: leftover space splits into size
        // plus one equal gaps. The library also reads bias and other chain styles.
        int gap = from != null && to != null ? (to - from - size) / (chain.size() + 1) : 0;
        int position = from != null ? from + gap : to - size;
        for (View member : chain) {
            placed.put(member, position);
            position += (axis == 0 ? member.getMeasuredWidth() : member.getMeasuredHeight()) + gap;
        }
        return placed.get(view);
    }

    /** The sibling view that the side is anchored to, or null for the parent or no anchor. */
    private View linked(View view, int side) {
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        return params.has(side) && params.target[side] != 0 ? findViewById(params.target[side]) : null;
    }

    /** Where the anchor of the given side of a child lies on the axis. */
    private int edge(LayoutParams params, int side, int axis, Map<View, Integer> placed) {
        int targetSide = params.targetSide[side];
        boolean far = targetSide == 2 || targetSide == 4;
        if (params.target[side] == 0) {
            return far ? (axis == 0 ? getWidth() : getHeight()) : 0;
        }
        View target = findViewById(params.target[side]);
        int start = start(target, axis, placed);
        return far ? start + (axis == 0 ? target.getMeasuredWidth() : target.getMeasuredHeight()) : start;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof FrameLayout.LayoutParams
                ? new LayoutParams((FrameLayout.LayoutParams) params) : new LayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof LayoutParams;
    }

    /** A child's size and gravity, and per side (1 left, 2 right, 3 top, 4 bottom) its anchor. */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        /** The anchored view's id, 0 for the parent. */
        public final int[] target = new int[5];
        /** The anchored side of that view, 0 where the side has no anchor. */
        public final int[] targetSide = new int[5];
        public final int[] margin = new int[5];

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(FrameLayout.LayoutParams source) {
            super(source);
            if (source instanceof LayoutParams) {
                LayoutParams constrained = (LayoutParams) source;
                System.arraycopy(constrained.target, 0, target, 0, 5);
                System.arraycopy(constrained.targetSide, 0, targetSide, 0, 5);
                System.arraycopy(constrained.margin, 0, margin, 0, 5);
            }
        }

        public boolean has(int side) {
            return targetSide[side] != 0;
        }

        public boolean constrained() {
            return has(1) || has(2) || has(3) || has(4);
        }
    }
}
