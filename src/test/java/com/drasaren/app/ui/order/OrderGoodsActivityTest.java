/*
 * Tests the order confirmation screen reached by buying the T-shirt now. One test starts with a
 * default address on the server and checks the address, total, shop and goods rows. It then types
 * a note, submits, and compares the cashier's extras and the stored note with the server's newest
 * order. The other test starts with no address: submit is refused, the prompt opens the address
 * list whose back arrow returns the default, and tapping the shown address reopens the list to
 * pick another row. The private helpers wait for rows that load asynchronously.
 */
package com.drasaren.app.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.app.R;
import com.drasaren.app.ShopTestBase;
import com.drasaren.app.ui.address.AddressActivity;
import com.drasaren.app.ui.goods.GoodsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class OrderGoodsActivityTest extends ShopTestBase {

    @Test
    public void buyNowShowsDefaultAddressAndSubmitsNoteToCashier() {
        String phone = newUser("100.00", null);
        // The address is marked default, and the screen must show its region codes as the joined
        // region names before the street line.
        server.addAddress(phone, "王五", "13811112222", 440000, 440100, 440106, "体育西路1号", true);
        OrderGoodsActivity order = buyNow(phone);
        assertEquals(View.VISIBLE, order.findViewById(R.id.ll_address).getVisibility());
        // The default address that arrives with the order joins name and phone with one space,
        // while an address returned from the list below uses two.
        assertEquals("王五 13811112222", text(order, R.id.tv_order_name));
        assertEquals("广东省广州市天河区体育西路1号", text(order, R.id.tv_order_address));
        // One T-shirt at 59.00 makes the total 59.00.
        assertEquals("总金额：¥59.00", text(order, R.id.tv_all_price));
        View shop = ((RecyclerView) order.findViewById(R.id.mrecyclerview)).getChildAt(0);
        assertEquals("官方旗舰店", text(shop, R.id.tv_shop_name));
        RecyclerView goods = shop.findViewById(R.id.mrecyclerview);
        waitFor("goods row", () -> goods.getChildCount() == 1);
        assertEquals("经典纯棉T恤", text(goods.getChildAt(0), R.id.surce_order_title));

        EditText note = shop.findViewById(R.id.tv_usernote);
        note.setText("请尽快发货");
        // The done action is sent so the note is taken before submitting.
        note.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Intent cashier = submit(order);
        int id = server.lastOrderId(phone);
        // The cashier receives the new order's id and amount as strings under these two extras.
        assertEquals(String.valueOf(id), cashier.getStringExtra("push_for_string"));
        assertEquals("59.00", cashier.getStringExtra("push_for_string_two"));
        assertEquals("请尽快发货", server.orderNote(id));
    }

    @Test
    public void withoutAddressSubmitIsRefusedUntilOneIsChosen() {
        String phone = newUser("100.00", null);
        OrderGoodsActivity order = buyNow(phone);
        assertEquals(View.VISIBLE, order.findViewById(R.id.ll_no_address).getVisibility());
        order.findViewById(R.id.tv_buy).performClick();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        // No screen is started while the address is missing.
        assertNull(shadowOf(order).peekNextStartedActivity());

        // The default is added second, so the back arrow must bring the default rather than the
        // first address added.
        server.addAddress(phone, "张三", "13800001111", 330000, 330100, 330106, "文三路8号", false);
        server.addAddress(phone, "李四", "13700002222", 110000, 110100, 110105, "建国路1号", true);
        // The prompt opens the list; its back arrow brings the default.
        order.findViewById(R.id.ll_no_address).performClick();
        AddressActivity list = openList(order);
        list.findViewById(R.id.back).performClick();
        returnResult(order, list);
        assertEquals("李四  13700002222", text(order, R.id.tv_order_name));
        assertEquals("北京市北京市朝阳区建国路1号", text(order, R.id.tv_order_address));

        // The shown address opens the list for picking; a tapped row comes back.
        order.findViewById(R.id.ll_address_have).performClick();
        list = openList(order);
        ((RecyclerView) list.findViewById(R.id.address_rv)).getChildAt(0).findViewById(R.id.rl_adr).performClick();
        returnResult(order, list);
        assertEquals("张三  13800001111", text(order, R.id.tv_order_name));
        assertEquals("浙江省杭州市西湖区文三路8号", text(order, R.id.tv_order_address));
        Intent cashier = submit(order);
        assertEquals(String.valueOf(server.lastOrderId(phone)), cashier.getStringExtra("push_for_string"));
    }

    /** Logs in, opens the first home goods (the T-shirt) and buys it now with its first spec. */
    private static OrderGoodsActivity buyNow(String phone) {
        logIn(phone);
        GoodsActivity goods = openGoods("经典纯棉T恤");
        // Buying from the popup without picking uses the goods' first spec.
        OrderGoodsActivity order = buyNow(goods, popup(goods, R.id.tv_buy));
        RecyclerView shops = order.findViewById(R.id.mrecyclerview);
        waitFor("shop rows", () -> shops.getChildCount() == 1);
        return order;
    }

    private static AddressActivity openList(OrderGoodsActivity order) {
        AddressActivity list = next(order, AddressActivity.class);
        RecyclerView rows = list.findViewById(R.id.address_rv);
        // Two rows are expected because exactly two addresses were added before the list opened.
        waitFor("address rows", () -> rows.getChildCount() == 2);
        return list;
    }
}
