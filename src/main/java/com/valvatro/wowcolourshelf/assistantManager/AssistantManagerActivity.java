/*
 * Shows a web page inside flt_web through an AgentWeb instance and passes the activity's pause,
 * resume and destroy events on to that instance's web lifecycle. The toolbar title, status bar
 * colour and back button come from SPToolbarBaseActivity. flt_web is package-private so the
 * generated AssistantManagerActivity_ViewBinding can assign it.
 */
package com.valvatro.wowcolourshelf.assistantManager;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.just.agentweb.AgentWeb;
import com.valvatro.minisolibrary.base.BasePresenter;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPToolbarBaseActivity;

public class AssistantManagerActivity extends SPToolbarBaseActivity {
    FrameLayout flt_web;
    private AgentWeb wvw_store_atten;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // flt_web must already be bound when super.onCreate returns, because the builder attaches
        // the web view to it at match-parent size (-1, -1) with a progress indicator in cl_cc2821.
        wvw_store_atten = AgentWeb.with(this)
                .setAgentWebParent(flt_web, new FrameLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(getResources().getColor(R.color.cl_cc2821))
                .createAgentWeb()
                .ready()
                .go("https://data.shop.example/dash/login1");
    }

    @Override
    protected void onPause() {
        wvw_store_atten.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        wvw_store_atten.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        wvw_store_atten.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    /**
     * Returns null, so this screen runs with no presenter.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public String getTitleName() {
        return "店长助手";
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_store_attendance;
    }

}
