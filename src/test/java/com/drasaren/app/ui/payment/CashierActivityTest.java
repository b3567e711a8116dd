/*
 * Drives checkout end to end on Robolectric. cashierFromStart logs a user in, gives them an
 * address and submits a one-item order, which leaves the cashier screen open. payDialog waits for
 * the screen's user info and opens the pay-password dialog, and type taps its keypad. The tests
 * pay from balance, set a pay password from the cashier when none exists, pay from the order list,
 * and check the refusals for a wrong password, an already-paid order and a short balance. Each
 * test starts with cashierFromStart, because it fills the main and order fields that later steps
 * read.
 */
package com.drasaren.app.ui.payment;

import static com.drasaren.app.ui.surce.SurceOrderActivityTest.openOrders;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.app.R;
import com.drasaren.app.ShopTestBase;
import com.drasaren.app.dialog.PayPassDialog;
import com.drasaren.app.ui.goods.GoodsActivity;
import com.drasaren.app.ui.main.MainActivity;
import com.drasaren.app.ui.order.OrderGoodsActivity;
import com.drasaren.app.ui.paypwd.PayPwdActivity;
import com.drasaren.app.ui.surce.SurceOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class CashierActivityTest extends ShopTestBase {

    /**
     * Set by cashierFromStart; the orders-list test opens its order list from this screen.
     */
    private MainActivity main;
    /**
     * Set by cashierFromStart; the refusal test submits this confirmation screen again to make a
     * second order.
     */
    private OrderGoodsActivity order;

    @Test
    public void payFromBalanceAfterSubmittingAnOrder() {
        CashierActivity cashier = cashierFromStart(newUser("1000.00", "123456"));
        assertEquals("¥59.00", text(cashier, R.id.tv_pay_amount));
        assertEquals("余额支付：59.00", text(cashier, R.id.tv_amount));
        // The timer has already moved on from its start value, so it is running.
        waitFor("countdown", () -> text(cashier, R.id.tv_pay_time).equals("支付剩余时间：00:29:59"));

        Dialog dialog = payDialog(cashier);
        // In type, keys 1 to 6 map to keypad cells 0 to 5.
        type(dialog, "123456");
        waitFor("payment", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        PaymentActivity result = next(cashier, PaymentActivity.class);
        assertEquals("支付金额：¥59.00", text(result, R.id.tv_payment_amount));
    }

    @Test
    public void setPayPasswordFromTheCashier() {
        String phone = newUser("1000.00", null);
        CashierActivity cashier = cashierFromStart(phone);
        cashier.findViewById(R.id.tv_amount).performClick();
        PayPwdActivity set = next(cashier, PayPwdActivity.class);
        // The cashier is paused here and resumed once the password is saved, so it can reload the
        // user info.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(cashier);
        waitFor("phone", () -> text(set, R.id.ed_register_phone).equals(phone));
        // PayType still 0 means the cashier knows of no pay password. That is why tapping the
        // balance line opened the password screen instead of the dialog.
        assertEquals("no pay password yet", 0, (int) ReflectionHelpers.getField(cashier, "PayType"));

        // With no code entered, the screen refuses before any other check.
        set.findViewById(R.id.tv_register).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        set.findViewById(R.id.tv_register_code).performClick();
        waitFor("code sent", () -> "验证码发送成功，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(set.findViewById(R.id.tv_register_code).isEnabled());
        // While the resend countdown runs, the code button is disabled and shows only a number.
        assertTrue(text(set, R.id.tv_register_code).matches("\\d+"));
        // The wrong code is picked so it always differs from the real one: if the server sent
        // 111111 the test enters 222222, otherwise it enters 111111.
        String code = server.lastCode(phone, 4);
        ((EditText) set.findViewById(R.id.ed_register_code)).setText(code.equals("111111") ? "222222" : "111111");
        // A code is now present but the password is still empty, so the length check is what
        // refuses next.
        set.findViewById(R.id.tv_register).performClick();
        assertEquals("请输入6位数字密码", ShadowToast.getTextOfLatestToast());
        ((EditText) set.findViewById(R.id.ed_register_password)).setText("654321");
        set.findViewById(R.id.tv_register).performClick();
        waitFor("wrong code", () -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) set.findViewById(R.id.ed_register_code)).setText(code);
        // With the real code and a six-digit password, the server saves it and the password screen
        // finishes.
        set.findViewById(R.id.tv_register).performClick();
        waitFor("saved", () -> "密码设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(set.isFinishing());

        // After the resume, payDialog can see a nonzero PayType and open the dialog for the new
        // password.
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(cashier);
        type(payDialog(cashier), "654321");
        waitFor("payment", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void paymentResultFromTheOrdersList() {
        CashierActivity first = cashierFromStart(newUser("1000.00", "123456"));
        // Leaving the first cashier keeps the order unpaid, so it shows in the list with a pay
        // button.
        first.findViewById(R.id.back).performClick();
        SurceOrderActivity orders = openOrders(main);
        RecyclerView list = orders.findViewById(R.id.order_list_lv);
        waitFor("orders", () -> list.findViewById(R.id.surce_order_market) != null);
        list.findViewById(R.id.surce_order_market).performClick();
        waitFor("cashier", () -> shadowOf(orders).peekNextStartedActivity() != null);
        CashierActivity cashier = next(orders, CashierActivity.class);
        assertEquals("¥59.00", text(cashier, R.id.tv_pay_amount));
        type(payDialog(cashier), "123456");
        waitFor("payment", () -> shadowOf(cashier).peekNextStartedActivity() != null);
        PaymentActivity result = next(cashier, PaymentActivity.class);
        assertEquals("支付金额：¥59.00", text(result, R.id.tv_payment_amount));

        // tv_put_order opens the order list with push_for_string "0", and tv_put_home opens the
        // main screen. Neither one finishes the result screen, so its back button still works
        // afterwards.
        result.findViewById(R.id.tv_put_order).performClick();
        assertEquals("0", next(result, SurceOrderActivity.class).getIntent().getStringExtra("push_for_string"));
        result.findViewById(R.id.tv_put_home).performClick();
        next(result, MainActivity.class);
        result.findViewById(R.id.back).performClick();
        assertTrue(result.isFinishing());
        // Back on the result screen also finishes the cashier behind it.
        assertTrue(cashier.isFinishing());
    }

    @Test
    public void wrongPasswordSmallBalanceAndPayingTwiceAreRefused() {
        // A balance of 60.00 covers one 59.00 order and leaves 1.00, which is too little for the
        // second order later in this test.
        CashierActivity cashier = cashierFromStart(newUser("60.00", "123456"));
        Dialog dialog = payDialog(cashier);
        type(dialog, "111111");
        waitFor("wrong password", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(cashier).peekNextStartedActivity());
        assertTrue(dialog.isShowing());
        // A wrong password leaves all six entered dots in place. The six deletes that follow empty
        // the cells back to the first one.
        assertEquals("●", ((TextView) dialog.findViewById(R.id.tv_pass6)).getText().toString());
        type(dialog, "xxxxxx");
        assertEquals("", ((TextView) dialog.findViewById(R.id.tv_pass1)).getText().toString());
        type(dialog, "123456");
        waitFor("paid", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        next(cashier, PaymentActivity.class);
        // One delete and then 6 fill the sixth cell again, which resends the password for the
        // order just paid.
        type(dialog, "x6");
        waitFor("paid twice", () -> "订单已支付或已关闭".equals(ShadowToast.getTextOfLatestToast()));
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());

        // The same confirmation screen submits a new 59.00 order, which opens a second cashier.
        submit(order);
        CashierActivity second = next(order, CashierActivity.class);
        Dialog again = payDialog(second);
        type(again, "123456");
        waitFor("balance", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(second).peekNextStartedActivity());
        // tv_forget also closes the dialog.
        again.findViewById(R.id.tv_forget).performClick();
        assertFalse(again.isShowing());
    }

    /** Logs in, gives the account a default address, and goes goods → buy now → confirm → submit. */
    private CashierActivity cashierFromStart(String phone) {
        logIn(phone);
        server.addAddress(phone, "王五", phone, 440000, 440100, 440106, "天河路1号", true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GoodsActivity goods = openGoods(main, "经典纯棉T恤");
        order = buyNow(goods, popup(goods, R.id.tv_buy));
        submit(order);
        return next(order, CashierActivity.class);
    }

    /** Waits for the user info (pay password set), taps the balance line and returns the dialog. */
    private static Dialog payDialog(CashierActivity cashier) {
        // PayType becomes nonzero only after the user info has arrived with a pay password set.
        // While it is 0, tapping the balance line opens the password screen instead, as in
        // setPayPasswordFromTheCashier.
        waitFor("user info", () -> (int) ReflectionHelpers.getField(cashier, "PayType") != 0);
        cashier.findViewById(R.id.tv_amount).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PayPassDialog);
        assertTrue(dialog.isShowing());
        // Idling the main looper runs whatever the dialog posted when shown, before any key is
        // tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return dialog;
    }

    /** Taps keys of the pay-password keypad; x is delete. */
    private static void type(Dialog dialog, String keys) {
        GridView pad = dialog.findViewById(R.id.gv_pass);
        for (char c : keys.toCharArray()) {
            // Digits 1 to 9 map to cells 0 to 8, 0 maps to cell 10 and x to cell 11; cell 9 is
            // never tapped. For example, "x6" taps cell 11 and then cell 5.
            int i = c == '0' ? 10 : c == 'x' ? 11 : c - '1';
            pad.getChildAt(i).findViewById(R.id.btNumber).performClick();
        }
    }
}
