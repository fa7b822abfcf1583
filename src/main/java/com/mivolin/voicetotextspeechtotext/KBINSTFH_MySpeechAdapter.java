/*
 * Adapter for the swipe list. Each row shows a recording's title, its duration, and a time label
 * worked out by comparing the stored "dd/MM/yyyy HH:mm:ss" date with the current time. Row views
 * are reused through a ViewHolder kept in the view tag. The returned wrapper tells the list
 * whether the view was a recycled one.
 */
package com.mivolin.voicetotextspeechtotext;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kbh_softtech.swipeListView.KBINSTFH_BaseSwipeListAdapter;
import com.kbh_softtech.swipeListView.KBINSTFH_ContentViewWrapper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class KBINSTFH_MySpeechAdapter extends KBINSTFH_BaseSwipeListAdapter {
    /**
     * 24 * 3600 * 1000 = 86,400,000 ms, small enough for int arithmetic before widening; the check
     * for two days doubles it in long.
     */
    public static final long MILLIS_PER_DAY = 24 * 3600 * 1000;
    List<KBINSTFH_RecordingModel> recordingModelList;
    Context context;
    private LayoutInflater inflater;

    public KBINSTFH_MySpeechAdapter(Context context, List<KBINSTFH_RecordingModel> recordingModelList) {
        this.context = context;
        this.recordingModelList = recordingModelList;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return recordingModelList.size();
    }

    @Override
    public KBINSTFH_RecordingModel getItem(int position) {
        return recordingModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids move when rows before them are deleted.
        return position;
    }



    @Override
    public KBINSTFH_ContentViewWrapper getViewAndReusable(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Set to true only when a recycled convertView is reused, and passed on in the wrapper.
        boolean isReusable = false;
        KBINSTFH_RecordingModel recordingModel = recordingModelList.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.kbinstfh_myspeeches_row_layout, null);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            holder.tv_title = convertView.findViewById(R.id.tv_title);
            holder.tv_duration = convertView.findViewById(R.id.tv_duration);
            convertView.setTag(holder);
        } else {
            isReusable = true;
            holder = (ViewHolder) convertView.getTag();
        }
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

        Date now = new Date(), recordingDate = null, currentDate = null;
        try {
            recordingDate = formatter.parse(recordingModel.getDate());
            // Formatting and then parsing the current time drops its milliseconds, so both dates
            // have whole-second precision.
            currentDate = formatter.parse(formatter.format(now));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Older than two days: full date; older than one day: "Yesterday"; otherwise only the time
        if (Math.abs(currentDate.getTime() - recordingDate.getTime()) > (MILLIS_PER_DAY * 2)) {
            holder.tv_time.setText(recordingModel.getDate());
        } else if ((Math.abs(currentDate.getTime() - recordingDate.getTime()) > MILLIS_PER_DAY)) {
            holder.tv_time.setText("Yesterday");
        } else {
            try {
                DateFormat f = new SimpleDateFormat("HH:mm:ss");
                DateFormat f2 = new SimpleDateFormat("hh:mm:ss a");
                // Takes the time after the space and turns it to 12-hour form, for example
                // 14:05:09 becomes 02:05:09 PM under an English default locale.
                holder.tv_time.setText(f2.format(f.parse(recordingModel.getDate().split(" ")[1])));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        holder.tv_title.setText(recordingModel.getTitle());
        holder.tv_duration.setText(recordingModel.getDuration());
        return new KBINSTFH_ContentViewWrapper(convertView, isReusable);
    }

    /**
     * Holds the row's three TextViews so that findViewById runs only when a new row is inflated.
     */
    private class ViewHolder {
        TextView tv_time, tv_title, tv_duration;
    }
}
