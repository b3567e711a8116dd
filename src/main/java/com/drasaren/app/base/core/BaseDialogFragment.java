/*
 * Base dialog fragment acting as an MVP view. onCreateView inflates the subclass layout, creates
 * the presenter, makes the window untitled and transparent with the animation in anim, then runs
 * initData. onResume applies the gravity, x/y offsets and size from the protected fields, where a
 * width or height of 0 means the full screen dimension. Subclasses change these fields before the
 * dialog resumes to place and size it.
 */
package com.drasaren.app.base.core;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.drasaren.app.R;
import com.drasaren.app.app.AppManager;
import com.drasaren.app.bean.QNTokenBean;
import com.drasaren.app.bean.TokenBean;
import com.drasaren.app.router.RouterActivity;
import com.drasaren.app.util.ScreenUtils;
import com.drasaren.app.util.SharedPreferenceUtil;
import com.drasaren.app.util.ToastUtil;

public abstract class BaseDialogFragment<P extends BasePresenter> extends DialogFragment implements BaseView {

    /**
     * The host activity, set in onCreateView.
     */
    public Context mContext;
    /**
     * 根布局，销毁时置空
     */
    public View view;
    /**
     * Detached in onDestroy, which disposes its requests.
     */
    protected P mPresenter;
    /**
     * anim动画
     */
    protected int anim = R.style.dialog_tran_anim;

    /**
     * 宽
     */
    protected int width = 0;

    /**
     * 高
     */
    protected int height = 0;

    /**
     * 位置
     */
    protected int gravity = Gravity.BOTTOM;
    /**
     * x y 偏移量
     */
    protected int y = 0;
    /**
     * Written into the window's layout params x and y in onResume; both default to 0.
     */
    protected int x = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is kept in view so initData can look up child views; it is cleared in
        // onDestroy.
        view = inflater.inflate(getLayoutId(), container, false);
        mContext = getActivity();
        mPresenter = createPresenter();
        // Window setup runs after the presenter exists and before initData.
        initWindow();
        initData();
        return view;
    }

    private void initWindow() {
        Dialog dialog = getDialog();
        // Removing the title has to happen before the dialog's content is set, which
        // DialogFragment does after onCreateView returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Applied only for a positive style id; setting anim to 0 keeps the default window
        // animation.
        if (anim > 0) getDialog().getWindow().setWindowAnimations(anim);
    }

    public void showToast(String str) {
        Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String str) {
    }

    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    protected abstract void initData();

    /**
     * These loading hooks do nothing, so observers bound to this dialog show no loading dialog.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(int errorType, String msg) {
        ToastUtil.l(msg);
        // A 401 triggers a token refresh; code 4001 opens login, finishes every activity on the
        // AppManager stack and clears stored preferences.
        if (errorType == BaseObserver.CONNECT_NOT_LOGIN) {
            mPresenter.refreshToken();
        } else if (errorType == 4001) {
            RouterActivity.pushLoginActivity(mContext);
            AppManager.getInstance().killAllActivity();
            SharedPreferenceUtil.clean();
            SharedPreferenceUtil.logout();

        }
    }

    @Override
    public void onQNTokenSuccess(QNTokenBean bean, String img_url) {

    }

    @Override
    public void onRefreshTokenSuccess(TokenBean tokenBean) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so new gravity, offset or size values take effect the next time
        // the dialog resumes.
        getDialog().getWindow().setGravity(gravity);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.x = x;
        params.y = y;
        // A width or height of 0 takes the full screen value from ScreenUtils, e.g. width 0 on a
        // 1080-pixel-wide screen gives 1080; any other value is used as given.
        if (width == 0) params.width = ScreenUtils.getScreenWidth(getContext());
        else params.width = width;
        if (height == 0) params.height = ScreenUtils.getScreenHeight(getContext());
        else params.height = height;
        getDialog().getWindow().setAttributes(params);
    }

    /**
     * When the dialog is destroyed
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The root view is dropped and the presenter detached, disposing its pending requests.
        view = null;
        if (mPresenter != null) {
            mPresenter.onDetachView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



    /**
     * Starts clz from the host activity without extras.
     */
    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), clz);
        // Extras are copied into the intent only when a bundle is given.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The result comes back to this fragment's onActivityResult with requestCode.
        startActivityForResult(intent, requestCode);
    }

}
