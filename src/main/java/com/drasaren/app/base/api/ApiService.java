/*
 * Declares the app's HTTP endpoints for Retrofit, covering home, goods, cart, orders, user,
 * address, regions, login and app updates. Each method returns a cold RxJava Observable of
 * BaseResult typed by its payload; endpoints without useful data use Object. Paths have no leading
 * slash, so they resolve against the base URL given in App. Nothing is sent until the Observable
 * is subscribed.
 */
package com.drasaren.app.base.api;

import com.drasaren.app.bean.AddressBean;
import com.drasaren.app.bean.AddressDetailBean;
import com.drasaren.app.bean.AddressPutBean;
import com.drasaren.app.bean.BaseResult;
import com.drasaren.app.bean.CartAddBean;
import com.drasaren.app.bean.CartDeleteBean;
import com.drasaren.app.bean.CartUpdateBean;
import com.drasaren.app.bean.CheckAccountBean;
import com.drasaren.app.bean.CityBean;
import com.drasaren.app.bean.ConfirmOrderBean;
import com.drasaren.app.bean.GoodDetailBean;
import com.drasaren.app.bean.GoodsSpecBean;
import com.drasaren.app.bean.HomeBean;
import com.drasaren.app.bean.LoginBean;
import com.drasaren.app.bean.LoginBodyBean;
import com.drasaren.app.bean.LoginCodeBean;
import com.drasaren.app.bean.OrderConfirmBean;
import com.drasaren.app.bean.OrderDetailBean;
import com.drasaren.app.bean.OrderPayBean;
import com.drasaren.app.bean.PaySetBean;
import com.drasaren.app.bean.RegisterPutBean;
import com.drasaren.app.bean.ShoppingBean;
import com.drasaren.app.bean.ShoppingUpdateBean;
import com.drasaren.app.bean.SubmitOrderBean;
import com.drasaren.app.bean.SurceOrderBean;
import com.drasaren.app.bean.TokenBean;
import com.drasaren.app.bean.UpdateAppBean;
import com.drasaren.app.bean.UserInfoBean;
import com.drasaren.app.bean.VerifyBean;
import com.drasaren.app.util.SharedPreferenceUtil;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 接口定义. GET calls send their arguments as query parameters and POST calls send beans as the
 * JSON body, the two forms that SignInterceptor signs; ids of POST actions go in the query.
 */
public interface ApiService {

    /**
     * 刷新令牌. Callers pass nothing: the refresh token stored by the login screens
     * (SharedPreferenceUtil.getrefreshToken()) goes as the refresh_token query parameter.
     */
    default Observable<BaseResult<TokenBean>> refreshToken() {
        // A null stored token leaves refresh_token out of the URL, as Retrofit skips null query
        // values.
        return refreshToken(SharedPreferenceUtil.getrefreshToken());
    }

    /**
     * The overload the default method calls; callers may also pass a token themselves.
     */
    @GET("api/auth/refresh")
    Observable<BaseResult<TokenBean>> refreshToken(@Query("refresh_token") String refreshToken);

    @GET("api/home")
    Observable<BaseResult<HomeBean.DataDTO>> getHomeList();

    @GET("api/goods/detail")
    Observable<BaseResult<GoodDetailBean.DataDTO>> getGoodsDetail(@Query("id") int id);

    @GET("api/goods/spec")
    Observable<BaseResult<GoodsSpecBean.DataDTO>> getGoodsSpec(@Query("id") int id);

    @POST("api/cart/add")
    Observable<BaseResult<Object>> cartAdd(@Body CartAddBean bean);

    /**
     * Its shops, each with its items, are the list MyExpandableListAdapter.setList shows.
     */
    @GET("api/cart/list")
    Observable<BaseResult<ShoppingBean.DataDTO>> getCartList();

    /**
     * The body lists each changed cart line with cartId, quantity and selected as 1 or 0, as
     * MyExpandableListAdapter builds it.
     */
    @POST("api/cart/update")
    Observable<BaseResult<ShoppingUpdateBean.DataDTO>> shoppingCartUpdate(@Body CartUpdateBean bean);

