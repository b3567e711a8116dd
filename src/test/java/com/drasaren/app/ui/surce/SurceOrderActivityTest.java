/*
 * Tests the order list screen and provides helpers that other tests call. buyOne has a logged-in
 * user with a default address submit one T-shirt order, and keeps the goods and confirmation
 * screens. openOrders reaches the list from the Me tab, and firstRow waits for the top row. The
 * tests pay, open the detail, cancel and reorder from a row, show the empty state, and check that
 * a cancel is refused once the server has shipped. The static screens hold only the last buyOne's
 * pair.
 */
package com.drasaren.app.ui.surce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.app.R;
import com.drasaren.app.ShopTestBase;
import com.drasaren.app.util.SharedPreferenceUtil;
import com.drasaren.app.ui.goods.GoodsActivity;
import com.drasaren.app.ui.main.MainActivity;
import com.drasaren.app.ui.order.OrderGoodsActivity;
import com.drasaren.app.ui.orderdetail.OrderDetailActivity;
import com.drasaren.app.ui.payment.CashierActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SurceOrderActivityTest extends ShopTestBase {

    /** SharedPreferenceUtil keeps one preferences object for the whole run: leave it as a new install has it. */
    @After
    public void forgetPreferences() {
        // Otherwise values one test writes would still be there in the next.
        SharedPreferenceUtil.clean();
    }

    /** The goods and order confirmation screens of the last buyOne, left open as a user leaves them. */
    public static Activity goodsScreen, confirmScreen;

    /** A new account with an address that has bought one T-shirt (59.00) from the goods screen; returns the main screen. */
    public static MainActivity buyOne(String phone) {
        server.addAddress(phone, "王五", phone, 440000, 440100, 440106, "体育西路1号", true);
        logIn(phone);
        MainActivity main = startMain();
        GoodsActivity goods = openGoods(main, "经典纯棉T恤");
        OrderGoodsActivity confirm = buyNow(goods, popup(goods, R.id.tv_buy));
        submit(confirm);
        // Clears the screens that submit started, so the next started screen read later is the one
        // the test itself opens.
        shadowOf(goods.getApplication()).clearNextStartedActivities();
        goodsScreen = goods;
        confirmScreen = confirm;
        return main;
    }

    /** Opens the order list from the Me tab's "all orders" entry. */
    public static SurceOrderActivity openOrders(MainActivity main) {
        main.findViewById(R.id.nav_item_me).performClick();
        // Idling lets the Me tab finish showing before tv_all_order is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.findViewById(R.id.tv_all_order).performClick();
        return next(main, SurceOrderActivity.class);
    }

    public static View firstRow(SurceOrderActivity list) {
        RecyclerView rows = list.findViewById(R.id.order_list_lv);
        // Rows come from the server, so the list can be empty at first.
        waitFor("order rows", () -> rows.getChildCount() > 0);
        return rows.getChildAt(0);
    }

    @Test
    public void listShowsOrderPaysCancelsOpensDetailAndCloses() throws Exception {
        String phone = newUser("500.00", "123456");
        MainActivity main = buyOne(phone);
        int id = server.lastOrderId(phone);
        SurceOrderActivity list = openOrders(main);
        // The list opens on the all-orders tab.
        assertEquals(R.id.deliver_goods_all, ((RadioGroup) list.findViewById(R.id.group)).getCheckedRadioButtonId());
        View row = firstRow(list);
        assertEquals("待付款", text(row, R.id.surce_order_status));
        // One T-shirt means one item and 59.00 paid.
        assertEquals("共1件商品 实付：59.00", text(row, R.id.surce_order_condition));
        ListView goods = row.findViewById(R.id.surce_order_listview);
        assertEquals("经典纯棉T恤", text(goods.getAdapter().getView(0, null, goods), R.id.surce_order_title));

        row.findViewById(R.id.surce_order_market).performClick();
        waitFor("cashier", () -> shadowOf(list).peekNextStartedActivity() != null);
        Intent cashier = shadowOf(list).getNextStartedActivity();
        assertEquals(CashierActivity.class.getName(), cashier.getComponent().getClassName());
        // The order id reaches the cashier as a string and the amount as text.
        assertEquals("" + id, cashier.getStringExtra("push_for_string"));
        assertEquals("59.00", cashier.getStringExtra("push_for_string_two"));

        // Tapping a goods line inside the row opens the order's detail, with the id as an int
        // extra.
        goods.performItemClick(goods.getChildAt(0), 0, 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getIntExtra("push_for_int", 0));

        // This tap cancels the order; the list reloads once the server confirms.
        row.findViewById(R.id.surce_order_bounty).performClick();
        waitFor("cancel", () -> "取消订单成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("reloaded list", () -> "已取消".equals(text(firstRow(list), R.id.surce_order_status)));

        // A new unpaid order takes the row that showed the cancelled one.
        GoodsActivity again = openGoods(main, "经典纯棉T恤");
        // A second purchase on the same account; the new order takes the top row.
        submit(buyNow(again, popup(again, R.id.tv_buy)));
        list.findViewById(R.id.rb_send).performClick();
        waitFor("new order on top", () -> "待付款".equals(text(firstRow(list), R.id.surce_order_status)));
        // An unpaid order keeps its cancel button visible.
        assertEquals(View.VISIBLE, firstRow(list).findViewById(R.id.surce_order_bounty).getVisibility());

        list.findViewById(R.id.back).performClick();
        // Back from the list also finishes the goods and confirmation screens that buyOne left
        // open.
        assertTrue(list.isFinishing() && goodsScreen.isFinishing() && confirmScreen.isFinishing());
    }

    @Test
    public void emptyListShowsNothingOrder() {
        logIn(newUser("0.00", null));
        MainActivity main = startMain();
        SurceOrderActivity list = openOrders(main);
        waitFor("empty toast", () -> "暂无订单信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, list.findViewById(R.id.nothing_order).getVisibility());
        // With no orders, the refresh layout is hidden and the empty view is shown.
        assertEquals(View.GONE, list.findViewById(R.id.refreshLayout).getVisibility());
    }

    @Test
    public void cancelRefusedOnceShippedAndTabReloads() throws Exception {
        String phone = newUser("500.00", "123456");
        SurceOrderActivity list = openOrders(buyOne(phone));
        View row = firstRow(list);
        assertEquals("待付款", text(row, R.id.surce_order_status));
        // The server ships the order while the row still shows it unpaid, so the cancel tap
        // reaches a server that refuses it.
        server.shipOrder(server.lastOrderId(phone));
        row.findViewById(R.id.surce_order_bounty).performClick();
        waitFor("refusal", () -> "只有待付款的订单可以取消".equals(ShadowToast.getTextOfLatestToast()));
        list.findViewById(R.id.rb_send).performClick();
        waitFor("reloaded list", () -> "待收货".equals(text(firstRow(list), R.id.surce_order_status)));
        // After the reload, the row shows the shipped status and its cancel button has no
        // listener.
        assertFalse("the unpaid order's cancel is gone", firstRow(list).findViewById(R.id.surce_order_bounty).hasOnClickListeners());
    }
}
