package com.valvatro.wowcolourshelf.login.bean;

import java.io.Serializable;

/**
 * 用户角色,JSON {"sequence": 10001}; the sequence matches UserRoleEnum's ids. Serializable,
 * because it is stored inside UserBean.
 */
public class UserRoleType implements Serializable {

    private int sequence;

    public int getSequence() {
        return sequence;
    }
}
