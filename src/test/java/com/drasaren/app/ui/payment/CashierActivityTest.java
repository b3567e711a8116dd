package com.drasaren.app.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.app.R;
import com.drasaren.app.ShopTestBase;
import com.drasaren.app.base.api.ApiService;
import com.drasaren.app.bean.AddressPutBean;
import com.drasaren.app.dialog.PayPassDialog;
import com.drasaren.app.http.RetrofitClient;
import com.drasaren.app.ui.goods.GoodsActivity;
import com.drasaren.app.ui.main.MainActivity;
import com.drasaren.app.ui.order.OrderGoodsActivity;
import com.drasaren.app.ui.paypwd.PayPwdActivity;
import com.drasaren.app.ui.surce.SurceOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

public class CashierActivityTest extends ShopTestBase {

    private MainActivity main;
    private OrderGoodsActivity order;

    @Test
    public void payFromBalanceAfterSubmittingAnOrder() {
        CashierActivity cashier = cashierFromStart(newUser("1000.00", "123456"));
        assertEquals("¥59.00", text(cashier, R.id.tv_pay_amount));
        assertEquals("余额支付：59.00", text(cashier, R.id.tv_amount));
        waitFor("countdown", () -> text(cashier, R.id.tv_pay_time).equals("支付剩余时间：00:29:59"));

        Dialog dialog = payDialog(cashier);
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
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(cashier);
        waitFor("phone", () -> text(set, R.id.ed_register_phone).equals(phone));
        assertEquals("no pay password yet", 0, (int) field(cashier, "PayType"));

        set.findViewById(R.id.tv_register).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        set.findViewById(R.id.tv_register_code).performClick();
        waitFor("code sent", () -> "验证码发送成功，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(set.findViewById(R.id.tv_register_code).isEnabled());
        assertTrue(text(set, R.id.tv_register_code).matches("\\d+"));
        String code = server.lastCode(phone, 4);
        ((EditText) set.findViewById(R.id.ed_register_code)).setText(code.equals("111111") ? "222222" : "111111");
        set.findViewById(R.id.tv_register).performClick();
        assertEquals("请输入6位数字密码", ShadowToast.getTextOfLatestToast());
        ((EditText) set.findViewById(R.id.ed_register_password)).setText("654321");
        set.findViewById(R.id.tv_register).performClick();
        waitFor("wrong code", () -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) set.findViewById(R.id.ed_register_code)).setText(code);
        set.findViewById(R.id.tv_register).performClick();
        waitFor("saved", () -> "密码设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(set.isFinishing());

        ShadowInstrumentation.getInstrumentation().callActivityOnResume(cashier);
        type(payDialog(cashier), "654321");
        waitFor("payment", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void paymentResultFromTheOrdersList() {
        CashierActivity first = cashierFromStart(newUser("1000.00", "123456"));
        first.findViewById(R.id.back).performClick();
        main.findViewById(R.id.nav_item_me).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.findViewById(R.id.tv_all_order).performClick();
        SurceOrderActivity orders = next(main, SurceOrderActivity.class);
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

        result.findViewById(R.id.tv_put_order).performClick();
        assertEquals("0", next(result, SurceOrderActivity.class).getIntent().getStringExtra("push_for_string"));
        result.findViewById(R.id.tv_put_home).performClick();
        next(result, MainActivity.class);
        result.findViewById(R.id.back).performClick();
        assertTrue(result.isFinishing());
        assertTrue(cashier.isFinishing());
    }

    @Test
    public void wrongPasswordSmallBalanceAndPayingTwiceAreRefused() {
        CashierActivity cashier = cashierFromStart(newUser("60.00", "123456"));
        Dialog dialog = payDialog(cashier);
        type(dialog, "111111");
        waitFor("wrong password", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(cashier).peekNextStartedActivity());
        assertTrue(dialog.isShowing());
        assertEquals("●", ((TextView) dialog.findViewById(R.id.tv_pass6)).getText().toString());
        type(dialog, "xxxxxx");
        assertEquals("", ((TextView) dialog.findViewById(R.id.tv_pass1)).getText().toString());
        type(dialog, "123456");
        waitFor("paid", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        next(cashier, PaymentActivity.class);
        type(dialog, "x6");
        waitFor("paid twice", () -> "订单已支付或已关闭".equals(ShadowToast.getTextOfLatestToast()));
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());

        order.findViewById(R.id.tv_buy).performClick();
        waitFor("second order", () -> shadowOf(order).peekNextStartedActivity() != null);
        CashierActivity second = next(order, CashierActivity.class);
        Dialog again = payDialog(second);
        type(again, "123456");
        waitFor("balance", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(second).peekNextStartedActivity());
        again.findViewById(R.id.tv_forget).performClick();
        assertFalse(again.isShowing());
    }

    /** Logs in, gives the account a default address, and goes goods → buy now → confirm → submit. */
    private CashierActivity cashierFromStart(String phone) {
        logIn(phone);
        AddressPutBean address = new AddressPutBean();
        address.name = "王五";
        address.phone = phone;
        address.details = "天河路1号";
        address.provinceCode = 440000;
        address.cityCode = 440100;
        address.countyCode = 440106;
        address.defaultFlag = 1;
        RetrofitClient.getInstance().create(ApiService.class).createAddress(address).blockingFirst();

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView home = main.findViewById(R.id.xrecy_view);
        waitFor("home goods", () -> home.getChildCount() > 1);
        home.getChildAt(1).findViewById(R.id.img_good).performClick();
        GoodsActivity goods = next(main, GoodsActivity.class);
        waitFor("specs", () -> field(goods, "goodsSpecBean") != null);
        goods.findViewById(R.id.tv_buy).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.tv_source_buy).performClick();
        waitFor("confirmation", () -> shadowOf(goods).peekNextStartedActivity() != null);
        order = next(goods, OrderGoodsActivity.class);
        order.findViewById(R.id.tv_buy).performClick();
        waitFor("submit", () -> shadowOf(order).peekNextStartedActivity() != null);
        return next(order, CashierActivity.class);
    }

    /** Waits for the user info (pay password set), taps the balance line and returns the dialog. */
    private static Dialog payDialog(CashierActivity cashier) {
        waitFor("user info", () -> (int) field(cashier, "PayType") != 0);
        cashier.findViewById(R.id.tv_amount).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PayPassDialog);
        assertTrue(dialog.isShowing());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return dialog;
    }

    /** Taps keys of the pay-password keypad; x is delete. */
    private static void type(Dialog dialog, String keys) {
        GridView pad = dialog.findViewById(R.id.gv_pass);
        for (char c : keys.toCharArray()) {
            int i = c == '0' ? 10 : c == 'x' ? 11 : c - '1';
            pad.getChildAt(i).findViewById(R.id.btNumber).performClick();
        }
    }

    private static Object field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
