/*
 * Scrolling by touch can be switched off with setEnableScrolling(false) and starts enabled. While
 * it is off, both touch hooks return false without reaching ScrollView, so child views still get
 * touches but the view itself never scrolls by drag.
 */
package com.zenvotia.app.ui.editor.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class LockableScrollView extends ScrollView {

    private boolean scrollingEnabled;

    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollingEnabled = true;
    }

    public boolean getScrollingEnabled() {
        return scrollingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The && short-circuits, so while scrolling is off ScrollView never sees the event and
        // keeps no drag state from it.
        return getScrollingEnabled() && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return getScrollingEnabled() && super.onTouchEvent(ev);
    }

    public void setEnableScrolling(boolean scrollingEnabled) {
        this.scrollingEnabled = scrollingEnabled;
    }
}
