/*
 * Confirmation screen with two variants chosen by the int "type" extra: 0, which is also the
 * default when the extra is absent, shows the "added" texts, and any other value shows the
 * "feedback" texts. The return text and btn_know both close the screen. In the type 0 variant they
 * first post RefreshAuthListEvent on EventBus, so a listening screen can reload its authorization
 * list.
 */
package com.torvalio.phoneopendoor.module.common;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.event.RefreshAuthListEvent;
import com.torvalio.phoneopendoor.module.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 反馈成功 或 添加成功
 */
public class SuccessActivity extends BaseActivity {

    @BindView(R.id.text_return)
    TextView textReturn;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.tv_text1)
    TextView tvText1;
    @BindView(R.id.tv_text2)
    TextView tvText2;
    @BindView(R.id.btn_know)
    Button btnKnow;
    /**
     * Set in initView and read again on each click, so the click behaviour always matches the text
     * shown.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_success;
    }

    @Override
    protected void initView() {
        // For example, type 1 or -1 both take the feedback branch; only exactly 0 counts as
        // "added".
        type = baseBundle.getInt("type", 0);
        if (type == 0) {
            textTitle.setText("添加完成");
            tvText1.setText("添加成功");
            tvText2.setText("可以在授权页面查看了～");
        } else {
            textTitle.setText("反馈成功");
            tvText1.setText("反馈成功");
            tvText2.setText("云木会尽快给您答复～");
        }
    }

    /**
     * Overrides an onClick declared by BaseActivity and is also the ButterKnife target for both
     * clickable views.
     */
    @Override
    @OnClick({R.id.text_return, R.id.btn_know})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_return:
                // The event is posted before finish, so it is sent even though this activity is
                // closing.
                if (type == 0)
                    EventBus.getDefault().post(new RefreshAuthListEvent());
                finish();
                break;
            case R.id.btn_know:
                if (type == 0)
                    EventBus.getDefault().post(new RefreshAuthListEvent());
                finish();
                break;
        }
    }
}
