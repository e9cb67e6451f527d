/*
 * Declares the file transfer endpoints: a streamed download from any URL and multipart uploads to
 * the shelf-picture endpoint.
 */
package com.valvatro.wowcolourshelf.base.http;

import com.valvatro.wowcolourshelf.bean.BaseResponse;
import com.valvatro.wowcolourshelf.bean.response.SetShelfInfoUpdatePicRes;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.DistinguishPicRes;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface UDAPI {

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);

    /**
     * Sends one file part; the overload below sends several parts to the same path.
     */
    @Multipart
    @POST("shelfDisplay/uploadPic")
    Call<BaseResponse<SetShelfInfoUpdatePicRes>> uploadPic(@Part MultipartBody.Part file);

    /**
     * Same upload path, but the distinguish and shelfCode query values make the reply a
     * DistinguishPicRes.
     */
    @Multipart
    @POST("shelfDisplay/uploadPic")
    Call<BaseResponse<DistinguishPicRes>> distinguishPic(@Query("distinguish") String distinguish, @Query("shelfCode") String shelfCode, @Part MultipartBody.Part file);

    /**
     * A list of parts lets several files go in a single multipart request.
     */
    @Multipart
    @POST("shelfDisplay/uploadPic")
    Call<BaseResponse<SetShelfInfoUpdatePicRes>> uploadPic(@Part List<MultipartBody.Part> file);
}
