/*
 * Full-screen start screen that fades its image from half to full opacity over 1.5 seconds. When
 * the fade ends it opens the Main activity by class name, stores "isone" as false and closes
 * itself. isNet and isNeedLogin are both overridden to return false.
 */
package com.ixvoro.newzhongchou.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixvoro.newzhongchou.R;
import com.dorredex.common.ActivityRouter;
import com.dorredex.common.base.BaseActivity;
import com.dorredex.common.utils.SpUtil;

public class AppStart extends BaseActivity {

    @BindView(R.id.img)
    ImageView oneimg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is added after super.onCreate and applies to this activity's window
        // only.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {


    }
    @Override
    protected boolean isNet() {
        return false;
    }

    @Override
    protected void initData() {
        AlphaAnimation anim = new AlphaAnimation(0.5f, 1.0f);
        anim.setDuration(1500);
        oneimg.startAnimation(anim);
        // Attaching the listener just after startAnimation still catches the end, since the
        // animation runs on later draw passes.
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                redirectTo();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void redirectTo() {
        // Finishing right after routing takes this screen off the back stack, so Back from Main
        // does not return here.
        ActivityRouter.toPoint(this, "com.ixvoro.newzhongchou.activity.Main");
        SpUtil.getInstance().setBooleanValue("isone",false);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oneactivity;
    }
    @Override
    protected boolean isNeedLogin() {
        return false;
    }
}
