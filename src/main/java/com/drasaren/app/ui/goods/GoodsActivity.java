/*
 * Shows one product's detail page and lets the user pick a spec and quantity, then add it to the
 * cart or go on to an order. The goods id comes from the intent and drives two presenter requests;
 * the presenter answers through the GoodsView callbacks getGoodDetail and getGoodsSpec, which fill
 * the page and the spec lists. The property row, add-to-cart button and buy button all open one
 * popup that is built lazily on first use and then reused. Inside it, GoodsSpecAdapter reports
 * taps through checkGoodsGroup, and the quantity buttons adjust the count; the chosen spec and
 * count are then sent to the presenter, which replies through cartAdd or confirmOrder. specId,
 * stocks, currentCount and the selection flags in standardlist are shared state written by several
 * of these methods, and the popup's view fields stay null until showPropertyWindow first runs.
 */
package com.drasaren.app.ui.goods;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.app.R;
import com.drasaren.app.adapter.GoodsSpecAdapter;
import com.drasaren.app.adapter.SourceParticularsAdapter;
import com.drasaren.app.base.core.BaseActivity;
import com.drasaren.app.bean.CartAddBean;
import com.drasaren.app.bean.ConfirmOrderBean;
import com.drasaren.app.bean.GoodDetailBean;
import com.drasaren.app.bean.GoodsSpecBean;
import com.drasaren.app.bean.OrderConfirmBean;
import com.drasaren.app.router.RouterActivity;
import com.drasaren.app.ui.goods.presenter.GoodsPresenter;
import com.drasaren.app.ui.goods.view.GoodsView;
import com.drasaren.app.util.GlideUtils;
import com.drasaren.app.util.SharedPreferenceUtil;
import com.drasaren.app.util.StringUtils;
import com.drasaren.app.util.ToastUtil;
import com.drasaren.app.widget.GridSpacingItemDecoration;
import com.drasaren.app.widget.NoScrollListView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GoodsActivity extends BaseActivity<GoodsPresenter> implements GoodsView, GoodsSpecAdapter.CheckGoodsInterface {


    private LinearLayout layoutBottom;
    private ImageView back, collectImage;
    private TextView particularsPrice, particularsPriceDiscount, particularsPriceOld, particularsGoodsName;
    private LinearLayout commodityProperty;
    private TextView commodityShowProperty;
    private LinearLayout shopProperty;
    private TextView shopShowProperty;
    private RecyclerView mrecyclerview;
    private RadioButton particularsRb;
    private TextView tvPutCart, tvBuy;
    private LinearLayout soucelistGoodsLl;
    private Banner convenientBanner;

    /**
     * Banner image paths copied from the detail's bannerList. They are Strings, which the banner's
     * image loader casts back before loading.
     */
    private List<String> goodContentList = new ArrayList<>();

    private LinearLayout sourceparticlLl;
    private ImageView imgView_close;
    private ImageView img_source, img_add, img_minus;
    private TextView tv_source_price, tv_source_put_cart, tv_source_buy;
    private TextView tv_spec_num, tv_inventory;
    /**
     * Store count of the currently chosen spec and the upper limit used by doIncrease. It stays 0
     * until the popup or a spec tap sets it.
     */
    private int stocks;

    private GoodsSpecAdapter sourceParAdapter;
    private PopupWindow mPropertyWindow;
    /**
     * Attribute groups from the spec response. This same list instance is handed to
     * GoodsSpecAdapter, so flag changes made here show up after notifyDataSetChanged.
     */
    private List<GoodsSpecBean.DataDTO.AttributeListDTO> standardlist = new ArrayList<>();
    /**
     * Spec entries whose specKey is matched against the ids of attribute items to find price,
     * stock and spec id.
     */
    private List<GoodsSpecBean.DataDTO.SpecListDTO> specList = new ArrayList<>();
    private GoodsSpecBean.DataDTO goodsSpecBean;
    /**
     * Quantity mirrored in tv_spec_num. doDecrease never takes it below 1, and doIncrease never
     * takes it above stocks.
     */
    private int currentCount = 1;//订单数量

    /**
     * Holds -1 when the intent carries no "id" extra.
     */
    private int goodId;
    /**
     * Spec id sent with cart and order requests. It stays 0 until a matching spec is found.
     */
    private int specId;

    /**
     * Shop of the goods, taken from the detail response and used in the order notes.
     */
    private int shopId;

    @Override
    public void initView(Bundle savedInstanceState) {
        goodId = this.getIntent().getIntExtra("id", -1);

        soucelistGoodsLl = findViewById(R.id.soucelist_goods_ll);
        convenientBanner = findViewById(R.id.convenientBanner);

        sourceparticlLl = findViewById(R.id.sourceparticl_ll);

        back = findViewById(R.id.back);
        collectImage = findViewById(R.id.collect_image);
        particularsPrice = findViewById(R.id.particulars_price);
        particularsPriceDiscount = findViewById(R.id.particulars_price_discount);
        particularsPriceOld = findViewById(R.id.particulars_price_old);
        particularsGoodsName = findViewById(R.id.particulars_goods_name);
        commodityProperty = findViewById(R.id.commodity_property);
        commodityShowProperty = findViewById(R.id.commodity_show_property);
        shopProperty = findViewById(R.id.shop_property);
        shopShowProperty = findViewById(R.id.shop_show_property);
        mrecyclerview = findViewById(R.id.mrecyclerview);
        layoutBottom = findViewById(R.id.layout_bottom);
        particularsRb = findViewById(R.id.particulars_rb);
        tvPutCart = findViewById(R.id.tv_put_cart);
        tvBuy = findViewById(R.id.tv_buy);

        // Both requests are sent at once, and their results arrive through the view callbacks in
        // no fixed order. If the popup is opened before the spec data is stored, it is built
        // without price or stock and is not rebuilt later.
        mPresenter.getGoodDetail(goodId);
        mPresenter.getGoodsSpec(goodId);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // All three triggers only open the same popup; the actual cart and order requests are sent
        // from the popup's own buttons.
        commodityProperty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPropertyWindow();

            }
        });


        tvPutCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPropertyWindow();
            }
        });

        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPropertyWindow();
            }
        });


    }


    @Override
    public GoodsPresenter createPresenter() {
        return new GoodsPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods;
    }

    @Override
    public void getGoodDetail(GoodDetailBean.DataDTO data) {

        shopId = data.shopId;

        // Collects the banner contents in order; they become the banner's page sequence.
        for (int i = 0; i < data.bannerList.size(); i++) {
            goodContentList.add(data.bannerList.get(i).content);
        }


        //设置图片加载器
        convenientBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                GlideUtils.ImageLoad(context, imageView, (String) path);
            }
        });

        // Circle indicator style for the banner pages.
        convenientBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置banner动画效果
        convenientBanner.setBannerAnimation(Transformer.Default);
        // Pages turn every 3000 ms.
        convenientBanner.setDelayTime(3000);
        convenientBanner.setImages(goodContentList);

        // Must run after the loader and images are set, because start uses them to build the
        // pages.
        convenientBanner.start();

        // Price is formatted by StringUtils.toDecimalString2 and prefixed with the yuan sign.
        particularsPrice.setText(String.format("¥%s", StringUtils.toDecimalString2(data.price)));

        particularsGoodsName.setText(data.name);

        shopShowProperty.setText(data.shopName);

        // Only favoriteStatus 1 shows the selected icon; every other value shows the plain one.
        if (data.favoriteStatus == 1) {
            collectImage.setImageResource(R.mipmap.icon_goods_collect_select);
        } else {
            collectImage.setImageResource(R.mipmap.icon_goods_collect);
        }


        // With an empty content list the recycler gets no layout manager and no adapter, so it
        // shows nothing.
        if (data.contentList.size() > 0) {

            // Turning off nested scrolling lets the list scroll together with its parent page.
            mrecyclerview.setNestedScrollingEnabled(false);
            mrecyclerview.addItemDecoration(new GridSpacingItemDecoration(
                    2,
                    getResources().getDimensionPixelSize(R.dimen.dp_0_1),
                    true
            ));


            // Every position takes 1 of 1 span, so the content is laid out as a single column.
            GridLayoutManager manager = new GridLayoutManager(mContext, 1);//初始化manager为GridLayoutManager
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            });

            //recyclerView设置layoutmanager
            mrecyclerview.setLayoutManager(manager);

            SourceParticularsAdapter sourceParticularsAdapter = new SourceParticularsAdapter(mContext, data.contentList);
            mrecyclerview.setAdapter(sourceParticularsAdapter);
        }


    }

    @Override
    public void getGoodsSpec(GoodsSpecBean.DataDTO data) {
        // Kept for the popup's cover image and for checkGoodsGroup, which scans its specList.
        this.goodsSpecBean = data;

        standardlist.addAll(data.attributeList);
        specList.addAll(data.specList);

        //默认选中第一个规格
        if (standardlist.size() > 0 && standardlist.get(0).items.size() > 0) {
            // Only the flag is set here. The matching price, stock and specId are filled in when
            // the popup is first built.
            standardlist.get(0).items.get(0).setGroupSelected(true);
        }

    }

    @Override
    public void cartAdd() {
        //商品已加入购物车
        // The marks stay, so the reused popup shows the spec that specId and stocks still hold.
        mPropertyWindow.dismiss();
        mPropertyWindow.setOnDismissListener(new poponDismissListener());
        ToastUtil.l("添加成功");

    }

    @Override
    public void confirmOrder(OrderConfirmBean.DataDTO data) {
        // Passes the server's confirmation data to the order page.
        RouterActivity.pushOrderGoodsActivity(mContext, data);
    }


    /**
     * Builds the popup and its listeners only on the first call; later calls just show the
     * existing window.
     */
    private void showPropertyWindow() {

        if (mPropertyWindow == null) {
            final View view = getLayoutInflater().inflate(R.layout.sourceparticlars_select_layout, null);
            // The popup fills the screen; view_placeholder is the area around the sheet.
            mPropertyWindow = new PopupWindow(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            mPropertyWindow.setContentView(view);
            mPropertyWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            mPropertyWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            tv_source_price = view.findViewById(R.id.tv_source_price);
            imgView_close = view.findViewById(R.id.imgView_close);
            img_source = view.findViewById(R.id.img_source);
            tv_source_put_cart = view.findViewById(R.id.tv_source_put_cart);
            tv_source_buy = view.findViewById(R.id.tv_source_buy);
            img_add = view.findViewById(R.id.img_add);
            img_minus = view.findViewById(R.id.img_minus);
            tv_spec_num = view.findViewById(R.id.tv_spec_num);
            tv_inventory = view.findViewById(R.id.tv_inventory);

            tv_spec_num.setText("1");


            // Without spec data the image, price and stock stay blank and stocks stays 0. For
            // example, pressing plus then gives 1 + 1 > 0 and shows the out-of-stock toast.
            if (goodsSpecBean != null) {
                GlideUtils.ImageLoad(mContext, img_source, goodsSpecBean.coverUrl);

                // Price and stock come from the first spec entry, which goes with the item
                // selected by default in getGoodsSpec.
                if (standardlist.size() > 0 && standardlist.get(0).items.size() > 0) {
                    tv_source_price.setText(String.format("¥%s", StringUtils.toDecimalString2(goodsSpecBean.specList.get(0).price)));
                    tv_inventory.setText("库存：" + goodsSpecBean.specList.get(0).storeCount);
                    stocks = goodsSpecBean.specList.get(0).storeCount;
                }
                // specId is set to the first spec's id when that spec's key equals the id of the
                // first item in the first group, which is the default selection.
                if (specList.size() > 0 && standardlist.size() > 0) {
                    for (int i = 0; i < standardlist.get(0).items.size(); i++) {
                        if (specList.get(0).specKey == standardlist.get(0).items.get(0).id) {
                            specId = specList.get(0).id;
                        }
                    }
                }
            }


            mPropertyWindow.setFocusable(true); // 设置PopupWindow可获得焦点
            mPropertyWindow.setBackgroundDrawable(new BitmapDrawable());
            // Alpha 1 leaves the activity window undimmed.
            backgroundAlpha(1f);
            mPropertyWindow.setOnDismissListener(new poponDismissListener());
            mPropertyWindow.setAnimationStyle(R.style.AnimationSEX);

            //选择规格的列表
            NoScrollListView lv_commodity_property = view.findViewById(R.id.lv_commodity_property);
            View view_placeholder = view.findViewById(R.id.view_placeholder);

            // One listener serves every popup control and dispatches on the view id.
            // view_placeholder has no case, so taps on it fall through and do nothing.
            View.OnClickListener viewOnclickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.img_add:
                            // The current spec's stock is the limit for the count.
                            doIncrease(tv_spec_num, stocks);
                            break;
                        case R.id.img_minus:
                            doDecrease(tv_spec_num);
                            break;
                        case R.id.tv_source_put_cart:
                            // Without an access token the user is sent to login, and no request is
                            // made.
                            if (!SharedPreferenceUtil.hasAccessToken()) {
                                RouterActivity.pushLoginActivity(mContext);
                                return;
                            }

                            CartAddBean cartAddBean = new CartAddBean();
                            // The quantity is read back from the displayed text, which this class
                            // only ever sets to digits.
                            cartAddBean.quantity = Integer.parseInt(tv_spec_num.getText().toString());
                            cartAddBean.specId = specId;
                            mPresenter.cartAdd(cartAddBean);
                            break;
                        case R.id.tv_source_buy:
                            if (!SharedPreferenceUtil.hasAccessToken()) {
                                RouterActivity.pushLoginActivity(mContext);
                                return;
                            }

                            ConfirmOrderBean orderBean = new ConfirmOrderBean();
                            orderBean.quantity = Integer.parseInt(tv_spec_num.getText().toString());
                            orderBean.specId = specId;
                            // The order covers only this goods and spec. It carries one notes
                            // entry for the goods' shop with an empty user note.
                            orderBean.fromCart = 0;
                            orderBean.addressId = 0;
                            orderBean.goodsId = goodId;
                            List<ConfirmOrderBean.NotesDTO> notesDTOList = new ArrayList<>();
                            //就算这就一个
                            ConfirmOrderBean.NotesDTO notesDTO = new ConfirmOrderBean.NotesDTO();
                            notesDTO.shopId = shopId;
                            notesDTO.userNote = "";
                            notesDTOList.add(notesDTO);
                            orderBean.notes = notesDTOList;
                            mPresenter.confirmOrder(orderBean);
                            break;
                        case R.id.imgView_close:
                            // Closing does the same as a successful cart add: the marks stay
                            // with the spec in use, and the popup is dismissed.
                            mPropertyWindow.dismiss();
                            mPropertyWindow.setOnDismissListener(new poponDismissListener());
                            break;
                    }
                }
            };

            img_add.setOnClickListener(viewOnclickListener);
            img_minus.setOnClickListener(viewOnclickListener);
            imgView_close.setOnClickListener(viewOnclickListener);
            tv_source_put_cart.setOnClickListener(viewOnclickListener);
            tv_source_buy.setOnClickListener(viewOnclickListener);
            view_placeholder.setOnClickListener(viewOnclickListener);

            // The adapter shares standardlist and reports item taps back to this activity through
            // checkGoodsGroup.
            sourceParAdapter = new GoodsSpecAdapter(mContext, standardlist);
            sourceParAdapter.setCheckGoodsInterface(this);
            lv_commodity_property.setAdapter(sourceParAdapter);

        }
        // 显示窗口
        if (!mPropertyWindow.isShowing()) {
            // The isShowing check keeps repeated taps from showing the window twice. It is
            // anchored to the decor view at bottom centre.
            mPropertyWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
        }
    }


    /**
     * 增加
     *
     * @param v
     */
    public void doIncrease(View v, int stock) {
        // The caller always passes tv_spec_num.
        TextView tv = (TextView) v;
        // For example, with currentCount 3 and stock 3, 4 > 3 shows the toast and the count stays
        // at 3.
        if (currentCount + 1 > stock) {
            ToastUtil.l("数量超出库存");
        } else {
            currentCount++;
            tv.setText(currentCount + "");
        }
    }

    /**
     * 减少
     *
     * @param v
     */
    public void doDecrease(View v) {
        // 1 is the floor, so pressing minus at 1 changes nothing.
        if (currentCount == 1) {
            return;
        }
        currentCount--;
        TextView tv = (TextView) v;
        tv.setText(currentCount + "");
    }


    /**
     * Sets the whole activity window's alpha, from 0 to 1; every call in this class passes 1.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Restores full window opacity whenever the popup is dismissed, whatever the cause.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);

        }
    }


    @Override
    public void checkGoodsGroup(int groupPosition, int childPosition, boolean isChecked) {
        // The tapped item is marked alone in its group; other groups keep their marks.
        for (GoodsSpecBean.DataDTO.AttributeListDTO.ItemsDTO item : standardlist.get(groupPosition).items) {
            item.setGroupSelected(false);
        }
        standardlist.get(groupPosition).items.get(childPosition).setGroupSelected(isChecked);


        // For example, a tapped item with id 5 matches the spec whose specKey is 5, and that
        // spec's price, store count and id become current. If no spec matches, the previous values
        // stay; if several match, the last one wins.
        int childId = standardlist.get(groupPosition).items.get(childPosition).id;
        for (GoodsSpecBean.DataDTO.SpecListDTO specbean : goodsSpecBean.specList) {
            if (childId == specbean.specKey) {
                tv_source_price.setText(String.format("¥%s", StringUtils.toDecimalString2(specbean.price)));
                tv_inventory.setText("库存：" + specbean.storeCount);
                stocks = specbean.storeCount;
                specId = specbean.id;
            }
        }


        sourceParAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen, for example after the login or order page, finds the popup
        // closed; its dismiss listener restores the window alpha.
        if (mPropertyWindow != null) {
            mPropertyWindow.dismiss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Banner autoplay runs only while the activity is visible and is stopped again in onStop.
        convenientBanner.startAutoPlay();
    }


    @Override
    protected void onStop() {
        super.onStop();
        //停止翻页
        convenientBanner.stopAutoPlay();
    }


}
