/*
 * Base activity for the MVP view role. onCreate registers the activity with AppManager and locks
 * it to portrait, saves a device-description JSON through SharedPreferenceUtil.saveUid when none
 * is stored yet, inflates the subclass layout, then creates and attaches the presenter before
 * calling initView. Subclasses supply the layout id, the presenter and their view setup through
 * the three abstract methods. Errors reported by BaseObserver arrive in showError: a 401 asks the
 * presenter to refresh the token, and code 4001 sends the user to login, clears stored preferences
 * and rebuilds the device JSON. onDestroy detaches the presenter, which disposes its pending
 * requests.
 */
package com.drasaren.app.base.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.orhanobut.logger.Logger;
import com.drasaren.app.R;
import com.drasaren.app.app.AppManager;
import com.drasaren.app.bean.HeadBean;
import com.drasaren.app.bean.QNTokenBean;
import com.drasaren.app.bean.TokenBean;
import com.drasaren.app.permissions.RxPermissions;
import com.drasaren.app.router.RouterActivity;
import com.drasaren.app.util.DeviceUtils;
import com.drasaren.app.util.JSONFormat;
import com.drasaren.app.util.ScreenUtils;
import com.drasaren.app.util.SharedPreferenceUtil;
import com.drasaren.app.util.StatusBarUtil;
import com.drasaren.app.util.ToastUtil;
import com.drasaren.app.widget.LoadingDialog;

