/*
 * The interception below records where each gesture starts and compares later moves against that
 * point.
 */
package com.sj33333.wisdomtown.ronggui.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** A SwipeRefreshLayout that leaves horizontal drags to its parents, such as a ViewPager. */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * Where the current gesture went down, kept between calls so each ACTION_MOVE can be measured
     * against it.
     */
    private float startX;
    private float startY;

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // ACTION_DOWN only stores the start point and still goes to the superclass, which needs
        // the down event to track a later pull.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startX = event.getX();
            startY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getX() - startX) > Math.abs(event.getY() - startY)) {
            // A move counts as sideways when the x distance exceeds the y distance. From (10,10),
            // a move to (300,40) gives 290 against 30 and is not intercepted. A tie falls through
            // to the superclass.
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }
}
