/*
 * Feeds an AdapterView with one text cell per string in mList, and highlights the cells whose
 * positions appear in a separate position list. list and isszlist are parallel: isszlist.get(i)
 * belongs to the position list.get(i), so isszlist must be at least as long as list. The adapter
 * keeps the caller's list references, so later changes show after notifyDataSetChanged.
 */
package com.solnemex.zhongyi.doctor.adapter.visits;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnemex.zhongyi.doctor.R;

import java.util.ArrayList;

public class TimeselectAdapter extends BaseAdapter {
    private Context mContext;

    private ArrayList<String> mList;
    /**
     * This field is package-private and holds one flag per entry of list, at the same index.
     */
    ArrayList<Boolean> isszlist ;
    private ArrayList<Integer> list;

    public TimeselectAdapter(ArrayList<String> mList,
                         ArrayList<Integer> list, Context mContext,ArrayList<Boolean> isszlist) {
        super();
        this.mList = mList;
        this.list = list;
        this.mContext = mContext;
        this.isszlist = isszlist;
    }

    @Override
    public int getCount() {
        // The count comes from mList alone; the other two lists do not change how many cells there
        // are.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call and convertView is ignored, so no styling carries
        // over from a reused cell. Cells not named in list keep the layout's default look.
        View view = View.inflate(mContext, R.layout.gridview_item,null);

        TextView tv = (TextView) view.findViewById(R.id.textView1);

        RelativeLayout rtl = (RelativeLayout) view.findViewById(R.id.rl_layout);


        tv.setText(mList.get(position));

        // Highlight the positions listed in list
        for (int i = 0; i < list.size(); i++) {
            // Every entry of list is checked. Example: list [2, 5] highlights cells 2 and 5,
            // reading isszlist.get(0) and isszlist.get(1).
            if (position == list.get(i)) {
                // The flag is read at the list index i, not at the cell position.
                if (isszlist.get(i)) {
                    tv.setBackgroundResource(R.drawable.ic_biankuang);


                    tv.setTextColor(Color.parseColor("#E4393C"));
                } else {
                    tv.setBackgroundResource(R.drawable.ic_biankuang);

                    tv.setTextColor(Color.parseColor("#E4393C"));
                }
            }

        }
        return view;


    }
}
