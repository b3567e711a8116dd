/*
 * Profile ("me") tab screen. It binds the user header and the order, address and settings rows,
 * and turns their clicks into navigation. Most entries need a stored access token and show a toast
 * when there is none. When a token exists at view creation, a MyPresenter attached to this view
 * fetches user info. onGetUserInfoSuccess then fills the nickname, avatar and invite code, and
 * keeps the code for the copy action. The invite code and copy button are shown or hidden by a
 * toggle whose label doubles as its state.
 */
package com.drasaren.app.ui.my;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasaren.app.R;
import com.drasaren.app.base.core.BaseFragment;
import com.drasaren.app.bean.UserInfoBean;
import com.drasaren.app.dialog.CurrentDialog;
import com.drasaren.app.dialog.DialogInterface;
import com.drasaren.app.router.RouterActivity;
import com.drasaren.app.ui.my.presenter.MyPresenter;
import com.drasaren.app.ui.my.view.MyView;
import com.drasaren.app.util.GlideUtils;
import com.drasaren.app.util.SharedPreferenceUtil;
import com.drasaren.app.util.ToastUtil;
import com.drasaren.app.widget.CircleImageView;

/**
 * The fragment is its own click listener for every row, and its own dialog callback for the dialog
 * opened from the real-name row.
 */
public class MyFragment extends BaseFragment<MyPresenter> implements MyView, View.OnClickListener, DialogInterface {


    private CircleImageView userAvatar;
    private TextView nackName;
    private TextView tvRealName;
    private TextView tvCode;
    private TextView tvCopy;
    private TextView tvHide;
    private ImageView img_login_out;
    private TextView tvAllOrder;

    private LinearLayout llObligation;
    private LinearLayout llReceipt;
    private LinearLayout llCompleted;
    private LinearLayout llCancelled;
    private LinearLayout llAfterSales;
    private LinearLayout llAnnouncement;

    private LinearLayout llRealName;

    private LinearLayout llMyAddress;


    private LinearLayout llCustomer;
    private LinearLayout llSet;
    private ClipboardManager clipboardManager;
    /**
     * This is null until user info arrives, so copying before then puts a null label and text on
     * the clipboard.
     */
    private String code;


    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public MyPresenter createPresenter() {
        return new MyPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // These inherited fields are set here because the click handler and the user-info callback
        // both use mContext.
        mContext = getContext();
        mActivity = getActivity();
        userAvatar = (CircleImageView) root.findViewById(R.id.user_avatar);
        nackName = (TextView) root.findViewById(R.id.nack_name);
        tvRealName = (TextView) root.findViewById(R.id.tv_real_name);
        tvCode = (TextView) root.findViewById(R.id.tv_code);
        tvCopy = (TextView) root.findViewById(R.id.tv_copy);
        tvHide = (TextView) root.findViewById(R.id.tv_hide);

        img_login_out = (ImageView) root.findViewById(R.id.img_login_out);

        tvAllOrder = (TextView) root.findViewById(R.id.tv_all_order);
        llObligation = (LinearLayout) root.findViewById(R.id.ll_obligation);
        llReceipt = (LinearLayout) root.findViewById(R.id.ll_receipt);
        llCompleted = (LinearLayout) root.findViewById(R.id.ll_completed);
        llCancelled = (LinearLayout) root.findViewById(R.id.ll_cancelled);
        llAfterSales = (LinearLayout) root.findViewById(R.id.ll_after_sales);
        llAnnouncement = (LinearLayout) root.findViewById(R.id.ll_announcement);
        llRealName = (LinearLayout) root.findViewById(R.id.ll_real_name);
        llMyAddress = (LinearLayout) root.findViewById(R.id.ll_my_address);

        llCustomer = (LinearLayout) root.findViewById(R.id.ll_customer);
        llSet = (LinearLayout) root.findViewById(R.id.ll_set);

        // Rows that are looked up but not given this listener do nothing when tapped.
        img_login_out.setOnClickListener(this);
        llCompleted.setOnClickListener(this);
        tvHide.setOnClickListener(this);
        tvCopy.setOnClickListener(this);
        llAnnouncement.setOnClickListener(this);
        llMyAddress.setOnClickListener(this);
        llRealName.setOnClickListener(this);
        llCustomer.setOnClickListener(this);
        llSet.setOnClickListener(this);
        llObligation.setOnClickListener(this);
        llReceipt.setOnClickListener(this);
        tvAllOrder.setOnClickListener(this);


        // The presenter is attached before the request so its response can reach this view.
        // Without a token no request is made and the header keeps its layout defaults.
        MyPresenter myPresenter = new MyPresenter();
        myPresenter.onAttachView(this);
        if (SharedPreferenceUtil.hasAccessToken()) {
            myPresenter.getUserInfo();
        }

        return root;
    }

