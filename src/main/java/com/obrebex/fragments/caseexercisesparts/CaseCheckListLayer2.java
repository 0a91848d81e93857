/*
 * Runs the second checklist step of a case exercise, entered from CaseCheckListLayer1 with the
 * same "Fragment" heading and "Case" index. addlist() fills addList with unticked items from the
 * layer11 to layer41 arrays and sets the scenario text, and CheckListAdpter shows them. On Next,
 * cases 0, 1 and 2 compare the ticks with a fixed answer key by index, and any other case requires
 * every item ticked. A match pushes CaseCheckListLayer3 with the same bundle keys; a mismatch
 * shows a DialogConfirmationSettings hint and stays here. Only the all-ticked branch names the
 * unticked items in its hint.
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

public class CaseCheckListLayer2 extends Fragment implements View.OnClickListener, IConstant.IStringArrays {
    private String fragment;
    /**
     * Scenario index from the arguments, 0 when absent; it chooses both the item array in
     * addlist() and the answer key in onClick().
     */
    private int Case;
    private TextView text_view_heading_text, main_background_knolwedge, btn_next;

    private CheckListAdpter checkListAdpter;
    private CheckListItems checkListItems;
    /**
     * Items in array order; the answer keys in onClick refer to them by index, so reordering an
     * array changes which answer is expected.
     */
    private ArrayList<CheckListItems> addList;
    private ListView listView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_check_list_layer2, container, false);
        text_view_heading_text = (TextView) rootview.findViewById(R.id.text_view_heading_text);
        main_background_knolwedge = (TextView) rootview.findViewById(R.id.main_background_knolwedge);

        Bundle bundle = getArguments();

        if (bundle != null) {

            fragment = bundle.getString("Fragment");
            Case = bundle.getInt("Case");
        }
        text_view_heading_text.setText(fragment);

        // addlist() writes into main_background_knolwedge, so it runs after that view is found and
        // before the adapter is given addList.
        addlist();
        listView = (ListView) rootview.findViewById(R.id.listChck);
        btn_next = (TextView) rootview.findViewById(R.id.btn_next);
        // The adapter shares addList; onClick reads tick state back from these items.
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
                // Collects unticked names as in the first step; only the final else branch uses
                // them.
                for (int i = 0; i < addList.size(); i++) {
                    if (!addList.get(i).isCheckListChecked()) {
                        checkListName += addList.get(i).getCheckListName() + ",";
                    }

                }
                // Logs the unticked names at error level under the tag "hello".
                Log.e("hello", "" + checkListName);

                if (checkListName.endsWith(",")) {
                    checkListName = checkListName.substring(0, checkListName.length() - 1);
                }
                // Case 0 answer key: item 0 ticked and items 1, 2 and 3 unticked; items after
                // index 3 are not checked. Ticking only item 0 advances, while ticking 0 and 2
                // gives the generic hint.
                if (Case == 0) {


                    // An unticked item 0 fails here; the inner test then also checks that items 1
                    // to 3 are clear.
                    if (addList.get(0).isCheckListChecked()) {


                        if (addList.get(0).isCheckListChecked() && !addList.get(1).isCheckListChecked() && !addList.get(2).isCheckListChecked() && !addList.get(3).isCheckListChecked()) {
                            // The next step reads the same two keys, so heading and scenario carry
                            // on.
                            Bundle bundle = new Bundle();
                            bundle.putString("Fragment", fragment);
                            bundle.putInt("Case", Case);

                            Eceb.getInstance().getFlowInstanse()
                                    .addWithAnimation(new CaseCheckListLayer3(), bundle,
                                            FlowAnimFragment.RequestAnimType.slide_right_from_left,
                                            true);
                        } else {
                            final DialogConfirmationSettings confirmationSettings = new DialogConfirmationSettings(
                                    Eceb.getInstance().getActivityIsntanse());
                            // The generic hint names no item, so in these answer-key branches the
                            // user is not told which tick is wrong.
                            confirmationSettings.setMessage("Don't you think , you need to do anything else! Read up the study material and attempt again.");
                            confirmationSettings.show();
                        }


                    } else {

                        final DialogConfirmationSettings confirmationSettings = new DialogConfirmationSettings(
                                Eceb.getInstance().getActivityIsntanse());
                        confirmationSettings.setMessage("Don't you think , you need to do anything else! Read up the study material and attempt again.");
                        confirmationSettings.show();

                    }

                } else if (Case == 1) {


                    // Case 1 answer key: items 0 to 3, 5 and 6 ticked and item 4 unticked. Ticking
                    // item 4 fails at once; ticking everything except 4 and 6 fails in the inner
                    // test. The list needs at least seven items.
                    if (addList.get(4).isCheckListChecked()) {
                        final DialogConfirmationSettings confirmationSettings = new DialogConfirmationSettings(
                                Eceb.getInstance().getActivityIsntanse());
                        confirmationSettings.setMessage("Don't you think , you need to do anything else! Read up the study material and attempt again.");
                        confirmationSettings.show();
                    } else {
                        // The inner test repeats the whole key, including item 4 unticked, so it
                        // alone decides the advance.
                        if (addList.get(0).isCheckListChecked() && addList.get(1).isCheckListChecked() && addList.get(2).isCheckListChecked() && addList.get(3).isCheckListChecked() && !addList.get(4).isCheckListChecked() && addList.get(5).isCheckListChecked() && addList.get(6).isCheckListChecked()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("Fragment", fragment);
                            bundle.putInt("Case", Case);
                            Eceb.getInstance().getFlowInstanse()
                                    .addWithAnimation(new CaseCheckListLayer3(), bundle,
                                            FlowAnimFragment.RequestAnimType.slide_right_from_left,
                                            true);
                        } else {
                            final DialogConfirmationSettings confirmationSettings = new DialogConfirmationSettings(
                                    Eceb.getInstance().getActivityIsntanse());
                            confirmationSettings.setMessage("Don't you think , you need to do anything else! Read up the study material and attempt again.");
                            confirmationSettings.show();
                        }


                    }
                } else if (Case == 2) {


                    // Case 2 answer key: items 0, 2 to 5 and 7 to 9 ticked, items 1 and 6
                    // unticked, so at least ten items. This first test fails only when both 1 and
                    // 6 are ticked; ticking just one of them still fails in the inner test, which
                    // requires both unticked.
                    if (addList.get(1).isCheckListChecked() && addList.get(6).isCheckListChecked()) {
                        final DialogConfirmationSettings confirmationSettings = new DialogConfirmationSettings(
                                Eceb.getInstance().getActivityIsntanse());
                        confirmationSettings.setMessage("Don't you think , you need to do anything else! Read up the study material and attempt again.");
                        confirmationSettings.show();
                    } else {
                        if (addList.get(0).isCheckListChecked() && !addList.get(1).isCheckListChecked() && addList.get(2).isCheckListChecked() && addList.get(3).isCheckListChecked() && addList.get(4).isCheckListChecked() && addList.get(5).isCheckListChecked() && !addList.get(6).isCheckListChecked() && addList.get(7).isCheckListChecked() && addList.get(8).isCheckListChecked() && addList.get(9).isCheckListChecked()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("Fragment", fragment);
                            bundle.putInt("Case", Case);
                            Eceb.getInstance().getFlowInstanse()
                                    .addWithAnimation(new CaseCheckListLayer3(), bundle,
                                            FlowAnimFragment.RequestAnimType.slide_right_from_left,
                                            true);
                        } else {
                            final DialogConfirmationSettings confirmationSettings = new DialogConfirmationSettings(
                                    Eceb.getInstance().getActivityIsntanse());
                            confirmationSettings.setMessage("Don't you think , you need to do anything else! Read up the study material and attempt again.");
                            confirmationSettings.show();
                        }


                    }
                } else {

                    // Cases other than 0 to 2: every item must be ticked, detected by an empty
                    // list of unticked names. The hint then names the missing ones, such as "you
                    // need to A,C is also to be done" when A and C are unticked.
                    if (checkListName.equalsIgnoreCase("")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("Fragment", fragment);
                        bundle.putInt("Case", Case);

                        Eceb.getInstance().getFlowInstanse()
                                .addWithAnimation(new CaseCheckListLayer3(), bundle,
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
     * Builds a fresh, fully unticked list on each call, so a recreated view loses earlier ticks.
     */
    public void addlist() {
        addList = new ArrayList<CheckListItems>();

        List<String> wordList = null;
        // Each case pairs an item array from IConstant.IStringArrays with the matching scenario
        // prompt.
        switch (Case) {
            case 0:
                wordList = Arrays.asList(layer11);
                main_background_knolwedge.setText("You have now washed your hands, monitored breathing and the mother and the baby dyad are continuing skin to skin care. Breast feeding has been initiated. Tick all that are appropriate.");

                break;

            case 1:
                wordList = Arrays.asList(layer21);
                main_background_knolwedge.setText("You want to reassess the baby. What all will you note during the assessment? Tick all that is correct.");
                break;
            case 2:
                wordList = Arrays.asList(layer31);

                main_background_knolwedge.setText("The mother needs your help on learning how to express breast milk. Tick  steps that she needs to be adviced . You have already told her to massage breasts and apply warm compresses prior to or during expression to improve milk flow.");
                break;
            case 3:
                wordList = Arrays.asList(layer41);
                main_background_knolwedge.setText("The baby has a breathing rate of 70 and is limp during the exam. What is the immediate next step that you shall do? Tick one option which is correct.");
                break;


            default:
                break;
        }


        // Array order becomes list order, which the index-based answer keys depend on.
        for (String e : wordList) {
            checkListItems = new CheckListItems();
            checkListItems.setCheckListName(e);
            checkListItems.setCheckListChecked(false);
            addList.add(checkListItems);
        }

    }

}