    /**
     * cartIds can hold several ids; the cart adapter sends one per tap.
     */
    @POST("api/cart/delete")
    Observable<BaseResult<Object>> deleteCart(@Body CartDeleteBean bean);

    /**
     * confirmOrder and submitOrder take the same body type. The second returns
     * SubmitOrderBean.DataDTO, the type orderPayMent also returns.
     */
    @POST("api/order/confirm")
    Observable<BaseResult<OrderConfirmBean.DataDTO>> confirmOrder(@Body ConfirmOrderBean bean);

    @POST("api/order/submit")
    Observable<BaseResult<SubmitOrderBean.DataDTO>> submitOrder(@Body ConfirmOrderBean bean);

    @GET("api/order/list")
    Observable<BaseResult<SurceOrderBean.DataDTO>> getOrderList();

    /** Payment info (business id, amount) of an unpaid order, for the cashier. */
    @GET("api/order/pay-info")
    Observable<BaseResult<SubmitOrderBean.DataDTO>> orderPayMent(@Query("order_id") int orderId);

    @GET("api/order/detail")
    Observable<BaseResult<OrderDetailBean.DataDTO>> getOrderDetail(@Query("order_id") int orderId);

    @POST("api/order/delete")
    Observable<BaseResult<Object>> deleteOrder(@Query("order_id") int orderId);

    @POST("api/order/cancel")
    Observable<BaseResult<Object>> cancelOrder(@Query("order_id") int orderId);

    @POST("api/order/complete")
    Observable<BaseResult<Object>> completeOrder(@Query("order_id") int orderId);

    /**
     * Pays with the details carried in OrderPayBean.
     */
    @POST("api/order/pay")
    Observable<BaseResult<Object>> payment(@Body OrderPayBean bean);

    @GET("api/user/info")
    Observable<BaseResult<UserInfoBean.DataDTO>> getUserInfo();

    @POST("api/user/pay-password")
    Observable<BaseResult<Object>> modifyPay(@Body PaySetBean bean);

    @GET("api/address/list")
    Observable<BaseResult<AddressBean.DataDTO>> getAddress();

    @GET("api/address/detail")
    Observable<BaseResult<AddressDetailBean.DataDTO>> getAddressDetail(@Query("id") int id);

    /**
     * Create and update share AddressPutBean, so its id field is in both bodies.
     */
    @POST("api/address/create")
    Observable<BaseResult<Object>> createAddress(@Body AddressPutBean bean);

    @POST("api/address/update")
    Observable<BaseResult<Object>> updateAddress(@Body AddressPutBean bean);

    @POST("api/address/delete")
    Observable<BaseResult<Object>> deleteAddress(@Query("id") int id);

    /** Regions under a parent code; 1 gives the provinces. */
    @GET("api/region/list")
    Observable<BaseResult<List<CityBean.DataDTO>>> getCity(@Query("parent_code") int code);

    /**
     * Login and register both answer with an access token and a refresh token.
     */
    @POST("api/auth/login")
    Observable<BaseResult<LoginBean.DataDTO>> login(@Body LoginBodyBean bean);

    @POST("api/auth/register")
    Observable<BaseResult<LoginBean.DataDTO>> register(@Body RegisterPutBean bean);

    /**
     * checkAccount, sendCode and verifyCode carry their meaning in the result code; their data is
     * untyped.
     */
    @POST("api/auth/check-account")
    Observable<BaseResult<Object>> checkAccount(@Body CheckAccountBean bean);

    @POST("api/sms/send")
    Observable<BaseResult<Object>> sendCode(@Body LoginCodeBean bean);

    @POST("api/sms/verify")
    Observable<BaseResult<Object>> verifyCode(@Body VerifyBean bean);

    /** The data is the APK's download URL, a JSON string. */
    @GET("api/app/download")
    Observable<BaseResult<Object>> downApk(@Query("type") String type, @Query("package_name") String packageName);

    /** The product and its versions, newest first. */
    @GET("api/app/versions")
    Observable<BaseResult<UpdateAppBean>> updateApp(@Query("type") String type, @Query("package_name") String packageName);
}
