/*
 * Grid picker of time slots for one weekday that keeps its state in three collections. list holds
 * the zero-based indexes of chosen slots. isszlist holds one flag per list entry, true for slots
 * loaded from data and false for slots tapped here. time holds Time records with a 1-based type
 * and an amount. The root view is inflated once and reused. initdata loads labels from
 * R.array.seek_times, merges the argument records into list and handles taps; each tap adds or
 * removes a slot in every collection and reports it to up to two listeners. refreshview rebuilds
 * the state from a given record list.
 */
package com.solnemex.zhongyi.doctor.fragment.visits;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.adapter.visits.TimeselectAdapter;
import com.solnemex.zhongyi.doctor.bean.VisitsModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VisitTimeFragment extends Fragment implements View.OnClickListener{

    private View rootView;
    private TimeselectAdapter adapter;
    private ArrayList<String> mList = new ArrayList<>();
    /**
     * Entry i of list and entry i of isszlist describe the same slot, so every add or remove
     * touches both at the same index.
     */
    private ArrayList<Integer>list;
    private ArrayList<Boolean>isszlist;//选中

    private getselectdata beanListener = null;
    private ArrayList<String>mList2;
    GridView selectdata;
    private OnListItemDataTime onListItemDataTime;
    int week = 0;
    /**
     * Amount copied into each Time created by a tap; initdata takes it from the first argument
     * record.
     */
    int mamount=0;
    boolean isfirst = true;
    public List<VisitsModel.VisitsTime.Time> time = new ArrayList<>();

    public VisitTimeFragment() {
    }

    public static VisitTimeFragment getInstance(List<VisitsModel.VisitsTime.Time> time,int week) {
        VisitTimeFragment fra = new VisitTimeFragment();
        Bundle b = new Bundle();
        b.putSerializable("data", (Serializable) time);
        b.putInt("week",week);
        fra.setArguments(b);
        return fra;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated and initialised only on the first call; later calls return the same view with
        // its state intact.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_kb, container, false);
            initview();
            initlsten();
            initdata();
        }
        // A view can have only one parent, and adding one that is still attached throws
        // IllegalStateException, so it is detached from the previous container first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    private void initdata() {
        String[] seekTimes = getResources().getStringArray(R.array.seek_times);
        for (int i = 0; i < seekTimes.length; i++) {
            mList.add(seekTimes[i]);
        }
        try {
            // Missing arguments throw here and the outer catch skips the rest of the merge; the
            // adapter below is still built from whatever was added so far.
            week = getArguments().getInt("week");
            if(getArguments().getSerializable("data") != null){
                time = (List<VisitsModel.VisitsTime.Time>) getArguments().getSerializable("data");
            }
            try{
                // With an empty time list this throws and is ignored, so mamount keeps its current
                // value, 0 by default.
                mamount = time.get(0).amount;
            }catch (Exception e){
            }
            for (int i=0;i<time.size();i++){
                // Record types are 1-based and list is zero-based; types 2 and 5 give list [1, 4]
                // and isszlist [true, true]. A type already present is taken out of list and
                // isszlist instead, its record is removed, and i-- keeps the loop from skipping
                // the next record.
                if(list.contains(time.get(i).type-1)){
                    for (int j=0;j<list.size();j++){
                        if(time.get(i).type-1 == list.get(j)){
                        list.remove(j);
                        isszlist.remove(j);
                        time.remove(i);
                        i--;
                        break;
                        }
                    }
                }else {
                    list.add(time.get(i).type-1);
                    isszlist.add(true);
                }
            }
        }catch (Exception e){}
        // The adapter gets the same list and isszlist objects the tap handler changes, and is
        // redrawn with notifyDataSetChanged after each tap.
        adapter = new TimeselectAdapter(mList,list,getActivity(), isszlist);
        selectdata.setAdapter(adapter);
        selectdata.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                boolean isadd = false;
                String item = mList.get(position);
                // Deselecting removes the slot from list and isszlist at the same index, removes
                // its label from mList2, and removes every Time record whose type equals position
                // + 1.
                if (list.contains(position)){
                    for (int i=0;i<list.size();i++){
                        if(position == list.get(i)){
                            list.remove(i);
                            mList2.remove(item);
                            isszlist.remove(i);
                            // Walks backwards so that removing a record does not shift the ones
                            // still to be checked.
                            for (int j=time.size()-1;j>=0;j--){
                                if(time.get(j).type-1 == position){
                                    time.remove(j);
                                }
                            }
                        }
                    }
                }else {
                    list.add(position);
                    isszlist.add(false);
                    isadd = true;
                    mList2.add(item);
                    // A new record takes the current mamount and a 1-based type, so tapping grid
                    // position 4 creates type 5.
                    VisitsModel.VisitsTime.Time times = new VisitsModel.VisitsTime.Time();
                    times.amount = mamount;
                    times.type = position+1;
                    time.add(times);
                }

                if (beanListener!=null){
                    // Passes the fragment's own list and time objects, and a zero-based position.
                    beanListener.getselectitem(list,week,isadd,position,time);
                }
                if (onListItemDataTime!=null){
                    // This callback gets a 1-based position, unlike getselectitem above.
                    onListItemDataTime.OnItem(week,isadd,position+1);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initlsten() {
    }

    private void initview() {
        selectdata = (GridView) rootView.findViewById(R.id.gv_selectdata);
        list = new ArrayList<>();
        isszlist = new ArrayList<>();
        mList2 = new ArrayList<>();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }


    public interface getselectdata{
        void getselectitem(ArrayList<Integer> list,int weak,boolean isadd,int potion,List<VisitsModel.VisitsTime.Time> data);
    }

    public interface OnListItemDataTime{
        void OnItem(int weak,boolean isadd,int position);
    }
    public void setselectdataListener(getselectdata item){
        beanListener = item;
    }

    public void setOnListItemDataTime(OnListItemDataTime onlisten){
        this.onListItemDataTime = onlisten;
    }

    public int getacount(){
        return mamount;
    }

    /**
     * Adopts the caller's list as time without copying, and marks every slot as preloaded. Call
     * this only after onCreateView, because adapter must exist.
     */
    public void refreshview(List<VisitsModel.VisitsTime.Time> times){
        list.clear();
        isszlist.clear();
        this.time = times;
        for (int i=0;i<time.size();i++){
            // Converts each 1-based type to a grid index, so type 1 marks slot 0.
            list.add(time.get(i).type-1);
            isszlist.add(true);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Only records created by later taps use the new amount; existing records keep theirs.
     */
    public void Setacount(int count){
        this.mamount = count;
    }
    /**
     * Returns the fragment's own list, which later taps keep changing.
     */
    public List<VisitsModel.VisitsTime.Time> gettimes(){
        return time;
    }
}
