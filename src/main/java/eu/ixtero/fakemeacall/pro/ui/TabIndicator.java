/*
 * Builds and animates one handle of a sliding tab: an icon, a background image and a label, added
 * to the parent in that order so that the label is drawn on top. layoutViews must run before the
 * animation methods, because it records the side and the edge coordinate targetPosition that
 * slideOut and reset move toward. slideIn, slideOut and reset move only the background and the
 * label; the icon is faded in or hidden on its own. setState drives the pressed and active looks
 * and remembers the state so that refresh can apply it again.
 */
package eu.ixtero.fakemeacall.pro.ui;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import eu.ixtero.fakemeacall.pro.R;

final class TabIndicator {

    private final ImageView iconView;

    final ImageView backgroundView;

    final TextView labelView;

    /**
     * The edge passed to layoutViews for the chosen side (l, r, t or b); slideOut and reset
     * measure their offsets against it.
     */
    private int targetPosition;

    // 0 = normal, 1 = pressed, 2 = active
    private int state = 0;

    // 0 = left, 1 = right, 2 = top, other = bottom
    private int side = 4;

    /**
     * Optional colours, applied again after each text appearance change so that they win over the
     * style's colours.
     */
    ColorStateList textColors;

    TabIndicator(final ViewGroup parent, final int backgroundContentRes, final int labelRes, final int iconResId) {
        backgroundView = new ImageView(parent.getContext());
        backgroundView.setBackgroundResource(backgroundContentRes);
        backgroundView.setScaleType(ImageView.ScaleType.CENTER);
        backgroundView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        labelView = new TextView(parent.getContext());
        labelView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));
        labelView.setBackgroundResource(labelRes);
        labelView.setTextAppearance(parent.getContext(), R.style.TextAppearance_SlidingTabNormal);

        iconView = new ImageView(parent.getContext());
        iconView.setImageResource(iconResId);
        iconView.setScaleType(ImageView.ScaleType.CENTER);
        iconView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        iconView.setVisibility(View.INVISIBLE);

        parent.addView(iconView);
        parent.addView(backgroundView);
        parent.addView(labelView);
    }

    /**
     * Measures both views without limits so that getBackgroundWidth and getBackgroundHeight report
     * their natural size; call it before those getters.
     */
    public final void measureViews() {
        backgroundView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        labelView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

    /**
     * Places the views in a box of (r - l) by (b - t) using the intrinsic sizes of the background
     * and icon drawables, which must both be set. The label sits just outside the background, past
     * the edge of the chosen side; side 0 is left, 1 right, 2 top and any other value bottom.
     */
    final void layoutViews(int l, final int t, int r, final int b, final int side) {
        this.side = side;

        Drawable background = backgroundView.getBackground();
        int button_width = background.getIntrinsicWidth();
        int button_height = background.getIntrinsicHeight();

        Drawable icon = iconView.getDrawable();
        int icon_width = icon.getIntrinsicWidth();
        int icon_height = icon.getIntrinsicHeight();

        int width = r - l;
        int height = b - t;

        // Icon x positions on a horizontal track: with width 300, button 60 and icon 40,
        // left_offset = 200 - 40 + 30 = 190 and right_offset = 100 - 30 = 70.
        int left_offset = (int) (4f / 6f * width) - icon_width + button_width / 2;
        int right_offset = (int) (0.3333333F * width) - button_width / 2;

        int backgroundLeft = (width - button_width) / 2;
        int backgroundRight = backgroundLeft + button_width;

        if (side == 0 || side == 1) {
            int iconTop = (height - icon_height) / 2;
            int iconBottom = iconTop + icon_height;

            int backgroundTop = (height - button_height) / 2;
            int backgroundBottom = (height + button_height) / 2;

            if (side == 0) {
                backgroundView.layout(0, backgroundTop, button_width, backgroundBottom);
                iconView.layout(left_offset, iconTop, left_offset + icon_width, iconBottom);
                // The label spans a full width to the left of x 0, touching the left edge of the
                // background.
                labelView.layout(0 - width, backgroundTop, 0, backgroundBottom);

                // The left padding is the label width minus the text width, so the text ends right
                // against the background.
                float labelWidth = labelView.getPaint().measureText(labelView.getText().toString());
                int paddingLeft = (int) (labelView.getWidth() - labelWidth);
                labelView.setPadding(paddingLeft, labelView.getPaddingTop(), 0, labelView.getPaddingBottom());

                targetPosition = l;
            } else {
                backgroundView.layout(width - button_width, backgroundTop, width, backgroundBottom);
                labelView.layout(width, backgroundTop, width + width, backgroundBottom);
                iconView.layout(right_offset, iconTop, right_offset + icon_width, iconBottom);

                labelView.setGravity(Gravity.TOP);

                targetPosition = r;
            }
        } else {
            int iconLeft = (width - icon_width) / 2;
            int iconRight = (width + icon_width) / 2;
            // Vertical counterparts of the horizontal icon offsets, built the same way from the
            // height.
            int iconTopAbove = (int) (4f / 6f * height) + button_height / 2 - icon_height;
            int iconTopBelow = (int) (0.3333333F * height) - button_height / 2;

            if (side == 2) {
                backgroundView.layout(backgroundLeft, 0, backgroundRight, button_height);
                labelView.layout(backgroundLeft, 0 - height, backgroundRight, 0);
                iconView.layout(iconLeft, iconTopAbove, iconRight, iconTopAbove + icon_height);

                targetPosition = t;
            } else {
                backgroundView.layout(backgroundLeft, height - button_height, backgroundRight, height);
                labelView.layout(backgroundLeft, height, backgroundRight, height + height);
                iconView.layout(iconLeft, iconTopBelow, iconRight, iconTopBelow + icon_height);

                targetPosition = b;
            }
        }
    }

    /**
     * Shows the background and the label and moves both from one background size beyond their edge
     * back to their laid-out place in 250 ms; for side 0 they start one background width to the
     * left.
     */
    final void slideIn() {
        labelView.setVisibility(View.VISIBLE);
        backgroundView.setVisibility(View.VISIBLE);

        int deltaX = 0;
        int deltaY = 0;

        boolean horizontal = side == 0 || side == 1;

        if (horizontal) {
            if (side == 0) {
                deltaX = backgroundView.getWidth();
            } else {
                deltaX = -backgroundView.getWidth();
            }
        } else {
            if (side == 2) {
                deltaY = backgroundView.getHeight();
            } else {
                deltaY = -backgroundView.getHeight();
            }
        }

        // The same Animation object runs on both views.
        Animation slideIn = new TranslateAnimation(-deltaX, 0f, -deltaY, 0f);
        slideIn.setDuration(250L);

        backgroundView.startAnimation(slideIn);
        labelView.startAnimation(slideIn);
    }

    /**
     * Fades the icon from transparent to opaque over 500 ms and leaves it visible.
     */
    final void fadeInIcon() {
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(500L);
        iconView.startAnimation(fadeIn);
        iconView.setVisibility(View.VISIBLE);
    }

    /**
     * Moves the background and the label until their inward edge reaches targetPosition: for side
     * 0, with the background at 0..60 and l = 0, deltaX = 0 - 60 = -60. fillAfter keeps them drawn
     * at the end point, because their layout itself does not change.
     */
    final void slideOut() {
        int deltaX = 0;
        int deltaY = 0;
        boolean horizontal = side == 0 || side == 1;

        if (horizontal) {
            if (side == 0) {
                deltaX = targetPosition - backgroundView.getRight();
            } else {
                deltaX = targetPosition - backgroundView.getLeft();
            }
        } else {
            if (side == 2) {
                deltaY = targetPosition - backgroundView.getBottom();
            } else {
                deltaY = targetPosition - backgroundView.getTop();
            }
        }

        Animation slideOut = new TranslateAnimation(0f, deltaX, 0f, deltaY);
        slideOut.setDuration(250L);
        slideOut.setFillAfter(true);
        backgroundView.startAnimation(slideOut);
        labelView.startAnimation(slideOut);
        // The icon is hidden at once, without any animation.
        iconView.setVisibility(View.INVISIBLE);
    }

    /**
     * Undoes a slide. It restores the normal state and visibility, then moves the background and
     * label by offsets so that their outer edge lines up with targetPosition. Last it clears the
     * animations, so no fill-after translation stays on top of the new position.
     */
    final void reset() {
        labelView.setTextAppearance(labelView.getContext(), R.style.TextAppearance_SlidingTabNormal);
        setState(0);

        labelView.setVisibility(View.VISIBLE);
        backgroundView.setVisibility(View.VISIBLE);
        iconView.setVisibility(View.INVISIBLE);

        int deltaX = 0;
        int deltaY = 0;
        boolean horizontal = (side == 0 || side == 1);

        if (horizontal) {
            if (side == 0) {
                deltaX = targetPosition - backgroundView.getLeft();
            } else {
                deltaX = targetPosition - backgroundView.getRight();
            }
        } else {
            if (side == 2) {
                deltaY = targetPosition - backgroundView.getTop();
            } else {
                deltaY = targetPosition - backgroundView.getBottom();
            }
        }

        if (horizontal) {
            labelView.offsetLeftAndRight(deltaX);
            backgroundView.offsetLeftAndRight(deltaX);
        } else {
            labelView.offsetTopAndBottom(deltaY);
            backgroundView.offsetTopAndBottom(deltaY);
        }

        labelView.clearAnimation();
        backgroundView.clearAnimation();
        iconView.clearAnimation();
    }

    /**
     * Starts animations supplied by the caller on the background and the label; the icon is left
     * alone.
     */
    public final void startAnimations(Animation bgAnim, Animation textAnim) {
        backgroundView.startAnimation(bgAnim);
        labelView.startAnimation(textAnim);
    }

    /**
     * State 1 sets the pressed state. State 2 puts state_active on stateful backgrounds and uses
     * the active text style. Any other value uses the normal style.
     */
    final void setState(final int tabState) {
        labelView.setPressed(tabState == 1);
        backgroundView.setPressed(tabState == 1);

        if (tabState == 2) {
            final int activeState[] = new int[1];
            activeState[0] = android.R.attr.state_active;

            if (labelView.getBackground().isStateful()) {
                labelView.getBackground().setState(activeState);
            }

            if (backgroundView.getBackground().isStateful()) {
                backgroundView.getBackground().setState(activeState);
            }

            labelView.setTextAppearance(labelView.getContext(), R.style.TextAppearance_SlidingTabActive);
        } else {
            labelView.setTextAppearance(labelView.getContext(), R.style.TextAppearance_SlidingTabNormal);
        }

        // Comes after setTextAppearance so that the custom colours override the style.
        if (textColors != null) {
            labelView.setTextColor(textColors);
        }

        state = tabState;
    }

    /**
     * Applies the stored state again, for instance after textColors was set.
     */
    public final void refresh() {
        setState(state);
    }

    /**
     * Only valid after measureViews has run.
     */
    public final int getBackgroundWidth() {
        return backgroundView.getMeasuredWidth();
    }

    public final int getBackgroundHeight() {
        return backgroundView.getMeasuredHeight();
    }

    final void setLabelText(final int resid) {
        labelView.setText(resid);
    }

    final void setIconResource(final int resid) {
        iconView.setImageResource(resid);
    }

    final void setLabelBackground(final int resid) {
        labelView.setBackgroundResource(resid);
    }

    /**
     * Replaces the drawable behind the background view; setBackgroundIcon below sets its image
     * content instead.
     */
    final void setBackgroundRes(final int resid) {
        backgroundView.setBackgroundResource(resid);
    }

    final void setBackgroundIcon(final int resid) {
        backgroundView.setImageResource(resid);
    }

    /**
     * Clearing first stops a running fade-in, which would otherwise keep the icon drawn.
     */
    public final void hideIcon() {
        iconView.clearAnimation();
        iconView.setVisibility(View.INVISIBLE);
    }

}
