/*
 * Backs a list view of named checklist items, each row showing the item's name and a checkbox. The
 * adapter keeps a reference to the caller's list object, not a copy. Tapping a row flips the
 * checked flag in that same list, so the caller's items hold the user's choices. Rows are reused
 * through a holder stored in each view's tag.
 */
package com.obrebex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrebex.R;
import com.obrebex.adapter.itemproperty.CheckListItems;

import java.util.List;

public class CheckListAdpter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflator;
    /**
     * Must be non-null, because getCount and getView use it without a check.
     */
    private List<CheckListItems> checkListitems;

    public CheckListAdpter(Context c, List<CheckListItems> list) {

        mContext = c;

        inflator = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        checkListitems = list;

    }

    public int getCount() {

        return checkListitems.size();

    }

    public CheckListItems getItem(int position) {

        return checkListitems.get(position);

    }

    public long getItemId(int position) {

        // The position doubles as the row id, so ids follow where an item sits in the list, not
        // which item it is.
        return position;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View v = convertView;
        final MainListHolder holder;
        if (convertView == null) {
            holder = new MainListHolder();

            // Inflating with a null parent means the layout's root ignores its own layout
            // parameters.
            v = inflator.inflate(R.layout.check_list_items, null);

            holder.linearLayout = (LinearLayout) v.findViewById(R.id.checkListCkilk);
            holder.checkListname = (TextView) v.findViewById(R.id.txtvw1);

            holder.checkBox = (CheckBox) v.findViewById(R.id.checkBox);

            v.setTag(holder);

        } else {

            holder = (MainListHolder) v.getTag();

        }

        // Both branches are needed because a reused row still shows the checkbox state of the item
        // it showed before.
        if (checkListitems.get(position).isCheckListChecked()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        holder.checkListname.setText(checkListitems.get(position).getCheckListName());

        // Tapping the row toggles the item's checked state
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener is set again on every getView call, so a reused row drops its old
                // listener for another position. The checkbox and the list item are updated
                // together so the view and the data stay in step.
                if (!checkListitems.get(position).isCheckListChecked()) {
                    holder.checkBox.setChecked(true);
                    checkListitems.get(position).setCheckListChecked(true);
                } else {
                    holder.checkBox.setChecked(false);
                    checkListitems.get(position).setCheckListChecked(false);
                }

            }
        });
        return v;
    }

    class MainListHolder {

        private CheckBox checkBox;
        private TextView checkListname;
        private LinearLayout linearLayout;
    }

}
