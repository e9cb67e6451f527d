/*
 * Base activity whose toolbar title comes from getTitleName and whose back button finishes the
 * activity. SPToolbarBaseActivity_ViewBinding fills the toolbar views and colours and routes
 * back-button clicks to view_back_OnClick.
 */
package com.valvatro.wowcolourshelf.base;

import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvatro.minisolibrary.activity.BaseActivity;
import com.valvatro.minisolibrary.base.BasePresenter;
import com.valvatro.minisolibrary.utils.StatusTitleUtils;

public abstract class SPToolbarBaseActivity<T extends BasePresenter> extends BaseActivity<T> {

    protected ConstraintLayout clt_title_bg;
    protected ImageView view_back;
    protected TextView tvw_title;
    protected View view_line;

    protected int cl_transparent;
    protected int cl_white;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the bound cl_white and tvw_title can be used. If they are
        // still unset, the status bar gets colour 0 and the title is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusTitleUtils.setStatuesColor(this, cl_white, true);
        }
        if (tvw_title != null) {
            tvw_title.setText(getTitleName());
        }
    }


    protected void view_back_OnClick() {
        finish();
    }

    /**
     * Replaces the debounced listener set by the binding, so view_back_OnClick no longer runs on
     * clicks.
     */
    protected void setView_back_onClick(View.OnClickListener onClickListener) {
        if (view_back != null)
            view_back.setOnClickListener(onClickListener);
    }

    public abstract String getTitleName();
}
