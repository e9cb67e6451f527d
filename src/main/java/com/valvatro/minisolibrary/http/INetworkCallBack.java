package com.valvatro.minisolibrary.http;

import retrofit2.Response;

/**
 * Result of a request sent through BasePresenter.enqueue.
 */
public interface INetworkCallBack<T> {

    void onSucceed(T data, Response response);

    void onFail(Throwable t);
}
