package com.drasaren.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.drasaren.app.R;

/**
 * 全局加载框：同一时间只有一个，show 时替换上一个。
 */
public class LoadingDialog {
    private static Dialog sDialog;

    public static void show(Context context, String msg) {
        // A dialog cannot be added to the window of an activity that is going away.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        dismiss();
        Dialog dialog = new Dialog(context);
        if (context instanceof Activity) {
            dialog.setOwnerActivity((Activity) context);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loading);
        if (dialog.getWindow() != null) {
            // The layout's own rounded background shows instead of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ((TextView) dialog.findViewById(R.id.tv_msg)).setText(msg);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        sDialog = dialog;
    }

    public static void dismiss() {
        if (sDialog != null) {
            Activity activity = sDialog.getOwnerActivity();
            // The window is gone once the activity is destroyed, and dismissing then throws.
            if (sDialog.isShowing() && (activity == null || !activity.isDestroyed())) {
                sDialog.dismiss();
            }
            sDialog = null;
        }
    }
}
