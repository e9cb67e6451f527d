package com.valvatro.wowcolourshelf.bean;

import com.valvatro.minisolibrary.base.BaseBean;

import java.util.List;

/**
 * Server reply {code, msg, msgCode, data} whose payload is a list of T.
 */
public class BaseListResponse<T> extends BaseBean {

    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
