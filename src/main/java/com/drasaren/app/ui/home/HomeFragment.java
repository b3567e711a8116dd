/*
 * Shows the home screen as a two-column grid of hot goods under a header that holds a search row
 * and an image banner. onCreateView finds the views, attaches its own HomePresenter, starts the
 * home request and wires the grid adapter. The presenter's reply comes back through getHome, which
 * fills the list and the banner. A scroll listener advances pageNum as the user nears the end of
 * the list, guarded by isRequesting and hasNextPage. Tapping an item opens GoodsActivity for that
 * item's id.
 */
package com.drasaren.app.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.drasaren.app.R;
import com.drasaren.app.adapter.TabItemAdapter;
import com.drasaren.app.base.core.BaseFragment;
import com.drasaren.app.bean.GoodBean;
import com.drasaren.app.bean.HomeBean;
import com.drasaren.app.ui.goods.GoodsActivity;
import com.drasaren.app.ui.home.presenter.HomePresenter;
import com.drasaren.app.ui.home.view.HomeView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeView, TabItemAdapter.OnItemClickListener {

    private XRecyclerView pageXrcycler;
    private GridLayoutManager layoutManager;
    private TabItemAdapter adapter;

    /**
     * Page counter; reset to 1 by pull-to-refresh and increased by load-more and by the scroll
     * listener.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    private boolean hasNextPage = true;
    /**
     * Set by the scroll listener so that one approach to the end advances pageNum only once while
     * it stays true.
     */
    private boolean isRequesting = false;
    /**
     * Backing list handed to TabItemAdapter; getHome appends to it, so the adapter sees every item
     * added.
     */
    private List<HomeBean.DataDTO.HotDTO.ItemsDTO> goodsList = new ArrayList<>();
    private List<String> imgUrlList = new ArrayList<>();
    private Banner headBanner;
    /**
     * Search request parameters filled with defaults in initData.
     */
    private GoodBean goodBean;

    private LinearLayout llSearch;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public void initView() {
        iniHeadView();
        pageXrcycler.setPullRefreshEnabled(true);
        pageXrcycler.setLoadingMoreEnabled(true);
        pageXrcycler.setRefreshProgressStyle(22);
        pageXrcycler.setLoadingMoreProgressStyle(25);
        // Both callbacks wait 2000 ms on a new Handler before updating pageNum and ending the
        // refresh animation.
        pageXrcycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(() -> {
                    pageNum = 1;
                    pageXrcycler.refreshComplete();
                }, 2000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(() -> {
                    pageNum++;
                    if (hasNextPage) {
                    } else {
                    }
                    pageXrcycler.refreshComplete();
                }, 2000);
            }
        });
        // Turns off the footer load-more that was enabled above, so from here on paging depends on
        // the scroll listener below.
        pageXrcycler.setLoadingMoreEnabled(false);
        pageXrcycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Within the last four items: advance the page once
                if (((layoutManager.findLastVisibleItemPosition())) >= (layoutManager.getItemCount() - 4)) {
                    if (!isRequesting) {
                        isRequesting = true;
                        if (hasNextPage) {
                            pageNum++;
                        }
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mContext = getContext();
        mActivity = getActivity();
        // A separate HomePresenter from the one createPresenter returns is built and attached to
        // this fragment here; getHome is called on this instance.
        HomePresenter homePresenter=new HomePresenter();
        homePresenter.onAttachView(this);
        pageXrcycler = view.findViewById(R.id.xrecy_view);
        // The header is inflated with a null parent and added to the XRecyclerView, so it scrolls
        // with the grid above the goods.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.head_fragment_home, null);
        llSearch=headView.findViewById(R.id.ll_search);
        headBanner = headView.findViewById(R.id.head_banner);
        pageXrcycler.addHeaderView(headView);
        homePresenter.getHome();
        adapter = new TabItemAdapter(getActivity(), goodsList);
        // Two columns, laid out vertically.
        layoutManager = new GridLayoutManager(mContext, 2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter.setOnItemClickListener(this);
        pageXrcycler.setLayoutManager(layoutManager);
        pageXrcycler.setHasFixedSize(true);
        pageXrcycler.setAdapter(adapter);
        return view;
    }

    @Override
    public void initData() {
        goodBean = new GoodBean();
        goodBean.keyword = "";
        goodBean.pageNum = 1;
        goodBean.pageSize = 10;
        goodBean.type = 0;
        goodBean.mcateId = 0;
        goodBean.scateId = 0;
        goodBean.sortRule = 0;
        goodBean.sortType = 1;
        goodBean.shopId = 0;

    }

    private void iniHeadView() {

    }

    @Override
    public void getHome(HomeBean.DataDTO data) {
        // Items and banner URLs are appended, not replaced, so each further getHome call adds to
        // what is already shown.
        goodsList.addAll(data.hot.items);
        adapter.notifyDataSetChanged();
        for (int i = 0; i < data.banners.size(); i++) {
            imgUrlList.add(data.banners.get(i).imageUrl);
        }
        // The banner draws each URL in imgUrlList with Glide, uses a circle indicator and the
        // CubeOut transition, and starts cycling after its images are set.
        headBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
        headBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        headBanner.setBannerAnimation(Transformer.CubeOut);
        headBanner.setImages(imgUrlList);
        headBanner.start();
    }

    @Override
    public void onItemClick(int id) {
        Intent intent =new Intent(mActivity, GoodsActivity.class);
        intent.putExtra("id",id);
        startActivity(intent);

    }
}
