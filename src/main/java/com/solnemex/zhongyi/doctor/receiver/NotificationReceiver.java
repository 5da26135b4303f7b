/*
 * Handles a broadcast that carries a "type" extra and opens the screen that matches it. It first
 * calls GoToActivityUtil.toNextActivity with IndexActivity, then builds a launch intent for the
 * app package with new-task flags. A chain of string comparisons picks the target activity. For
 * some types it also clears a read flag in SharePreferenceUtil, or reads a stored order type to
 * choose the "postion" value for the bundle. The chosen intent, if any, is started last.
 */
package com.solnemex.zhongyi.doctor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.solnemex.zhongyi.doctor.activity.IndexActivity;
import com.solnemex.zhongyi.doctor.activity.look.ManagerLookActivity;
import com.solnemex.zhongyi.doctor.activity.message.MessageActivity;
import com.solnemex.zhongyi.doctor.activity.net.NetSeeDoctorActivity;
import com.solnemex.zhongyi.doctor.activity.template.PrescriptionTemplateActivity;
import com.solnemex.zhongyi.doctor.activity.visits.ManagerVisitsActivity;
import com.solnemex.zhongyi.doctor.activity.wallet.MoneyManageActivity;
import com.solnemex.zhongyi.doctor.util.GoToActivityUtil;
import com.solnemex.zhongyi.doctor.util.SharePreferenceUtil;

public class NotificationReceiver  extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // orderType is only compared with equals on constant strings, so a null or unlisted type
        // matches no branch and leaves intent1 null.
        String orderType = intent.getExtras().getString("type");

        GoToActivityUtil.toNextActivity(context, IndexActivity.class);
        Intent resultIntent = context.getPackageManager().getLaunchIntentForPackage("com.solnemex.zhongyi.doctor");
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
      Bundle bundle = new Bundle();
        Intent intent1 = null;
        // Both ask types open the same screen and mark the net inquiry as unread.
        if ("ASK_ORDER".equals(orderType)||"ASK_NEW_MSG".equals(orderType)) {// 图文问诊问题
            intent1 = new Intent(context, NetSeeDoctorActivity.class);
            SharePreferenceUtil.setIsReadNet(false);
        }else if("try".equals(orderType)){
            intent1 = new Intent(context, MessageActivity.class);
        }else if("VISIT_ORDER".equals(orderType)){
            intent1 = new Intent(context,ManagerVisitsActivity.class);
            SharePreferenceUtil.setIsReadVisit(false);
            Log.e("SHAN","notific SharePreferenceUtil.setIsReadVisit(false);");
            Log.e("SHAN","通知栏点击SharePreferenceUtil.getIsReadVisit() = "+SharePreferenceUtil.getIsReadVisit());
            // The stored visit order type decides the value: any of these five gives postion 3,
            // and anything else, null included, gives 0. Example: a stored "OVER_TIME" puts 3 in
            // the bundle, while "ACCEPT" would put 0.
            if("REFUSE_VISIT".equals(SharePreferenceUtil.getVisitOrderType())|| "USER_CANCEL".equals(SharePreferenceUtil.getVisitOrderType())||"DOCTOR_CANCEL".equals(SharePreferenceUtil.getVisitOrderType())||"OVER_TIME".equals(SharePreferenceUtil.getVisitOrderType())||"CANCEL_USER".equals(SharePreferenceUtil.getVisitOrderType()))        {
                bundle.putInt("postion", 3);
            }else{
                bundle.putInt("postion", 0);
            }
        }else if("MEDICINE_ORDER".equals(orderType)){
            // MEDICINE_ORDER and PHOTO_ORDER both lead to PrescriptionTemplateActivity.
            intent1 = new Intent(context,PrescriptionTemplateActivity.class);
        }else if("PHOTO_ORDER".equals(orderType)){
            intent1 = new Intent(context,PrescriptionTemplateActivity.class);
        }else if("SYS_MSG".equals(orderType)){
            intent1 = new Intent(context,MessageActivity.class);
        }else if("CASH_APPLY".equals(orderType)){//  com.solnemex.zhongyi.doctor.activity.wallet.MoneyManageActivity
            intent1 = new Intent(context,MoneyManageActivity.class);
        }else if("BOOK_ORDER".equals(orderType)){
            // Book orders read a separate stored type and match three values, spelled
            // CANCEL_DOCTOR here rather than the visit branch's DOCTOR_CANCEL. Example:
            // "CANCEL_USER" gives postion 3 in both branches.
            if("REFUSE_BOOK".equals(SharePreferenceUtil.getLookOrderType())|| "CANCEL_USER".equals(SharePreferenceUtil.getLookOrderType())||"CANCEL_DOCTOR".equals(SharePreferenceUtil.getLookOrderType()))        {
                bundle.putInt("postion", 3);
            }else{
                bundle.putInt("postion", 0);
            }
            intent1 = new Intent(context,ManagerLookActivity.class);
            // Marks book orders unread, as the ask and visit branches do with their own flags.
            SharePreferenceUtil.setIsReadBook(false);
        }

        // The bundle is attached only when filled. A receiver context needs FLAG_ACTIVITY_NEW_TASK
        // to start an activity, and CLEAR_TOP finishes screens above an existing instance.
        if(intent1 != null) {
            // Only the VISIT_ORDER and BOOK_ORDER branches put a value in the bundle, so every
            // other target starts with no extras.
            if (!bundle.isEmpty()) intent1.putExtras(bundle);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent1);
        }
    }
}
