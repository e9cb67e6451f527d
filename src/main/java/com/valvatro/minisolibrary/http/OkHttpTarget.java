/*
 * Builds two OkHttp clients that share one header interceptor and one logging interceptor: a
 * general client, and one for uploads and downloads with a longer connect timeout. For every
 * request, the header interceptor adds the token and the language when they are present. It also
 * adds version, endpoint, nonce, timestamp and an MD5 signature computed over those values and a
 * fixed key. The constructor runs init, so both clients are ready as soon as the object exists.
 */
package com.valvatro.minisolibrary.http;

import com.valvatro.minisolibrary.base.BaseConfig;
import com.valvatro.minisolibrary.bean.SysLanEnum;
import com.valvatro.minisolibrary.utils.MD5Utils;
import com.valvatro.minisolibrary.utils.StringUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpTarget {
    private OkHttpClient okHttpClient;
    private OkHttpClient udOkHttpClient;//上传下载用的client
    private Interceptor headInterceptor; //请求头
    private HttpLoggingInterceptor httpLoggingInterceptor;//retrofit log

    public OkHttpTarget() {
        init();
    }

    public void init(){
        initHead();
        initLog();

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Interceptors run in the order they are added, so the logging interceptor sees the
        // headers that headInterceptor adds. The connect timeout is sixty seconds; read and write
        // timeouts are sixty minutes.
        builder.addInterceptor(headInterceptor)
                .addInterceptor(httpLoggingInterceptor)
                .retryOnConnectionFailure(true)//连接失败重连
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.MINUTES)
                .writeTimeout(60, TimeUnit.MINUTES);

        okHttpClient = builder.build();

        // Same setup as above, except that the connect timeout is also sixty minutes.
        OkHttpClient.Builder udBuilder = new OkHttpClient.Builder();
        udBuilder.addInterceptor(headInterceptor)
                .addInterceptor(httpLoggingInterceptor)
                .connectTimeout(60, TimeUnit.MINUTES)
                .readTimeout(60, TimeUnit.MINUTES)
                .writeTimeout(60, TimeUnit.MINUTES)
                .retryOnConnectionFailure(true);//连接失败重连
        udOkHttpClient = udBuilder.build();
    }

    public OkHttpClient getOkHttpClient(){
        return okHttpClient;
    }

    public OkHttpClient getUdOkHttpClient() {
        return udOkHttpClient;
    }

    //初始化请求头拦截器
    private void initHead(){
        headInterceptor = new Interceptor(){
            @Override
            public Response intercept(Chain chain) throws IOException {
                //请求拦截器，添加headers信息
                String language = SysLanEnum.getLanEnum(Locale.getDefault().getLanguage()).serverCode;
                Request.Builder builder = chain.request().newBuilder();
                // Empty values are skipped, so no blank token or language header is sent.
                if (!StringUtils.isEmpty(BaseConfig.token)) {
                    builder.header("token", BaseConfig.token);
                }
                if (!StringUtils.isEmpty(language)) {
                    builder.header("language", language);
                }
                //创建签名和相关数据字段请求头
                String nonce = UUID.randomUUID().toString().replaceAll("-","");
                // The nonce is a random UUID with its dashes removed, 32 hex characters, so each
                // request gets a different signature even within the same second.
                Map<String, String> params = new HashMap<>();
                //通用接口公示 #endpoint#version#apiKey#timestamp#nonce begin
                params.put("version", "1.4.0.0"); //版本
                params.put("endpoint", "android");
                params.put("nonce", nonce);
                // The timestamp is in whole seconds: 1700000123456 ms becomes "1700000123".
                params.put("timestamp", System.currentTimeMillis()/1000+"");
                //通用接口公示 #endpoint#version#apiKey#timestamp#nonce end
                String signStr = getSignature(params); //签名字段
                // The signature is added only after it is computed, so it is not part of its own
                // input.
                params.put("signature", signStr);

                // Each map entry becomes a request header. header() replaces any header of the
                // same name that the caller set. HashMap order does not matter because all the
                // names differ.
                Iterator<String> iterator = params.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String value = params.get(key);
                    builder.header(key, value);
                }
                Request build = builder.build();
                return chain.proceed(build);
            }
        };
    }

    /**签名拼接串规则
     * #endpoint#version#apiKey#timestamp#nonce
     * @param params
     * @return
     */
    private String getSignature(Map<String, String> params){
        // Only these four entries are read, and their order in the signed string is fixed by the
        // append sequence below, not by the map.
        String endpoint = params.get("endpoint");
        String version = params.get("version");
        String timestamp = params.get("timestamp");
        String nonce = params.get("nonce");
        StringBuffer sb = new StringBuffer();
        sb.append("#").append(endpoint).append("#").append(version).append("#")
                .append("YOUR_API_KEY").append("#").append(timestamp).append("#").append(nonce);
        return MD5Utils.getMD5(sb.toString()).toUpperCase();
    }

    private void initLog(){
        httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE makes the logging interceptor pass requests through without logging anything.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
    }

}
