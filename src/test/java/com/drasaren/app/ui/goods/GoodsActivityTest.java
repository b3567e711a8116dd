/*
 * Drives the goods detail screen under Robolectric against the server field inherited from
 * ShopTestBase. The tests check the page content and the spec popup's price, stock and quantity
 * limits. They also cover the popup's two exits, add to cart and buy now. Most tests open a goods
 * item by its home-list name through openGoods, then open a popup through one of the screen's
 * buttons, so they depend on the catalogue that server returns. The marked helper reads which spec
 * values are highlighted by text colour, so tests can check single selection and that a reopened
 * popup starts on the spec last used.
 */
package com.drasaren.app.ui.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.drasaren.app.R;
import com.drasaren.app.ShopTestBase;
import com.drasaren.app.bean.GoodsSpecBean;
import com.drasaren.app.bean.OrderConfirmBean;
import com.drasaren.app.ui.login.LoginActivity;
import com.drasaren.app.ui.order.OrderGoodsActivity;
import com.drasaren.app.util.SharedPreferenceUtil;
import com.drasaren.app.util.StartActivityHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

public class GoodsActivityTest extends ShopTestBase {

    @Test
    public void homeGoodsOpensDetail() {
        logIn("13800000000");
        GoodsActivity goods = openGoods("经典纯棉T恤");
        // The detail screen receives the goods id as the "id" extra; the first home item is
        // expected to carry id 1, and the default of 0 would show a missing extra.
        assertEquals(1, goods.getIntent().getIntExtra("id", 0));
        assertEquals("¥59.00", text(goods, R.id.particulars_price));
        assertEquals("官方旗舰店", text(goods, R.id.shop_show_property));
        ImageView favourite = goods.findViewById(R.id.collect_image);
        // The icon is checked by the resource it was created from, so the item must start with the
        // selected variant of the favourite icon.
        assertEquals(R.mipmap.icon_goods_collect_select, shadowOf(favourite.getDrawable()).getCreatedFromResId());
        // The banner's first child is taken as its ViewPager; an adapter count of two means two
        // banner pages for this goods.
        ViewPager banner = (ViewPager) ((ViewGroup) goods.findViewById(R.id.convenientBanner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        RecyclerView content = goods.findViewById(R.id.mrecyclerview);
        // Content rows bind after an asynchronous load, so the test polls until both exist: the
        // first shows an image, the second a text paragraph.
        waitFor("content", () -> content.getChildCount() == 2);
        assertEquals(View.VISIBLE, content.getChildAt(0).findViewById(R.id.img).getVisibility());
        assertEquals("100%纯棉面料，舒适透气，四季可穿。", text(content.getChildAt(1), R.id.tv_item));
    }

    @Test
    public void specPopupPicksValueAndKeepsQuantityWithinStock() {
        View popup = popup(openGoods("轻便运动鞋"), R.id.commodity_property);
        assertEquals("¥199.00", text(popup, R.id.tv_source_price));
        assertEquals("库存：10", text(popup, R.id.tv_inventory));
        // pick taps a spec value by position; index 2 switches to a variant priced 209.00 with
        // stock 3.
        pick(popup, 2);
        assertEquals("¥209.00", text(popup, R.id.tv_source_price));
        assertEquals("库存：3", text(popup, R.id.tv_inventory));
        // Starting from 1, two plus taps reach 3, the whole stock; a third tap is refused with a
        // toast and leaves 3, while minus still lowers the count to 2.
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
    public void popupOpensForSpecsWithoutAttributes() {
        // Instead of relying on a spec load for this id, the test hands getGoodsSpec one empty
        // spec and an empty attribute list, so the popup must open with nothing to pick and
        // quantity 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsActivity.class).putExtra("id", 999);
        GoodsActivity goods = Robolectric.buildActivity(GoodsActivity.class, intent).setup().get();
        GoodsSpecBean.DataDTO data = new GoodsSpecBean.DataDTO();
        data.specList = Collections.singletonList(new GoodsSpecBean.DataDTO.SpecListDTO());
        data.attributeList = new ArrayList<>();
        goods.getGoodsSpec(data);
        assertEquals("1", text(popup(goods, R.id.tv_put_cart), R.id.tv_spec_num));
    }

    @Test
    public void addToCartLogsInFirst() {
        String phone = newUser("0", null);
        SharedPreferenceUtil.clean(); // no token: the app's preferences outlive a test
        GoodsActivity goods = openGoods("经典纯棉T恤");
        View popup = popup(goods, R.id.tv_put_cart);
        // The first tap without a token leads to the login screen instead of adding; after signing
        // in there, the same popup instance is tapped again and must add and close.
        popup.findViewById(R.id.tv_source_put_cart).performClick();
        signIn(next(goods, LoginActivity.class), phone);
        popup.findViewById(R.id.tv_source_put_cart).performClick();
        waitFor("added", () -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // The popup window is expected to be dismissed once the add succeeds.
        assertFalse(window().isShowing());
    }

    @Test
    public void buyNowOpensOrderConfirmationForPickedSpec() {
        logIn(newUser("0", null));
        GoodsActivity goods = openGoods("轻便运动鞋");
        View popup = popup(goods, R.id.tv_buy);
        // Index 1 is size 41; one plus tap makes quantity 2, so the confirmed total is 2 × 199.00
        // = 398.00.
        pick(popup, 1);
        popup.findViewById(R.id.img_add).performClick();
        OrderGoodsActivity order = buyNow(goods, popup);
        // The order screen gets its data as a serializable extra read back through
        // StartActivityHelper; items nests per shop, then per goods line.
        OrderConfirmBean.DataDTO data = (OrderConfirmBean.DataDTO) StartActivityHelper.getSerializable(order.getIntent());
        assertEquals("398.00", data.summaryPrice);
        assertEquals("尺码:41", data.items.get(0).items.get(0).skuText);
        assertEquals(2, data.items.get(0).items.get(0).quantity);
        assertEquals("确认订单", text(order, R.id.common_head_title));
    }

    /** The values of the popup's first spec group that show marked (the red text). */
    private static String marked(View popup) {
        // Only the first group row is read, and only values already laid out as children of its
        // grid.
        GridView values = ((ListView) popup.findViewById(R.id.lv_commodity_property)).getChildAt(0).findViewById(R.id.gv_spec);
        StringBuilder marked = new StringBuilder();
        for (int i = 0; i < values.getChildCount(); i++) {
            TextView value = values.getChildAt(i).findViewById(R.id.tv_spec_item_name);
            // A value counts as marked only when its colour equals this exact ARGB value; the
            // result is empty if none is marked and would join several names if more than one
            // were.
            if (value.getCurrentTextColor() == 0xFFF9301B) {
                marked.append(value.getText());
            }
        }
        return marked.toString();
    }

    @Test
    public void tappedSpecValueIsMarkedAloneInItsGroup() {
        View popup = popup(openGoods("经典纯棉T恤"), R.id.tv_put_cart);
        // Picking index 0 and then index 1 must move the mark rather than add to it, and the price
        // follows the second pick.
        pick(popup, 0);
        assertEquals("白色", marked(popup));
        pick(popup, 1);
        assertEquals("黑色", marked(popup));
        assertEquals("¥69.00", text(popup, R.id.tv_source_price));
    }

    @Test
    public void reopenedPopupMarksTheSpecInUse() {
        logIn(newUser("0", null));
        GoodsActivity goods = openGoods("经典纯棉T恤");
        View popup = popup(goods, R.id.tv_put_cart);
        // The black variant goes into the cart, so the popup opened from buy now is expected to
        // start on it.
        pick(popup, 1);
        popup.findViewById(R.id.tv_source_put_cart).performClick();
        waitFor("added", () -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        popup = popup(goods, R.id.tv_buy);
        assertEquals("黑色", marked(popup));
        // Picking white and then closing without an action still counts: the next popup opens on
        // white, and buy now carries white as the sku text.
        pick(popup, 0);
        popup.findViewById(R.id.imgView_close).performClick();
        popup = popup(goods, R.id.tv_buy);
        assertEquals("白色", marked(popup));
        OrderGoodsActivity order = buyNow(goods, popup);
        OrderConfirmBean.DataDTO data = (OrderConfirmBean.DataDTO) StartActivityHelper.getSerializable(order.getIntent());
        assertEquals("颜色:白色", data.items.get(0).items.get(0).skuText);
    }
}
