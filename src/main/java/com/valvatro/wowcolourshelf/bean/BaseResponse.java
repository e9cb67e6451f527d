package com.valvatro.wowcolourshelf.bean;

import com.valvatro.minisolibrary.base.BaseBean;

/**
 * Server reply {code, msg, msgCode, data} whose payload is one object of type T.
 */
public class BaseResponse<T> extends BaseBean {

    private T data;

    public T getData() {
        return data;
    }
}
