/*
 * Counterpart of SPToolbarBaseActivity for BaseFragmentActivity. In onCreate it colours the status
 * bar with color_white on Android M and later and sets tvw_title from getTitleName. The back
 * button finishes the activity unless setView_back_onClick replaces the listener. color_white is
 * package-private so its binding class can assign it.
 */
package com.valvatro.wowcolourshelf.base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvatro.minisolibrary.activity.BaseFragmentActivity;
import com.valvatro.minisolibrary.base.BasePresenter;
import com.valvatro.minisolibrary.utils.StatusTitleUtils;

public abstract class SPToolbarBaseFragmentActivity<T extends BasePresenter> extends BaseFragmentActivity<T> {

    protected ImageView view_back;
    protected TextView tvw_title;

    int color_white;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // As in SPToolbarBaseActivity, color_white and tvw_title are read after super.onCreate. If
        // they are still unset, the colour passed is 0 and the title is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusTitleUtils.setStatuesColor(this, color_white, true);
        }
        if (tvw_title != null) {
            tvw_title.setText(getTitleName());
        }
    }


    protected void view_back_OnClick() {
        finish();
    }

    protected void setView_back_onClick(View.OnClickListener onClickListener) {
        if (view_back != null)
        view_back.setOnClickListener(onClickListener);
    }

    public abstract String getTitleName();
}
