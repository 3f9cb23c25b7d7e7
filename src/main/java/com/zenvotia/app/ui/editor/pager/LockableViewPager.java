/*
 * A ViewPager that ignores touch while locked. Both touch hooks then return false without calling
 * ViewPager, so page swiping stops while child views still receive events. It starts unlocked.
 */
package com.zenvotia.app.ui.editor.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class LockableViewPager extends ViewPager {

    private boolean locked;

    public LockableViewPager(Context context, AttributeSet attrs){
        super(context, attrs);
        locked=false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !locked && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !locked && super.onTouchEvent(event);
    }

    public void setLocked(boolean locked) {
        this.locked=locked;
    }
}
