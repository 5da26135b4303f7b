/*
 * Builds a list of consecutive days starting today, and maps Calendar weekday numbers to short
 * Chinese names.
 */
package com.solnemex.zhongyi.doctor.view.cenderview.util;

import com.solnemex.zhongyi.doctor.view.cenderview.bean.DateBaen;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DateUtil {

    /**
     * Indexed by DAY_OF_WEEK minus 1, so Sunday (1) comes first; for example, 2 gives 周一.
     */
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * 从今天起的 7 天
     */
    public static List<DateBaen> getSevendate() {
        return getSevendate(7);
    }

    /**
     * 从今天起的 n 天，今天 isNow = 1 且默认选中
     */
    public static List<DateBaen> getSevendate(int n) {
        List<DateBaen> list = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar c = Calendar.getInstance();
        // The calendar moves forward one day per pass, so months and years roll over by themselves
        // (the 31st is followed by the 1st of the next month); an n of 0 or less gives an empty
        // list.
        for (int i = 0; i < n; i++) {
            DateBaen baen = new DateBaen(format.format(c.getTime()), c.get(Calendar.MONTH) + 1,
                    c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.DAY_OF_WEEK));
            // Only the first entry is flagged; the others keep isNow and isChecked at 0.
            if (i == 0) {
                baen.isNow = 1;
                baen.isChecked = 1;
            }
            list.add(baen);
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    /**
     * @param week Calendar.DAY_OF_WEEK（1-7）
     */
    public static String getWeek(int week) {
        // Values outside 1 to 7 give an empty string instead of an index error.
        if (week < 1 || week > 7) {
            return "";
        }
        return WEEKS[week - 1];
    }
}
