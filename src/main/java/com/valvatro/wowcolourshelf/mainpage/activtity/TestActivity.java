/*
 * Bare screen that shows the activity_test_drag layout through BaseActivity's getResLayout hook
 * and returns null as its presenter; onCreate adds nothing to the base class setup.
 */
package com.valvatro.wowcolourshelf.mainpage.activtity;

import android.os.Bundle;

import com.valvatro.minisolibrary.activity.BaseActivity;
import com.valvatro.minisolibrary.base.BasePresenter;
import com.valvatro.wowcolourshelf.R;

public class TestActivity extends BaseActivity {


    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_test_drag;
    }
}