/**
 * Activity基类，实现MVP中的View
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    /**
     * Both this field and mContext point at this activity once onCreate has run, so subclasses can
     * use them from initView onwards.
     */
    protected Activity mThisActivity;
    protected Context mContext;
    /**
     * Null when createPresenter returns null, in which case onCreate and onDestroy skip attaching
     * and detaching.
     */
    protected P mPresenter;

    /**
     * Created on the first getRxPermissions call and reused afterwards.
     */
    private RxPermissions mRxPermissions;
    /**
     * The fragment last passed to addFragment, hidden when the next one is added or shown.
     */
    private Fragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any layout is inflated so the activity is already on the AppManager stack
        // and portrait is requested before content appears.
        doBeforeSetContentView();

        mContext = this;
        mThisActivity = this;
        //创建head的json
        if (SharedPreferenceUtil.getUid() == null) {
            // Width and height of the default display form the screenSize string, e.g. 1080 and
            // 2340 become "1080*2340".
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            int screenWidth = windowManager.getDefaultDisplay().getWidth();
            int screenHeight = windowManager.getDefaultDisplay().getHeight();
            HeadBean headBean = new HeadBean();
            //手机平台
            headBean.platform = "Android";
            //手机版本
            headBean.version = "";
            //设备名
            headBean.deviceNo = DeviceUtils.getPhoneSign(mContext);
            //手机厂商
            headBean.phoneProduct = Build.MANUFACTURER;
            //手机型号
            headBean.phoneModel = Build.MODEL;
            //系统版本
            headBean.systemVersion = Build.VERSION.SDK;
            //屏幕尺寸
            headBean.screenSize = screenWidth + "*" + screenHeight;

            // The description is serialised to JSON and saved as the uid, so later activities find
            // it non-null and skip this block.
            String head_json = JSONFormat.beanToJson(headBean);
            Logger.wtf("-------------" + "获取json" + "-----------------------");
            Logger.wtf("|" + "获取" + Build.VERSION.SDK_INT + "====" + DeviceUtils.getPhoneSign(mContext) + "===" + Build.MANUFACTURER + "===" + Build.MODEL + "===" + Build.VERSION.SDK + "===" + screenWidth + "*" + screenHeight + "|");
            Logger.wtf("-------------" + "获取json 结束" + "-----------------------");

            SharedPreferenceUtil.saveUid(head_json);
        }

        // By default the inflated root gets the pageBg colour; a subclass returning true from
        // isCustomBackground keeps whatever background its own layout sets.
        if (!isCustomBackground()) {
            View mBaseView = LayoutInflater.from(this).inflate(getLayoutId(), null);
            mBaseView.setBackgroundColor(getResources().getColor(R.color.pageBg));
            setContentView(mBaseView);
        } else {
            setContentView(getLayoutId());
        }

        // The presenter is attached before initView, so initView can already start presenter
        // requests that report back to this view.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.onAttachView(this);
        }

        initView(savedInstanceState);
        // The status bar colour is set after initView and matches the pageBg page colour.
        Window window = getWindow();
        // 由窗口绘制系统栏背景
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 设置状态栏颜色值
        window.setStatusBarColor(getResources().getColor(R.color.pageBg));

    }

    private void highApiEffects() {
        getWindow().getDecorView().setFitsSystemWindows(true);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * 设置状态栏
     */
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    /**
     * 在setContentView调用前初始化一些配置
     */
    private void doBeforeSetContentView() {
        // 把actiivity放到application栈中管理
        AppManager.getInstance().addActivity(this);
        // 设置竖屏显示
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


    //是否需要自定义背景颜色
    protected boolean isCustomBackground() {
        return false;
    }

    @Override
    public void showLoading(String msg) {
        // LoadingDialog is used through static calls, so hideLoading closes the dialog that
        // showLoading opened.
        LoadingDialog.show(mContext, msg);
    }

    @Override
    public void showLoading() {
        showLoading("加载中……");
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    @Override
    public void showError(int errorType, String msg) {
        ToastUtil.l(msg);
        // CONNECT_NOT_LOGIN (401) triggers a token refresh; if that refresh fails, BasePresenter
        // reports code 4001 back here, which takes the logout branch below.
        if (errorType == BaseObserver.CONNECT_NOT_LOGIN) {
            mPresenter.refreshToken();
        } else if (errorType == 4001) {
            // Login is opened first, then every activity on the AppManager stack is finished and
            // the stored preferences are wiped.
            RouterActivity.pushLoginActivity(mContext);
            AppManager.getInstance().killAllActivity();
            SharedPreferenceUtil.clean();
            SharedPreferenceUtil.logout();


            // After the preferences are cleared the device JSON is rebuilt and saved again in the
            // same form as in onCreate.
            WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            int screenWidth = windowManager.getDefaultDisplay().getWidth();
            int screenHeight = windowManager.getDefaultDisplay().getHeight();
            HeadBean headBean = new HeadBean();
            //手机平台
            headBean.platform = "Android";
            //手机版本
            headBean.version = "";
            //设备名
            headBean.deviceNo = DeviceUtils.getPhoneSign(mContext);
            //手机厂商
            headBean.phoneProduct = Build.MANUFACTURER;
            //手机型号
            headBean.phoneModel = Build.MODEL;
            //系统版本
            headBean.systemVersion = Build.VERSION.SDK;
            //屏幕尺寸
            headBean.screenSize = screenWidth + "*" + screenHeight;

            String head_json = JSONFormat.beanToJson(headBean);

            SharedPreferenceUtil.saveUid(head_json);
        }
    }

    /**
     * Empty hooks that subclasses override when they need the results of these presenter requests.
     */
    @Override
    public void onQNTokenSuccess(QNTokenBean qnTokenBean, String img_url) {

    }

    @Override
    public void onRefreshTokenSuccess(TokenBean tokenBean) {

    }

    /**
     * Synchronized so concurrent callers still share one RxPermissions instance bound to this
     * activity.
     */
    public synchronized RxPermissions getRxPermissions() {
        if (mRxPermissions == null) {
            mRxPermissions = new RxPermissions(this);
        }
        return mRxPermissions;
    }

    /**
     * Layout resource inflated in onCreate.
     */
    public abstract int getLayoutId();

    /**
     * Called once in onCreate; returning null means the activity runs without a presenter.
     */
    public abstract P createPresenter();

    /**
     * Called after the content view is set and the presenter is attached.
     */
    public abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onDestroy() {
        // Detaching disposes the presenter's outstanding requests before the activity goes away.
        if (mPresenter != null) {
            mPresenter.onDetachView();
        }
        super.onDestroy();
    }

    /**
     * 返回按钮事件监听
     */
    public void onBack(View view) {
        onBackPressed();
    }

    /**
     * 设置顶部标题的高度 与状态栏同高
     *
     * @param view 顶部View
     */
    protected void measureTitleBarHeight(View view) {
        if (view != null) {
            // Only the top padding changes, to the status bar height.
            view.setPadding(view.getPaddingLeft(), ScreenUtils.getStatusBarHeight(mContext), view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    protected void showFragment(Fragment fragment) {
        // commitAllowingStateLoss lets the change go through even after the activity state was
        // saved, at the cost of the change possibly being lost on restore.
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.show(fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    protected void hideFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.hide(fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Switches the fragment shown in container id: an already-added fragment is just shown, a new
     * one is added, and in both cases the previous mFragment is hidden in the same transaction.
     */
    protected void addFragment(int id, Fragment fragment) {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (fragment.isAdded()) {
                if (mFragment != null)
                    transaction.hide(mFragment).show(fragment);
                else
                    transaction.show(fragment);
            } else {
                if (mFragment != null)
                    transaction.hide(mFragment).add(id, fragment);
                else
                    transaction.add(id, fragment);
            }

            // Uses plain commit, unlike showFragment and hideFragment, so calling this after the
            // activity state was saved throws.
            mFragment = fragment;
            transaction.commit();
        }
    }

}
