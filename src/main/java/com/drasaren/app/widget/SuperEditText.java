/*
 * Compound input widget that inflates an EditText with a clear icon, a password show toggle, a
 * verification-code button and an underline, all configured from XML attributes. The constructor
 * reads the attributes in init, then initView wires the views for the chosen input mode: masked
 * password, numeric code with a countdown button, phone number grouping, or plain text. The widget
 * watches its own EditText. onTextChanged toggles the clear icon and, in phone mode, regroups
 * digits 3-4-4 and reports completion, while afterTextChanged strips a character range from
 * passwords. In code mode, a button click, which OnGetCodeClickListener can veto, starts a lazily
 * created TimerUtil whose ticks rewrite the button text, and destory cancels that timer.
 */
package com.drasaren.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasaren.app.R;
import com.drasaren.app.util.DeviceUtils;
import com.drasaren.app.util.TimerUtil;
import com.drasaren.app.widget.listener.OnGetCodeClickListener;
import com.drasaren.app.widget.listener.OnInputCompleteListener;
import com.drasaren.app.widget.listener.OnInputTextListener;

import java.text.MessageFormat;

/**
 * Registers itself as the inner EditText's TextWatcher, so the three callbacks below run for every
 * edit of that field.
 */
public class SuperEditText extends RelativeLayout implements TextWatcher {
    /**
     * Input modes are compared against the integer read from p_input_type, and any other value
     * falls back to plain text input.
     */
    public static final int TEXT = 0; //普通文字
    public static final int PHONE = 1; //手机号
    public static final int PASSWORD = 2; //密码
    public static final int CODE = 3; //验证码

    private EditText etPText;
    private ImageView ivShowPass;
    private ImageView ivClear;
    private SuperButton sbCode;
    private int textColor;
    private int textSize;
    private Drawable leftIcon;
    private Drawable clearIcon;
    private int inputType;
    private int hintTextColor;
    private String hintText;
    private int drawablePadding;
    private Drawable passwordShowIcon;
    private Drawable passwordHideIcon;
    private int codeTextColorNormal;
    private int codeTextColorEnabled;
    private String codeTextNormal;
    private String codeTextEnabled;
    /**
     * Fallback countdown label, whose {0} is filled with the seconds string from the timer via
     * MessageFormat.
     */
    private String downTimeText = "重新获取({0}s)";
    private String getCodeText = "获取验证码";
    /**
     * Shown on the code button when the countdown finishes.
     */
    private String resetCodeText = "重新获取";
    private OnGetCodeClickListener onGetCodeClickListener;
    /**
     * Created on the first start and reused afterwards; it stays null until then, which stop and
     * destory both check.
     */
    private TimerUtil mTimerUtil;
    private int maxLength;
    /**
     * Read from android:imeOptions and applied unchanged to the EditText.
     */
    private int iemOptions = 0;
    private View vLine;
    private boolean isShowLine = true;
    private int lineColor;
    private OnInputCompleteListener mListener;
    private OnInputTextListener mInputTextListener;
    /**
     * Starts false because password mode begins masked, and showPassword flips it.
     */
    private boolean isShowPassword = false;
    /**
     * Cleared by setCanEdit(false); while it is false, the clear icon stays hidden on text
     * changes.
     */
    private boolean isCanEdit = true;

    public SuperEditText(Context context) {
        this(context, null);
    }

