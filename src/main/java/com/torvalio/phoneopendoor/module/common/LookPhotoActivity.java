/*
 * Shows one image from the "img" extra in a PhotoView, titled by the "lookType" extra, and offers
 * a way to replace it. Tapping iv_right hands this activity to BottomView.createPhoto. When a
 * later result arrives with CHOOSE_REQUEST and RESULT_OK, the first selected item's compressed
 * path is posted on EventBus as a RefreshImgEvent, paired with the same type read in initView, and
 * the screen closes. The type field is the state shared between the two steps, so initView must
 * run before any result is handled.
 */
package com.torvalio.phoneopendoor.module.common;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.event.RefreshImgEvent;
import com.torvalio.phoneopendoor.module.BaseActivity;
import com.torvalio.phoneopendoor.utils.ImageUtil;
import com.torvalio.phoneopendoor.widget.BottomView;
import com.tool.picture.components.photoviewer.photoview.PhotoView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 查看照片
 */
public class LookPhotoActivity extends BaseActivity {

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
    @BindView(R.id.pv)
    PhotoView pv;
    /**
     * Image URL or path passed straight to ImageUtil.setUrl; empty when the extra is missing.
     */
    private String img;
    /**
     * Read once in initView and sent back unchanged in RefreshImgEvent, so the receiver gets the
     * same value the caller passed in.
     */
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_background;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // The right icon is made visible here because it is the only way into the photo chooser on
        // this screen.
        ivRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
        // Both extras default to "". Any value other than exactly "cardBackground", including the
        // empty default, takes the avatar branch, so "avatar" or "" both show the avatar title.
        type = baseBundle.getString("lookType","");
        img = baseBundle.getString("img", "");
        if ("cardBackground".equals(type)){
            textTitle.setText("查看背景");
        } else {
            textTitle.setText("查看头像");
        }
        ImageUtil.setUrl(this, img, pv);
    }

    @OnClick({R.id.text_return, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_return:
                finish();
                break;
            case R.id.iv_right:
                new BottomView().createPhoto(LookPhotoActivity.this);
                break;
            default:
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent is ignored before the result code is checked, so a cancel that
        // returns no data does nothing and the screen stays open.
        if (null == data) return;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // An empty selection posts nothing and does not finish; only the first entry
                    // is used when several come back.
                    if (selectList.size() > 0) {
                        EventBus.getDefault().post(new RefreshImgEvent(selectList.get(0).getCompressPath(), type));
                        finish();
                    }
                    break;
            }
        }
    }
}
