package com.valvatro.minisolibrary.base;

/**
 * Common part of every server reply: {code, msg, msgCode}. code "200" means success.
 */
public class BaseBean {
    private String code;
    private String msg;
    private Integer msgCode;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getMsgCode() {
        return msgCode;
    }
}
