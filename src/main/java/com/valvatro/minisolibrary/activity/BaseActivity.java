/*
 * Base for app compat screens: onCreate inflates the layout from getResLayout, attaches the
 * presenter from getPresenter to the lifecycle, builds two loading dialogs, binds views with
 * ButterKnife and registers on the default EventBus, in that order. Any posted FinishActivityEvent
 * therefore closes every such screen that has not yet been destroyed.
 */
package com.valvatro.minisolibrary.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.valvatro.minisolibrary.base.BasePresenter;
import com.valvatro.minisolibrary.eventBus.FinishActivityEvent;
import com.valvatro.minisolibrary.view.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 基类Activity
 */

public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity {

    private LoadingDialog mLoadingView;
    private LoadingDialog mMsgLoadingView;

    protected T presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to exist before ButterKnife.bind, which looks up views in it.
        setContentView(getResLayout());

        presenter = getPresenter();
        if (presenter != null) {
            // Observing the lifecycle lets the presenter cancel its pending calls on ON_DESTROY; a
            // null presenter skips this step.
            getLifecycle().addObserver(presenter);
        }

        mLoadingView = new LoadingDialog().build(this)
                .setCancle(true);
        mMsgLoadingView = new LoadingDialog().build(this)
                .setCancle(true);

        ButterKnife.bind(this);
        //注册
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    protected abstract T getPresenter();

    protected abstract int getResLayout();


    public void showLoading() {
        if (mLoadingView != null) {
            mLoadingView.show();
        }
    }

    public void showLoading(String message, boolean cancle) {
        // Hiding first leaves at most one of the two dialogs on screen.
        hideLoading();
        if (mMsgLoadingView != null) {
            mMsgLoadingView
                    .setCancle(cancle)
                    .setMsg(message);
            mMsgLoadingView.show();
        }
    }

    public void hideLoading() {
        if (mLoadingView != null && mLoadingView.isShowing()) {
            mLoadingView.dismiss();
        }
        if (mMsgLoadingView != null && mMsgLoadingView.isShowing()) {
            mMsgLoadingView.dismiss();
        }
    }

    /**
     * Runs on the main thread because finish() must be called there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(FinishActivityEvent event) {
        finish();
    }

}
