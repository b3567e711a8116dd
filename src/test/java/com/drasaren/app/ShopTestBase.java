package com.drasaren.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.app.ui.address.AddressActivity;
import com.drasaren.app.ui.goods.GoodsActivity;
import com.drasaren.app.ui.login.LoginActivity;
import com.drasaren.app.ui.main.MainActivity;
import com.drasaren.app.ui.order.OrderGoodsActivity;
import com.drasaren.app.ui.payment.CashierActivity;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import stub.shop.ShopServer;

/**
 * Runs the app under Robolectric against one in-process shop stand-in; shop.url is set before
 * Robolectric creates App, so RetrofitClient is built for it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {

    protected static ShopServer server;

    private static final AtomicInteger USERS = new AtomicInteger();

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = ShopServer.start(0);
            System.setProperty("shop.url", server.url());
        }
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A new account of the stand-in, for a test that needs its own cart, orders and addresses. */
    protected static String newUser(String balance, String payPassword) {
        String phone = "137" + String.format("%08d", USERS.incrementAndGet());
        server.addUser(phone, "123456", balance, payPassword);
        return phone;
    }

    /** Logs in through the login screen, as a user does; leaves the main screen's start pending. */
    protected static void logIn(String phone) {
        signIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), phone);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Fills in the login screen with the account's password, agrees and logs in; waits for it to close. */
    protected static void signIn(LoginActivity login, String phone) {
        ((EditText) login.findViewById(R.id.ed_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.ed_password)).setText("123456");
        login.findViewById(R.id.img_ysxy).performClick();
        login.findViewById(R.id.tv_login).performClick();
        waitFor("login", login::isFinishing);
    }

    /** Starts the activity that the given one asked for, the way the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return (T) Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The app's start; agrees to the user agreement when it asks (the answer outlives a test). */
    protected static MainActivity startMain() {
        ShadowDialog.reset();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (ShadowDialog.getLatestDialog() != null) {
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_define).performClick();
        }
        return main;
    }

    /** From the app's start: taps the named goods in the home grid and waits for its detail and specs. */
    protected static GoodsActivity openGoods(String name) {
        return openGoods(Robolectric.buildActivity(MainActivity.class).setup().get(), name);
    }

    protected static GoodsActivity openGoods(MainActivity main, String name) {
        RecyclerView home = main.findViewById(R.id.xrecy_view);
        waitFor("home goods", () -> row(home, R.id.tv_good_name, name) != null);
        row(home, R.id.tv_good_name, name).findViewById(R.id.img_good).performClick();
        return loaded(next(main, GoodsActivity.class));
    }

    /** The specs show nowhere until the popup is built, and a popup built before they arrive keeps no spec. */
    private static GoodsActivity loaded(GoodsActivity goods) {
        waitFor("detail and specs", () -> text(goods, R.id.particulars_goods_name).length() > 0
                && ReflectionHelpers.getField(goods, "goodsSpecBean") != null);
        return goods;
    }

    /** Puts a goods into the cart through its detail screen (the user is logged in). */
    protected static void addToCart(int goodsId, int value, int quantity) {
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

    protected static PopupWindow window() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Opens the spec popup with the given button of the goods screen; returns its content. */
    protected static View popup(GoodsActivity goods, int opener) {
        goods.findViewById(opener).performClick();
        waitFor("popup", () -> window() != null && window().isShowing());
        return window().getContentView();
    }

    /** Taps a value of the first spec group. */
    protected static void pick(View popup, int value) {
        ListView groups = popup.findViewById(R.id.lv_commodity_property);
        waitFor("spec values", () -> groups.getChildCount() > 0
                && ((GridView) groups.getChildAt(0).findViewById(R.id.gv_spec)).getChildCount() > value);
        ((GridView) groups.getChildAt(0).findViewById(R.id.gv_spec)).getChildAt(value).findViewById(R.id.tv_spec_item_name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps buy in the spec popup and opens the order confirmation that the goods screen asks for. */
    protected static OrderGoodsActivity buyNow(GoodsActivity goods, View popup) {
        popup.findViewById(R.id.tv_source_buy).performClick();
        waitFor("order confirmation", () -> shadowOf(goods).peekNextStartedActivity() != null);
        return next(goods, OrderGoodsActivity.class);
    }

    /** Submits the order confirmation; returns the cashier's intent, left pending for next(). */
    protected static Intent submit(OrderGoodsActivity order) {
        order.findViewById(R.id.tv_buy).performClick();
        waitFor("cashier", () -> shadowOf(order).peekNextStartedActivity() != null);
        Intent cashier = shadowOf(order).peekNextStartedActivity();
        assertEquals(CashierActivity.class.getName(), cashier.getComponent().getClassName());
        return cashier;
    }

    /** Hands the result of a finished screen back to the one that started it, as the system does. */
    protected static void returnResult(Activity to, Activity from) {
        assertEquals(true, from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Logs in and opens the address list from the Me tab; waits for its rows. */
    protected static AddressActivity openAddressList(String phone, int count) {
        logIn(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_item_me).performClick();
        waitFor("me tab", () -> main.findViewById(R.id.ll_my_address) != null);
        main.findViewById(R.id.ll_my_address).performClick();
        AddressActivity list = next(main, AddressActivity.class);
        RecyclerView rows = list.findViewById(R.id.address_rv);
        waitFor("address list", () -> rows.getAdapter() != null && rows.getChildCount() == count);
        return list;
    }

    /** The child of the list whose view with the given id shows the text. */
    protected static View row(ViewGroup list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View t = list.getChildAt(i).findViewById(id);
            if (t instanceof TextView && text.equals(((TextView) t).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
