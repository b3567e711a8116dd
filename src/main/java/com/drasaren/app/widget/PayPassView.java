/*
 * A six-digit payment-password pad. A three-column grid of twelve keys feeds onKey, which edits an
 * internal buffer, redraws six dot cells, and reports the password once six digits are entered.
 * The close and forget buttons forward to the same listener, and each callback is skipped while no
 * listener is set. The entered digits stay in the buffer until the user deletes them.
 */
package com.drasaren.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasaren.app.databinding.ViewPaypassGridviewItemBinding;
import com.drasaren.app.databinding.ViewPaypassLayoutBinding;

/**
 * 六位支付密码输入：数字键盘（1-9、空键、0、删除），输满六位回调 onPassFinish。
 */
public class PayPassView extends RelativeLayout {
    private static final int PASS_LENGTH = 6;
    /**
     * The delete key is recognised by this label text, so the label also serves as its identity.
     */
    private static final String KEY_DELETE = "删除";
    /**
     * This order fills the grid row by row: 1-2-3, 4-5-6, 7-8-9, then blank, 0 and delete.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", KEY_DELETE};

    private ViewPaypassLayoutBinding binding;
    private TextView[] tvPass;
    /**
     * Holds the digits typed so far; its length, from 0 to 6, decides how many dots show.
     */
    private StringBuilder pass = new StringBuilder();
    private OnPayClickListener mPayClickListener;

    public interface OnPayClickListener {
        void onPassFinish(String pwd);

        void onPayClose();

        void onPayForget();
    }

    public PayPassView(Context context) {
        this(context, null);
    }

    public PayPassView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayPassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewPaypassLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        tvPass = new TextView[]{binding.tvPass1, binding.tvPass2, binding.tvPass3,
                binding.tvPass4, binding.tvPass5, binding.tvPass6};
        // Three columns with twelve keys give four rows.
        binding.gvPass.setNumColumns(3);
        binding.gvPass.setAdapter(new KeyAdapter());
        binding.ivClose.setOnClickListener(view -> {
            if (mPayClickListener != null) {
                mPayClickListener.onPayClose();
            }
        });
        binding.tvForget.setOnClickListener(view -> {
            if (mPayClickListener != null) {
                mPayClickListener.onPayForget();
            }
        });
    }

    public void setPayClickListener(OnPayClickListener listener) {
        mPayClickListener = listener;
    }

    private void onKey(String key) {
        if (KEY_DELETE.equals(key)) {
            // Delete on an empty buffer changes nothing, but the dots are still refreshed.
            if (pass.length() > 0) {
                pass.deleteCharAt(pass.length() - 1);
            }
        } else if (pass.length() < PASS_LENGTH) {
            pass.append(key);
        } else {
            // All six digits are in; further digits are ignored until one is deleted.
            return;
        }
        for (int i = 0; i < PASS_LENGTH; i++) {
            // The dots reflect only the length; for example, with "123" typed, cells 0–2 show ●
            // and cells 3–5 are blank.
            tvPass[i].setText(i < pass.length() ? "●" : "");
        }
        // This fires on the keystroke that brings the buffer to six digits, and fires again if a
        // digit is deleted and retyped.
        if (pass.length() == PASS_LENGTH && mPayClickListener != null) {
            mPayClickListener.onPassFinish(pass.toString());
        }
    }

    private class KeyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return KEYS.length;
        }

        @Override
        public Object getItem(int i) {
            return KEYS[i];
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewPaypassGridviewItemBinding itemBinding;
            // The binding is stored as the view's tag, so a recycled view skips inflation.
            if (view == null) {
                itemBinding = ViewPaypassGridviewItemBinding.inflate(LayoutInflater.from(getContext()), viewGroup, false);
                view = itemBinding.getRoot();
                view.setTag(itemBinding);
            } else {
                itemBinding = (ViewPaypassGridviewItemBinding) view.getTag();
            }
            final String key = KEYS[i];
            itemBinding.btNumber.setText(key);
            // The key left of 0 is blank and does nothing.
            itemBinding.btNumber.setEnabled(!key.isEmpty());
            // The listener is set again on every call because a recycled view may have shown a
            // different key.
            itemBinding.btNumber.setOnClickListener(v -> onKey(key));
            return view;
        }
    }
}
