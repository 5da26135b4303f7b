/*
 * Date helpers built on shared static SimpleDateFormat patterns and millisecond constants. The
 * between family formats and reparses both dates with a pattern, which drops units finer than that
 * pattern. It then divides the millisecond gap by a fixed unit length. The other methods format
 * dates for display, turn second counts into day-hour-minute text, pick a relative label for
 * message times and name the weekday.
 */
package com.solnemex.zhongyi.doctor.util;

import android.annotation.SuppressLint;

import com.solnemex.zhongyi.doctor.view.cenderview.bean.DateBaen;
import com.solnemex.zhongyi.doctor.view.cenderview.util.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@SuppressLint("SimpleDateFormat")
public abstract class DateUtils {

    /**
     * 一年的毫秒数(365天算)
     */
    public final static long yearMillisecond = 365L*24*60*60*1000;
    /**
     * 一月的毫秒数(30天算)
     */
    public final static long monthMillisecond = 30L*24*60*60*1000;
    /**
     * 一天的毫秒数
     */
    public final static long DayMillisecond = 24*60*60*1000;
    /**
     * 一小时的毫秒数
     */
    public final static long HourMillisecond = 60*60*1000;
    /**
     * 一分钟的毫秒数
     */
    public final static long MinuteMillisecond = 60*1000;
    /**
     * 一秒钟的毫秒数
     */
    public final static long SecondsMillisecond = 1000;

    /**
     * yyyy-MM-dd
     */
    public static final SimpleDateFormat YMD_SDF =    new SimpleDateFormat("yyyy-MM-dd");
    /**
     * yyyy-MM
     */
    public static final SimpleDateFormat YM_SDF =    new SimpleDateFormat("yyyy-MM");
    /**
     * yyyy
     */
    public static final SimpleDateFormat Y_SDF =    new SimpleDateFormat("yyyy");

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static final SimpleDateFormat YMDHMS_SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * yyyy-MM-dd HH
     */
    public static final SimpleDateFormat YMDH_SDF = new SimpleDateFormat("yyyy-MM-dd HH");
    /**
     * yyyy-MM-dd HH:mm
     */
    public static final SimpleDateFormat YMDHM_SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * 2017-02-16 17:25
     * 显示：02-16 17:25
     */
    public static final SimpleDateFormat MDHM_SDF = new SimpleDateFormat("MM-dd HH:mm");

    /**
     * 显示：17:25
     */
    public static final SimpleDateFormat HM_SDF = new SimpleDateFormat("HH:mm");

    /**
     * 显示：2017/02/16
     */
    public static final SimpleDateFormat BIRTH = new SimpleDateFormat("yyyy/MM/dd");

    /** 显示：16:29 */
    public static final SimpleDateFormat MESSAGE_HM_SDF =
            new SimpleDateFormat("HH:mm");

    /** 显示：16:29:00 */
    public static final SimpleDateFormat MESSAGE_HMS_SDF =
            new SimpleDateFormat("HH:mm:ss");

    /** 显示：02月16日 16:29 */
    public static final SimpleDateFormat MESSAGE_MDHM_SDF =
            new SimpleDateFormat("MM月dd日 HH:mm");

    /** 显示：02月16日 */
    public static final SimpleDateFormat MESSAGE_MD_SDF =
            new SimpleDateFormat("MM月dd日");

    /** 显示：2017年02月16日 16:29 */
    public static final SimpleDateFormat MESSAGE_YMDHM_SDF =
            new SimpleDateFormat("yyyy年MM月dd日 HH:mm");

    /** 显示：2017年02月16日 */
    public static final SimpleDateFormat MESSAGE_YMD_SDF =
            new SimpleDateFormat("yyyy年MM月dd日");

    /**
     * 去除时分秒，只保留年月日
     */
    public static Date toDate(Date datetime){
        if(datetime==null){
            return null;
        }
        try {
            // Formatting with yyyy-MM-dd and parsing back gives midnight of the same day in the
            // default time zone. If parsing fails, the input is returned unchanged.
            return YMD_SDF.parse(YMD_SDF.format(datetime));
        } catch (ParseException e) {
            return datetime;
        }
    }

    /**
     * yyyy-MM-dd
     */
    public static String toDateString(Date datetime){
        if(datetime==null){
            return null;
        }
        return YMD_SDF.format(datetime);
    }
    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static String toDateTimeString(Date datetime){
        if(datetime==null){
            return null;
        }
        return YMDHMS_SDF.format(datetime);
    }

