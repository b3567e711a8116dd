/*
 * A text view used as a button that switches between an on state in its normal text colour and a
 * disabled off state in a second colour. Both colours can be set through attributes.
 */
package com.drasaren.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.drasaren.app.R;

/**
 * 文字按钮：turnOn() 可点击，turnOff() 置灰不可点击（如获取验证码倒计时期间）。
 */
public class SuperButton extends AppCompatTextView {
    private int normalTextColor;
    /**
     * Opaque grey used for the off state when no attribute gives a colour.
     */
    private int enabledTextColor = 0xFF999999;

    public SuperButton(Context context) {
        this(context, null);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The colour from the XML or theme becomes the fallback when the normal-colour attribute
        // is not set.
        normalTextColor = getCurrentTextColor();
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SuperButton, defStyleAttr, 0);
            try {
                normalTextColor = array.getColor(R.styleable.SuperButton_sb_normal_text_color, normalTextColor);
                // As in SuperEditText, "enabled" names the look during the countdown, when the
                // button is turned off.
                enabledTextColor = array.getColor(R.styleable.SuperButton_sb_enabled_text_color, enabledTextColor);
            } finally {
                array.recycle();
            }
        }
        // Applied here so the first look matches the on state before turnOn is ever called.
        setTextColor(normalTextColor);
    }

    public void turnOn() {
        setEnabled(true);
        setTextColor(normalTextColor);
    }

    public void turnOff() {
        // Disabling stops click handling, and the colour change shows that state.
        setEnabled(false);
        setTextColor(enabledTextColor);
    }
}
