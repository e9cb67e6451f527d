/*
 * Declares a few endpoints like those in API but with other reply shapes, such as
 * BaseListResponse, for use with a separately built Retrofit client.
 */
package com.valvatro.wowcolourshelf.base.http;

import com.valvatro.wowcolourshelf.bean.BaseListResponse;
import com.valvatro.wowcolourshelf.bean.BaseResponse;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.DistinguishPicRes;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.wowcolourshelf.login.bean.UserBean;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MockApi {
    /**
     * Each map entry becomes a request header. The reply is a BaseListResponse, unlike API.login.
     */
    @POST("login")
    Call<BaseListResponse<UserBean>> login(@Body RequestBody body, @HeaderMap Map<String, Object> param);

    /**
     * The path adds a fixed segment before shelfDisplay/uploadPic. Both values go in the query and
     * this POST sends no body or file part.
     */
    @POST("mock/f628c2d1a8a3e0d5bd71119094324db8/shelfDisplay/uploadPic")
    Call<BaseResponse<DistinguishPicRes>> distinguishPic(@Query("distinguish") String distinguish, @Query("shelfCode") String shelfCode);

    // 货架审批待办列表
    @POST("shelfDisplay/toDoList")
    Call<BaseListResponse<ShelfDisplayBean>> getShelfDisplayTodoList(@Body RequestBody body);
}
