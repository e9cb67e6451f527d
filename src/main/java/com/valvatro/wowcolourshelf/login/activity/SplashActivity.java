/*
 * Shows a launch screen with a fade animation on one image, then after two seconds opens
 * MainActivity and finishes itself. When the launch only brought a running task to the front, it
 * finishes at once without animating or navigating. onDestroy drops the pending navigation.
 */
package com.valvatro.wowcolourshelf.login.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.valvatro.minisolibrary.activity.BaseActivity;
import com.valvatro.minisolibrary.base.BasePresenter;
import com.valvatro.minisolibrary.utils.StatusTitleUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.component.NavigationComponent;
import com.valvatro.wowcolourshelf.mainpage.activtity.MainActivity;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.ivw_img)
    ImageView ivw_img;

    private final Handler mHandler = new Handler();

    @Override
    protected BasePresenter getPresenter() {
        // No presenter is used on this screen.
        return null;
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 去掉标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title feature must be requested before super.onCreate, because window features
        // cannot be requested after content has been added.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusTitleUtils.setTransparentImage(this);
        }

        // 应用已在运行、只是被带到前台时直接结束
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // 设置开屏界面的动画效果
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.animation_alpha);
        ivw_img.clearAnimation();
        ivw_img.startAnimation(animation);

        // The delayed task runs on the handler created with this activity. onDestroy removes it,
        // so it never navigates after the screen is gone.
        mHandler.postDelayed(new Runnable() {
            public void run() {
                NavigationComponent navigationComponent = new NavigationComponent(SplashActivity.this);
                navigationComponent.readyGoThenKill(MainActivity.class);
            }

        }, 2000);
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
