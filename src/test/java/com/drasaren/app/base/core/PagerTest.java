/*
 * Puts two lazy-loading pages into a ViewPager on the main screen and checks when each page's
 * onLazyLoad runs, including after the adapter's pages are swapped. It also checks that
 * measureTitleBarHeight sets a view's top padding to the status bar height while keeping its other
 * padding. Each step that changes pages idles the main looper so fragment transactions finish
 * before the asserts.
 */
package com.drasaren.app.base.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.drasaren.app.ShopTestBase;
import com.drasaren.app.ui.main.MainActivity;
import com.drasaren.app.util.ScreenUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

/** Pages of BaseLazyFragment in a ViewPager through BaseFragmentPagerAdapter, and the title bar padding. */
public class PagerTest extends ShopTestBase {

    public static class Page extends BaseLazyFragment {
        int loads;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = new View(inflater.getContext());
            // Padding 5, 0, 7, 9 differs on each side, so the title bar test can tell which side
            // changed.
            view.setPadding(5, 0, 7, 9);
            return view;
        }

        @Override
        public void viewCreated(View view, Bundle savedInstanceState) {
        }

        @Override
        public void onLazyLoad() {
            loads++;
        }
    }

    private final Page first = new Page(), second = new Page();
    private MainActivity main;
    private ViewPager pager;

    private void showPages() {
        main = startMain();
        pager = new ViewPager(main);
        // A fragment pager needs a container with an id, so one is generated.
        pager.setId(View.generateViewId());
        main.setContentView(pager);
        pager.setAdapter(new BaseFragmentPagerAdapter(main.getSupportFragmentManager(),
                new ArrayList<>(Arrays.asList(first, second)), new String[]{"一", "二"}));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void hiddenPageLoadsWhenShownAndResetPagesReplaceTheOldOnes() {
        showPages();
        assertEquals(1, first.loads);
        // The neighbouring page's view is created before that page is shown, yet the page must not
        // load until it is selected.
        assertTrue("made while hidden", second.getView() != null);
        assertEquals(0, second.loads);
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, second.loads);

        Page third = new Page(), fourth = new Page();
        BaseFragmentPagerAdapter adapter = (BaseFragmentPagerAdapter) pager.getAdapter();
        adapter.resetFragmentsAndTitles(Arrays.asList(third, fourth), new String[]{"三", "四"});
        shadowOf(Looper.getMainLooper()).idle();
        // The current item is still 1 after the reset, so the current fragment is the second of
        // the new list. That fragment must be added, have a view and be loaded once.
        assertSame(fourth, adapter.getCurFragment());
        assertTrue(fourth.isAdded() && fourth.getView() != null);
        assertEquals(1, fourth.loads);
    }

    @Test
    public void titleBarTakesTheStatusBarHeightAndKeepsItsPadding() {
        showPages();
        int top = ScreenUtils.getStatusBarHeight(main);
        for (View view : new View[]{first.getView(), second.getView()}) {
            assertTrue(view.getRight() > 7);
        }
        // The fragment's and the activity's measureTitleBarHeight are each used on one page, and
        // both must give the same padding.
        first.measureTitleBarHeight(first.getView());
        main.measureTitleBarHeight(second.getView());
        for (View view : new View[]{first.getView(), second.getView()}) {
            assertEquals(Arrays.asList(5, top, 7, 9), Arrays.asList(view.getPaddingLeft(), view.getPaddingTop(),
                    view.getPaddingRight(), view.getPaddingBottom()));
        }
    }
}
