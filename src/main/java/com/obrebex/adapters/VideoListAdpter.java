/*
 * Backs a list with an array of strings. Each row comes from video_list_row, and its text view
 * shows the string at that position. getItem and getView read the same array, so they stay in
 * step.
 */
package com.obrebex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrebex.R;

public class VideoListAdpter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflator;
    private String[] listItems;

    public VideoListAdpter(Context c, String[] items) {

        mContext = c;

        inflator = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        listItems = items;

    }

    public int getCount() {

        return listItems.length;

    }

    public String getItem(int position) {

        return listItems[position];

    }

    /**
     * The position doubles as the id, so an id names a row only for as long as the array keeps its
     * order.
     */
    public long getItemId(int position) {

        return position;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;
        // Only a new row is inflated. A recycled convertView already has the layout and just gets
        // new text below.
        if (convertView == null) {
            v = inflator.inflate(R.layout.video_list_row, parent, false);
        }
        ((TextView) v.findViewById(R.id.video_list_row_text)).setText(listItems[position]);
        return v;
    }

}
