package com.zenvotia.app.ui.photos.components;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid layout whose smooth scrolls stop with the target item at the start edge, not wherever it
 * first comes into view.
 */
public class StartSnapGridLayoutManager extends GridLayoutManager {
    private StartSnapScroller snapScroller;

    public StartSnapGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        snapScroller = new StartSnapScroller(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A scroller is meant to be started once, so each call gets a new one.
        snapScroller = new StartSnapScroller(recyclerView.getContext());
        snapScroller.setTargetPosition(position);
        startSmoothScroll(snapScroller);
    }

    private class StartSnapScroller extends LinearSmoothScroller {
        public StartSnapScroller(Context context) {
            super(context);
        }

        // Aligns the target item with the start of the list.
        @Override
        protected int getVerticalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }
}
