/*
 * Base fragment acting as an MVP view on top of BaseLazyFragment. onCreateView inflates the layout
 * and switches the status bar to dark text, and viewCreated, called from onViewCreated, creates
 * and attaches the presenter and runs initView. initData runs either at once in viewCreated or, by
 * default, once through onLazyLoad when the page first becomes visible, as isLazyLoad decides.
 * showError answers a 401 with a token refresh and code 4001 with login, cleared preferences and a
 * rebuilt device JSON.
 */
package com.drasaren.app.base.core;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.drasaren.app.R;
import com.drasaren.app.app.AppManager;
import com.drasaren.app.bean.HeadBean;
import com.drasaren.app.bean.QNTokenBean;
import com.drasaren.app.bean.TokenBean;
import com.drasaren.app.router.RouterActivity;
import com.drasaren.app.util.DeviceUtils;
import com.drasaren.app.util.JSONFormat;
import com.drasaren.app.util.SharedPreferenceUtil;
import com.drasaren.app.util.StatusBarUtils;
import com.drasaren.app.util.ToastUtil;
import com.drasaren.app.widget.LoadingDialog;

/**
 * 生命周期：
 * onAttach() → onCreate() → onCreateView() → onActivityCreated() → onStart() → onResume() → onPause() → onStop() → onDestroyView() → onDestroy() → onDetach()
 * <p>
 * Fragment基类，实现MVP中的View
 */
public abstract class BaseFragment<P extends BasePresenter> extends BaseLazyFragment implements BaseView {

    /**
     * These three fields are set in viewCreated and stay null before the view exists.
     */
    protected Context mContext;
    protected Activity mActivity;
    protected P mPresenter;

    public abstract int getLayoutId();

    public abstract P createPresenter();

    public abstract void initView();

    public abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Applied to the host activity's window each time this fragment creates its view.
        StatusBarUtils.setStatusBarLightMode(getActivity().getWindow());    //设置状态栏文字为深色
        View mBaseView = inflater.inflate(getLayoutId(), container, false);
        // Here pageBg is applied only when isCustomBackground returns true, which by default it
        // does not.
        if (isCustomBackground()) {

            mBaseView.setBackgroundColor(getResources().getColor(R.color.pageBg));
        }
        return mBaseView;

    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        mContext = getContext();
        mActivity = getActivity();
        // A new presenter is created each time the view is created and is attached before
        // initView.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.onAttachView(this);
        }
        initView();
        // With lazy loading off initData runs here and onLazyLoad skips it; with it on only
        // onLazyLoad runs it, so one path never adds to the other.
        if (!isLazyLoad()) initData();

    }

    //是否需要自定义背景颜色
    protected boolean isCustomBackground() {
        return false;
    }

    /**
     * Default true: initData waits until the page is first visible.
     */
    protected boolean isLazyLoad() {
        return true;
    }

    protected boolean isUnBinder() {
        return true;
    }

    @Override
    public void onLazyLoad() {
        // Reached at most once per fragment instance, through BaseLazyFragment's one-time guard.
        if (isLazyLoad()) initData();
    }

    @Override
    public void showLoading() {
        showLoading("加载中……");
    }

    @Override
    public void showLoading(String msg) {
        LoadingDialog.show(mContext, msg);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    @Override
    public void showError(int errorType, String msg) {
        ToastUtil.l(msg);
        if (errorType == BaseObserver.CONNECT_NOT_LOGIN) {
            // A 401 triggers a token refresh; if the refresh fails, BasePresenter sends code 4001
            // back, handled in the branch below.
            mPresenter.refreshToken();
        } else if (errorType == 4001) {
            RouterActivity.pushLoginActivity(mContext);
            AppManager.getInstance().killAllActivity();
            SharedPreferenceUtil.clean();
            SharedPreferenceUtil.logout();


            // After preferences are cleared the device JSON is rebuilt and saved again, in the
            // same form BaseActivity uses at startup.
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
     * Empty hooks that subclasses override when they need these presenter results.
     */
    @Override
    public void onQNTokenSuccess(QNTokenBean qnTokenBean, String img_url) {

    }

    @Override
    public void onRefreshTokenSuccess(TokenBean tokenBean) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
