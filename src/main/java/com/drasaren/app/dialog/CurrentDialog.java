/*
 * Shows a styled dialog with a message and two buttons. The text given to the constructor is
 * displayed once the dialog is created. Cancel only dismisses, while confirm hands that same text
 * to the registered DialogInterface and then dismisses.
 */
package com.drasaren.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.drasaren.app.R;

public class CurrentDialog extends Dialog implements View.OnClickListener {
    private TextView dialogSignClose;
    private Context context;
    private String diamessage;
    private TextView message;
    private TextView tvCancel;

    private DialogInterface dialogInterface;

    public CurrentDialog(@NonNull Context context, String diamessage) {
        super(context, R.style.ShareDialog);
        this.context = context;
        this.diamessage = diamessage;
    }

    /**
     * Must be called before the user taps confirm, since onClick calls define on this field
     * without a null check.
     */
    public void setDialogInterface(DialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign);
        initView();

    }

    private void initView() {
        dialogSignClose = (TextView) findViewById(R.id.tv_define);
        message = (TextView) findViewById(R.id.message_tv);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        // The views exist only after setContentView in onCreate, so the text is applied here
        // rather than in the constructor.
        message.setText(diamessage);
        tvCancel.setOnClickListener(this);
        dialogSignClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_define:
                dialogInterface.define(diamessage);
                dismiss();
                break;
        }
    }
}
