package com.garnevio.mall.api;

import com.garnevio.mall.bean.AddAddressBean;
import com.garnevio.mall.bean.AddCartBean;
import com.garnevio.mall.bean.AddressDetailBean;
import com.garnevio.mall.bean.AddressListBean;
import com.garnevio.mall.bean.BaseBean;
import com.garnevio.mall.bean.BindingPhoneBean;
import com.garnevio.mall.bean.BrandBannerBean;
import com.garnevio.mall.bean.BrandDetailBean;
import com.garnevio.mall.bean.BrandListBean;
import com.garnevio.mall.bean.BrandRecoBean;
import com.garnevio.mall.bean.ChangePwdBean;
import com.garnevio.mall.bean.ClassifyItemBean;
import com.garnevio.mall.bean.CollectionListBean;
import com.garnevio.mall.bean.CommitOrderBean;
import com.garnevio.mall.bean.CommodityCouponListBean;
import com.garnevio.mall.bean.CouponListBean;
import com.garnevio.mall.bean.CouponMutexBean;
import com.garnevio.mall.bean.CouponPriceBean;
import com.garnevio.mall.bean.DialogPayListBean;
import com.garnevio.mall.bean.FeatureBean;
import com.garnevio.mall.bean.FootPrintListBean;
import com.garnevio.mall.bean.ForgetBean;
import com.garnevio.mall.bean.FreightBean;
import com.garnevio.mall.bean.FxBean;
import com.garnevio.mall.bean.FxCentreBean;
import com.garnevio.mall.bean.FxCheckRoleBean;
import com.garnevio.mall.bean.FxCommitListBean;
import com.garnevio.mall.bean.FxDetailBean;
import com.garnevio.mall.bean.FxIncomeBean;
import com.garnevio.mall.bean.FxIncomeDetailBean;
import com.garnevio.mall.bean.FxOrderCenterBean;
import com.garnevio.mall.bean.FxShareBean;
import com.garnevio.mall.bean.FxSpreadListBean;
import com.garnevio.mall.bean.FxTeamTabsBean;
import com.garnevio.mall.bean.FxUserListBean;
import com.garnevio.mall.bean.FxUserTypeBean;
import com.garnevio.mall.bean.GenerateOrderBean;
import com.garnevio.mall.bean.GroupListBean;
import com.garnevio.mall.bean.HomeOneBean;
import com.garnevio.mall.bean.InfoBean;
import com.garnevio.mall.bean.LoginBean;
import com.garnevio.mall.bean.MessageBean;
import com.garnevio.mall.bean.MoreTabBean;
import com.garnevio.mall.bean.NewCartListBean;
import com.garnevio.mall.bean.OrderCouponListBean;
import com.garnevio.mall.bean.OrderDetailBean;
import com.garnevio.mall.bean.OrderExpressBean;
import com.garnevio.mall.bean.OrderListBean;
import com.garnevio.mall.bean.OrderNumberBean;
import com.garnevio.mall.bean.ProductDetailBean;
import com.garnevio.mall.bean.ProvinceAndCityBean;
import com.garnevio.mall.bean.RegisterBean;
import com.garnevio.mall.bean.SearchListBean;
import com.garnevio.mall.bean.StarProductBean;
import com.garnevio.mall.bean.SystemMessageBean;
import com.garnevio.mall.bean.TeamCenterBean;
import com.garnevio.mall.bean.TemplateHomeBean;
import com.garnevio.mall.bean.UploadBean;
import com.garnevio.mall.bean.UserMessageBean;
import com.garnevio.mall.bean.WeiXinLoginBean;
import com.garnevio.mall.bean.WeiXinPayBean;
import com.garnevio.mall.bean.ZhiFuBaoBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {

    /**
     * 手机号注册
     * @param map
     */
    @POST("api/register")
    Observable<RegisterBean> registerUser(@QueryMap Map<String,Object >map);

    /**
     *发送手机验证码（登录）
     * @param map
     */
    @POST("api/sendPhoneCode")
    Observable<MessageBean> sendMessage(@QueryMap Map<String,Object >map);


    /**
     *第三方手机授权
     * @param map
     */
    @POST("api/ripartite/bindPhone")
    Observable<BindingPhoneBean> bindingPhone(@QueryMap Map<String,Object >map);


    /**
     *注销发送验证码
     * @param token
     */
    @POST("api/user/cancellation/sendCode")
    Observable<MessageBean> sendCode(@Header("X-Access-Token") String token);

    /**
     *注销账号
     * @param token
     * @param code
     */
    @POST("api/user/cancellation")
    Observable<BaseBean> cancellation(@Header("X-Access-Token") String token, @Query("code") String  code);

    /**
     * 手机号登录
     * @param map
     */
    @FormUrlEncoded
    @POST("api/login")
    Observable<LoginBean> loginUser(@FieldMap Map<String, Object> map);

    /**
     * 第三方登录
     * @param code
     * @param type
     */
    @POST("api/ripartite/login")
    Observable<WeiXinLoginBean> weiXinLogin(@Query("code") String code, @Query("type") String type);

    /**
     * 明星单品
     * @param map
     */
    @GET("api/home/product")
    Observable<StarProductBean> product(@QueryMap Map<String,Object> map);

    /**
     * 商品列表
     * @param map
     */
    @GET("api/product/list")
    Observable<ClassifyItemBean> productList(@QueryMap Map<String,Object> map);


    /**
     * 重置密码
     * @param map
     */
    @POST("api/forgetPwd")
    Observable<ForgetBean> forgetPwd(@QueryMap Map<String,Object> map);

    /**
     * 修改密码
     * @param token
     * @param map
     */
    @POST("api/changePwd")
    Observable<ChangePwdBean> changePwd(@Header("X-Access-Token") String token, @QueryMap Map<String,Object> map);

    /**
     * 商品分组列表
     * @param token
     */
    @GET("api/product/group/list")
    Observable<GroupListBean> groupList(@Header("X-Access-Token") String token);


    /**
     * 首页
     * @param token
     */
    @GET("api/home/details")
    Observable<HomeOneBean> homePage(@Header("X-Access-Token") String token);

    /**
     * 精品推荐
     * @param id
     */
    @GET("api/home/featuredProduct")
    Observable<FeatureBean> featureList(@Query("id") String id);

    /**
     * 添加商品收藏
     * @param token
     * @param map
     */
    @POST("api/collection/add")
    Observable<BaseBean> collectionAdd(@Header("X-Access-Token") String token, @QueryMap Map<String,Object> map);

    /**
     * 移除商品收藏
     * @param token
     * @param spuId
     */
    @POST("api/collection/delete")
    Observable<BaseBean> collectionDel(@Header("X-Access-Token") String token, @Query("spuId") String spuId);

    /**
     * 商品收藏查询
     * @param token
     * @param map
     */
    @GET("api/collection/list")
    Observable<CollectionListBean> collectionList(@Header("X-Access-Token") String token,@QueryMap Map<String, Object> map);

    /**
     * 商品详情
     * @param token
     * @param spuId
     */
    @GET("api/product/details")
    Observable<ProductDetailBean> productDetail(@Header("X-Access-Token") String token, @Query("spuId") String spuId);


    /**
     * 添加足迹
     * @param token
     * @param map
     */
    @POST("api/footprint/hmProductFootprint/add")
    Observable<BaseBean> FootprintAdd(@Header("X-Access-Token") String token,@QueryMap Map<String,Object> map);

    /**
     * 足迹列表
     * @param token
     * @param map
     */
    @GET("api/footprint/hmProductFootprint/list")
    Observable<FootPrintListBean> FootprintList(@Header("X-Access-Token") String token, @QueryMap Map<String,Object> map);


    /**
     * 购物车列表-新
     * @param token
     */
    @GET("api/cart/list/new")
    Observable<NewCartListBean> cartList(@Header("X-Access-Token") String token);


    /**
     * 加入购物车
     * @param token
     * @param map
     */
    @POST("api/cart/add")
    Observable<AddCartBean> addCart(@Header("X-Access-Token") String token,@QueryMap Map<String,Object> map);
    /**
     * 购物车商品更新
     * @param token
     * @param map
     */
    @POST("api/cart/update")
    Observable<BaseBean> changeCart(@Header("X-Access-Token") String token,@QueryMap Map<String,Object> map);

    /**
     * 删除
     * @param token
     * @param cartIds
     */
    @POST("api/cart/del")
    Observable<BaseBean> delCart(@Header("X-Access-Token") String token,  @Query("cartIds") String cartIds);

    /**
     * 购物车定价
     * @param token
     * @param body
     */
    @POST("api/cart/price")
    Observable<CouponPriceBean> cartPrice(@Header("X-Access-Token") String token, @Body RequestBody body);


    /**
     * 获取优惠券
     * @param token
     * @param couponId
     */
    @POST("api/coupon/receive")
    Observable<BaseBean> getCoupon(@Header("X-Access-Token") String token,@Query("couponId") String couponId);


    /**
     *优惠券列表
     * @param token
     * @param map
     */
    @GET("api/coupon/list/user")
    Observable<CouponListBean> couponList(@Header("X-Access-Token") String token,@QueryMap Map<String,Object> map );


    /**
     * 获取用户信息
     * @param token
     */
    @POST("api/user/details")
    Observable<InfoBean> infoDetail(@Header("X-Access-Token") String token);

    /**
     * 个人信息修改
     * @param token
     * @param map
     */
    @POST("api/user/modifyInfo")
    Observable<BaseBean> changeInfo(@Header("X-Access-Token") String token, @QueryMap Map<String,Object> map);


    /**
     * 收货地址列表
     * @param token
     */
    @GET("api/user/address/list")
    Observable<AddressListBean> addressList(@Header("X-Access-Token") String token);


    /**
     * 添加收货地址
     * @param token
     * @param map
     */
    @POST("api/user/address/add")
    Observable<AddAddressBean> addAddress(@Header("X-Access-Token") String token,@QueryMap Map<String,Object> map);


    /**
     * 省市级联
     * @param token
     */
    @GET("api/user/address/getCity")
    Observable<ProvinceAndCityBean> getCity(@Header("X-Access-Token") String token);


    /**
     * 根据id查询
     * @param token
     * @param id
     */
    @GET("api/user/address/details")
    Observable<AddressDetailBean> addressDetail(@Header("X-Access-Token") String token, @Query("id") String id);

    /**
     * 修改地址
     * @param token
     * @param map
     */
    @POST("api/user/address/update")
    Observable<BaseBean> changeAddress(@Header("X-Access-Token") String token, @QueryMap Map<String, Object> map);

    /**
     * 删除地址
     * @param token
     * @param id
     */
    @POST("api/user/address/del")
    Observable<BaseBean> delAddress(@Header("X-Access-Token") String token, @Query("id") String id);

    /**
     * 系统消息
     * @param token
     * @param map
     */
    @GET("api/home/information/sys")
    Observable<SystemMessageBean> sysMessage(@Header("X-Access-Token") String token,@QueryMap Map<String, Object> map);

    /**
     * 系统消息-用户消息
     * @param token
     * @param map
     */
    @GET("api/home/information/user")
    Observable<UserMessageBean> userMessage(@Header("X-Access-Token") String token,@QueryMap Map<String, Object> map);

    /**
     * 未读消息
     * @param token
     */
    @GET("api/home/information/unread")
    Observable<BaseBean> messageUnread(@Header("X-Access-Token") String token);

    /**
     * 消息全部已读
     * @param token
     * @param map
     */
    @GET("api/home/information/operation")
    Observable<BaseBean> messageOperation(@Header("X-Access-Token") String token,@QueryMap Map<String, Object> map);

    /**
     * 获取二维码
     * @param token
     */
    @GET("api/user/share")
    Observable<FxShareBean> fxShare(@Header("X-Access-Token") String token);

    /**
     * 分销风采
     * @param token
     * @param map
     */
    @GET("api/user/fx/user")
    Observable<FxUserListBean> fxUser(@Header("X-Access-Token") String token, @QueryMap Map<String, Object> map);

    /**
     * 订单风采
     * @param token
     * @param map
     */
    @GET("api/user/fx/order")
    Observable<FxUserListBean> fxOrder(@Header("X-Access-Token") String token, @QueryMap Map<String, Object> map);

    /**
     * 分销信息
     * @param token
     */
    @GET("api/user/fx")
    Observable<FxBean> fx(@Header("X-Access-Token") String token);

    /**
     * 运费
     * @param token
     * @param map
     */
    @POST("api/order/freight")
    Observable<FreightBean> freight(@Header("X-Access-Token") String token, @QueryMap Map<String, Object> map);

    /**
     * 优惠券列表
     * @param token
     * @param map
     */
    @GET("api/coupon/coupon")
    Observable<CommodityCouponListBean> detailCouponList(@Header("X-Access-Token") String token,@QueryMap Map<String, Object> map);

    /**
     * 优惠券互斥
     * @param token
     * @param body
     */
    @POST("api/order/couponMutex")
    Observable<CouponMutexBean> couponMutex(@Header("X-Access-Token") String token, @Body RequestBody body);


    /**
     * 生成确认订单
     * @param token
     * @param body
     */
    @POST("api/order/generateConfirmOrder")
    Observable<CommitOrderBean> ConfirmOrder(@Header("X-Access-Token") String token, @Body RequestBody body);

    /**
     * 生成订单
     * @param token
     * @param body
     */
    @POST("api/order/generateOrder")
    Observable<GenerateOrderBean> generateOrder(@Header("X-Access-Token") String token, @Body RequestBody body);

    /**
     * 组合支付
     * @param token
     * @param body
     */
    @POST("api/pay")
    Observable<WeiXinPayBean> payMethod(@Header("X-Access-Token") String token, @Body RequestBody body);
    /**
     * 组合支付宝支付
     * @param token
     * @param body
     */
    @POST("api/pay")
    Observable<ZhiFuBaoBean> payZhiFuBaoMethod(@Header("X-Access-Token") String token, @Body RequestBody body);
    /**
     * 组合支付信息
     * @param token
     * @param orderId
     */
    @POST("api/order/combination")
    Observable<DialogPayListBean> combination(@Header("X-Access-Token") String token,@Query("orderId") String orderId);

    /**
     * 分销个人中心
     * @param token
     * @param userId
     */
    @GET("distribution/hqMallUserMoney/queryByUserId")
    Observable<FxDetailBean> fxData(@Header("X-Access-Token") String token,@Query("userId") String userId);

    /**
     * 提交分销商申请
     * @param token
     * @param map
     */
    @POST("distribution/hqMallApply/add")
    Observable<BaseBean> fxUpdate(@Header("X-Access-Token") String token, @QueryMap Map<String, Object> map);

    /**
     * 推广发送验证短信
     * @param token
     */
    @POST("api/fx/sendCode")
    Observable<BaseBean> fxSendCode(@Header("X-Access-Token") String token);

    /**
     * 分销提现
     * @param token
     * @param map
     */
    @POST("api/fx/withdrawal")
    Observable<BaseBean> fxWithdrawal(@Header("X-Access-Token") String token, @QueryMap Map<String, Object> map);

    /**
     * 校验分销角色
     * @param token
     */
    @GET("distribution/hqMallRole/checkRole")
    Observable<FxCheckRoleBean> fxCheckRole(@Header("X-Access-Token") String token);

    /**
     * 获取用户可提交分销申请的角色列表
     * @param token
     * @param userId
     */
    @GET("distribution/hqMallRole/queryListByUserId")
    Observable<FxUserTypeBean> fxUserType(@Header("X-Access-Token") String token, @Query("userId") String userId);

    /**
     * 获取分销下级
     * @param token
     * @param level
     */
    @GET("distribution/hqMallRole/querySubRoleList")
    Observable<FxTeamTabsBean> fxTeamTabs(@Header("X-Access-Token") String token, @Query("level") String level);

    /**
     * 推广成员数量
     * @param token
     * @param userId
     */
    @GET("distribution/hqMallUserPromote/getMemberCount")
    Observable<TeamCenterBean> teamCenter(@Header("X-Access-Token") String token, @Query("userId") String userId);

    /**
     * 分销收入明细
     * @param token
     * @param map
     */
    @GET("distribution/hqMallUnrecordedDetails/queryConsumptionList")
    Observable<FxIncomeBean> fxIncome(@Header("X-Access-Token") String token, @QueryMap Map<String, Object> map);

    /**
     * 分销收入二级明细
     * @param token
     * @param fxId
     */
    @GET("api/fx/orderItem")
    Observable<FxIncomeDetailBean> fxOrderItem(@Header("X-Access-Token") String token, @Query("fxId") String fxId);

    /**
     * 分销商用户推广佣金列表
     * @param token
     * @param map
     */
    @GET("distribution/hqMallUserPromote/queryPromoteList")
    Observable<FxSpreadListBean> fxSpread(@Header("X-Access-Token") String token, @QueryMap Map<String, Object> map);

    /**
     * 分销商详细记录
     * @param token
     * @param map
     */
    @GET("api/fx/detailed")
    Observable<FxCommitListBean> fxDetailed(@Header("X-Access-Token") String token, @QueryMap Map<String, Object> map);

    /**
     * 获取分销商品库
     * @param token
     * @param map
     */
    @GET("distribution/hqMallModule/queryListByMallUserId")
    Observable<FxCentreBean> fxCentre(@Header("X-Access-Token") String token, @QueryMap Map<String, Object> map);

    /**
     * 获取分销商订单管理
     * @param token
     * @param map
     */
    @GET("distribution/hqProductOrder/list")
    Observable<FxOrderCenterBean> fxOrderCenter(@Header("X-Access-Token") String token, @QueryMap Map<String, Object> map);


    /**
     * 获取位置属性列表
     * @param token
     * @param map
     */
    @GET("distribution/hqMallModule/queryListByMallUserId")
    Observable<MoreTabBean> queryList(@Header("X-Access-Token") String token, @QueryMap Map<String, Object> map);


    /**
     * 订单物流信息
     * @param token
     * @param map
     */
    @GET("api/order/orderExpress")
    Observable<OrderExpressBean> orderExpress(@Header("X-Access-Token") String token, @QueryMap Map<String, Object> map);


    /**
     * 首页店铺模板
     * @param token
     * @param storeId
     */
    @GET("api/hmStoreTemplate/details")
    Observable<TemplateHomeBean> templateHome(@Header("X-Access-Token") String token, @Query("storeId") String storeId);

    /**
     * 店铺模板商品列表
     * @param token
     * @param storeId
     */
    @GET("api/hmStoreTemplate/list")
    Observable<BaseBean> templateCommodity(@Header("X-Access-Token") String token, @Query("storeId") String storeId);


    /**
     * 搜索商品列表
     * @param token
     * @param map
     */
    @POST("es/esProduct/esSearc")
    Observable<SearchListBean> searchList(@Header("X-Access-Token") String token, @QueryMap Map<String, Object> map);

    /**
     * 品牌轮播图
     * @param token
     * @param type
     */
    @GET("api/brand/advertiseList")
    Observable<BrandBannerBean> brandBanner(@Header("X-Access-Token") String token, @Query("type") int type);

    /**
     * 品牌推荐
     * @param token
     */
    @GET("api/brand/recommend")
    Observable<BrandRecoBean> brandReco(@Header("X-Access-Token") String token);


    /**
     * 品牌列表
     * @param pageNo
     * @param pageSize
     * @param name
     */
    @GET("api/brand/list")
    Observable<BrandListBean> brandList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("value") String name);

    /**
     * 品牌详情
     * @param token
     * @param id
     */
    @GET("api/brand/details")
    Observable<BrandDetailBean> brandDetail(@Header("X-Access-Token") String token, @Query("brandId") String id);

    /**
     * 售后理由接口
     * @param token
     * @param map
     */
    @POST("api/order/afterSales")
    Observable<BaseBean> afterSale(@Header("X-Access-Token") String token, @QueryMap Map<String, Object> map);

    /**
     * 订单列表
     * @param token
     * @param map
     */
    @POST("api/order/list")
    Observable<OrderListBean> orderList(@Header("X-Access-Token") String token, @QueryMap Map<String, Object> map);

    /**
     * 订单数量接口
     * @param token
     */
    @POST("api/order/orderNumber")
    Observable<OrderNumberBean> orderNumber(@Header("X-Access-Token") String token);

    /**
     * 订单优惠券
     * @param token
     * @param body
     */
    @POST("api/order/couponList")
    Observable<OrderCouponListBean> orderCouponList(@Header("X-Access-Token") String token, @Body RequestBody body);

    /**
     * 取消订单
     * @param token
     * @param orderId
     */
    @POST("api/order/cancelOrder")
    Observable<BaseBean> cancelOrder(@Header("X-Access-Token") String token, @Query("orderId") String orderId);

    /**
     * 订单详情
     * @param token
     * @param orderId
     */
    @POST("api/order/detail")
    Observable<OrderDetailBean> orderDetail(@Header("X-Access-Token") String token, @Query("orderId") String orderId);

    /**
     * 确认收货
     * @param token
     * @param orderId
     */
    @POST("api/order/confirmReceipt")
    Observable<BaseBean> confirmReceipt(@Header("X-Access-Token") String token, @Query("orderId") String orderId);

    /**
     * 删除订单
     * @param token
     * @param orderId
     */
    @POST("api/order/delOrder")
    Observable<BaseBean> delOrder(@Header("X-Access-Token") String token, @Query("orderId") String orderId);

    /**
     * 文件上传
     * @param token
     * @param part
     */
    @Multipart
    @POST("api/file/upload")
    Observable<UploadBean> uploadImage(@Header("X-Access-Token") String token,
                                       @Part MultipartBody.Part part);
    /**
     * 售后上传
     * @param token
     * @param orderId
     * @param parts
     */
    @Multipart
    @POST("api/file/refund/upload")
    Observable<UploadBean> uploadAfterSale(@Header("X-Access-Token") String token,
                                           @Query("orderId") String orderId,
                                           @Part List<MultipartBody.Part> parts);



}
