/*
 * Declares the main backend endpoints as a Retrofit interface, which Retrofit turns into an
 * implementation; each method maps to a path relative to the client's base URL. Each returns a
 * Call that does nothing until the caller runs execute or enqueue. Methods taking a RequestBody
 * expect the caller to have already encoded the payload, so the body's format is fixed at the call
 * site. Most replies are wrapped in BaseResponse with a typed payload; a few list endpoints use
 * their own response classes instead.
 */
package com.valvatro.wowcolourshelf.base.http;

import com.valvatro.wowcolourshelf.bean.BaseResponse;
import com.valvatro.wowcolourshelf.bean.response.GetShelfDisplayCategoryListRes;
import com.valvatro.wowcolourshelf.bean.response.ShelfDisplayInfoRes;
import com.valvatro.wowcolourshelf.bean.response.StoreList;
import com.valvatro.wowcolourshelf.bulletin.bean.BulletinDetail;
import com.valvatro.wowcolourshelf.bulletin.bean.BulletinListBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.BigCategoryBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ConversionFactorRespBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.DisplayStandardBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfIPBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.SearchApprovalBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean;
import com.valvatro.wowcolourshelf.login.bean.UserBean;
import com.valvatro.wowcolourshelf.mainpage.bean.PushInfomationBean;
import com.valvatro.wowcolourshelf.qrcode.bean.GoodInfoBean;
import com.valvatro.wowcolourshelf.qrcode.bean.GoodsDetailBean;
import com.valvatro.wowcolourshelf.qrcode.bean.RegionalDataBean;
import com.valvatro.wowcolourshelf.setting.bean.VersionInfo;
import com.valvatro.wowcolourshelf.subclass.bean.FeedBackPageResp;
import com.valvatro.wowcolourshelf.subclass.bean.SubclassFeedbackDetailListBean;
import com.valvatro.wowcolourshelf.subclass.bean.SubclassFeedbackListBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface API {

    // home
    @POST("authority/login")
    Call<BaseResponse<UserBean>> login(@Body RequestBody body);

    /**
     * The platform travels as a query parameter; this POST carries no body.
     */
    @POST("authority/logout")
    Call<BaseResponse> logout(@Query("appPlatform") int platform);

    /**
     * Returns the same UserBean type as login, so callers can handle the reply the same way.
     */
    @POST("authority/changeStore")
    Call<BaseResponse<UserBean>> changeStore(@Body RequestBody body);

    // stores the user may switch to
    @GET("authority/getAllStoreList")
    Call<BaseResponse<List<UserBean.StoreListDTO>>> getAllStoreList();

    /**
     * Retrofit URL-encodes the name value and puts it in place of the {source} path segment.
     */
    @GET("version/get/{source}")
    Call<BaseResponse<VersionInfo>> getVersionInfo(@Path("source") String name);

    @POST("version/update")
    Call<BaseResponse> updateVersionInfo(@Body RequestBody body);

    /**
     * BaseResponse has no type argument here, so only the wrapper's own fields are read from the
     * reply.
     */
    @POST("approval/pass")
    Call<BaseResponse> passApproval(@Body RequestBody body);

    @POST("approval/unPass")
    Call<BaseResponse> noPassApproval(@Body RequestBody body);

    //----- 推送
    @GET("appMsgPush/getUnreadCount")
    Call<BaseResponse<PushInfomationBean>> getPushInfo(@Query("appPlatform") int platform);

    // 创建
    @POST("shelfDisplay/create")
    Call<BaseResponse<String>> createShelfDisplay(@Body RequestBody body);

    // 更新
    @POST("shelfDisplay/update")
    Call<BaseResponse<String>> updateShelfDisplay(@Body RequestBody body);

    @GET("shelfDisplay/displayList")
    Call<BaseResponse<List<DisplayCategoryBean>>> getDisplayList(@Query("shelfCode") String shelfCode);

    /**
     * POST counterpart of a display-standard lookup, with the filter criteria in the encoded body.
     */
    @POST("shelfDisplay/getDisplayStandardListByDTO")
    Call<BaseResponse<List<DisplayStandardBean>>> getDisplayStandardListByDTO(@Body RequestBody body);


    //----- 公告
    @POST("notice/list")
    Call<BaseResponse<BulletinListBean>> getNoticeList(@Body RequestBody body);

    /**
     * The notice id is sent as a string query parameter.
     */
    @GET("notice/detail")
    Call<BaseResponse<BulletinDetail>> getNoticeDetail(@Query("id") String id);

    /**
     * Posts the checked notice in the body; the reply is typed as a notice list, like
     * getNoticeList.
     */
    @POST("notice/checked")
    Call<BaseResponse<BulletinListBean>> postNoticeChecked(@Body RequestBody body);

    //----- 货架审批列表
    @POST("shelfDisplay/allList")
    Call<ShelfDisplayInfoRes> getShelfDisplayList(@Body RequestBody body);

    //----- 货架审批待办列表
    @POST("shelfDisplay/toDoList")
    Call<ShelfDisplayInfoRes> getShelfDisplayTodoList(@Body RequestBody body);

    //----- 货架 ip 列表
    @GET("shelfDisplay/ipList")
    Call<BaseResponse<List<ShelfIPBean>>> getShelfIpList();

    /**
     * Takes no parameters, so nothing in the request itself narrows which shelves come back.
     */
    @GET("shelfDisplay/shelfList")
    Call<BaseResponse<List<ShelfInfoBean>>> getShelfList();

    //----- 货架详情
    @GET("shelfDisplay/detail")
    Call<BaseResponse<ShelfApprovalDetailBean>> getShelfDisplayDetail(@Query("shelfDisplayId") String displayId);

    /**
     * Shares its reply type with getShelfDisplayDetail, so both can be parsed by the same code.
     */
    @GET("calibration/detail")
    Call<BaseResponse<ShelfApprovalDetailBean>> getCalibrationDetail();

    /**
     * type is a primitive int, so it is always sent, while a null id is omitted from the query.
     */
    @GET("shelfDisplay/newShelfDisplay")
    Call<BaseResponse<ShelfApprovalDetailBean>> getNewShelfDisplayDetail(@Query("type") int type, @Query("shelfDisplayId") String id);

    //----- 货架审批撤回
    @GET("approval/recallShelf")
    Call<BaseResponse> revokeApprovalProcess(@Query("shelfDisplayId") String id);

    //----- 货架审批下载地址
    @POST("shelfDisplay/downloadExcel")
    Call<BaseResponse<String>> getDownExcelULR(@Query("shelfDisplayId") String id);
    //----- 货架复制
    @GET("shelfDisplay/copy")
    Call<BaseResponse<String>> shelfDisplayCrop(@Query("shelfDisplayId") String id);

    /**
     * Uses the goodsQuery path; queryApprovalByStoreCode and queryStoreBySearch query stores under
     * shelfDisplay instead.
     */
    @GET("goodsQuery/getStoreList")
    Call<BaseResponse<List<StoreList>>> getStoreList();

    /**
     * Items come back as SubclassFeedbackListBean.DataBean rather than StoreList.
     */
    @POST("goodsQuery/getStoreListByParam")
    Call<BaseResponse<List<SubclassFeedbackListBean.DataBean>>> getSubclassStoreBySearch(@Body RequestBody body);

    /**
     * Returns the category tree used when filtering subclass feedback.
     */
    @GET("scFeedback/getAllCategory")
    Call<BaseResponse<List<BigCategoryBean>>> getAllCategory();

    /**
     * Paged or filtered criteria go in the body; the reply holds the list wrapper.
     */
    @POST("scFeedback/getList")
    Call<BaseResponse<SubclassFeedbackListBean>> getSubclassList(@Body RequestBody body);

    /**
     * The feedback id is passed as a query string.
     */
    @GET("scFeedback/editDetail")
    Call<BaseResponse<SubclassFeedbackDetailListBean>> getSubclassDetailList(@Query("scFeedbackId") String scFeedbackId);

    /**
     * The reply is untyped, so success has to be judged from the wrapper fields alone.
     */
    @POST("scFeedback/saveAndUpdate")
    Call<BaseResponse> saveOrCommitSubclass(@Body RequestBody body);

    /**
     * Overloads the name getShelfDisplayList; the version with a RequestBody posts to
     * shelfDisplay/allList, while this one does a GET on shelfDisplay/selectList with a different
     * reply type.
     */
    @GET("shelfDisplay/selectList")
    Call<BaseResponse<GetShelfDisplayCategoryListRes>> getShelfDisplayList();

    //----- 货架反馈
    @POST("scFeedback/feedbackList")
    Call<FeedBackPageResp> getFeedbackList(@Body RequestBody body);

    // 商品查询
    @POST("goodsQuery/scanBar")
    Call<BaseResponse<GoodsDetailBean>> getGoodsQueryScanBar(@Body RequestBody body);

    /**
     * Takes the encoded query body and returns per-area data.
     */
    @POST("goodsQuery/areaInfo")
    Call<BaseResponse<RegionalDataBean>> getGoodsQueryAreaInfo(@Body RequestBody body);

    /**
     * Same goodsQuery family as scanBar, but returns a GoodInfoBean.
     */
    @POST("goodsQuery/getGoodsInfo")
    Call<BaseResponse<GoodInfoBean>> getGoodsInfo(@Body RequestBody body);

    /**
     * Deletion is done with a GET, and the id goes in the query.
     */
    @GET("shelfDisplay/deleteShelfInfo")
    Call<BaseResponse> deleteShelfInfo(@Query("shelfDisplayId") String shelfDisplayId);

    /**
     * The store code goes in the query; the reply is a list of SearchApprovalBean items.
     */
    @GET("shelfDisplay/getListByStoreCode")
    Call<BaseResponse<List<SearchApprovalBean>>> queryApprovalByStoreCode(@Query("storeCode") String storeCode);

    /**
     * Same item type as queryApprovalByStoreCode, but the search criteria go in the body.
     */
    @POST("shelfDisplay/getStoreListByParam")
    Call<BaseResponse<List<SearchApprovalBean>>> queryStoreBySearch(@Body RequestBody body);

    /**
     * Registers the device push token held in the body; the reply is untyped.
     */
    @POST("appMsgPush/updateAddAppPush")
    Call<BaseResponse> sentPushToken(@Body RequestBody body);

    /**
     * Takes no parameters and returns the conversion factor payload.
     */
    @GET("shelfDisplay/conversionFactor")
    Call<BaseResponse<ConversionFactorRespBean>> conversionFacto();

    /**
     * The result is a boxed Boolean, so check it for null before unboxing.
     */
    @GET("shelfDisplay/hasFinished")
    Call<BaseResponse<Boolean>> checkApprovalHasFinished();
}