    public SuperEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Without attrs (a view made in code) each takes the default given here.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SuperEditText);
        try {
            hintText = array.getString(R.styleable.SuperEditText_p_hint);
            hintTextColor = array.getColor(R.styleable.SuperEditText_p_hint_color, 0xFF999999);
            textColor = array.getColor(R.styleable.SuperEditText_p_text_color, 0xFF252C35);
            textSize = array.getDimensionPixelSize(R.styleable.SuperEditText_p_text_size, DeviceUtils.dp2px(getContext(), 17.0F));
            leftIcon = array.getDrawable(R.styleable.SuperEditText_p_left_icon);
            drawablePadding = array.getDimensionPixelOffset(R.styleable.SuperEditText_p_drawablePadding, 0);
            clearIcon = array.getDrawable(R.styleable.SuperEditText_p_clear_icon);
            // The default is PHONE, so a view declared without inputType formats its text as
            // a phone number.
            inputType = array.getInt(R.styleable.SuperEditText_p_input_type, PHONE);
            passwordShowIcon = array.getDrawable(R.styleable.SuperEditText_p_password_show_icon);
            codeTextColorNormal = array.getColor(R.styleable.SuperEditText_p_code_textcolor_normal, 0xFF0078FF);
            codeTextColorEnabled = array.getColor(R.styleable.SuperEditText_p_code_textcolor_enabled, 0xFF999999);
            codeTextNormal = array.getString(R.styleable.SuperEditText_p_code_text_normal);
            codeTextEnabled = array.getString(R.styleable.SuperEditText_p_code_text_enabled);
            // A value of 0 or less means no length filter is installed.
            maxLength = array.getInt(R.styleable.SuperEditText_p_max_length, 0);
            iemOptions = array.getInt(R.styleable.SuperEditText_android_imeOptions, 0);
            isShowLine = array.getBoolean(R.styleable.SuperEditText_p_show_line, true);
            lineColor = array.getColor(R.styleable.SuperEditText_p_line_color, 0xFF162C4B);
        } finally {
            // Recycling in finally releases the TypedArray even if a read throws, and no attribute
            // may be read after this.
            array.recycle();
        }
        // Runs after all attributes are stored, because the mode choice and setters in initView
        // read these fields.
        initView();
    }

    private void initView() {
        // Inflating with this as the root attaches the layout's children directly to the widget,
        // so the findViewById calls below resolve.
        LayoutInflater.from(getContext()).inflate(R.layout.view_super_edittext, this);

        etPText = (EditText) findViewById(R.id.et_p_text);
        ivShowPass = (ImageView) findViewById(R.id.iv_showpass);
        ivClear = (ImageView) findViewById(R.id.iv_clear);
        sbCode = (SuperButton) findViewById(R.id.sb_code);
        vLine = findViewById(R.id.v_line);

        // Password mode uses password text input with a transformation that masks the characters.
        if (inputType == PASSWORD) {
            etPText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            etPText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivShowPass.setVisibility(VISIBLE);
        } else if (inputType == CODE) {
            initCodeView();
        } else if (inputType == PHONE) {
            etPText.setInputType(InputType.TYPE_CLASS_PHONE);
        } else {
            etPText.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        setHintColor(hintTextColor);
        setPTextColor(textColor);
        setLeftIcon(leftIcon);
        setClearIcon(clearIcon);
        if (null != passwordShowIcon) {
            ivShowPass.setImageDrawable(passwordShowIcon);
        }

        if (!TextUtils.isEmpty(hintText)) {
            etPText.setHint(hintText);
        }

        // Shows the clear icon only while the field is focused and non-empty, so leaving the field
        // hides it.
        etPText.setOnFocusChangeListener((view, b) -> {
            if (b && etPText.getText().length() > 0) {
                ivClear.setVisibility(VISIBLE);
            } else {
                ivClear.setVisibility(GONE);
            }

        });
        // From here on, every setText call on the field runs through onTextChanged.
        etPText.addTextChangedListener(this);
        ivShowPass.setOnClickListener(view -> showPassword());

        // Setting empty text triggers onTextChanged with length 0, which hides the clear icon
        // again.
        ivClear.setOnClickListener(view -> etPText.setText(""));

        setPTextSize(textSize);
        setMaxLength(maxLength);
        etPText.setImeOptions(iemOptions);
        showLine(isShowLine);
        setLineColor(lineColor);
    }

    /**
     * Replaces any filters on the EditText with a single LengthFilter, so a maxLength of 5 cuts
     * typed or pasted input to 5 characters.
     */
    private void setMaxLength(int maxLength) {
        if (maxLength > 0) {
            InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
            etPText.setFilters(filters);
        }

    }

    private void initCodeView() {
        etPText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // A custom countdown text without the {0} slot is discarded, so the seconds always appear
        // in the label.
        if (TextUtils.isEmpty(codeTextEnabled) || !codeTextEnabled.contains("{0}")) {
            codeTextEnabled = downTimeText;
        }

        if (TextUtils.isEmpty(codeTextNormal)) {
            codeTextNormal = getCodeText;
        }

        sbCode.setText(codeTextNormal);
        sbCode.setVisibility(VISIBLE);
        // If the listener returns false, the button is left untouched; with no listener, every
        // click starts the countdown.
        sbCode.setOnClickListener(view -> {
            if (onGetCodeClickListener != null) {
                boolean resultTag = onGetCodeClickListener.click();
                if (resultTag) {
                    start();
                }
            } else {
                start();
            }
        });
    }

    /**
     * Flips isShowPassword, shows the password in clear or masks it again, and moves the cursor to
     * the end.
     */
    public void showPassword() {
        isShowPassword = !isShowPassword;
        etPText.setTransformationMethod(isShowPassword ? null : PasswordTransformationMethod.getInstance());
        // Puts the cursor after the last character so that typing continues at the end after the
        // toggle.
        Selection.setSelection(etPText.getText(), etPText.getText().length());
    }

    /**
     * Accepts only exactly 11 characters and shows them as 3-4-4, so "13812345678" becomes "138
     * 1234 5678"; other non-empty lengths are ignored. The 13-character setText reaches
     * onTextChanged with count 13, so in phone mode no regrouping runs but the completion listener
     * fires.
     */
    public void setPhone(String phone) {
        if (TextUtils.isEmpty(phone))
            return;
        if (phone.length() == 11) {
            etPText.setText(phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7));
        }
    }

    /**
     * Disabling removes focusability so the field cannot be tapped into, while enabling also
     * requests focus at once.
     */
    public void setCanEdit(boolean canEdit) {
        isCanEdit = canEdit;
        if (canEdit) {
            etPText.setFocusableInTouchMode(true);
            etPText.setFocusable(true);
            etPText.requestFocus();
        } else {
            etPText.setFocusable(false);
            etPText.setFocusableInTouchMode(false);
        }
    }

    public String getContent() {
        // Both null checks return an empty string instead of failing.
        if (etPText == null) {
            return "";
        }
        if (etPText.getText() == null) {
            return "";
        }
        // Strips a phone value's grouping spaces, so "138 1234 5678" is returned as
        // "13812345678"; other values are returned as typed.
        return inputType == PHONE ? etPText.getText().toString().replace(" ", "") : etPText.getText().toString();
    }

    /**
     * The timer's callbacks are bound once, on creation, and later calls just call start on the
     * same TimerUtil.
     */
    private void startCountDown() {
        if (mTimerUtil == null) {
            mTimerUtil = new TimerUtil(new TimerUtil.IsendProgress() {
                @Override
                public void sentProigress(String second) {
                    // Fills {0} with the tick value, so "重新获取({0}s)" with "59" gives "重新获取(59s)".
                    sbCode.setText(MessageFormat.format(codeTextEnabled, second));
                }

                @Override
                public void onFinish() {
                    sbCode.setText(resetCodeText);
                    // Paired with the turnOff call in start.
                    sbCode.turnOn();
                }
            });
        }
        mTimerUtil.start();
    }

    public void setOnGetCodeClickListener(OnGetCodeClickListener onGetCodeClickListener) {
        this.onGetCodeClickListener = onGetCodeClickListener;
    }

    public void setOnInputCompleteListener(OnInputCompleteListener listener) {
        mListener = listener;
    }

    public void setOnInputTextListener(OnInputTextListener listener) {
        mInputTextListener = listener;
    }

    public void showLine(boolean isShowLine) {
        if (isShowLine) {
            vLine.setVisibility(VISIBLE);
        } else {
            vLine.setVisibility(GONE);
        }
    }

    public void setLineColor(int lineColor) {
        vLine.setBackgroundColor(lineColor);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * The regrouping setText below runs with this watcher removed, so it does not re-enter this
     * callback and completion and input are reported once.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Uses isCanEdit rather than focus, so a field that cannot be edited never shows the clear
        // icon here.
        if (s.length() > 0 && isCanEdit) {
            ivClear.setVisibility(VISIBLE);
        } else {
            ivClear.setVisibility(GONE);
        }
        if (inputType == PHONE) {
            // 手机号按 3-4-4 分组显示
            if (count == 1 || count == 0) {
                String phone_mainString = etPText.getText().toString().replace(" ", "");
                etPText.removeTextChangedListener(this);
                // Deleting the digit after "138 " leaves s as "138 " (length 4) with 3 digits, so
                // the dangling space is dropped.
                if (phone_mainString.length() <= 3 && s.toString().length() == 4) {
                    etPText.setText(phone_mainString);
                }
                // With 4 to 7 digits, "1381" becomes "138 1".
                if (phone_mainString.length() > 3 && phone_mainString.length() < 8) {
                    etPText.setText(new StringBuilder(phone_mainString).insert(3, " "));
                }
                // With 8 or more digits, "13812345" becomes "138 1234 5".
                if (phone_mainString.length() > 7) {
                    etPText.setText(phone_mainString.substring(0, 3) + " " + phone_mainString.substring(3, 7) + " " + phone_mainString.substring(7));
                }
                // Moves the cursor to the end after the rewrite so that typing continues after the
                // last digit.
                etPText.setSelection(etPText.getText().toString().length());
                etPText.addTextChangedListener(this);
            }
            // A length of 13 is 11 digits plus two spaces. This check runs for any count, so a
            // full number set by setPhone also reports completion.
            if (etPText.getText().length() == 13) {
                if (mListener != null) {
                    mListener.onComplete(getContent());
                }
            }
        }
        // Fires for every change in every mode, including the empty setText from the clear icon.
        if (mInputTextListener != null) {
            mInputTextListener.input();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // 密码中不允许输入汉字
        if (inputType == PASSWORD) {
            if (editable.length() > 0) {
                // Deletes characters in the range U+4E00 to U+9FFF from the Editable in place.
                for (int index = 0; index < editable.length(); index++) {
                    char item = editable.charAt(index);
                    if (item >= 0x4e00 && item <= 0x9fff) {
                        editable.delete(index, index + 1);
                    }
                }
            }
        }
    }

    public void setHintColor(int hintColor) {
        if (null != etPText) {
            etPText.setHintTextColor(hintColor);
        }
    }


    public void setPTextColor(int pTextColor) {
        if (null != etPText) {
            etPText.setTextColor(pTextColor);
        }
    }

    public void setPTextSize(int pTextsize) {
        if (null != etPText) {
            // setTextSize(float) takes scaled-pixel units, so the pixel size read from the
            // attributes is passed through DeviceUtils.px2dp first.
            etPText.setTextSize(DeviceUtils.px2dp(pTextsize));
        }
    }

    public void setLeftIcon(Drawable leftIcon) {
        // A null icon leaves any existing left drawable and padding as they are.
        if (null != etPText && null != leftIcon) {
            etPText.setCompoundDrawablesWithIntrinsicBounds(leftIcon, null, null, null);
            etPText.setCompoundDrawablePadding(drawablePadding);
        }
    }

    public void setClearIcon(Drawable clearIcon) {
        if (null != ivClear && null != clearIcon) {
            ivClear.setImageDrawable(clearIcon);
        }
    }

    public void hideShowCodeBtn(boolean isShow) {
        // Ignored outside code mode, where the button is never set up.
        if (inputType == CODE && null != sbCode) {
            sbCode.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    /**
     * Does nothing outside code mode; otherwise it calls turnOff on the button and then starts the
     * countdown.
     */
    public void start() {
        if (inputType == CODE) {
            sbCode.turnOff();
            startCountDown();
        }
    }

    public void stop() {
        // Calls the timer's onFinish directly, and before the first start there is no timer, so
        // nothing happens.
        if (null != mTimerUtil) {
            mTimerUtil.onFinish();
        }
    }

    public void requestEditFocus() {
        // Restores focusability first, since setCanEdit(false) may have cleared it, and then
        // requests focus.
        etPText.setFocusable(true);
        etPText.setFocusableInTouchMode(true);
        etPText.requestFocus();
    }

    public void clearEditFocus() {
        etPText.clearFocus();
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        etPText.setOnEditorActionListener(listener);
    }

    /**
     * Cancels the TimerUtil if one was created, but neither clears the field nor resets the button
     * text.
     */
    public void destory() {
        if (null != mTimerUtil)
            mTimerUtil.cancel();
    }
}
