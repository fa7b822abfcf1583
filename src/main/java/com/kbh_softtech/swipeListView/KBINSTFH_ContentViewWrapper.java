package com.kbh_softtech.swipeListView;

import android.view.View;

// A row's view, and whether it was a recycled one
public class KBINSTFH_ContentViewWrapper {
    private View view;
    private boolean reusable;

    /**
     * Stores both values exactly as passed; getView hands back this same view.
     */
    public KBINSTFH_ContentViewWrapper(View view, boolean reusable) {
        this.view = view;
        this.reusable = reusable;
    }

    public View getView() {
        return view;
    }
}
