/*
 * Process-wide holder of two Retrofit service proxies, each built on its own OkHttpTarget client
 * with Gson conversion: a main API set by init and a mock API set by initMock. Callers take the
 * shared instance from getInstance, call init or initMock with a base URL and an interface class,
 * and then read the proxy from getMApi or getMockApi. Each getter returns null until its matching
 * init call has run.
 */
package com.valvatro.minisolibrary.http;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpClient<T, M> {
    private Retrofit retrofit;
    private T mApi; //do 对应的api
    private M mockApi; //mock 对应的api
    private OkHttpTarget okHttpTarget;
    private static HttpClient instance;

    private HttpClient() {

    }

    public void init(final String baseUrl, Class<T> apiClass) {
        okHttpTarget = new OkHttpTarget();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpTarget.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        mApi = retrofit.create(apiClass);
    }

    public void initMock(final String baseUrl, Class<M> mockApiClass) {
        // The mock proxy gets its own client and Retrofit, so the retrofit and okHttpTarget fields
        // used by init are left untouched.
        OkHttpTarget tempOkHttpTarget = new OkHttpTarget();
        Retrofit tempRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(tempOkHttpTarget.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        mockApi = tempRetrofit.create(mockApiClass);
    }

    public static HttpClient getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two instances.
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    public T getMApi() {
        return mApi;
    }

    public M getMockApi() {
        return mockApi;
    }

}
