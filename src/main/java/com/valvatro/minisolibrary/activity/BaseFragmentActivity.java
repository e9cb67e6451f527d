/*
 * Sets up a plain FragmentActivity the same way as the app compat base screen: it inflates the
 * layout, attaches the presenter to the lifecycle, binds views and builds two loading dialogs, but
 * registers on no EventBus. It also records whether the screen is paused, so subclasses can check
 * visibility before acting.
 */
package com.valvatro.minisolibrary.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

import com.valvatro.minisolibrary.base.BasePresenter;
import com.valvatro.minisolibrary.view.LoadingDialog;

/**
 * @description: 基类Activity
 */

public abstract class BaseFragmentActivity<T extends BasePresenter> extends FragmentActivity {

    private LoadingDialog mLoadingView;
    private LoadingDialog mMsgLoadingView;

    protected T presenter;

    /**
     * False from onResume until onPause and true after it; it also starts false, before the first
     * resume.
     */
    protected boolean isActivityPause;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResLayout());

        presenter = getPresenter();
        if (presenter != null) {
            // A null presenter skips lifecycle observation, so no network calls get cancelled on
            // destroy.
            getLifecycle().addObserver(presenter);
        }

        mLoadingView = new LoadingDialog().build(this)
                .setCancle(true);
        mMsgLoadingView = new LoadingDialog().build(this)
                .setCancle(true);

        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityPause = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityPause = true;
    }

    protected abstract T getPresenter();

    protected abstract int getResLayout();


    public void showLoading() {
        if (mLoadingView != null) {
            mLoadingView.show();
        }
    }

    public void showLoading(String message, boolean cancle) {
        // Hides both dialogs first so the message dialog never stacks over the plain one.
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

}
