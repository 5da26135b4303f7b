/*
 * Shows a row of dates in a non-scrolling grid with one selected day underlined and today's date
 * marked in red. The date list comes from DateUtil and is shared by the view and its adapter.
 * Clicking an item rewrites the isChecked flags in that list, redraws the grid and notifies the
 * listener. The list and adapter exist only after initData (XML constructor) or setItemNum, so
 * selection methods need one of them to have run first.
 */
package com.solnemex.zhongyi.doctor.view.cenderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.adapter.MyBaseAdapterNew;
import com.solnemex.zhongyi.doctor.view.NoScrollGridView;
import com.solnemex.zhongyi.doctor.view.cenderview.bean.DateBaen;
import com.solnemex.zhongyi.doctor.view.cenderview.util.DateUtil;

import java.util.List;

public class TimeChooseView extends LinearLayout implements AdapterView.OnItemClickListener {
    private Context context;
    private NoScrollGridView ngv_content;
    private TimeChooseAdapter adapter;
    private List<DateBaen> list;
    private TimeChooseView.OnClickTimeListener mListener;
    private DateBaen bean;//选择的今天
    private DateBaen endBean;

    public TimeChooseView(Context context) {
        super(context);
        // This constructor does not load dates, so list and adapter stay null until setItemNum is
        // called.
        init(context);
    }

    public TimeChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        initData();
    }

    private void init(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.cenderview_time_choose, null);
        ngv_content = (NoScrollGridView) view.findViewById(R.id.ngv_content);
        addView(view);
    }

    /**
     * The item click listener is registered only here, so a view built in code with just a Context
     * does not react to taps after setItemNum.
     */
    private void initData() {
        list = DateUtil.getSevendate();
        for (DateBaen baen : list) {
            // If several items have isNow == 1, the loop keeps the last one.
            if (baen.isNow == 1) {
                bean = baen;
            }
        }
        // The last entry is the end of the range; this throws if DateUtil returns an empty list.
        endBean = list.get(list.size() - 1);
        adapter = new TimeChooseAdapter(context, list);
        ngv_content.setAdapter(adapter);
        ngv_content.setOnItemClickListener(this);
    }

    /**
     * Replaces the list and adapter with num days. Today is reset to null so that it is not
     * carried over from the old list, and an empty list gives a null end day.
     */
    public void setItemNum(int num) {
        list = DateUtil.getSevendate(num);
        bean = null;
        for (DateBaen baen : list) {
            if (baen.isNow == 1) {
                bean = baen;
            }
        }
        endBean = list.isEmpty() ? null : list.get(list.size() - 1);
        adapter = new TimeChooseAdapter(context, list);
        ngv_content.setAdapter(adapter);
    }

    public DateBaen getNewDay() {
        return bean;
    }

    public DateBaen getEndDay() {
        return endBean;
    }

    public void setOnClickTimeListener(TimeChooseView.OnClickTimeListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Selection is matched by getYmd, not by position, so every entry sharing that date string
        // is checked and all the others are cleared.
        DateBaen baen = list.get(i);
        for (int n = 0; n < list.size(); n++) {
            DateBaen baenN = list.get(n);
            if (baen.getYmd().equals(baenN.getYmd())) {
                baenN.isChecked = 1;
            } else {
                baenN.isChecked = 0;
            }
        }
        adapter.notifyDataSetChanged();
        if (mListener != null) {
            // The callback gets the grid position and the entry, after the flags are updated and
            // the redraw is requested.
            mListener.onClick(i, baen);
        }
    }

    /**
     * Same selection as a tap, for setting it from code; it does not notify the listener and
     * throws if the position is outside the list.
     */
    public void getdatta(int postion) {
        DateBaen baen = list.get(postion);
        for (int n = 0; n < list.size(); n++) {
            DateBaen baenN = list.get(n);
            if (baen.getYmd().equals(baenN.getYmd())) {
                baenN.isChecked = 1;
            } else {
                baenN.isChecked = 0;
            }
        }
        adapter.notifyDataSetChanged();
    }

    public DateBaen getpostiondata(int postion) {
        return list.get(postion);
    }

    public static class TimeChooseAdapter extends MyBaseAdapterNew {

        public TimeChooseAdapter(Context context, List list) {
            super(context, list);
        }

        @Override
        public int setItemId() {
            return R.layout.cenderview_item_time;
        }

        @Override
        public void getView(int position, BaseViewHodler viewHodler) {
            DateBaen baen = (DateBaen) list.get(position);
            TextView tv_week = (TextView) viewHodler.getView(R.id.tv_week);
            TextView tv_month = (TextView) viewHodler.getView(R.id.tv_month);
            View v_lines = viewHodler.getView(R.id.v_lines);
            // Pads month and day to two digits, so month 3 and day 7 show as "03/07".
            tv_month.setText(String.format("%02d",baen.getMoth()) +"/"+String.format("%02d",baen.getDay()));
            // isChecked 0 hides the underline but keeps its space, so the layout does not shift
            // when the selection changes.
            if (baen.isChecked == 0) {
                v_lines.setVisibility(View.INVISIBLE);
            } else {
                v_lines.setVisibility(View.VISIBLE);
            }
            // Today shows the label "今天" in red, and other days show the weekday name from
            // DateUtil.getWeek; the colors are set in both branches because item views are reused.
            if (baen.isNow == 1) {
                tv_week.setTextColor(context.getResources().getColor(R.color.m_red));
                tv_month.setTextColor(context.getResources().getColor(R.color.m_red));
                tv_week.setText("今天");
            } else {
                tv_week.setTextColor(context.getResources().getColor(R.color.m_black));
                tv_month.setTextColor(context.getResources().getColor(R.color.m_black));
                tv_week.setText(DateUtil.getWeek(baen.getWeek()) + "");
            }
        }
    }

    public interface OnClickTimeListener {
        void onClick(int postion, DateBaen baen);
    }
}
