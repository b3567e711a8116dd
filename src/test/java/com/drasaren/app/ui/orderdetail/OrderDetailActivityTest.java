/*
 * Tests the order detail screen reached from the order list. It reuses buyOne, openOrders and
 * firstRow from SurceOrderActivityTest to place one T-shirt order and list it. open taps the first
 * goods line and waits until the status text loads; confirm checks a dialog's question, accepts it
 * and waits for the screen to finish. The tests cover a pending order's contents and its pay
 * button, cancelling then deleting, and confirming receipt after the server ships the order.
 * Preferences are cleared after each test since one object holds them for the whole run.
 */
package com.drasaren.app.ui.orderdetail;

import static com.drasaren.app.ui.surce.SurceOrderActivityTest.buyOne;
import static com.drasaren.app.ui.surce.SurceOrderActivityTest.firstRow;
import static com.drasaren.app.ui.surce.SurceOrderActivityTest.openOrders;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.drasaren.app.R;
import com.drasaren.app.ShopTestBase;
import com.drasaren.app.util.SharedPreferenceUtil;
import com.drasaren.app.ui.main.MainActivity;
import com.drasaren.app.ui.payment.CashierActivity;
import com.drasaren.app.ui.surce.SurceOrderActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class OrderDetailActivityTest extends ShopTestBase {

    /** SharedPreferenceUtil keeps one preferences object for the whole run: leave it as a new install has it. */
    @After
    public void forgetPreferences() {
        SharedPreferenceUtil.clean();
    }

    /** Taps the first order's goods in the list and waits for the detail to load. */
    private static OrderDetailActivity open(SurceOrderActivity list) {
        ListView goods = firstRow(list).findViewById(R.id.surce_order_listview);
        // The item click goes to the inner goods list of the first order row, and that click is
        // what opens the detail.
        goods.performItemClick(goods.getChildAt(0), 0, 0);
        OrderDetailActivity detail = next(list, OrderDetailActivity.class);
        waitFor("order detail", () -> text(detail, R.id.tv_state).length() > 0);
        return detail;
    }

    /** Taps the button, checks the dialog's question and confirms it; the screen closes. */
    private static void confirm(OrderDetailActivity detail, int button, String question) {
        // Resetting first makes the dialog read back the one this tap opened.
        ShadowDialog.reset();
        detail.findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, ((android.widget.TextView) dialog.findViewById(R.id.message_tv)).getText().toString());
        dialog.findViewById(R.id.tv_define).performClick();
        waitFor("screen closed", detail::isFinishing);
    }

    @Test
    public void detailShowsOrderAndPays() throws Exception {
        String phone = newUser("500.00", "123456");
        OrderDetailActivity detail = open(openOrders(buyOne(phone)));
        assertEquals("待付款", text(detail, R.id.tv_state));
        assertEquals("王五 " + phone, text(detail, R.id.user_name));
        assertEquals("广东省广州市天河区体育西路1号", text(detail, R.id.user_address));
        assertEquals("59.00", text(detail, R.id.shopping_amount));
        // tv_freight is checked only for its DS prefix and tv_intagle only for being non-empty.
        assertTrue(text(detail, R.id.tv_freight).startsWith("DS"));
        assertTrue(text(detail, R.id.tv_intagle).length() > 0);
        assertEquals("实付款", text(detail, R.id.tv_honor));
        assertEquals(View.GONE, detail.findViewById(R.id.express_ll).getVisibility());
        ListView goods = detail.findViewById(R.id.nolv_shopping);
        // The goods row is built straight from the list adapter instead of waiting for layout.
        assertEquals("经典纯棉T恤", text(goods.getAdapter().getView(0, null, goods), R.id.surce_order_title));
        assertEquals("取消订单", text(detail, R.id.tv_left));

        // A pending order's right button pays: it starts the cashier with the order id and amount
        // as string extras.
        detail.findViewById(R.id.tv_right).performClick();
        Intent cashier = shadowOf(detail).getNextStartedActivity();
        assertEquals(CashierActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals("" + server.lastOrderId(phone), cashier.getStringExtra("push_for_string"));
        assertEquals("59.00", cashier.getStringExtra("push_for_string_two"));
    }

    @Test
    public void cancelThenDeleteEachAfterTheDialog() throws Exception {
        String phone = newUser("500.00", "123456");
        SurceOrderActivity list = openOrders(buyOne(phone));
        OrderDetailActivity detail = open(list);
        confirm(detail, R.id.tv_left, "是否取消订单？");

        // The same list instance is used; reopening its first row shows the cancelled state, and
        // the left button now deletes.
        detail = open(list);
        assertEquals("已取消", text(detail, R.id.tv_state));
        confirm(detail, R.id.tv_left, "是否删除订单？");
        // lastOrderId is expected to return 0 once the user has no order left.
        assertEquals("no orders left", 0, server.lastOrderId(phone));
    }

    @Test
    public void confirmReceiptAfterTheDialog() throws Exception {
        String phone = newUser("500.00", "123456");
        MainActivity main = buyOne(phone);
        // Shipping on the server before the list opens makes the order load as awaiting receipt,
        // with the express section shown.
        server.shipOrder(server.lastOrderId(phone));
        SurceOrderActivity list = openOrders(main);
        OrderDetailActivity detail = open(list);
        assertEquals("待收货", text(detail, R.id.tv_state));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.express_ll).getVisibility());
        confirm(detail, R.id.tv_right, "是否确认收货");
        // After confirming, the order reopened from the same list shows as completed.
        assertEquals("已完成", text(open(list), R.id.tv_state));
    }
}
