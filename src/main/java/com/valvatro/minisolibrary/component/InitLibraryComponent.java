/*
 * Single process-wide builder that gathers base urls, api interface classes, token and preference
 * file name, then hands them to the HttpClient singleton when execute is called. Token, file name
 * and context go into BaseConfig immediately, while the urls and classes only take effect in
 * execute, so the setters must be called before it.
 */
package com.valvatro.minisolibrary.component;

import android.content.Context;

import com.valvatro.minisolibrary.base.BaseConfig;
import com.valvatro.minisolibrary.http.HttpClient;

/**
 * @description: 初始化库的入口
 */

public class InitLibraryComponent implements IBaseComponent {
    private static InitLibraryComponent instance;
    private HttpClient client;

    private String baseUrl;
    private String mockUrl;
    private Class apiCls, mockCls;
    private String token,sp_file_name;

    private InitLibraryComponent() {
        // Holds the same HttpClient instance that BasePresenter reads its api objects from.
        client = HttpClient.getInstance();
    }

    public static InitLibraryComponent getInstance() {
        if (instance == null) {
            synchronized (InitLibraryComponent.class) {
                if (instance == null) {
                    instance = new InitLibraryComponent();
                }
            }
        }
        return instance;
    }

    public InitLibraryComponent setContext(Context context) {
        BaseConfig.context = context;
        return this;
    }

    public InitLibraryComponent baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public InitLibraryComponent baseMockUrl(String mockUrl) {
        this.mockUrl = mockUrl;
        return this;
    }

    public InitLibraryComponent apiService(Class cls) {
        this.apiCls = cls;
        return this;
    }

    public InitLibraryComponent mockApiService(Class mockCls) {
        this.mockCls = mockCls;
        return this;
    }

    public InitLibraryComponent setToken(String token) {
        this.token = token;
        BaseConfig.token = token;
        return this;
    }

    public InitLibraryComponent setSPFileName(String name) {
        this.sp_file_name = name;
        BaseConfig.sp_file_name = name;
        return this;
    }

    private void initAPI() {
        // Without an api class nothing is initialised, even if a base url was set.
        if (apiCls != null) {
            client.init(baseUrl, apiCls);
        }
    }

    private void initMockAPI() {
        if (mockCls != null) {
            client.initMock(mockUrl, mockCls);
        }
    }

    @Override
    public void execute() {
        initAPI();
        initMockAPI();
    }
}
