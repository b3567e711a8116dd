package com.drasaren.app.ui.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.drasaren.app.R;
import com.drasaren.app.ShopTestBase;
import com.drasaren.app.bean.OrderConfirmBean;
import com.drasaren.app.ui.login.LoginActivity;
import com.drasaren.app.ui.main.MainActivity;
import com.drasaren.app.ui.order.OrderGoodsActivity;
import com.drasaren.app.util.SharedPreferenceUtil;
import com.drasaren.app.util.StartActivityHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class GoodsActivityTest extends ShopTestBase {

    /** From the app's start: taps the named goods in the home grid and waits for its detail and specs. */
    static GoodsActivity openFromHome(String name) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView home = main.findViewById(R.id.xrecy_view);
        waitFor("home goods", () -> row(home, R.id.tv_good_name, name) != null);
        row(home, R.id.tv_good_name, name).findViewById(R.id.img_good).performClick();
        return loaded(next(main, GoodsActivity.class));
    }

    private static GoodsActivity loaded(GoodsActivity goods) {
        waitFor("detail and specs", () -> text(goods, R.id.particulars_goods_name).length() > 0
                && ReflectionHelpers.getField(goods, "goodsSpecBean") != null);
        return goods;
    }

    /** Puts a goods into the cart through its detail screen (the user is logged in). */
    public static void addToCart(int goodsId, int value, int quantity) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsActivity.class).putExtra("id", goodsId);
        View popup = popup(loaded(Robolectric.buildActivity(GoodsActivity.class, intent).setup().get()), R.id.tv_put_cart);
        pick(popup, value);
        for (int i = 1; i < quantity; i++) {
            popup.findViewById(R.id.img_add).performClick();
        }
        ShadowToast.reset();
        popup.findViewById(R.id.tv_source_put_cart).performClick();
        waitFor("added", () -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    public static View row(ViewGroup list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View t = list.getChildAt(i).findViewById(id);
            if (t instanceof TextView && text.equals(((TextView) t).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    public static String text(Object root, int id) {
        View v = root instanceof View ? ((View) root).findViewById(id) : ((android.app.Activity) root).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private static PopupWindow window() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static View popup(GoodsActivity goods, int opener) {
        goods.findViewById(opener).performClick();
        waitFor("popup", () -> window() != null && window().isShowing());
        return window().getContentView();
    }

    /** Taps a value of the first spec group. */
    private static void pick(View popup, int value) {
        ListView groups = popup.findViewById(R.id.lv_commodity_property);
        waitFor("spec values", () -> groups.getChildCount() > 0
                && ((GridView) groups.getChildAt(0).findViewById(R.id.gv_spec)).getChildCount() > value);
        ((GridView) groups.getChildAt(0).findViewById(R.id.gv_spec)).getChildAt(value).findViewById(R.id.tv_spec_item_name).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void homeGoodsOpensDetail() {
        logIn("13800000000");
        GoodsActivity goods = openFromHome("经典纯棉T恤");
        assertEquals(1, goods.getIntent().getIntExtra("id", 0));
        assertEquals("¥59.00", text(goods, R.id.particulars_price));
        assertEquals("官方旗舰店", text(goods, R.id.shop_show_property));
        ImageView favourite = goods.findViewById(R.id.collect_image);
        assertEquals(R.mipmap.icon_goods_collect_select, shadowOf(favourite.getDrawable()).getCreatedFromResId());
        ViewPager banner = (ViewPager) ((ViewGroup) goods.findViewById(R.id.convenientBanner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        RecyclerView content = goods.findViewById(R.id.mrecyclerview);
        waitFor("content", () -> content.getChildCount() == 2);
        assertEquals(View.VISIBLE, content.getChildAt(0).findViewById(R.id.img).getVisibility());
        assertEquals("100%纯棉面料，舒适透气，四季可穿。", text(content.getChildAt(1), R.id.tv_item));
    }

    @Test
    public void specPopupPicksValueAndKeepsQuantityWithinStock() {
        View popup = popup(openFromHome("轻便运动鞋"), R.id.commodity_property);
        assertEquals("¥199.00", text(popup, R.id.tv_source_price));
        assertEquals("库存：10", text(popup, R.id.tv_inventory));
        pick(popup, 2);
        assertEquals("¥209.00", text(popup, R.id.tv_source_price));
        assertEquals("库存：3", text(popup, R.id.tv_inventory));
        popup.findViewById(R.id.img_add).performClick();
        popup.findViewById(R.id.img_add).performClick();
        assertEquals("3", text(popup, R.id.tv_spec_num));
        popup.findViewById(R.id.img_add).performClick();
        assertEquals("数量超出库存", ShadowToast.getTextOfLatestToast());
        assertEquals("3", text(popup, R.id.tv_spec_num));
        popup.findViewById(R.id.img_minus).performClick();
        assertEquals("2", text(popup, R.id.tv_spec_num));
    }

    @Test
    public void addToCartLogsInFirst() {
        String phone = newUser("0", null);
        SharedPreferenceUtil.clean(); // no token: the app's preferences outlive a test
        GoodsActivity goods = openFromHome("经典纯棉T恤");
        View popup = popup(goods, R.id.tv_put_cart);
        popup.findViewById(R.id.tv_source_put_cart).performClick();
        LoginActivity login = next(goods, LoginActivity.class);
        ((EditText) login.findViewById(R.id.ed_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.ed_password)).setText("123456");
        login.findViewById(R.id.img_ysxy).performClick();
        login.findViewById(R.id.tv_login).performClick();
        waitFor("login", login::isFinishing);
        popup.findViewById(R.id.tv_source_put_cart).performClick();
        waitFor("added", () -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(window().isShowing());
    }

    @Test
    public void buyNowOpensOrderConfirmationForPickedSpec() {
        logIn(newUser("0", null));
        GoodsActivity goods = openFromHome("轻便运动鞋");
        View popup = popup(goods, R.id.tv_buy);
        pick(popup, 1);
        popup.findViewById(R.id.img_add).performClick();
        popup.findViewById(R.id.tv_source_buy).performClick();
        waitFor("confirmation", () -> shadowOf(goods).peekNextStartedActivity() != null);
        OrderGoodsActivity order = next(goods, OrderGoodsActivity.class);
        OrderConfirmBean.DataDTO data = (OrderConfirmBean.DataDTO) StartActivityHelper.getSerializable(order.getIntent());
        assertEquals("398.00", data.summaryPrice);
        assertEquals("尺码:41", data.items.get(0).items.get(0).skuText);
        assertEquals(2, data.items.get(0).items.get(0).quantity);
        assertEquals("确认订单", text(order, R.id.common_head_title));
    }
}
