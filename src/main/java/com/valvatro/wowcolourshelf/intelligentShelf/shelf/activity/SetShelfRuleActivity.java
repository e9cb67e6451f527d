/*
 * Shows a screen titled 相关规则 from the activity_set_shelf_rule layout with one bound image; it
 * supplies no presenter and adds nothing to the base onCreate.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.valvatro.minisolibrary.base.BasePresenter;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPToolbarBaseActivity;

public class SetShelfRuleActivity extends SPToolbarBaseActivity {
    /**
     * Assigned by SetShelfRuleActivity_ViewBinding and set back to null on unbind.
     */
    @BindView(R.id.ivw_img)
    ImageView ivw_img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_set_shelf_rule;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public String getTitleName() {
        return "相关规则";
    }
}
