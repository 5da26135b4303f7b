/*
 * Builds and immediately shows a prompt dialog from ProgressDialog. It passes the message,
 * listener, flag and cancel-button choice through, with true as the last argument.
 */
package com.solnemex.zhongyi.doctor.util;

import android.content.Context;

import com.solnemex.zhongyi.doctor.view.ProgressDialog;

public class DialogUtil
{
    public static void showPromptDialog(Context context, String message, ProgressDialog.DialogListener listener, int flag, boolean showCancel, boolean cancelOnTouchOutside)
    {
        ProgressDialog.MyDialog pd = ProgressDialog
                .createDialog(context, message, listener, flag, showCancel, true);

        pd.show();
    }


}
