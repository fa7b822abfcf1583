/*
 * Backs a list view of locales, showing each row's display name with a tick only on the chosen
 * position. The constructor copies the caller's list into a private backup. filter then rebuilds
 * the caller's list in place from that backup, so the list object the caller holds changes as the
 * user searches. Both setSelectedIndex and filter call notifyDataSetChanged so the list view
 * redraws.
 */
package com.mivolin.voicetotextspeechtotext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class KBINSTFH_LanguageAdapter extends BaseAdapter {
    Context context;
    /**
     * This is the same list object the caller passed in, not a copy. getCount, getItem and getView
     * all read it, and filter clears and refills it.
     */
    ArrayList<KBINSTFH_LocaleModel> localeModelArrayList;
    private LayoutInflater inflater;
    private int selectedIndex;
    /**
     * Full, unfiltered snapshot taken once in the constructor. filter always rebuilds from it, so
     * entries dropped by one search come back on the next.
     */
    private ArrayList<KBINSTFH_LocaleModel> arraylist = new ArrayList<>();

    @SuppressLint("WrongConstant")
    public KBINSTFH_LanguageAdapter(Context context, ArrayList<KBINSTFH_LocaleModel> localeModelArrayList) {
        this.context = context;
        this.localeModelArrayList = localeModelArrayList;
        this.arraylist.addAll(localeModelArrayList);
        // A value of -1 means no row is ticked, and getView checks for it before comparing
        // positions.
        selectedIndex = -1;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setSelectedIndex(int ind) {
        selectedIndex = ind;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return localeModelArrayList.size();
    }

    @Override
    public KBINSTFH_LocaleModel getItem(int position) {
        return localeModelArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Recycled row views carry their ViewHolder as a tag, so inflation and the findViewById
        // lookups run only when the list view has no view to reuse.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.kbinstfh_language_row_layout, null);
            holder.tv_language_name = view.findViewById(R.id.tv_language_name);
            holder.iv_tick_language = view.findViewById(R.id.iv_tick_language);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tv_language_name.setText(localeModelArrayList.get(position).getCountryName());
        if (selectedIndex != -1 && position == selectedIndex) {
            holder.iv_tick_language.setVisibility(View.VISIBLE);
        } else {
            holder.iv_tick_language.setVisibility(View.GONE);
        }
        return view;
    }

    private class ViewHolder {
        TextView tv_language_name;
        ImageView iv_tick_language;
    }

    // Filters the shown locales by country name
    public void filter(String charText) {
        // Case is folded on both sides, so typing "fra" matches a name containing "France". Empty
        // text restores the whole snapshot.
        charText = charText.toLowerCase();
        localeModelArrayList.clear();
        if (charText.length() == 0) {
            localeModelArrayList.addAll(arraylist);
        } else {
            for (KBINSTFH_LocaleModel countryItem : arraylist) {
                if (countryItem.getCountryName().toLowerCase().contains(charText)) {
                    localeModelArrayList.add(countryItem);
                }
            }
        }
        notifyDataSetChanged();
    }
}
