/*
 * Shows a store-attendance web page inside the toolbar activity. The layout supplies a container,
 * and onCreate loads a fixed login address into an AgentWeb instance placed inside it. onDestroy
 * then tears that instance down. No presenter is used.
 */
package com.valvatro.wowcolourshelf.storeAttendance;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.valvatro.minisolibrary.base.BasePresenter;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPToolbarBaseActivity;

public class StoreAttendanceActivity extends SPToolbarBaseActivity {

    @BindView(R.id.flt_web)
    FrameLayout flt_web;

    /**
     * Created in onCreate and released through its web lifecycle in onDestroy.
     */
    private AgentWeb wvw_store_atten;


    @Override
    public String getTitleName() {
        return "门店考勤";
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_store_attendance;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout params -1,-1 are MATCH_PARENT for width and height, so the page fills
        // flt_web. flt_web is read here, after super.onCreate, so it must already be bound by
        // then.
        wvw_store_atten = AgentWeb.with(this)
                .setAgentWebParent(flt_web,new FrameLayout.LayoutParams(-1,-1))
                .useDefaultIndicator(getResources().getColor(R.color.cl_cc2821))
                .createAgentWeb()
                .ready()
                .go("https://approval-passport.example/#/login");

    }

    @Override
    protected void onDestroy() {
        // The web view's lifecycle is ended before the base class teardown runs.
        wvw_store_atten.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