    /**
     * Both dates are required; a null one throws NullPointerException, and a ParseException is
     * rethrown as RuntimeException. With a pattern, each date is cut to that pattern's precision
     * before subtracting; with null, the exact instants are used. The division truncates, and the
     * result is negative when end precedes start.
     */
    private static long between(SimpleDateFormat sdf,Date start,Date end,long divisor){
        if(start==null)throw new NullPointerException();
        if(end==null)throw new NullPointerException();
        try {
            if(sdf!=null){
                // With YMD_SDF, 23:50 one day and 00:10 the next become two midnights 86,400,000
                // ms apart. dayBetween then returns 1, even though only twenty minutes passed.
                start = sdf.parse(sdf.format(start));
                end = sdf.parse(sdf.format(end));
            }
        } catch (ParseException e) {
            throw new RuntimeException(e.getMessage());
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        long startTime = calendar.getTimeInMillis();

        calendar.setTime(end);
        long endTime = calendar.getTimeInMillis();

        long betweenMillisecond = endTime - startTime;
        return betweenMillisecond/divisor;
    }

    /**
     * 两个日期之间相差几年(1个自然年即为1年)
     */
    public static long yearBetween(Date start,Date end){
        // Both dates drop to the start of their year, so any time in one year to any time in the
        // next is 365 or 366 days apart. Divided by 365 days, that gives 1 either way.
        return between(Y_SDF,start,end,yearMillisecond);
    }

    /**
     * 两个日期之间相差几月(30天即为1月，即不足30天则按0月算)
     */
    public static long monthBetween(Date start,Date end){
        // Dates drop to the first of their month, and the gap is divided by 30 days. From the
        // first of a 31-day month to the next first is 31 days, giving 1; across a 28-day month
        // the gap is 28 days, giving 0.
        return between(YM_SDF,start,end,monthMillisecond);
    }

    /**
     * 两个日期之间相差几天(1个自然天即为1天,即不足24小时计算为0天)
     */
    public static long dayBetween(Date start,Date end){
        return between(YMD_SDF,start,end,DayMillisecond);
    }

    /**
     * 两个日期之间相差几小时(1个自然小时即为1小时,即不足60分钟计算为0小时)
     */
    public static long hourBetween(Date start,Date end){
        return between(YMDH_SDF,start,end,HourMillisecond);
    }

    /**
     * 两个日期之间相差几分钟(1个自然分钟即为1分钟,即不足60秒计算为0分钟)
     */
    public static long minuteBetween(Date start,Date end){
        return between(YMDHM_SDF,start,end,MinuteMillisecond);
    }

    /**
     * 两个日期之间相差几秒(1000毫秒为1秒,即不足1000毫秒计算为0秒)
     */
    public static long secondsBetween(Date start,Date end){
        return between(YMDHMS_SDF,start,end,SecondsMillisecond);
    }

    /**
     * 两个日期之间相差几毫秒
     */
    public static long millisecondBetween(Date start,Date end){
        // Null skips truncation, and a divisor of 1 keeps the raw millisecond difference.
        return between(null,start,end,1);
    }

    /**
     * 格式化日期
     */
    public static String format(SimpleDateFormat sdf,Date date){
        // Returns an empty string instead of null when either argument is null.
        return (sdf==null||date==null)?"":sdf.format(date);
    }
    public static String FormatHM(String t, SimpleDateFormat dateFormater) {
        // t must be a decimal millisecond count; non-numeric text makes Long.valueOf throw
        // NumberFormatException.
        Long times = Long.valueOf(t);
        return dateFormater.format(new Date(times));
    }
    /*将秒数格式化为 x天x小时x分*/
    public static String getDownTime(String t)
    {
        if (t == null)
        {
            return null;
        }
        StringBuffer sb=new StringBuffer();
        // Splits the seconds by successive remainders. For 90061: 1 second is left over and 1501
        // minutes remain, giving 1 minute. The 25 hours that remain give 1 hour and 1 day, printed
        // 1天1小时1分. Seconds are never printed, and negative input prints 0小时.
        int time = Integer.valueOf(t);
        int sec = time % 60;
        int tempTime = time/60;
        int minute = tempTime % 60;
        tempTime = tempTime/60;
        int hour = tempTime % 24;
        int day = tempTime / 24;

        if(time<0){
            sb.append("0小时");
        } else{
            sb.append(day+"");
            sb.append("天");
            sb.append(hour+"");
            sb.append("小时");
            sb.append(minute+"");
            sb.append("分");
        }
        return sb.toString();
    }

    public static String getPrettyFormatedDate(Date datetime) {
        if (datetime == null) {
            return "";
        }

        Calendar input = Calendar.getInstance();
        input.setTime(datetime);

        Calendar now = Calendar.getInstance();
        now.setFirstDayOfWeek(Calendar.MONDAY);
        now.setTime(new Date());

        // 非同一年
        if (now.get(Calendar.YEAR) != input.get(Calendar.YEAR))
            return YMDHM_SDF.format(datetime);

        // 非同一个月
        else if (now.get(Calendar.MONTH) != input.get(Calendar.MONTH))
            return MDHM_SDF.format(datetime);

        // 非同一天
        else if (now.get(Calendar.DAY_OF_MONTH) != input
                .get(Calendar.DAY_OF_MONTH)) {
            // Only reached when year and month match, so a day-of-month difference of exactly 1
            // means yesterday. The last day of the previous month, seen on the 1st, takes the
            // month-date branch instead.
            int now_day = now.get(Calendar.DAY_OF_MONTH);
            int input_day = input.get(Calendar.DAY_OF_MONTH);

            if (now_day - input_day == 1)
                return "昨天 " + HM_SDF.format(datetime);
            else
                return MDHM_SDF.format(datetime);
        }

        // 同一天
        else
            return HM_SDF.format(datetime);
    }


    /**
     * 计算传日期对象所对应的周几
     */
    public static String calculateWeekDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int weekDay = c.get(Calendar.DAY_OF_WEEK);
        String week= null ;
        // Calendar.DAY_OF_WEEK runs from SUNDAY to SATURDAY, and each of the seven values has a
        // case.
        switch (weekDay) {
            case Calendar.SUNDAY:
                week= "周日";
                break;
            case Calendar.MONDAY:
                week= "周一";
                break;
            case Calendar.TUESDAY:
                week= "周二";
                break;
            case Calendar.WEDNESDAY:
                week= "周三";
                break;
            case Calendar.THURSDAY:
                week= "周四";
                break;
            case Calendar.FRIDAY:
                week= "周五";
                break;
            case Calendar.SATURDAY:
                week= "周六";
                break;
        }
        return week;
    }

