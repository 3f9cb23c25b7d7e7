package com.zenvotia.app.ui.timeline.components;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.lordarex.zenvotia3.R;

/**
 * Linear layout manager that takes into account headers when scrolling.
 */
public class HeadersAwareLinearLayoutManager extends LinearLayoutManager {

    /**
     * A new scroller instance is created for every smoothScrollToPosition call, since a
     * scroller cannot be started again once it has been used.
     */
    private HeaderSmoothScroller smoothScroller;

    public HeadersAwareLinearLayoutManager(Context context) {
        super(context);
        smoothScroller = new HeaderSmoothScroller(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        smoothScroller = new HeaderSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    /**
     * A header aware smooth scroller for the linear layout manager
     */
    private class HeaderSmoothScroller extends LinearSmoothScroller {

        private int headerHeight;

        public HeaderSmoothScroller(Context context) {
            super(context);
            // Read once, in pixels, when the scroller is built; a dimension that changes later is
            // not picked up.
            headerHeight = context.getResources().getDimensionPixelSize(R.dimen.timeline_header_height);
        }

        @Override
        public int calculateDyToMakeVisible(View view, int snapPref) {
            // Shifts the superclass result by the header height; for example, 120 with a 48 px
            // header gives 168.
            return super.calculateDyToMakeVisible(view, snapPref) + headerHeight;
        }

        @Override
        protected int getVerticalSnapPreference() {
            // -1 snaps the target item to the start
            return -1;
        }
    }
}
