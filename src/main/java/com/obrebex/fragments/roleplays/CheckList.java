/*
 * Builds the checklist for the role-play scenario named by the "fragment" argument, shows it in a
 * ListView, and on Next either opens FragmentCheckListClap with a scenario-specific congratulation
 * or shows a dialog naming the unchecked items. onCreateView reads the argument before calling
 * addlist(), which picks the item strings and the congrats text, and only then creates the
 * adapter. onClick reads isCheckListChecked() on the same CheckListItems objects that were handed
 * to the adapter, so the adapter and this fragment share the check state through addList.
 */
package com.obrebex.fragments.roleplays;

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

public class CheckList extends Fragment implements View.OnClickListener,IConstant.IStringArrays{

    private ListView listView;
    private CheckListAdpter checkListAdpter;
    /**
     * Backing list shared with CheckListAdpter; onClick reads each item's checked flag from these
     * same objects.
     */
    private ArrayList<CheckListItems> addList;
    private CheckListItems checkListItems;
    private TextView btn_next;
    /**
     * fragment holds the scenario title from the arguments; congrats is set by addlist() and
     * forwarded to the clap screen under the key "congrats".
     */
    private String fragment,congrats;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview=inflater.inflate(R.layout.fragment_check_list,container,false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            fragment = bundle.getString("fragment");
        }
        // Must run after the argument is read, because it selects items by that title, and before
        // the adapter is built, because the adapter receives addList.
        addlist();
        listView=(ListView)rootview.findViewById(R.id.listChck);
        btn_next=(TextView)rootview.findViewById(R.id.btn_next);
        checkListAdpter = new CheckListAdpter(Eceb.getInstance().getActivityIsntanse(),addList);
        listView.setAdapter(checkListAdpter);
        btn_next.setOnClickListener(this);
        return rootview;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_next:
                String checkListName="";
                // Collects the names of unchecked items, each followed by a comma; with items A,
                // B, C and only B checked, this gives "A,C,", which the trim below turns into
                // "A,C".
                for(int i=0;i<addList.size();i++){
                    if(!addList.get(i).isCheckListChecked()){
                        checkListName=checkListName+addList.get(i).getCheckListName()+",";
                    }
                }
                Log.e("hello",""+checkListName);
                if(checkListName.endsWith(","))
                {
                    checkListName = checkListName.substring(0, checkListName.length() - 1);
                }
                // An empty result means no item was left unchecked, including the case of an empty
                // list, so the user moves on to the congratulation screen.
                if(checkListName.equalsIgnoreCase("")){
                    Bundle bundle=new Bundle();
                    bundle.putString("congrats",congrats);
                    Eceb.getInstance().getFlowInstanse().addWithAnimation(new FragmentCheckListClap(), bundle, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                }else{
                    DialogConfirmationSettings confirmationSettings=new DialogConfirmationSettings(Eceb.getInstance().getActivityIsntanse());
                    // The comma-joined names of the unchecked items are inserted into the message.
                    confirmationSettings.setMessage("Don't you think , you need to "+checkListName+" is also to be done. Please refer to the reading material again");
                    confirmationSettings.show();
                }
                break;
        }
    }
    /**
     * Picks one of the string arrays list_items1 to list_items4 from IConstant.IStringArrays, plus
     * the matching congratulation text, by comparing the title case-insensitively; the third title
     * contains a line break, so the argument must carry the same "\n" to match it.
     */
    public void addlist(){
        addList=new ArrayList<>();
        List<String> wordList = null;
        if(fragment.equalsIgnoreCase("During the first 90 minutes")){
            wordList = Arrays.asList(list_items1);
            congrats="Wonderful, now that the newborn assessment is done, what do you think is the best classification for the baby if the exam in normal and the temperature is 36.7 degree celcius?";
        }else if(fragment.equalsIgnoreCase("Well baby")){
             wordList = Arrays.asList(list_items2);
            congrats="Congratulations you have managed the mother & baby well . You gave essential newborn care , assesed the neonate ,reinforced breast feeding , immunised and palnned home care.";
        }else if(fragment.equalsIgnoreCase("Baby with an abnormal temperature\nor feeding problem")){
            wordList = Arrays.asList(list_items3);
            congrats="Congratulations , you managed this low birth weight baby who was not able to attach to breast by teaching mother to express breast milk and feed by alternative method.";
        }else if(fragment.equalsIgnoreCase("Baby with a danger sign")){
            wordList = Arrays.asList(list_items4);
            congrats="Wonderful , you identified this baby with danger signs , adminstered antibiotics and ensured all steps for safe referral for advanced care.";
        }
        // Each string becomes a new, unchecked CheckListItems; the checkListItems field only ends
        // up referring to the last one created.
        for(String e:wordList) {
            checkListItems = new CheckListItems();
            checkListItems.setCheckListName(e);
            checkListItems.setCheckListChecked(false);
            addList.add(checkListItems);
        }
    }
}