    /**
     * 判断end是否晚于start，end比start晚返回true
     */
    public static boolean greaterThanCurrentDate(Date start ,Date end){
        // Compares exact instants with no truncation, so equal dates return false.
        if(start==null)throw new NullPointerException();
        if(end==null)throw new NullPointerException();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        long startTime = calendar.getTimeInMillis();

        calendar.setTime(end);
        long endTime = calendar.getTimeInMillis();

        return endTime > startTime;
    }

    /**
     * Dash, slash and Chinese-character date patterns, each with and without a time part.
     */
    private static SimpleDateFormat[] dateformats = new SimpleDateFormat[] {
            new SimpleDateFormat("yyyy-MM-dd"),
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"),
            new SimpleDateFormat("yyyy/MM/dd"),
            new SimpleDateFormat("yyyy/MM/dd HH:mm:ss"),
            new SimpleDateFormat("yyyy年MM月dd日"),
            new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss"),
            new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒") };


    /**
     * Formats the current moment as month and day followed by their Chinese unit characters, using
     * a new formatter on each call.
     */
    public static final String getSimpDate()
    {
        new Date();
        return new SimpleDateFormat("MM月dd日")
                .format(Calendar.getInstance().getTime());
    }

    /**
     * 取 DateUtil.getSevendate(i) 中最后一天的日期，格式为 MM月dd日
     * @param i 传给 DateUtil.getSevendate
     */
    public static String getEndDay(int i)
    {
        // An empty list returns the empty string. Otherwise the month and day of the last entry
        // are zero-padded, so month 3 and day 7 become 03月07日.
        List<DateBaen> dateBaens = DateUtil.getSevendate(i);
        if (dateBaens.size() < 1){
            return "";
        }
        DateBaen dateBaen = dateBaens.get(dateBaens.size() - 1);

        return String.format("%02d", dateBaen.getMoth()) + "月" + String.format("%02d", dateBaen.getDay()) + "日";
    }

}
