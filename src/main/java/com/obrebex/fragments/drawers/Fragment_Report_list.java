/*
 * Lists the locally saved reports and opens one for upload when it is tapped. Both onCreateView
 * and onBackPressed read DbOperations.getPostList. They either bind the result to the list through
 * ReprotsListAdapter or, when it is empty, hide the list and show the no-reports panel. draftlist
 * is the shared state the item click reads to find the tapped report's id.
 */
package com.obrebex.fragments.drawers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.obrebex.Eceb;
import com.obrebex.R;
import com.obrebex.adapter.itemproperty.ReportsItems;
import com.obrebex.adapters.ReprotsListAdapter;
import com.obrebex.basehandler.BaseBackHandlerFragment;
import com.obrebex.dboperations.DbOperations;

import java.util.List;

public class Fragment_Report_list extends BaseBackHandlerFragment {

    /**
     * Must match the adapter's items index for index, because a click's position is looked up
     * here.
     */
    public List<ReportsItems> draftlist;
    private LinearLayout listViewLinear;
    private RelativeLayout noReports;
    private ListView reportsListView;
    private ReprotsListAdapter reprotsListAdapter;

    @Override
    public boolean onBackPressed() {
        draftlist = DbOperations.getPostList();
        if (draftlist.size() > 0) {
            noReports.setVisibility(View.GONE);
            listViewLinear.setVisibility(View.VISIBLE);
            reprotsListAdapter = new ReprotsListAdapter(getActivity(), draftlist);
            reportsListView.setAdapter(reprotsListAdapter);
        } else {
            noReports.setVisibility(View.VISIBLE);
            listViewLinear.setVisibility(View.GONE);
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_reports_list, container, false);
        listViewLinear = (LinearLayout) rootview.findViewById(R.id.list_view_all);
        reportsListView = (ListView) rootview.findViewById(R.id.reportslist);
        noReports = (RelativeLayout) rootview.findViewById(R.id.NoReports);
        draftlist = DbOperations.getPostList();
        if (draftlist.size() > 0) {
            noReports.setVisibility(View.GONE);
            listViewLinear.setVisibility(View.VISIBLE);
            reprotsListAdapter = new ReprotsListAdapter(getActivity(), draftlist);
            reportsListView.setAdapter(reprotsListAdapter);
        } else {
            noReports.setVisibility(View.VISIBLE);
            listViewLinear.setVisibility(View.GONE);
        }
        reportsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Passes the row id, not the list position, under "reportId", and the update
                // screen loads that report by this id.
                bundle.putInt("reportId", draftlist.get(position).getId());
                Eceb.getInstance().getFlowInstanse().add(new Fragment_Report_Db_Updtae(), bundle, true);
            }
        });

        return rootview;
    }
}
