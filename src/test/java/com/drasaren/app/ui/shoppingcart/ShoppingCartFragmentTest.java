/*
 * Exercises the cart tab against the test server. Lines are added through addToCart, and openCart
 * starts the app and waits for the cart list. tapAndReload taps a check box or edit control and
 * waits until the list has been rebuilt from the server's answer. assertBar then checks the bottom
 * bar's total, its settle count and the select-all icon. The tests cover grouping by shop and
 * settling, the three levels of selection, and quantity change and delete.
 */
package com.drasaren.app.ui.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.drasaren.app.R;
import com.drasaren.app.ShopTestBase;
import com.drasaren.app.bean.OrderConfirmBean;
import com.drasaren.app.ui.main.MainActivity;
import com.drasaren.app.ui.order.OrderGoodsActivity;
import com.drasaren.app.util.StartActivityHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * A 1000dp-tall screen lets the row-count wait in tapAndReload see every shop and goods row at
 * once.
 */
@Config(qualifiers = "h1000dp")
public class ShoppingCartFragmentTest extends ShopTestBase {

    private MainActivity main;
    /**
     * Looked up again by each openCart, since every start of MainActivity builds a new list.
     */
    private ExpandableListView list;

    /** From the app's start: the cart tab, once the list has come from the server. */
    private void openCart() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_item_game).performClick();
        waitFor("cart", () -> main.findViewById(R.id.expandableListView) != null);
        list = main.findViewById(R.id.expandableListView);
        // A non-null adapter means the first server answer has been bound.
        waitFor("cart loaded", () -> list.getExpandableListAdapter() != null);
    }

    /** Taps a view of the list, then waits for the cart update and the reload it brings. */
    private void tapAndReload(View v) {
        // A reload sets a new adapter, so comparing instances tells whether the reload has
        // happened.
        ExpandableListAdapter before = list.getExpandableListAdapter();
        v.performClick();
        waitFor("cart reloaded", () -> list.getExpandableListAdapter() != before);
        // Next, it waits for the rows to be laid out. With data like before, two shops holding one
        // and two lines give 2 + 3 = 5 rows. An empty answer ends the wait at once, since an
        // emptied cart has no rows to count.
        waitFor("rows", () -> list.getChildCount() == before.getGroupCount() + count(before)
                || list.getExpandableListAdapter().getGroupCount() == 0);
    }

    /**
     * Counts the goods lines across all groups; for example, groups with 1 and 2 children give 3.
     */
    private static int count(ExpandableListAdapter a) {
        int n = 0;
        for (int i = 0; i < a.getGroupCount(); i++) {
            n += a.getChildrenCount(i);
        }
        return n;
    }

    private View goods(String name) {
        waitFor("row " + name, () -> row(list, R.id.tvItemChild, name) != null);
        return row(list, R.id.tvItemChild, name);
    }

    private View shop(String name) {
        waitFor("shop " + name, () -> row(list, R.id.tvShopNameGroup, name) != null);
        return row(list, R.id.tvShopNameGroup, name);
    }

    private void assertBar(String money, String count, boolean all) {
        // The total text ends with a space.
        assertEquals("合计：" + money + " ", text(main, R.id.tvCountMoney));
        assertEquals("结算(" + count + ")", text(main, R.id.btnSettle));
        ImageView selectAll = main.findViewById(R.id.ivSelectAll);
        assertEquals(all ? R.mipmap.icon_pay_checkbox_select : R.mipmap.icon_pay_checkbox,
                shadowOf(selectAll.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void cartGroupsByShopAndSettlesTheSelection() {
        String phone = newUser("0", null);
        server.addAddress(phone, "王五", phone, 440000, 440100, 440106, "体育西路1号", false); // the first: the default
        logIn(phone);
        addToCart(1, 0, 1);
        addToCart(3, 1, 2);
        openCart();
        shop("官方旗舰店");
        shop("鲜果农场");
        assertEquals("x2", text(goods("新鲜红富士苹果"), R.id.tvNum));
        assertEquals("¥69.90", text(goods("新鲜红富士苹果"), R.id.tvPriceNew));
        // Apples at 2 × 69.90 = 139.80 plus the 59.00 T-shirt give 198.80, with both lines
        // selected.
        assertBar("198.80", "2", true);
        main.findViewById(R.id.btnSettle).performClick();
        waitFor("confirmation", () -> shadowOf(main).peekNextStartedActivity() != null);
        OrderGoodsActivity order = next(main, OrderGoodsActivity.class);
        OrderConfirmBean.DataDTO data = (OrderConfirmBean.DataDTO) StartActivityHelper.getSerializable(order.getIntent());
        assertEquals(2, data.items.size());
        assertEquals("198.80", data.summaryPrice);
        // The submitted order carries the same 198.80 on to the next screen.
        assertEquals("198.80", submit(order).getStringExtra("push_for_string_two"));
        openCart();
        // Settled lines are gone from the server's cart, so a fresh cart is empty.
        waitFor("settled lines left the cart", () -> list.getExpandableListAdapter().getGroupCount() == 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rlShoppingCartEmpty).getVisibility());
    }

    @Test
    public void selectAllShopAndItemChangeTheTotals() {
        logIn(newUser("0", null));
        addToCart(1, 0, 1);
        addToCart(2, 0, 1);
        addToCart(3, 0, 1);
        openCart();
        goods("新鲜红富士苹果");
        // All three lines start out selected.
        assertBar("297.90", "3", true);
        tapAndReload(main.findViewById(R.id.ivSelectAll));
        assertBar("0.00", "0", false);
        main.findViewById(R.id.btnSettle).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // With nothing selected, settling starts no screen.
        assertNull("nothing selected, nothing to settle", shadowOf(main).peekNextStartedActivity());
        tapAndReload(shop("官方旗舰店").findViewById(R.id.ivCheckGroup));
        // The shop's check selects only its own two lines, 258.00 in all.
        assertBar("258.00", "2", false);
        tapAndReload(goods("新鲜红富士苹果").findViewById(R.id.ivCheckGood));
        assertBar("297.90", "3", true);
        tapAndReload(goods("经典纯棉T恤").findViewById(R.id.ivCheckGood));
        // Deselecting the 59.00 T-shirt gives 297.90 − 59.00 = 238.90, and the select-all icon
        // clears.
        assertBar("238.90", "2", false);
    }

    @Test
    public void quantityChangeAndDeleteReachTheServer() {
        logIn(newUser("0", null));
        addToCart(4, 0, 1);
        openCart();
        // tvEdit puts the shop's rows into edit mode, which shows their edit controls.
        shop("鲜果农场").findViewById(R.id.tvEdit).performClick();
        assertEquals(View.VISIBLE, goods("云南高山蜂蜜").findViewById(R.id.rlEditStatus).getVisibility());
        tapAndReload(goods("云南高山蜂蜜").findViewById(R.id.ivAdd));
        assertEquals("x2", text(goods("云南高山蜂蜜"), R.id.tvNum));
        // A single 88.00 line at quantity 2 comes to 176.00.
        assertBar("176.00", "1", true);
        shop("鲜果农场").findViewById(R.id.tvEdit).performClick();
        tapAndReload(goods("云南高山蜂蜜").findViewById(R.id.tvDel));
        // Deleting the last line hides the list and the bottom bar and shows the empty view.
        assertEquals(View.VISIBLE, main.findViewById(R.id.rlShoppingCartEmpty).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rlBottomBar).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }
}
