/*
 * Asks the user to accept the service agreement and privacy policy in a dialog whose message has
 * two tappable phrases, each opening a web page through RouterActivity. The agree and disagree
 * buttons report to a DialogUserInterface and then dismiss. With type 1 both buttons are hidden,
 * leaving only the message and its links.
 */
package com.drasaren.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.drasaren.app.R;
import com.drasaren.app.router.RouterActivity;

public class UserAgreementDialog extends Dialog implements View.OnClickListener {
    private TextView dialogSignClose;
    private Context context;
    private String diamessage;
    private TextView message_tv;
    private TextView tvCancel;
    private int type;

    /**
     * type is only compared with 1 in initView; any other value keeps both buttons visible.
     */
    public UserAgreementDialog(@NonNull Context context, int type) {
        super(context, R.style.ShareDialog);
        this.context = context;
        this.type=type;
    }

    private DialogUserInterface dialogInterface;

    /**
     * Needs to be set before either button is tapped, because onClick calls it without a null
     * check.
     */
    public void setDialogUserInterface(DialogUserInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_agreement);
        initView();
    }

    private void initView() {
        dialogSignClose = (TextView) findViewById(R.id.tv_define);//同意
        tvCancel = (TextView) findViewById(R.id.tv_cancel);//不同意
        message_tv =  findViewById(R.id.message_tv);
        tvCancel.setOnClickListener(this);
        dialogSignClose.setOnClickListener(this);
      if(type==1){
          dialogSignClose.setVisibility(View.GONE);
          tvCancel.setVisibility(View.GONE);
      }
        // The span offsets below are character indices into this exact string, so any edit to its
        // wording must move them too.
        String message="感谢你使用青蛙聚合，在你使用之前请你务必阅读并同意《用户协议》与《隐私政策》，我们会按照法规要求保护你的个人信息安全可控。";
        SpannableString spannableString = new SpannableString(message);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                RouterActivity.pushWebViewActivity(context,"用户服务协议","http://api.app.example/web/#/service");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                RouterActivity.pushWebViewActivity(context,"隐私政策","http://api.app.example/web/#/privacy");
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        };
        // Offsets are start-inclusive and end-exclusive: 25 to 31 covers the six characters of the
        // bracketed agreement title, index 31 is the joining character, and 32 to 38 covers the
        // bracketed privacy title.
        spannableString.setSpan(clickableSpan1,25,31,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan2,32,38,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans, so
        // the links would not open.
        message_tv.setMovementMethod(LinkMovementMethod.getInstance());
        message_tv.setText(spannableString);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dialogInterface.Noagree();
                dismiss();
                break;
            case R.id.tv_define:
                dialogInterface.agree();
                dismiss();
                break;
        }
    }
    /**
     * Callbacks for the two buttons; each one is invoked before the dialog dismisses itself.
     */
    public interface DialogUserInterface{
        void agree();
        void Noagree();
    }
}
