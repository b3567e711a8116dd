/*
 * Hosts the main tabbed screen. initView styles the status bar, attaches NavFragment to
 * main_container with this activity as its reselect listener, asks the presenter for update
 * information, and shows the user agreement dialog until it has been accepted once. Updates run in
 * two steps: onUpdateAppSuccess stores the version list and, if the first entry is newer than the
 * installed version, shows a non-cancelable dialog. Once storage permission is granted, that
 * dialog's confirm asks for the download URL, and onDownSuccess combines the URL with the stored
 * entry into a forced update.
 */
package com.drasaren.app.ui.main;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.boge.update.UpdateWrapper;
import com.boge.update.entity.VersionModel;
import com.drasaren.app.R;
import com.drasaren.app.app.App;
import com.drasaren.app.app.AppManager;
import com.drasaren.app.base.core.BaseActivity;
import com.drasaren.app.bean.PopWindowBean;
import com.drasaren.app.bean.UpdateAppBean;
import com.drasaren.app.bean.UserInfoBean;
import com.drasaren.app.dialog.UserAgreementDialog;
import com.drasaren.app.dialog.VersionDialog;
import com.drasaren.app.permissions.PermissionUtils;
import com.drasaren.app.server.UpdateInfoService;
import com.drasaren.app.ui.main.nav.NavFragment;
import com.drasaren.app.ui.main.nav.NavigationButton;
import com.drasaren.app.ui.main.nav.OnTabReselectListener;
import com.drasaren.app.ui.main.presenter.MainPresenter;
import com.drasaren.app.ui.main.view.MainView;
import com.drasaren.app.util.SharedPreferenceUtil;
import com.drasaren.app.util.StatusBarUtil;
import com.drasaren.app.util.StatusBarUtils;
import com.drasaren.app.util.VersionInfo;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * 首页
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainView
        , NavFragment.OnNavigationReselectListener, UserAgreementDialog.DialogUserInterface {

    private NavFragment mNavBar;
    private Disposable mRxDisposable;
    private LinearLayout mActivityMainUi;
    private UpdateInfoService mUpdateInfoService;
    /**
     * Last update response, kept so onDownSuccess can build the update model from its first
     * version entry; it is null until onUpdateAppSuccess has run.
     */
    private UpdateAppBean updateAppBean;
    private ImageView mActivityUserLitchiIcon;
    private ImageView mActivityUserAppleIcon;
    private ImageView mActivityUserBannanaIcon;
    private ImageView mActivityUserStorehouseIcon;
    private ImageView mImgOut;
    private ImageView img_icon;
    private boolean isChecked = true;

    private int mNoPermissionIndex = 0;
    /**
     * Request code passed to PermissionUtils.requestPermissions when storage access is requested
     * directly.
     */
    private final int PERMISSION_REQUEST_CODE = 1;

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {


        // 白底黑字
        StatusBarUtils.setStatusBarLightMode(getWindow());

        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        final FragmentManager fm = getSupportFragmentManager();
        mNavBar = (NavFragment) fm.findFragmentById(R.id.fag_nav);
        mNavBar.setup(this, fm, R.id.main_container, this);
        mActivityMainUi = (LinearLayout) findViewById(R.id.activity_main_ui);
        mPresenter.getUpdateCode();
        // The agreement dialog appears while the "isfrist" preference is null or empty. agree
        // stores "true" under that key, so the dialog is skipped on later launches; refusing
        // stores nothing and closes every activity tracked by AppManager.
        String isfrist = SharedPreferenceUtil.getString("isfrist");
        if (isfrist == null || isfrist.length() == 0) {
            UserAgreementDialog userAgreementDialog = new UserAgreementDialog(mContext, 0);
            userAgreementDialog.setDialogUserInterface(MainActivity.this);
            userAgreementDialog.show();
        }
    }


    @Override
    public void onReselect(NavigationButton navigationButton) {
        // A reselected tab is passed on only to fragments that implement OnTabReselectListener;
        // other fragments ignore it.
        Fragment mFragment = navigationButton.getFragment();
        if (mFragment instanceof OnTabReselectListener) {
            ((OnTabReselectListener) mFragment).onTabReselect();
        }
    }


    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy, and only when it exists and is not already disposed.
        if (mRxDisposable != null && !mRxDisposable.isDisposed()) {
            mRxDisposable.dispose();

        }
        super.onDestroy();
    }

    @Override
    public void onGetUserInfoSuccess(UserInfoBean.DataDTO userInfoBean) {
        // Stored in the static App.sUserInfo, which holds it for the whole process.
        App.sUserInfo = userInfoBean;
    }

    @Override
    public void onPopSunccess(List<PopWindowBean> data) {

    }

    @Override
    public void onUpdateAppSuccess(UpdateAppBean bean) {
        this.updateAppBean = bean;
        String versionName = getVersionName(mContext);
        // Only versions.get(0) is compared, so the server's list must put the entry to offer
        // first, and an empty list shows nothing. getVersionName returns null when the package
        // lookup fails, and that value goes straight to VersionInfo.parse.
        if (bean.versions.size() > 0) {
            VersionInfo nowVersion = VersionInfo.parse(versionName);
            VersionInfo remoteVersion = VersionInfo.parse(bean.versions.get(0).code);
            if (remoteVersion.isGreaterThan(nowVersion)) {
                showUpdateDialog(bean);
            }
        }
    }

    @Override
    public void onDownSuccess(String data) {

        // Returns early if no update response has been stored or the URL is null, since every
        // model field below comes from updateAppBean.versions.get(0).
        if (updateAppBean == null || data == null) {
            return;
        }
        VersionModel model = new VersionModel();
        model.setUrl(data);
        model.setContent(updateAppBean.versions.get(0).message);
        model.setVersionName(updateAppBean.versions.get(0).code);
        model.setVersionCode(updateAppBean.versions.get(0).build);
        model.setDate(updateAppBean.versions.get(0).publishDate);
        // The entry's id is passed as minSupport, and the update is marked mandatory both on the
        // model and on the builder.
        model.setMinSupport(updateAppBean.versions.get(0).id);
        model.setUpdateTitle("发现新版本");
        model.setMustUpdate(true);
        new UpdateWrapper.Builder(MainActivity.this, null)
                .model(model)
                .isMustUpdate(true)
                .build().start();

    }

    @Override
    public void onResume() {
        super.onResume();
        // When a player exists, it follows the screen's visibility: it is started in onResume and
        // paused in onPause.
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    MediaPlayer mediaPlayer;

    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }

    }

    /**
     * 获得当前app版本的版本名
     *
     * @param context 上下文
     * @return 版本名
     */

    public static String getVersionName(Context context) {
        String versionName = null;
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            // Flag 0 asks only for basic package info, which includes versionName; on
            // NameNotFoundException the stack trace is printed and null is returned.
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }

    private void showUpdateDialog(final UpdateAppBean updateAppBean) {
        VersionDialog.Builder builder = new VersionDialog.Builder(mContext);
        builder.setTitle("版本更新");
        builder.setDetailMessage(updateAppBean.versions.get(0).message);

        // Confirm asks for external storage through getRxPermissions, and after that succeeds asks
        // a second time; only the second success fetches the download URL and dismisses the
        // dialog.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PermissionUtils.requestExternalStorage(getRxPermissions(), new PermissionUtils.RequestPermission() {
                    @Override
                    public void onSuccess() {
                        PermissionUtils.requestExternalStorage(getRxPermissions(), new PermissionUtils.RequestPermission() {
                            @Override
                            public void onSuccess() {
                                mPresenter.getDownloadApkUrl();
                                dialog.dismiss();
                            }

                            // If the second request fails, the read and write storage permissions
                            // are requested directly with PERMISSION_REQUEST_CODE and a toast
                            // explains why; if the first request fails, only a toast is shown.
                            @Override
                            public void onFailure(List<String> mPermissionList, List<String> mPermissionListDenied) {
                                String[] permissions = new String[]{
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                };
                                PermissionUtils.requestPermissions(MainActivity.this, permissions, PERMISSION_REQUEST_CODE);
                                Toast.makeText(mContext, "下载文件需要允许读写权限", Toast.LENGTH_LONG).show();
                            }
                        });

                    }

                    @Override
                    public void onFailure(List<String> mPermissionList, List<String> mPermissionListDenied) {
                        Toast.makeText(mContext, "需要打开文件读写权限", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });

        builder.setCancelable(false);

        builder.create().show();
    }

    @Override
    public void agree() {
        App.isFrist = true;
        SharedPreferenceUtil.saveString("isfrist", "true");
    }

    @Override
    public void Noagree() {
        AppManager.getInstance().killAllActivity();
    }

    private void getUserInfo() {
    }
}
