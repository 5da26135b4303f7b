/*
 * Shows one weekday's grid of visit time slots, four to a row. initData builds one unselected
 * VisitTimeBean per entry of R.array.seek_times, each tagged with week. Tapping a slot toggles its
 * selection. getChoiceData returns the selected beans with 1-based positions, and setChoiceData
 * selects slots by the same numbering. If setChoiceData runs before the adapter exists, the
 * positions wait in savedChoice until initData applies them. There is no presenter, since newP
 * returns null.
 */
package com.solnemex.zhongyi.doctor.fragment.visits;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.adapter.visits.VisitTimeAdapter;
import com.solnemex.zhongyi.doctor.base.BaseFragment;
import com.solnemex.zhongyi.doctor.bean.VisitTimeBean;

import java.util.ArrayList;
import java.util.List;

public class VisitFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.recyclerView_content)
    RecyclerView recyclerViewContent;

    private VisitTimeAdapter visitTimeAdapter;

    /**
     * Source list for the adapter; initData appends one bean per time label.
     */
    private List<VisitTimeBean> visitTimeBeans = new ArrayList<>();
    /**
     * Reused by every getChoiceData call, which clears it first, so a list returned earlier
     * changes on the next call.
     */
    List<VisitTimeBean> choiceList = new ArrayList<>();
    private int week;
    /**
     * Positions received by setChoiceData before initData created the adapter; applied once, right
     * after the adapter gets its data.
     */
    private List<Integer> savedChoice;

    public static VisitFragment newInatance(int week) {
        VisitFragment visitFragment = new VisitFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("week", week);
        visitFragment.setArguments(bundle);
        return visitFragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        if (null != bundle) {
            // Without arguments week stays 0, and every bean is tagged with 0.
            week = bundle.getInt("week");
        }
        String[] seekTimes = getResources().getStringArray(R.array.seek_times);
        for (int i = 0; i < seekTimes.length; i++) {
            visitTimeBeans.add(new VisitTimeBean(seekTimes[i], false, week));
        }

        // Four columns, so for example twelve time labels fill three rows.
        recyclerViewContent.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        visitTimeAdapter = new VisitTimeAdapter(getActivity());
        visitTimeAdapter.setData(visitTimeBeans);
        recyclerViewContent.setAdapter(visitTimeAdapter);
        // Runs after setData so the stored 1-based positions index into the beans just created.
        if (savedChoice != null) {
            setChoiceData(savedChoice);
        }
        visitTimeAdapter.setRecItemClick(new RecyclerItemCallback<VisitTimeBean, VisitTimeAdapter.IndexHolder>() {
            @Override
            public void onItemClick(int position, VisitTimeBean model, int tag, VisitTimeAdapter.IndexHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Flips the tapped bean's selection; notifyDataSetChanged then redraws the whole
                // grid, not just one cell.
                if (model.getClick()) {
                    model.setClick(false);
                } else {
                    model.setClick(true);
                }
                visitTimeAdapter.notifyDataSetChanged();
            }
        });
    }

    //选择时间
    public List<VisitTimeBean> getChoiceData() {
        choiceList.clear();
        List<VisitTimeBean> addDataList = new ArrayList<VisitTimeBean>();
        // The copy holds the adapter's own bean objects, so setPostion below also writes into the
        // beans the adapter shows.
        addDataList.addAll(visitTimeAdapter.getDataSource());
        for (int i = 0; i < addDataList.size(); i++) {
            if (addDataList.get(i).getClick()) {
                // Positions are 1-based grid indexes; if slots 0 and 3 are selected, they get 1
                // and 4.
                addDataList.get(i).setPostion(i + 1);
                choiceList.add(addDataList.get(i));
            }
        }
        return choiceList;
    }

    /**
     * Takes 1-based positions, the same as getChoiceData. A 0 or a value above the slot count
     * throws IndexOutOfBoundsException. This only adds selections; before initData has created the
     * adapter (the pager builds its pages at the first layout) they are kept and applied there.
     */
    public void setChoiceData(List<Integer> choiceData) {
        List<VisitTimeBean> dateList = new ArrayList<>();
        if (visitTimeAdapter != null) {
            dateList.addAll(visitTimeAdapter.getDataSource());
            for (int i = 0; i < choiceData.size(); i++) {
                // Converts each 1-based position to a list index; position 2 selects the bean at
                // index 1.
                dateList.get(choiceData.get(i) - 1).setClick(true);
            }
            // Hands the adapter a new list holding the same beans, now with the extra selections.
            visitTimeAdapter.setData(dateList);
        } else {
            savedChoice = choiceData;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_recycler;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
