/*
 * Watches each touch gesture on the list. A press records where it began and which row it hit. A
 * mostly leftward drag past the system touch slop marks the gesture as a swipe and cancels the
 * list's own handling. Lifting the finger then reports the row to the listener, with a menu built
 * from the row's view type. Gestures that never become swipes pass unchanged to the ListView.
 */
package com.kbh_softtech.swipeListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ListView;

// A ListView whose rows, swiped to the left, hand their menu's first item (index 0) to the listener
public class KBINSTFH_SwipeMenuListView extends ListView {
    private OnMenuItemClickListener onMenuItemClickListener;
    /**
     * Distance in pixels a finger may move before it counts as a drag, scaled for the screen
     * density.
     */
    private int touchSlop;
    private float downX, downY;
    /**
     * Row under the press, or INVALID_POSITION when the press landed outside any row; a swipe only
     * starts on a real row.
     */
    private int touchPosition;
    private boolean swiping;

    public KBINSTFH_SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                touchPosition = pointToPosition((int) downX, (int) downY);
                swiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // A swipe needs a leftward move (negative dx) longer than both the slop and the
                // vertical move. With a slop of 8, dx -60 and dy 0 pass, while dx -60 and dy 70
                // stay a scroll.
                if (!swiping && touchPosition != INVALID_POSITION && -dx > touchSlop && -dx > Math.abs(ev.getY() - downY)) {
                    swiping = true;
                    // The row must not also take the gesture as a tap
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                // Once swiping, moves are consumed, so the list neither scrolls nor sees them.
                if (swiping) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (swiping) {
                    swiping = false;
                    if (onMenuItemClickListener != null) {
                        // The menu index is always 0, and the row's view type is read from the
                        // adapter, so an adapter must be set.
                        onMenuItemClickListener.onMenuItemClick(touchPosition, new KBINSTFH_SwipeMenu(getAdapter().getItemViewType(touchPosition)), 0);
                    }
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, KBINSTFH_SwipeMenu menu, int index);
    }
}
