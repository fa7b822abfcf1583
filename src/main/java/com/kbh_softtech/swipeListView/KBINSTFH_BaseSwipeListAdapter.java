/*
 * Adapters for swipe lists build each row through getViewAndReusable, which returns a wrapper;
 * getView unwraps it and hands only the row's view to the list.
 */
package com.kbh_softtech.swipeListView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class KBINSTFH_BaseSwipeListAdapter extends BaseAdapter {

    public abstract KBINSTFH_ContentViewWrapper getViewAndReusable(int position, View convertView, ViewGroup parent);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getViewAndReusable(position, convertView, parent).getView();
    }
}
