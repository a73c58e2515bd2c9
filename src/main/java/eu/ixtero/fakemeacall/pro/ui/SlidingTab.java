package eu.ixtero.fakemeacall.pro.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import eu.ixtero.fakemeacall.pro.R;

/**
 * Slide-to-answer control: one TabIndicator at each end of a bar. Dragging the left tab across its
 * target answers, dragging the right one across its target declines; a release before that puts
 * both tabs back.
 */
public final class SlidingTab extends ViewGroup {

    public static final int LEFT_HANDLE = 0;

    public static final int RIGHT_HANDLE = 1;

    public interface OnTriggerListener {
        void onTrigger(View v, int whichHandle);
    }

    private final TabIndicator leftTab;

    private final TabIndicator rightTab;

    /**
     * Reused by tabAt, so touches allocate no new Rect.
     */
    private final Rect hitRect = new Rect();

    // The tab under the finger, or null.
    private TabIndicator grabbedTab = null;

    // Distance from the grabbed tab's left edge to the finger.
    private float grabOffset;

    /**
     * Never cleared, so once a tab has triggered every later press is refused.
     */
    private boolean triggered = false;

    private OnTriggerListener onTriggerListener;

    public SlidingTab(final Context context) {
        super(context);
        leftTab = new TabIndicator(this, R.drawable.slider_tab_answer, R.drawable.slider_bar_answer,
                R.drawable.slider_target_answer);
        leftTab.setLabelText(R.string.label_answer);
        rightTab = new TabIndicator(this, R.drawable.slider_tab_decline, R.drawable.slider_bar_decline,
                R.drawable.slider_target_decline);
        rightTab.setLabelText(R.string.label_decline);
    }

    public final void setOnTriggerListener(final OnTriggerListener listener) {
        onTriggerListener = listener;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        leftTab.measureViews();
        rightTab.measureViews();
        // The wanted width is both tab backgrounds side by side. The height is the taller of the
        // two.
        setMeasuredDimension(
                resolveSize(leftTab.getBackgroundWidth() + rightTab.getBackgroundWidth(), widthMeasureSpec),
                resolveSize(Math.max(leftTab.getBackgroundHeight(), rightTab.getBackgroundHeight()),
                        heightMeasureSpec));
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        // In this view's own coordinates, so the tabs' home edges are 0 and the width.
        leftTab.layoutViews(0, 0, r - l, b - t, 0);
        rightTab.layoutViews(0, 0, r - l, b - t, 1);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        final float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // ACTION_DOWN returns false after a trigger or outside both tabs, so the rest of
                // that gesture is not delivered here.
                grabbedTab = triggered ? null : tabAt((int) x, (int) event.getY());
                if (grabbedTab == null) {
                    return false;
                }
                // Keeps the finger at the same point on the tab while it is dragged.
                grabOffset = x - grabbedTab.backgroundView.getLeft();
                grabbedTab.setState(1);
                grabbedTab.fadeInIcon();
                return true;
            case MotionEvent.ACTION_MOVE:
                // After a trigger grabbedTab is null, so later moves do nothing.
                if (grabbedTab != null) {
                    moveGrabbedTab(x);
                    // The targets that layoutViews places: two thirds of the width for the left
                    // tab, one third for the right one.
                    if (grabbedTab == leftTab ? x >= getWidth() * 2f / 3f : x <= getWidth() / 3f) {
                        // The test is on the finger, not the tab's edge. With a width of 600, the
                        // left tab triggers at x ≥ 400 and the right tab at x ≤ 200.
                        trigger();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (grabbedTab != null) {
                    grabbedTab = null;
                    // Only a release before a trigger gets here. After a trigger grabbedTab is
                    // already null, so the slid-out tab stays put.
                    leftTab.reset();
                    rightTab.reset();
                }
                return true;
            default:
                return true;
        }
    }

    private TabIndicator tabAt(final int x, final int y) {
        // Hit rects are in this view's coordinates, the same as the event's x and y. The left tab
        // is tested first.
        leftTab.backgroundView.getHitRect(hitRect);
        if (hitRect.contains(x, y)) {
            return leftTab;
        }
        rightTab.backgroundView.getHitRect(hitRect);
        return hitRect.contains(x, y) ? rightTab : null;
    }

    /**
     * Places the grabbed tab, and its label beside it, under the finger within the bar; the
     * position is absolute, so a layout pass in between does not throw it off.
     */
    private void moveGrabbedTab(final float x) {
        final View tab = grabbedTab.backgroundView;
        // Clamped within the bar. With a width of 600, a tab 150 wide, a finger at 700 and an
        // offset of 20, left = min(450, 680) = 450.
        final int left = (int) Math.max(0, Math.min(getWidth() - tab.getWidth(), x - grabOffset));
        // offsetLeftAndRight moves by a relative amount, so the distance from the current left is
        // passed.
        final int delta = left - tab.getLeft();
        tab.offsetLeftAndRight(delta);
        grabbedTab.labelView.offsetLeftAndRight(delta);
        invalidate();
    }

    private void trigger() {
        final TabIndicator tab = grabbedTab;
        // Cleared and flagged before the listener runs, so that no further move can trigger again.
        grabbedTab = null;
        triggered = true;
        tab.setState(2);
        tab.slideOut();
        if (onTriggerListener != null) {
            onTriggerListener.onTrigger(this, tab == leftTab ? LEFT_HANDLE : RIGHT_HANDLE);
        }
    }

}
