/*
 * Lists saved reports, showing each patient's full name and creation date in a reused row whose
 * views are cached in a holder kept in the view tag. A null list is treated as empty for the row
 * count.
 */
package com.obrebex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrebex.R;
import com.obrebex.adapter.itemproperty.ReportsItems;

import java.util.List;

public class ReprotsListAdapter extends BaseAdapter {
    
    Context applicationContext;
    List<ReportsItems> draftmodellist;

    public ReprotsListAdapter(Context applicationContext, final List<ReportsItems> draftmodellist) {
        this.applicationContext = applicationContext;
        this.draftmodellist = draftmodellist;
    }

    @Override
    public int getCount() {
        return draftmodellist == null ? 0 : draftmodellist.size();
    }

    @Override
    public void notifyDataSetChanged() {

        super.notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {

        return position;
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        LayoutInflater inflater = (LayoutInflater) applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder view;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.draft_custom_socialadapter, null);
            view = new ViewHolder();

            view.draft_message_text = (TextView) convertView.findViewById(R.id.draft_message_text);
            view.txt_draft_date = (TextView) convertView.findViewById(R.id.txt_draftdate);

            convertView.setTag(view);
        } else {
            view = (ViewHolder) convertView.getTag();
        }

        // A null name part shows as the text "null", because StringBuilder.append writes null that
        // way. The first and last names are joined with one space.
        view.draft_message_text.setText(new StringBuilder().append(draftmodellist.get(position).getPatientFname()).append(" ").append(draftmodellist.get(position).getPatientLname()).toString());

        // Created date comes as "yyyy-MM-dd time"; shown as dd-MM-yyyy
        String date_time = draftmodellist.get(position).getPatientCreatedDate().trim();
        // The trimmed value must contain a space, and its first part must contain two hyphens.
        // Otherwise indexing the split arrays throws ArrayIndexOutOfBoundsException. Only the part
        // before the first space is displayed.
        String[] dateandTime = date_time.split(" ");
        String date = dateandTime[0];
        String time = dateandTime[1];
        String dt = date.trim();
        String[] dates = dt.split("-");
        String fYear = dates[0];
        String fMonth = dates[1];
        String fday = dates[2];

        // The parts are reordered as plain text, with no padding or range check. For example, the
        // date part A-B-C is shown as C-B-A.
        view.txt_draft_date.setText(new StringBuilder().append(fday).append("-").append(fMonth).append("-").append(fYear).toString());

        return convertView;


    }
    /**
     * Static, so a holder keeps no reference to an adapter. Its views are looked up once for each
     * newly inflated row.
     */
    public static class ViewHolder {
        public ImageView draft_gopost_arrow;
        public TextView draft_message_text, txt_draft_date;
    }

}
