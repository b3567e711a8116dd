/*
 * Walks the add-address form starting from an empty address list. Each save attempt must name the
 * first missing or invalid field, a region is picked through the city picker, and the saved
 * address appears in the reloaded list. A second test opens an existing address, checks the filled
 * form and saves a changed one. Helpers type into fields, press save and wait for a given toast,
 * drive the picker level by level, and return its result to the form.
 */
package com.drasaren.app.ui.addaddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.app.R;
import com.drasaren.app.ShopTestBase;
import com.drasaren.app.ui.address.AddressActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AddAddressActivityTest extends ShopTestBase {

    @Test
    public void addChecksEachFieldThenPicksRegionAndSaves() {
        // A new user's list opens with no rows.
        AddressActivity list = openAddressList(newUser("0", null), 0);
        list.findViewById(R.id.address_new).performClick();
        AddAddressActivity form = next(list, AddAddressActivity.class);
        save(form, "请填写收货人");
        type(form, R.id.adr_edit_receiver_et, "赵六");
        save(form, "请填写手机号");
        // Five digits fail the mobile check, while the eleven-digit number below passes.
        type(form, R.id.adr_edit_mobile_et, "12345");
        save(form, "请填写正确的手机号");
        type(form, R.id.adr_edit_mobile_et, "13912345678");
        save(form, "请填写详细地址");
        type(form, R.id.adr_edit_address_et, "人民路5号");
        save(form, "请选择省份");

        pickRegion(form, "广东省", "广州市", "越秀区");
        assertEquals("广东省广州市越秀区", text(form, R.id.adr_edit_region));
        save(form, "添加成功");
        assertTrue(form.isFinishing());
        // The row's address is the picked region followed by the detail line.
        RecyclerView rows = reload(list, 1);
        assertEquals("赵六", text(rows.getChildAt(0), R.id.adr_receiver));
        assertEquals("广东省广州市越秀区人民路5号", text(rows.getChildAt(0), R.id.adr_adr));
    }

    @Test
    public void editFillsTheFormAndUpdatesThatAddress() {
        String phone = newUser("0", null);
        server.addAddress(phone, "张三", "13800001111", 440000, 440100, 440106, "天河路100号", true);
        server.addAddress(phone, "李四", "13700002222", 330000, 330100, 330106, "文三路8号", false);
        AddressActivity list = openAddressList(phone, 2);
        RecyclerView rows = list.findViewById(R.id.address_rv);
        rows.getChildAt(1).findViewById(R.id.adr_edit).performClick();
        AddAddressActivity form = next(list, AddAddressActivity.class);
        // The form loads the chosen address after it opens, so its fields are waited for.
        waitFor("address detail", () -> text(form, R.id.adr_edit_receiver_et).equals("李四"));
        assertEquals("13700002222", text(form, R.id.adr_edit_mobile_et));
        assertEquals("浙江省杭州市西湖区", text(form, R.id.adr_edit_region));
        assertEquals("文三路8号", text(form, R.id.adr_edit_address_et));
        type(form, R.id.adr_edit_address_et, "文二路9号");
        // A city with no counties ends the pick without a county.
        pickRegion(form, "广东省", "东莞市");
        assertEquals("广东省东莞市", text(form, R.id.adr_edit_region));
        save(form, "更新成功");
        assertTrue(form.isFinishing());
        reload(list, 2);
        // Editing the second address leaves the first unchanged.
        assertEquals("广东省广州市天河区天河路100号", text(rows.getChildAt(0), R.id.adr_adr));
        assertEquals("广东省东莞市文二路9号", text(rows.getChildAt(1), R.id.adr_adr));
    }

    /** The list shows again after the form closes. */
    private static RecyclerView reload(AddressActivity list, int count) {
        RecyclerView rows = list.findViewById(R.id.address_rv);
        // Clearing the adapter makes the wait pass only once resuming the list has set a fresh
        // adapter with the expected row count.
        rows.setAdapter(null);
        new Instrumentation().callActivityOnResume(list);
        waitFor("reloaded list", () -> rows.getAdapter() != null && rows.getChildCount() == count);
        return rows;
    }

    private static void pickRegion(AddAddressActivity form, String... names) {
        form.findViewById(R.id.ll_selectcity).performClick();
        CitySelect1Activity picker = next(form, CitySelect1Activity.class);
        assertEquals("城市选择", text(picker, R.id.common_head_title));
        ListView lv = picker.findViewById(R.id.city_lv);
        for (String name : names) {
            // Each level's rows appear only after the previous pick, so every name is waited for
            // before it is clicked.
            waitFor(name, () -> row(lv, R.id.tv_city, name) != null);
            row(lv, R.id.tv_city, name).findViewById(R.id.tv_city).performClick();
        }
        waitFor("picked", picker::isFinishing);
        // The picker's result is handed back to the form, which shows the picked region from it.
        returnResult(form, picker);
    }

    private static void save(AddAddressActivity form, String toast) {
        // Clearing earlier toasts keeps a stale toast with the same text from ending the wait.
        ShadowToast.reset();
        form.findViewById(R.id.adr_edit_save).performClick();
        waitFor(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }
}
