/*
 * Moves an offline-indicator LinearLayout in a CoordinatorLayout. It follows a snackbar upward,
 * and on vertical nested scrolls it animates translationY to 0 or out to translationOffset. The
 * isShowing and isHiding flags block a repeat animation in the same direction while one runs.
 * onStartNestedScroll clears the flags and sets translationOffset to the constructor's base value
 * plus the current bottom margin.
 */
package com.zenvotia.app.ui.main.components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import c.d.a.a.a;
import c.d.a.a.c_2;

import com.zenvotia.app.utils.DeviceUtils;
import com.google.android.material.snackbar.Snackbar;
import com.lordarex.zenvotia.R;

public class OfflineIndicatorBehavior extends CoordinatorLayout.Behavior<LinearLayout> {

    private boolean isShowing;
    private boolean isHiding;
    private int translationOffset;
    /**
     * Keeps the constructor offset so each scroll adds the bottom margin to a fixed base. Adding
     * to translationOffset itself would grow it by the margin on every scroll.
     */
    private int baseTranslationOffset;

    public OfflineIndicatorBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        translationOffset = 0;
        translationOffset = context.getResources().getDimensionPixelSize(R.dimen.fab_size_normal) + DeviceUtils.dpToPx(context, 32.0F);
        baseTranslationOffset = translationOffset;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, LinearLayout child, View dependency) {
        // Only snackbars are dependencies, so other siblings never move the indicator.
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    // Keeps the indicator above a showing snackbar
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, LinearLayout child,
                                          View dependency) {
        float translationY = androidx.core.g.u.B(dependency);
        // A 120 px snackbar with a read value of 0 lifts the indicator by 120 px; a read value of
        // 120 gives 0.
        float transY = - (dependency.getHeight() - translationY);
        child.setTranslationY(transY);
        // True reports to the CoordinatorLayout that the child moved.
        return true;
    }

    // Slides the indicator back in on upward scroll and out on downward scroll
    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, LinearLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // The threshold is 10 px each way; for example, a consumed delta of -8 is ignored and -12
        // starts the show animation.
        if (dyConsumed < -10) {
            // Skips starting another show while one is already animating.
            if (isShowing) {
                return;
            }
            isShowing = true;
            ObjectAnimator animator = ObjectAnimator.ofFloat(child, "translationY", 0);
            animator.setInterpolator(new c_2());
            animator.setDuration(150);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    isShowing = false;
                }
            });
            animator.start();
        } else if (dyConsumed > 10) {
            if (isHiding) {
                return;
            }
            isHiding = true;
            // The target includes the bottom margin added in onStartNestedScroll, so the indicator
            // clears its resting position.
            ObjectAnimator animator = ObjectAnimator.ofFloat(child, "translationY", translationOffset);
            animator.setInterpolator(new a());
            animator.setDuration(150);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Allows a later hide once this animation completes.
                    isHiding = false;
                }
            });
            animator.start();
        }

    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, LinearLayout child, View directTargetChild, View target, int nestedScrollAxes) {
        // The cast requires the indicator to be a direct child of the CoordinatorLayout.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        // Example: a base of 176 px with a 16 px margin gives 192 px, however many scrolls came
        // before.
        translationOffset = baseTranslationOffset + layoutParams.bottomMargin;
        isHiding = false;
        isShowing = false;
        // Accepts every nested scroll; only vertical consumption is acted on.
        return true;
    }

}
