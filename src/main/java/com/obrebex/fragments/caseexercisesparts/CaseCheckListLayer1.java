/*
 * Runs the first checklist step of a case exercise. The "Case" argument, 0 to 3, picks a scenario
 * text and a string array from IConstant.IStringArrays, and each string becomes an unticked
 * CheckListItems in addList, which CheckListAdpter shows for ticking. When Next is tapped, onClick
 * checks the ticks against that case's answer rule. It either pushes CaseCheckListLayer2 with the
 * same heading and case or shows a DialogConfirmationSettings hint and stays. The "Fragment"
 * argument is only heading text, passed on unchanged.
 */
package com.obrebex.fragments.caseexercisesparts;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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

public class CaseCheckListLayer1 extends Fragment implements View.OnClickListener, IConstant.IStringArrays {
    private String fragment;
    /**
     * Scenario index read from the arguments; addlist() and onClick() both branch on it, and it
     * stays 0 when no arguments are given.
     */
    private int Case;
    private TextView text_view_heading_text, main_background_knolwedge, btn_next;

    private CheckListAdpter checkListAdpter;
    private CheckListItems checkListItems;
    /**
     * Rows in array order; onClick addresses items by index, so these indexes must match the order
     * of the strings in the layer arrays.
     */
    private ArrayList<CheckListItems> addList;
    private ListView listView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_check_list_layer1, container, false);
        text_view_heading_text = (TextView) rootview.findViewById(R.id.text_view_heading_text);
        main_background_knolwedge = (TextView) rootview.findViewById(R.id.main_background_knolwedge);

        Bundle bundle = getArguments();
        if (bundle != null) {
            fragment = bundle.getString("Fragment");
            Case = bundle.getInt("Case");
        }

        text_view_heading_text.setText(fragment);

        // addlist() needs main_background_knolwedge, found above, to set the scenario text, and
        // must run before the adapter below is built from addList.
        addlist();


        listView = (ListView) rootview.findViewById(R.id.listChck);
        btn_next = (TextView) rootview.findViewById(R.id.btn_next);
        // The adapter is given the same addList instance, and onClick reads tick state from these
        // items, so it depends on the adapter storing ticks back into them.
        checkListAdpter = new CheckListAdpter(Eceb.getInstance().getActivityIsntanse(), addList);
        listView.setAdapter(checkListAdpter);
        btn_next.setOnClickListener(this);


        return rootview;

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                String checkListName = "";
                for (int i = 0; i < addList.size(); i++) {
                    if (!addList.get(i).isCheckListChecked() && !(Case == 3 && i == 3)) {
                        // Builds a comma-joined list of unticked item names for the hint message,
                        // for example "A,B," becomes "A,B" after the trim below. Case 3's item 3
                        // must stay unticked, so it is never named.
                        checkListName += addList.get(i).getCheckListName() + ",";
                    }

                }

                // Drops the trailing comma; an empty result means no counted item was left
                // unticked.
                if (checkListName.endsWith(",")) {
                    checkListName = checkListName.substring(0, checkListName.length() - 1);
                }
                // Case 3 has a distractor at index 3: ticking it fails at once, and otherwise
                // items 0, 1, 2, 4 and 5 must all be ticked. For example, ticks on 0 to 5 give the
                // generic message, while ticks on 0, 1, 2, 4 and 5 advance, so the list needs at
                // least six items.
                if (Case == 3) {


                    if (addList.get(3).isCheckListChecked()) {
                        final DialogConfirmationSettings confirmationSettings = new DialogConfirmationSettings(
                                Eceb.getInstance().getActivityIsntanse());
                        confirmationSettings.setMessage("Don't you think , you need to do anything else! Read up the study material and attempt again.");
                        confirmationSettings.show();
                    } else {
                        if (addList.get(0).isCheckListChecked() && addList.get(1).isCheckListChecked() && addList.get(2).isCheckListChecked() && addList.get(4).isCheckListChecked() && addList.get(5).isCheckListChecked()) {
                            // The next step reads the same "Fragment" and "Case" keys, so the
                            // heading and scenario carry forward.
                            Bundle bundle = new Bundle();
                            bundle.putString("Fragment", fragment);
                            bundle.putInt("Case", Case);

                            Eceb.getInstance().getFlowInstanse()
                                    .addWithAnimation(new CaseCheckListLayer2(), bundle,
                                            FlowAnimFragment.RequestAnimType.slide_right_from_left,
                                            true);
                        } else {
                            final DialogConfirmationSettings confirmationSettings = new DialogConfirmationSettings(
                                    Eceb.getInstance().getActivityIsntanse());
                            // The hint names the unticked items collected above, which never
                            // include index 3.
                            confirmationSettings.setMessage("Don't you think , you need to " + checkListName + " is also to be done. Please refer to the reading material again");
                            confirmationSettings.show();
                        }


                    }

                } else {

                    // For every other case each item must be ticked, and the collected names are
                    // empty exactly then. With items A, B and C and only B unticked, the message
                    // reads "you need to B is also to be done".
                    if (checkListName.equalsIgnoreCase("")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("Fragment", fragment);
                        bundle.putInt("Case", Case);

                        Eceb.getInstance().getFlowInstanse()
                                .addWithAnimation(new CaseCheckListLayer2(), bundle,
                                        FlowAnimFragment.RequestAnimType.slide_right_from_left,
                                        true);
                    } else {
                        final DialogConfirmationSettings confirmationSettings = new DialogConfirmationSettings(
                                Eceb.getInstance().getActivityIsntanse());
                        confirmationSettings.setMessage("Don't you think , you need to " + checkListName + " is also to be done. Please refer to the reading material again");
                        confirmationSettings.show();
                    }

                }

                break;

            default:
                break;
        }
    }

    /**
     * Rebuilds the list from scratch on each call with every item unticked, so a recreated view
     * starts with no ticks.
     */
    public void addlist() {
        addList = new ArrayList<CheckListItems>();

        List<String> wordList = null;
        // Case selects both the item array and the scenario text; layer1 to layer4 come from
        // IConstant.IStringArrays.
        switch (Case) {
            case 0:
                wordList = Arrays.asList(layer1);
                main_background_knolwedge.setText("A baby was born vaginally at 39 weeks gestation. The baby cried at birth. The placenta has been delivered and mother is well. Next steps to perform within 90 minutes include. Tick all that are appropriate.");

                break;

            case 1:
                wordList = Arrays.asList(layer2);
                main_background_knolwedge.setText("At 2 hours of age, a baby with a birth weight of 2900 grams has a temperature of 36.7°C and a normal physical exam. What are the essential steps which are required for optimum management of this neonate?");
                break;
            case 2:
                wordList = Arrays.asList(layer3);
                main_background_knolwedge.setText("At 90 minutes of age, a baby with a birth weight of 1900 grams has a temperature of 35.8°C. The baby can swallow but cannot attach to the breast. What do you need to do for the management of temperature in this baby? We assume that you would have already washed your hands. Tick all that is correct.");
                break;
            case 3:
                wordList = Arrays.asList(layer4);
                main_background_knolwedge.setText("Three hours following birth of a 2900 gram baby, the mother tells you that the baby does not seem well. We assume that you would have already washed your hands. Tick all that is correct. You take a decision to assess for danger signs.");
                break;


            default:
                break;
        }


        for (String e : wordList) {
            checkListItems = new CheckListItems();
            checkListItems.setCheckListName(e);
            checkListItems.setCheckListChecked(false);
            addList.add(checkListItems);
        }

    }

}
