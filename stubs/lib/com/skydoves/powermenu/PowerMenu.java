// Stand-in for PowerMenu: a popup list (PopupWindow with a ListView) of titled items that reports
// the clicked one to the listener. Radius, shadow and animation are looks and are not drawn.
package com.skydoves.powermenu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PowerMenu {

    private final PopupWindow popup;
    private final List<PowerMenuItem> items;
    private final ArrayAdapter<PowerMenuItem> adapter;

    private PowerMenu(final Builder b) {
        items = b.items;
        final int padding = dp(b.context, 12);
        adapter = new ArrayAdapter<PowerMenuItem>(b.context, 0, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
                PowerMenuItem item = getItem(position);
                tv.setPadding(padding, padding, padding, padding);
                tv.setText(item.getTitle());
                tv.setTextColor(item.isSelected ? b.selectedTextColor : b.textColor);
                tv.setBackgroundColor(item.isSelected ? b.selectedMenuColor : b.menuColor);
                return tv;
            }
        };
        ListView list = new ListView(b.context);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (b.listener != null) {
                    b.listener.onItemClick(position, items.get(position));
                }
            }
        });
        popup = new PopupWindow(list, dp(b.context, 180), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(b.menuColor));
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    public void setSelected(int position) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).isSelected = i == position;
        }
        adapter.notifyDataSetChanged();
    }

    public void showAsDropDown(View anchor) {
        popup.showAsDropDown(anchor);
    }

    public void showAtCenter(View anchor) {
        popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public void dismiss() {
        popup.dismiss();
    }

    public static class Builder {
        private final Context context;
        private final List<PowerMenuItem> items = new ArrayList<>();
        private OnMenuItemClickListener<PowerMenuItem> listener;
        private int textColor = 0xff333333;
        private int selectedTextColor = 0xffffffff;
        private int menuColor = 0xffffffff;
        private int selectedMenuColor = 0xff888888;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addItem(PowerMenuItem item) {
            items.add(item);
            return this;
        }

        public Builder setAnimation(MenuAnimation animation) {
            return this;
        }

        public Builder setMenuRadius(float radius) {
            return this;
        }

        public Builder setMenuShadow(float shadow) {
            return this;
        }

        public Builder setTextColor(int color) {
            textColor = color;
            return this;
        }

        public Builder setSelectedTextColor(int color) {
            selectedTextColor = color;
            return this;
        }

        public Builder setMenuColor(int color) {
            menuColor = color;
            return this;
        }

        public Builder setSelectedMenuColor(int color) {
            selectedMenuColor = color;
            return this;
        }

        public Builder setOnMenuItemClickListener(OnMenuItemClickListener<PowerMenuItem> listener) {
            this.listener = listener;
            return this;
        }

        public PowerMenu build() {
            return new PowerMenu(this);
        }
    }
}
