/*
 * Wraps a PayPassView in a dialog styled by dialog_pay_theme, pinned to the bottom edge.
 */
package com.drasaren.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.drasaren.app.R;
import com.drasaren.app.databinding.ViewPaypassDialogBinding;
import com.drasaren.app.widget.PayPassView;

/**
 * 底部弹出的支付密码框；创建即显示，调用方只需设置 PayPassView 的回调。
 */
public class PayPassDialog extends Dialog {
    private ViewPaypassDialogBinding binding;

    public PayPassDialog(@NonNull Context context) {
        super(context, R.style.dialog_pay_theme);
        binding = ViewPaypassDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        Window window = getWindow();
        // Window sizing is skipped if the dialog has no window.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // show runs last, after the content and window layout are in place, so the dialog appears
        // already bottom-aligned and full-width.
        show();
    }

    public PayPassView getPayViewPass() {
        return binding.payView;
    }
}
