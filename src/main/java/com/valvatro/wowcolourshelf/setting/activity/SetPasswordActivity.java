/*
 * Screen with a fixed layout and the fixed Chinese title meaning "change password", built on the
 * toolbar base activity with no presenter.
 */
package com.valvatro.wowcolourshelf.setting.activity;

import com.valvatro.minisolibrary.base.BasePresenter;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPToolbarBaseActivity;

public class SetPasswordActivity extends SPToolbarBaseActivity {

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_set_password;
    }

    @Override
    public String getTitleName() {
        return "修改密码";
    }
}
