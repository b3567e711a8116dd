/*
 * Builds a version-update prompt. The fluent Builder collects the title, detail text, button text
 * and listener, and the cancelable flag. create inflates dialog_new_version into a
 * ShareDialog-styled Dialog and wires these in. It returns the dialog without showing it, so the
 * caller must call show. Each create call builds a fresh dialog from the same settings.
 */
package com.drasaren.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.drasaren.app.R;

/**
 * 版本更新提示框：标题、更新说明和一个确认按钮。
 */
public class VersionDialog {

    public static class Builder {
        private Context context;
        private String title;
        private String detailMessage;
        private String positiveText;
        private android.content.DialogInterface.OnClickListener positiveListener;
        /**
         * Defaults to true, so the back key and outside taps close the dialog unless
         * setCancelable(false) is called.
         */
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDetailMessage(String detailMessage) {
            this.detailMessage = detailMessage;
            return this;
        }

        public Builder setPositiveButton(String text, android.content.DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Dialog create() {
            final Dialog dialog = new Dialog(context, R.style.ShareDialog);
            dialog.setContentView(R.layout.dialog_new_version);
            ((TextView) dialog.findViewById(R.id.title)).setText(title);
            ((TextView) dialog.findViewById(R.id.detail_message)).setText(detailMessage);
            TextView tvTrue = (TextView) dialog.findViewById(R.id.tv_true);
            // With no text set, the button keeps the text the layout gives it.
            if (positiveText != null) {
                tvTrue.setText(positiveText);
            }
            // The dialog itself is handed to the listener, which decides when to dismiss it.
            tvTrue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener, tapping the button does nothing and the dialog stays
                    // open.
                    if (positiveListener != null) {
                        positiveListener.onClick(dialog, android.content.DialogInterface.BUTTON_POSITIVE);
                    }
                }
            });
            // One flag drives both back-key cancel and outside-touch cancel.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            return dialog;
        }
    }
}
