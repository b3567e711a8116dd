/*
 * Checks the address list opened from the Me tab. Rows show receiver, phone and full address,
 * tapping a row's checkbox moves the default, and deleting asks for confirmation. The back button
 * returns the current default address as the result. The second test checks that a cancelled
 * delete leaves the original default to be returned.
 */
package com.drasaren.app.ui.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.app.R;
import com.drasaren.app.ShopTestBase;
import com.drasaren.app.bean.CityPutBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AddressActivityTest extends ShopTestBase {

    @Test
    public void meTabListSetsDefaultDeletesAfterConfirmingAndBackReturnsDefault() {
        String phone = newUser("0", null);
        server.addAddress(phone, "张三", "13800001111", 440000, 440100, 440106, "天河路100号", true);
        // addAddress returns the value that the returned CityPutBean must carry as townCode.
        int second = server.addAddress(phone, "李四", "13700002222", 330000, 330100, 330106, "文三路8号", false);
        AddressActivity list = openAddressList(phone, 2);
        RecyclerView rows = list.findViewById(R.id.address_rv);
        assertEquals("张三", text(rows.getChildAt(0), R.id.adr_receiver));
        assertEquals("13800001111", text(rows.getChildAt(0), R.id.adr_tel));
        assertEquals("广东省广州市天河区天河路100号", text(rows.getChildAt(0), R.id.adr_adr));
        assertTrue(isDefault(rows, 0));
        assertFalse(isDefault(rows, 1));

        rows.getChildAt(1).findViewById(R.id.adr_default).performClick();
        // The checkbox swap is waited for because it follows an asynchronous update.
        waitFor("new default", () -> isDefault(rows, 1) && !isDefault(rows, 0));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        rows.getChildAt(0).findViewById(R.id.adr_del).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否确认删除？", ((TextView) dialog.findViewById(R.id.message_tv)).getText().toString());
        // Cancel only closes the dialog and the row stays, so deleting needs a second click and a
        // confirm.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        rows.getChildAt(0).findViewById(R.id.adr_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_define).performClick();
        waitFor("one row left", () -> rows.getChildCount() == 1);
        // The deleted row was 张三, which was no longer the default, so 李四 remains and is the
        // default.
        assertEquals("李四", text(rows.getChildAt(0), R.id.adr_receiver));
        // Rows are not for picking unless opened with type 1.
        rows.getChildAt(0).findViewById(R.id.rl_adr).performClick();
        assertFalse(list.isFinishing());

        list.findViewById(R.id.back).performClick();
        // Back sets result code 1 and puts the default address in the type extra.
        assertEquals(1, shadowOf(list).getResultCode());
        CityPutBean back = (CityPutBean) shadowOf(list).getResultIntent().getSerializableExtra("type");
        assertEquals(second, back.townCode);
        assertEquals("李四", back.name);
        assertEquals("文三路8号", back.details);
    }

    @Test
    public void cancelledDeleteLeavesTheDefaultToReturn() {
        String phone = newUser("0", null);
        int first = server.addAddress(phone, "张三", "13800001111", 440000, 440100, 440106, "天河路100号", true);
        server.addAddress(phone, "李四", "13700002222", 330000, 330100, 330106, "文三路8号", false);
        AddressActivity list = openAddressList(phone, 2);
        RecyclerView rows = list.findViewById(R.id.address_rv);
        rows.getChildAt(1).findViewById(R.id.adr_del).performClick();
        // Cancelling the delete of the second row keeps both rows, so the first row's default is
        // what back returns.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        list.findViewById(R.id.back).performClick();
        CityPutBean back = (CityPutBean) shadowOf(list).getResultIntent().getSerializableExtra("type");
        assertEquals(first, back.townCode);
        assertEquals("张三", back.name);
    }

    private static boolean isDefault(RecyclerView rows, int i) {
        View row = rows.getChildAt(i);
        // A row that is not laid out counts as not default instead of failing on null.
        return row != null && ((CheckBox) row.findViewById(R.id.adr_default)).isChecked();
    }
}
