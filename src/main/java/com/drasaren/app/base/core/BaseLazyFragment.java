/*
 * Delays a fragment's first data load until its view exists and it is visible to the user.
 * onViewCreated and setUserVisibleHint both call lazyLoad, which fires onLazyLoad once the
 * user-visible hint is true and the view is prepared, so whichever of the two comes last triggers
 * the load.
 */
package com.drasaren.app.base.core;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.drasaren.app.util.ScreenUtils;

/**
 * Lazy load fragment
 * 使用ViewPager + Fragment,会把这一页旁边的页面全都加载，比如说你现在选中了第一页，你旁边的第二页也会被加载了
 * 但实际上我们只希望页面只有在显示并且初始化了控件之后才需要进行网络请求
 * 现在使用懒加载的方式，既能实现旁边的页面预先加载，也能实现成功的进行网络请求
 * <p>
 */
public abstract class BaseLazyFragment extends Fragment {


    /**
     * Never reset, so onLazyLoad runs at most once per fragment instance, even when the view is
     * destroyed and created again.
     */
    private boolean isPrepared = false;  //View已经准备完成的flag
    private boolean isLazyLoaded = false; // 是否已经被加载过一次

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // viewCreated runs before isPrepared is set, so subclass view setup is done before any
        // lazy load starts.
        viewCreated(view, savedInstanceState);
        isPrepared = true;
        lazyLoad();
    }

    /**
     * A ViewPager page made while hidden loads when the user swipes to it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    /**
     * setUserVisibleHint can arrive before the view exists; isPrepared is still false then, and
     * the load waits for onViewCreated.
     */
    private void lazyLoad() {
        //前提是getUserVisibleHint为true，view准备完毕，未被加载过一次
        if (this.getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            // The flag is set before the callback, so a nested lazyLoad call from onLazyLoad does
            // not load twice.
            isLazyLoaded = true;
            onLazyLoad();
        }
    }

    public abstract void viewCreated(View view, @Nullable Bundle savedInstanceState);

    public abstract void onLazyLoad();


    /**
     * 设置顶部标题的高度 与状态栏同高
     *
     * @param view 顶部View
     */
    protected void measureTitleBarHeight(View view) {
        // Only the top padding changes, to the status bar height.
        if (view != null) {
            view.setPadding(view.getPaddingLeft(), ScreenUtils.getStatusBarHeight(getContext()), view.getPaddingRight(), view.getPaddingBottom());
        }
    }

}
