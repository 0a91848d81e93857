/*
 * Shows one checklist of a case exercise and lets the learner move on only once every item is
 * ticked. onCreateView reads the heading and case number from the arguments. addlist then picks
 * the word array and prompt for that case and wraps each word in an unticked CheckListItems, and
 * the adapter shows that same list. When the next button is tapped, onClick reads the ticked flag
 * of each item in addList. If none is left unticked, case 0 opens the classification question and
 * any other case opens the applause screen, both given the same heading and case; otherwise a
 * dialog names the unticked items.
 */
package com.obrebex.fragments.caseexercisesparts;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.obrebex.Eceb;
import com.obrebex.R;
import com.obrebex.adapter.itemproperty.CheckListItems;
import com.obrebex.adapters.CheckListAdpter;
import com.obrebex.apputils.IConstant;
import com.obrebex.dialogs.DialogConfirmationSettings;
import com.telbetro.FlowAnimFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CaseCheckListLayer3 extends Fragment implements View.OnClickListener, IConstant.IStringArrays {

    /**
     * Heading text from the "Fragment" argument; it is shown here and passed on unchanged to the
     * next screen.
     */
    private String fragment;
    /**
     * Case number from the "Case" argument; it selects the checklist in addlist and the next
     * screen in onClick, and stays 0 when no arguments are set.
     */
    private int Case;

    private TextView text_view_heading_text, btn_next, main_background_knolwedge;
    private ListView listView;

    private CheckListItems checkListItems;
    private CheckListAdpter checkListAdpter;
    /**
     * Checklist rows built by addlist; the adapter is given this same list object, and onClick
     * reads the ticked state from its items.
     */
    private ArrayList<CheckListItems> addList;

    public CaseCheckListLayer3() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootview = inflater.inflate(R.layout.fragment_check_list_layer3, container, false);

        text_view_heading_text = (TextView) rootview.findViewById(R.id.text_view_heading_text);
        main_background_knolwedge = (TextView) rootview.findViewById(R.id.main_background_knolwedge);

        // Read the heading text and case number from the arguments
        Bundle bundle = getArguments();

        // Without arguments the heading is set to null and Case keeps its default of 0, so the
        // case 0 checklist is shown.
        if (bundle != null) {
            fragment = bundle.getString("Fragment");
            Case = bundle.getInt("Case");
        }

        // addlist below reads both Case and main_background_knolwedge, so it has to stay after the
        // arguments are read and that view is found.
        text_view_heading_text.setText(fragment);

        //--------------------------------
        // Add List Items
        //--------------------------------
        addlist();

        // addList has already been filled by addlist at this point, which the adapter created
        // below needs.
        listView = (ListView) rootview.findViewById(R.id.listChck);
        btn_next = (TextView) rootview.findViewById(R.id.btn_next);
        //--------------------------------------
        // Adapter instanse
        //----------------------------------------
        checkListAdpter = new CheckListAdpter(Eceb.getInstance().getActivityIsntanse(), addList);
        listView.setAdapter(checkListAdpter);
        //---------------------------------
        // onClick
        //---------------------------------
        btn_next.setOnClickListener(this);
        return rootview;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_next:
                //------------------------------------
                // get unchecked items from the list,
                // show popup for not checked items
                //----------------------------------------
                String checkListName = "";
                // Collects the names of unticked items into one comma-separated string, e.g. with
                // items A, B and C where only B is ticked this gives "A,C,".
                for (int i = 0; i < addList.size(); i++) {
                    if (!addList.get(i).isCheckListChecked())
                        checkListName += addList.get(i).getCheckListName() + ",";

                }

                //--------------------
                //ends comma trim
                //--------------------
                Log.e("hello", "" + checkListName);

                // Drops the single trailing comma, so "A,C," becomes "A,C"; an empty string,
                // meaning nothing was left unticked, is left as it is.
                if (checkListName.endsWith(","))
                    checkListName = checkListName.substring(0, checkListName.length() - 1);

                //--------------------------------
                // check condition
                //---------------------------------
                if (checkListName.equalsIgnoreCase("")) {

                    // Reaching here means no item was left unticked, which is also the case for an
                    // empty list. Case 0 continues to the classification question; any other case
                    // goes straight to the applause screen.
                    if (Case == 0) {

                        // The heading and case are passed on under the same keys this screen reads
                        // them from.
                        Bundle bundle = new Bundle();
                        bundle.putString("Fragment", fragment);
                        bundle.putInt("Case", Case);
                        //-----------------------
                        // next fragment
                        //-------------------------------
                        Eceb.getInstance().getFlowInstanse().addWithAnimation(new CaseCheckListLayer4Essenytial(), bundle, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                    } else {

                        Bundle bundle = new Bundle();
                        bundle.putString("Fragment", fragment);
                        bundle.putInt("Case", Case);
                        //-----------------------
                        // next fragment
                        //-------------------------------
                        Eceb.getInstance().getFlowInstanse().addWithAnimation(new FragmentCheckListClapCase(), bundle, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                    }
                } else {
                    //----------------------------------
                    // dialog message for
                    // need to check again
                    //-------------------------------
                    DialogConfirmationSettings confirmationSettings = new DialogConfirmationSettings(Eceb.getInstance().getActivityIsntanse());
                    // The unticked names are placed into the sentence as joined above, e.g. "A,C".
                    confirmationSettings.setMessage("Don't you think , you need to " + checkListName + " is also to be done. Please refer to the reading material again");
                    confirmationSettings.show();
                }
                break;

        }

    }

    /**
     * Builds addList afresh from the string array for Case and sets the matching prompt. Cases 0
     * to 3 each select one array and one prompt. Because it writes to main_background_knolwedge,
     * it may only run after that view is found. Every item starts unticked, so the learner has to
     * tick each one before moving on.
     */
    public void addlist() {

        addList = new ArrayList<>();

        List<String> wordList = null;
        switch (Case) {
            case 0:
                wordList = Arrays.asList(layer12);
                main_background_knolwedge.setText("Weight of the baby is 2670 grams, baby is breathing normally and is given eye care, cord care and vitamin K.\u201d\nIs there anything else that needs to be done? Tick all that are appropriate.");
                break;
            case 1:
                wordList = Arrays.asList(layer22);
                main_background_knolwedge.setText("The mother is confident in taking care of the baby. Is there anything else which you need to reinforce? Tick all that is correct.");
                break;
            case 2:
                wordList = Arrays.asList(layer32);
                main_background_knolwedge.setText("You advice her to store expressed milk in a clean, covered container;  in the coolest place possible for up to six hours and discard after six hours unless refrigerated and tell her that it can be used up to 24 hours if refrigerated. You need to feed the baby with an alternative feeding method and take a decision regarding further management. Tick all that is correct.");
                break;
            case 3:
                wordList = Arrays.asList(layer42);
                main_background_knolwedge.setText("You have given antibiotics and the make plan to refer the baby for advanced care since advanced care is not available at your facility. What all do you need to do to ensure safe transfer. Tick all that is correct");
                break;
        }

        // One CheckListItems per word, in array order, so the rows appear in the order the array
        // holds them.
        for (String name : wordList) {
            checkListItems = new CheckListItems();
            checkListItems.setCheckListName(name);
            checkListItems.setCheckListChecked(false);
            addList.add(checkListItems);
        }

    }
}
