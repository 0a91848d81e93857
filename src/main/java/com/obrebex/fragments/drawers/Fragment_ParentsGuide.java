/*
 * Offers two guide documents, each copied out of the app's assets to a file and then opened in an
 * external PDF viewer. A click picks the asset name, and loadPdf starts a
 * MakeExternalDirectoryFromAssets task with this fragment as its listener. onCopyCompleted then
 * receives the copied file and launches a view intent for it.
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

public class Fragment_ParentsGuide extends Fragment implements View.OnClickListener, MakeExternalDirectoryFromAssets.IOnCopyCompleteListner {

    private TextView dangersigns, essentialcare;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_parentsguide, container, false);
        dangersigns = (TextView) rootview.findViewById(R.id.dangersigns);
        essentialcare = (TextView) rootview.findViewById(R.id.essentialcare);
        essentialcare.setOnClickListener(this);
        dangersigns.setOnClickListener(this);
        // Re-enables swiping the navigation drawer open while this screen is shown.
        Eceb.getInstance().getDrawerInstanse(Eceb.getInstance().getActivityIsntanse()).setSlidingEnabled(true);
        return rootview;
    }

    @Override
    public void onClick(android.view.View v) {
        // The switch has no default branch, so clicks from any other view do nothing.
        switch (v.getId()) {
            case R.id.dangersigns:

                loadPdf("DangerSigns.pdf");

                break;
            case R.id.essentialcare:

                loadPdf("EssentialCare.pdf");
                break;

        }
    }

    public void loadPdf(String name) {
        // A new copy task is created on each click, since an AsyncTask instance can be executed
        // only once.
        MakeExternalDirectoryFromAssets copyFilesFromAssets = new MakeExternalDirectoryFromAssets(getActivity());
        copyFilesFromAssets.setOnCopyCompleteListner(this);
        copyFilesFromAssets.execute(name);
    }

    @Override
    public void onCopyCompleted(File file) {
        // A file URI is sent along with the PDF MIME type, so the system offers only apps that
        // declare PDF support.
        Uri path = Uri.fromFile(file);
        Intent intent = new Intent(
                Intent.ACTION_VIEW);
        intent.setDataAndType(path, "application/pdf");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // When no installed app can handle the intent, startActivity throws, and the catch shows a
        // toast instead of letting the fragment crash.
        try {
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(Eceb.getInstance().getActivityIsntanse(), "The PDF could not be opened", Toast.LENGTH_SHORT).show();
        }
    }

}