    @Override
    public void onClick(View view) {
        // Every order entry opens the order screen with the same "0" argument.
        switch (view.getId()) {
            case R.id.img_login_out:
                // All stored preferences are cleared before the login screen opens, so
                // hasAccessToken reports false from then on.
                SharedPreferenceUtil.clean();
                RouterActivity.pushLoginActivity(mContext);
                break;
            case R.id.ll_completed:
                //已完成
                if (SharedPreferenceUtil.hasAccessToken()) {
                    RouterActivity.pushSurceOrderActivity(mContext, "0");
                } else {
                    ToastUtil.l("您还未登录，请登录后进行操作");
                }
                break;
            case R.id.tv_hide:
                // The label's text is the toggle state. If it reads "显示", the code and copy button
                // are shown and the label flips. Any other text hides them, so the first tap
                // depends on the label set in the layout.
                if (tvHide.getText().toString().equals("显示")) {
                    tvCode.setVisibility(View.VISIBLE);
                    tvHide.setText("隐藏");
                    tvCopy.setVisibility(View.VISIBLE);
                } else {
                    tvCode.setVisibility(View.GONE);
                    tvHide.setText("显示");
                    tvCopy.setVisibility(View.GONE);

                }

                break;
            case R.id.tv_copy:

                // The clipboard service is fetched on each copy. The invite code is used as both
                // the clip's label and its text.
                clipboardManager = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
                //创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
                ClipData clipData = ClipData.newPlainText(code, code);
                //把数据集设置（复制）到剪贴板
                clipboardManager.setPrimaryClip(clipData);
                break;
            case R.id.ll_announcement:

                break;
            case R.id.ll_my_address:
                // This passes 0 to the address screen, unlike the order rows, which pass the
                // string "0".
                if (SharedPreferenceUtil.hasAccessToken()) {
                    RouterActivity.pushAddressActivity(mContext, 0);
                } else {
                    ToastUtil.l("您还未登录，请登录后进行操作");
                }
                break;
            case R.id.ll_real_name:
                // A new dialog is built on every tap, with this fragment as its callback target.
                CurrentDialog currentDialog = new CurrentDialog(mContext, "客服正在审核请稍后...");
                currentDialog.setDialogInterface(this);
                currentDialog.show();


                break;
            case R.id.ll_customer:
                // Opens an in-app web page with a fixed title and address. No login check is made
                // here.
                RouterActivity.pushWebViewActivity(mContext, "隐私政策", "http://api.shop.example/web/#/privacy");
                break;
            case R.id.ll_set:

                break;
            case R.id.ll_obligation:
                if (SharedPreferenceUtil.hasAccessToken()) {
                    RouterActivity.pushSurceOrderActivity(mContext, "0");
                } else {
                    ToastUtil.l("您还未登录，请登录后进行操作");
                }
                break;
            case R.id.ll_receipt:
                //待收货
                if (SharedPreferenceUtil.hasAccessToken()) {
                    RouterActivity.pushSurceOrderActivity(mContext, "0");
                } else {
                    ToastUtil.l("您还未登录，请登录后进行操作");
                }
                break;
            case R.id.tv_all_order:
                //全部订单
                if (SharedPreferenceUtil.hasAccessToken()) {
                    RouterActivity.pushSurceOrderActivity(mContext, "0");
                } else {
                    ToastUtil.l("您还未登录，请登录后进行操作");
                }
                break;

        }
    }

    @Override
    public void onGetUserInfoSuccess(UserInfoBean.DataDTO data) {
        // The presenter only calls this with non-null data. String concatenation turns a null
        // nickname into the text "null".
        code = data.inviteCode;
        nackName.setText("" + data.nickname);
        tvCode.setText("专属邀请码：" + data.inviteCode);
        // A null or empty avatar URL falls back to the launcher icon, so a previous user's image
        // is not left in place.
        if (data.avatarUrl != null && data.avatarUrl.length() > 0) {
            GlideUtils.ImageLoad(mContext, userAvatar, data.avatarUrl);
        } else {
            userAvatar.setImageResource(R.mipmap.ic_launcher);
        }

    }


    @Override
    public void define(String string) {

    }
}
