/*
 * Builds SuperEditText with chosen attributes and checks what each input type sets up. Text gets
 * its hint, colours, length limit and clear icon. Phone, the default, gets spaced grouping and
 * listeners. Password gets its show toggle, and code gets a countdown button. field turns
 * attribute pairs into an AttributeSet and makes the view the main screen's content, so each call
 * replaces the previous field on screen.
 */
package com.drasaren.app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasaren.app.R;
import com.drasaren.app.ShopTestBase;
import com.drasaren.app.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.AttributeSetBuilder;

import java.time.Duration;

public class SuperEditTextTest extends ShopTestBase {

    /**
     * attrs come in pairs: an attribute id written as a decimal string, then its value. Their
     * count must therefore be even.
     */
    private static SuperEditText field(MainActivity main, String inputType, String... attrs) {
        AttributeSetBuilder set = Robolectric.buildAttributeSet();
        if (inputType != null) {
            set.addAttribute(R.attr.p_input_type, inputType);
        }
        for (int i = 0; i < attrs.length; i += 2) {
            set.addAttribute(Integer.parseInt(attrs[i]), attrs[i + 1]);
        }
        SuperEditText field = new SuperEditText(main, set.build());
        main.setContentView(field);
        return field;
    }

    @Test
    public void inputTypesAttributesAndIcons() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SuperEditText text = field(main, "text", "" + R.attr.p_hint, "昵称", "" + R.attr.p_hint_color, "#FF00FF00",
                "" + R.attr.p_text_color, "#FF0000FF", "" + R.attr.p_max_length, "4", "" + R.attr.p_show_line, "false");
        EditText edit = text.findViewById(R.id.et_p_text);
        assertEquals(InputType.TYPE_CLASS_TEXT, edit.getInputType());
        assertEquals("昵称", edit.getHint().toString());
        assertEquals(0xFF00FF00, edit.getCurrentHintTextColor());
        assertEquals(0xFF0000FF, edit.getCurrentTextColor());
        assertEquals(View.GONE, text.findViewById(R.id.v_line).getVisibility());
        edit.requestFocus();
        edit.setText("abcdef");
        // p_max_length 4 cuts "abcdef" down to its first four characters.
        assertEquals("abcd", text.getContent());
        View clear = text.findViewById(R.id.iv_clear);
        // The clear icon shows while the focused field has text, and hides once tapping it has
        // cleared the field.
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        assertEquals("", text.getContent());
        assertEquals(View.GONE, clear.getVisibility());

        // With no p_input_type, the field is a phone field.
        SuperEditText phone = field(main, null);
        EditText phoneEdit = phone.findViewById(R.id.et_p_text);
        assertEquals(InputType.TYPE_CLASS_PHONE, phoneEdit.getInputType());
        StringBuilder completed = new StringBuilder();
        int[] inputs = {0};
        phone.setOnInputCompleteListener(completed::append);
        phone.setOnInputTextListener(() -> inputs[0]++);
        for (char c : "13812345678".toCharArray()) {
            phoneEdit.append(String.valueOf(c));
        }
        // The field spaces digits 3-4-4 as they arrive, and getContent returns them without the
        // spaces.
        assertEquals("138 1234 5678", phoneEdit.getText().toString());
        assertEquals("13812345678", phone.getContent());
        // The complete listener fires only when the eleventh digit arrives, and it gets the bare
        // number.
        assertEquals("completed once", "13812345678", completed.toString());
        // The input listener counts the 11 typed digits but not the spaces the field inserts.
        assertEquals("one input a digit", 11, inputs[0]);

        SuperEditText password = field(main, "password");
        EditText passwordEdit = password.findViewById(R.id.et_p_text);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, passwordEdit.getInputType());
        assertTrue(passwordEdit.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(View.VISIBLE, password.findViewById(R.id.iv_showpass).getVisibility());
        passwordEdit.setText("ab 中c");
        // The CJK character is dropped from the content while the space stays, so "ab 中c" gives
        // "ab c".
        assertEquals("spaces kept", "ab c", password.getContent());
        assertEquals(View.GONE, password.findViewById(R.id.sb_code).getVisibility());

        // A field made in code without attributes falls back to its defaults.
        EditText inCode = new SuperEditText(main).findViewById(R.id.et_p_text);
        assertEquals("made in code: the default colour", 0xFF252C35, inCode.getCurrentTextColor());
        assertTrue(inCode.getTextSize() > 0);
    }

    @Test
    public void codeButtonCountsDownAndComesBack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The seconds left replace {0} in the enabled text.
        SuperEditText code = field(main, "code", "" + R.attr.p_code_text_enabled, "{0}秒后重发");
        assertEquals(InputType.TYPE_CLASS_NUMBER, ((EditText) code.findViewById(R.id.et_p_text)).getInputType());
        TextView button = code.findViewById(R.id.sb_code);
        assertEquals(View.VISIBLE, button.getVisibility());
        boolean[] allow = {false};
        code.setOnGetCodeClickListener(() -> allow[0]);
        button.performClick();
        // A click listener that returns false keeps the countdown from starting.
        assertTrue("a refused click starts no countdown", button.isEnabled());
        assertEquals("获取验证码", button.getText().toString());

        allow[0] = true;
        button.performClick();
        assertFalse(button.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds after the start the count reads 58, or 57 with one tick of slack.
        assertTrue(button.getText().toString(), button.getText().toString().matches("5[78]秒后重发"));
        assertFalse(button.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // When the count runs out, the button takes the resend text and is enabled again.
        assertEquals("重新获取", button.getText().toString());
        assertTrue(button.isEnabled());

        button.performClick();
        assertFalse(button.isEnabled());
        // stop ends the countdown at once and restores the resend text, and later idling changes
        // nothing.
        code.stop();
        assertTrue(button.isEnabled());
        assertEquals("重新获取", button.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("a stopped countdown stays stopped", "重新获取", button.getText().toString());
    }

    @Test
    public void showPasswordTogglesAndGivenIconAndCodeTextTakeEffect() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SuperEditText password = field(main, "password", "" + R.attr.p_password_show_icon, "@mipmap/icon_goods_add");
        ImageView show = password.findViewById(R.id.iv_showpass);
        assertEquals(R.mipmap.icon_goods_add, shadowOf(show.getDrawable()).getCreatedFromResId());
        EditText edit = password.findViewById(R.id.et_p_text);
        edit.setText("abc");
        show.performClick();
        assertNull("shown in clear", edit.getTransformationMethod());
        // Showing the password in clear keeps the cursor at the end, which is 3 for "abc".
        assertEquals(3, edit.getSelectionEnd());
        show.performClick();
        assertTrue(edit.getTransformationMethod() instanceof PasswordTransformationMethod);

        SuperEditText code = field(main, "code", "" + R.attr.p_code_text_normal, "发送验证码");
        // p_code_text_normal replaces the button's initial text.
        assertEquals("发送验证码", ((TextView) code.findViewById(R.id.sb_code)).getText().toString());
    }
}
