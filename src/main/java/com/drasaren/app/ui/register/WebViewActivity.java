/*
 * Shows a web page in a WebView under a header whose title and URL come from the launching intent.
 * It sets up zoom, caching, JavaScript, DOM storage and a density-based default zoom, then loads
 * the URL once. The back arrow only finishes the activity, and no presenter is created.
 */
package com.drasaren.app.ui.register;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasaren.app.R;
import com.drasaren.app.base.core.BaseActivity;
import com.drasaren.app.base.core.BasePresenter;

public class WebViewActivity extends BaseActivity {

    private String title;
    private String url;
    private LinearLayout webgameLl;
    private RelativeLayout headCommonLl;
    private ImageView back;
    private TextView commonHeadTitle;
    private TextView commonHeadRightTxt;
    private WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Both values are string extras under these two keys. A launcher must use the same keys,
        // or the title and url are null.
        title = getIntent().getStringExtra("push_for_string");
        url = getIntent().getStringExtra("push_for_string_two");
        webgameLl = findViewById(R.id.webgame_ll);
        headCommonLl = findViewById(R.id.head_common_ll);
        back = findViewById(R.id.back);
        commonHeadTitle = findViewById(R.id.common_head_title);
        commonHeadRightTxt = findViewById(R.id.common_head_right_txt);

        webView = findViewById(R.id.web_view);

        commonHeadTitle.setText(title);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //声明settings 对象，对webview进行相关设置
        WebSettings webSettings = webView.getSettings();
        //支持缓存暂存表单数据
        webSettings.setSaveFormData(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom works through the built-in controls while their on-screen buttons stay
        // hidden.
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Wide viewport and overview mode, together with a 1 percent initial scale, let the page
        // start at the smallest scale the WebView allows, with overview mode fitting the content
        // to the width.
        webView.setInitialScale(1);

        //允许与Js 交互
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        //允许JS弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // DOM storage lets pages that rely on localStorage or sessionStorage work.
        webSettings.setDomStorageEnabled(true);
        //按屏幕密度设置默认缩放
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // densityDpi is compared only with exact constants. For example, a 480 dpi screen matches
        // none of them and ends up with MEDIUM.
        int mDensity = dm.densityDpi;
        // XHIGH and TV also use FAR, and any other density uses MEDIUM.
        if (mDensity == DisplayMetrics.DENSITY_HIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_MEDIUM) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == DisplayMetrics.DENSITY_LOW) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
        // A single-column layout reflows the content to the width of the view.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //支持多窗口
        webSettings.setSupportMultipleWindows(true);
        // An https page loads no http resources.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        webView.loadUrl(url);
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns no presenter, since this screen makes no API calls of its own.
        return null;
    }
}
