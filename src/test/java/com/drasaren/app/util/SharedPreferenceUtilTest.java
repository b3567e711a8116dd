/*
 * Round-trips values through SharedPreferenceUtil: a float, a saved search list that is read back
 * as beans, and a password that logout removes.
 */
package com.drasaren.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.drasaren.app.ShopTestBase;
import com.drasaren.app.bean.CityPutBean;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;

public class SharedPreferenceUtilTest extends ShopTestBase {

    @After
    public void forget() {
        // Removes the keys this test wrote, since the preferences outlive each test.
        SharedPreferenceUtil.remove("scale");
        SharedPreferenceUtil.remove(SharedPreferenceUtil.SEARCH_KEY);
    }

    @Test
    public void valuesReadBackAsStoredAndLogoutDropsThePassword() {
        SharedPreferenceUtil.put("scale", 1.5f);
        assertEquals(1.5f, SharedPreferenceUtil.getFloat("scale", 0f), 0f);

        SharedPreferenceUtil<CityPutBean> util = new SharedPreferenceUtil<>();
        CityPutBean bean = new CityPutBean();
        bean.name = "张三";
        util.saveSearchResult(new ArrayList<>(Collections.singletonList(bean)));
        // The list reads back as CityPutBean objects with their fields intact.
        assertEquals("张三", util.getSearchResult(CityPutBean.class).get(0).name);

        SharedPreferenceUtil.savePassWord("123456");
        SharedPreferenceUtil.logout();
        // logout drops the stored password, so reading it returns null.
        assertNull(SharedPreferenceUtil.getPassWord());
    }
}
