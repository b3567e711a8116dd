/*
 * Static entry points that open each screen of the app through StartActivityHelper. Each one picks
 * the helper overload that matches the extras its target reads: none, one or two strings, one or
 * two ints, a serializable object, or a Bundle. For the two-value overloads, the arguments are
 * passed to the helper in the order the route declares them, so swapping them changes what the
 * target screen receives.
 */
package com.drasaren.app.router;

import android.content.Context;
import android.os.Bundle;

import com.drasaren.app.bean.OrderConfirmBean;
import com.drasaren.app.ui.addaddress.AddAddressActivity;
import com.drasaren.app.ui.address.AddressActivity;
import com.drasaren.app.ui.login.LoginActivity;
import com.drasaren.app.ui.login.LoginCodeActivity;
import com.drasaren.app.ui.main.MainActivity;
import com.drasaren.app.ui.order.OrderGoodsActivity;
import com.drasaren.app.ui.orderdetail.OrderDetailActivity;
import com.drasaren.app.ui.payment.CashierActivity;
import com.drasaren.app.ui.payment.PaymentActivity;
import com.drasaren.app.ui.paypwd.PayPwdActivity;
import com.drasaren.app.ui.register.RegisterActivity;
import com.drasaren.app.ui.register.WebViewActivity;
import com.drasaren.app.ui.surce.SurceOrderActivity;
import com.drasaren.app.util.StartActivityHelper;

/**
 * 页面路由，参数使用StartActivityHelper的key
 */
public class RouterActivity {

    /**
     * 密码登录
     */
    public static void pushLoginActivity(Context context) {
        StartActivityHelper.pushActivity(context, LoginActivity.class);
    }

    /**
     * 验证码登录
     */
    public static void pushLoginCodeActivity(Context context) {
        StartActivityHelper.pushActivity(context, LoginCodeActivity.class);
    }

    /**
     * 注册
     */
    public static void pushRegisterActivity(Context context) {
        StartActivityHelper.pushActivity(context, RegisterActivity.class);
    }

    /**
     * 首页
     */
    public static void pushMainActivity(Context context) {
        StartActivityHelper.pushActivity(context, MainActivity.class);
    }

    /**
     * 网页（协议、隐私政策）
     */
    public static void pushWebViewActivity(Context context, String title, String url) {
        // title is passed first and url second, using the helper's two-string overload.
        StartActivityHelper.pushActivityForTwoString(context, WebViewActivity.class, title, url);
    }

    /**
     * 收货地址列表
     *
     * @param type 读取为"type"
     */
    public static void pushAddressActivity(Context context, int type) {
        // Only this route builds its own Bundle, because the list reads an int under the literal
        // key "type" rather than through a helper overload.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        StartActivityHelper.pushActivity(context, AddressActivity.class, bundle);
    }

    /**
     * 新增/编辑地址
     *
     * @param addressId 地址id
     * @param type      0新增，其他编辑
     */
    public static void pushAddAddressActivity(Context context, int addressId, int type) {
        // addressId comes before type. Pass 0 as type to open a blank form, or any other value to
        // edit addressId.
        StartActivityHelper.pushActivityForTwoInt(context, AddAddressActivity.class, addressId, type);
    }

    /**
     * 确认订单
     */
    public static void pushOrderGoodsActivity(Context context, OrderConfirmBean.DataDTO data) {
        // The whole confirmed-order data object travels as one extra through the helper's
        // serializable overload.
        StartActivityHelper.pushActivityForSerializable(context, OrderGoodsActivity.class, data);
    }

    /**
     * 收银台
     */
    public static void pushCashierActivity(Context context, String orderId, String amount) {
        // orderId goes first and amount second, both as strings.
        StartActivityHelper.pushActivityForTwoString(context, CashierActivity.class, orderId, amount);
    }

    /**
     * 支付结果
     */
    public static void pushPaymentActivity(Context context, String amount) {
        // The result screen receives only the amount.
        StartActivityHelper.pushActivityForString(context, PaymentActivity.class, amount);
    }

    /**
     * 设置支付密码
     */
    public static void pushPayPwdActivity(Context context) {
        StartActivityHelper.pushActivity(context, PayPwdActivity.class);
    }

    /**
     * 订单列表
     *
     * @param tab "0".."4"
     */
    public static void pushSurceOrderActivity(Context context, String tab) {
        // tab is a string from "0" to "4" that selects which order-list tab opens.
        StartActivityHelper.pushActivityForString(context, SurceOrderActivity.class, tab);
    }

    /**
     * 订单详情
     */
    public static void pushOrderDetailActivity(Context context, int orderId) {
        // Here the order id is an int, unlike the cashier route, which takes it as a string.
        StartActivityHelper.pushActivityForInt(context, OrderDetailActivity.class, orderId);
    }
}
