/*
 * Opens the action chart PDF in an outside viewer. First MakeExternalDirectoryFromAssets copies
 * the bundled asset, then it calls back onCopyCompleted with the copied file, and that method
 * launches a PDF viewer on it. The copy starts as soon as the view is built and again on each tap
 * of the "tap here" text.
 */
package com.obrebex.fragments.drawers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.obrebex.Eceb;
import com.obrebex.R;
import com.pdf.reader.utils.MakeExternalDirectoryFromAssets;

import java.io.File;

public class Fragment_ActionChart extends Fragment implements MakeExternalDirectoryFromAssets.IOnCopyCompleteListner {

    private TextView text_view_tap_here;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_actionchart, container, false);
        Eceb.getInstance().getDrawerInstanse(Eceb.getInstance().getActivityIsntanse()).setSlidingEnabled(true);
        text_view_tap_here = (TextView) rootview.findViewById(R.id.text_view_tap_here);
        text_view_tap_here.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPdf("Action_plan.pdf");
            }
        });
        // Opens the chart right away on first display. The tap-here text lets the user open it
        // again after returning from the viewer.
        loadPdf("Action_plan.pdf");
        return rootview;
    }

    /**
     * Creates a new copier on each call and registers this fragment as its listener before
     * execute, so the finished copy reaches onCopyCompleted. The name argument is the asset's file
     * name.
     */
    public void loadPdf(String name) {
        MakeExternalDirectoryFromAssets copyFilesFromAssets = new MakeExternalDirectoryFromAssets(getActivity());
        copyFilesFromAssets.setOnCopyCompleteListner(this);
        copyFilesFromAssets.execute(name);
    }

    @Override
    public void onCopyCompleted(File file) {
        Uri path = Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(path, "application/pdf");
        // FLAG_ACTIVITY_CLEAR_TOP makes Android reuse an existing instance of the target activity
        // and close the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Any failure here, such as having no PDF viewer installed, is told to the user.
        try {
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(Eceb.getInstance().getActivityIsntanse(), "The PDF could not be opened", Toast.LENGTH_SHORT).show();
        }
    }
}
