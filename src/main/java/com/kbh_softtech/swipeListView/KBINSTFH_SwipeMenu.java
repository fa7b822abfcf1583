package com.kbh_softtech.swipeListView;

// The menu of one swiped row
public class KBINSTFH_SwipeMenu {
    private int viewType;

    /**
     * viewType is the adapter's item view type at the swiped row's position.
     */
    public KBINSTFH_SwipeMenu(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }
}
