/*
 * Typed getters and setters over one private SharedPreferences file, "sp_doctor", opened through
 * the DoctorApplication instance on every call. It holds saved login account, password and user
 * id, a set of first-visit and read flags, two order-type strings, a city id and a version name.
 * Every setter opens its own editor and calls commit, which writes synchronously and whose boolean
 * result is discarded. Each getter supplies its own default for a missing key.
 */
package com.solnemex.zhongyi.doctor.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.solnemex.zhongyi.doctor.app.Constants;
import com.solnemex.zhongyi.doctor.app.DoctorApplication;

public class SharePreferenceUtil {

    private static final String SHAREDPREFERENCES_NAME = "sp_doctor";

    public static SharedPreferences getAppSp() {
        // The framework caches SharedPreferences per name, so repeated calls return the same
        // object rather than reopening the file.
        return DoctorApplication.getInstance().getSharedPreferences(SHAREDPREFERENCES_NAME,
                Context.MODE_PRIVATE);
    }

    public static void setLoginInfo(String account, String pwd, int userId) {
        // The three values go through separate editors, each its own synchronous write, in the
        // order account, pwd, userid.
        getAppSp().edit().putString("account", account).commit();
        getAppSp().edit().putString("pwd", pwd).commit();
        getAppSp().edit().putInt("userid", userId).commit();
    }

    public static void setIsFirstIndex(boolean isFist) {
        getAppSp().edit().putBoolean("is_first_index", isFist).commit();
    }

    /**
     * Writes "is_first_chat", the key getIsFirstChat reads.
     */
    public static void setIsFiretChat(boolean isFist) {
        getAppSp().edit().putBoolean("is_first_chat", isFist).commit();
    }

    public static void setIsFirstLookManager(boolean isFirst) {
        getAppSp().edit().putBoolean("is_first_look_manager",isFirst).commit();
    }

    public static void setIsFirstLookTime(boolean isFirst) {
        getAppSp().edit().putBoolean("is_first_look_time",isFirst).commit();
    }

    public static void setIsFirstVisitManager(boolean isFirst) {
        getAppSp().edit().putBoolean("is_first_visit_manager",isFirst).commit();
    }

    public static void setIsFirstVisitTime(boolean isFirst) {
        // The key here is "is_firstvisit_time", without the underscore the other flag keys have.
        // getIsFirstVisitTime reads the same literal, so the two must change together.
        getAppSp().edit().putBoolean("is_firstvisit_time",isFirst).commit();
    }

    public static void setIsReadNet(boolean isRead) {
        getAppSp().edit().putBoolean(Constants.IS_READ_NET,isRead).commit();
    }
    public static void setIsReadVisit(boolean isRead) {
        getAppSp().edit().putBoolean(Constants.IS_READ_VISIT,isRead).commit();
    }
    public static void setIsReadBook(boolean isRead) {
        getAppSp().edit().putBoolean(Constants.IS_READ_BOOK,isRead).commit();
    }
    public static void setIsReadWallet(boolean isRead) {
        getAppSp().edit().putBoolean(Constants.IS_READ_WALLET,isRead).commit();
    }
    public static void setLookOrderType(String bizStatus) {
        // The order-type setters store the business status as a string under keys from Constants.
        // The matching getters return "" when nothing was saved.
        getAppSp().edit().putString(Constants.SP_LOOK_TYPE,bizStatus).commit();
    }
    public static void setVisitOrderType(String bizStatus) {
        getAppSp().edit().putString(Constants.SP_VISIT_TYPE,bizStatus).commit();
    }

    public static String getVersionName(){
        // Returns "" until setVersionName has stored a value.
        return getAppSp().getString("VERSION_NAME","");
    }
    public static void setVersionName(String versionName){
         getAppSp().edit().putString("VERSION_NAME",versionName).commit();
    }

    public static String getVisitOrderType() {
        return getAppSp().getString(Constants.SP_VISIT_TYPE,"");
    }

    public static String getLookOrderType() {
        return getAppSp().getString(Constants.SP_LOOK_TYPE,"");
    }

    public static boolean getIsReadNet() {
        return getAppSp().getBoolean(Constants.IS_READ_NET,false);
    }

    public static boolean getIsReadVisit() {
        return getAppSp().getBoolean(Constants.IS_READ_VISIT,false);
    }
    public static boolean getIsReadWallet() {
        return getAppSp().getBoolean(Constants.IS_READ_WALLET,false);
    }
    public static boolean getIsReadBook() {
        return getAppSp().getBoolean(Constants.IS_READ_BOOK,false);
    }
    /**
     * Every boolean flag defaults to false. On a fresh install each first-visit and read flag
     * therefore reads false until a setter stores true.
     */
    public static boolean getIsFirstIndex(){
        return getAppSp().getBoolean("is_first_index",false);
    }
    public static boolean getIsFirstChat(){
        return getAppSp().getBoolean("is_first_chat",false);
    }

    public static boolean getIsFirstLookManager() {
        return getAppSp().getBoolean("is_first_look_manager",false);
    }

    public static boolean getIsFirstLookTime() {
        return getAppSp().getBoolean("is_first_look_time",false);
    }

    public static boolean getIsFirstVisitManager() {
        return getAppSp().getBoolean("is_first_visit_manager",false);
    }

    public static boolean getIsFirstVisitTime() {
        return getAppSp().getBoolean("is_firstvisit_time",false);
    }
    /**
     * Stored under the literal key "isLouad", which getIsLouad reads back.
     */
    public static void setIsLouad(boolean isfirst){
       getAppSp().edit().putBoolean("isLouad",isfirst).commit();
    }
    public static boolean getIsLouad(){
        return getAppSp().getBoolean("isLouad",false);
    }

    public static String getLoginAccount() {
        SharedPreferences sp = getAppSp();
        return sp.getString("account", "");
    }

    /**
     * Returns "" when no city id has been saved.
     */
    public static String getCityId() {
        return getAppSp().getString("city_id", "");
    }

    public static void setCityId(String cityId) {
        getAppSp().edit().putString("city_id", cityId).commit();
    }

    public static String getLoginPwd() {
        SharedPreferences sp = getAppSp();
        return sp.getString("pwd", "");
    }

    public static int getUserId() {
        SharedPreferences sp = getAppSp();
        // Returns -1 when no user id has been saved, for example before setLoginInfo has run.
        return sp.getInt("userid", -1);
    }

}
