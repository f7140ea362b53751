/*
 * Collects feedback text, a contact phone and pictures, then submits them in two steps. If
 * pictures were chosen, submit first uploads them all, then sends the returned addresses
 * comma-joined to feedback. With no pictures, feedback goes out at once with an empty image
 * string. Pictures are picked through BottomView's photo sheet, and the picker's result comes back
 * in onActivityResult, which hands it to uploadConfig to refresh the grid. On success the screen
 * opens SuccessActivity and closes itself.
 */
package com.torvalio.phoneopendoor.module.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.config.PictureConfig;
import com.torvalio.core.utils.IntentUtil;
import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.data.api.mine.MineApi;
import com.torvalio.phoneopendoor.data.model.UploadImgEntity;
import com.torvalio.phoneopendoor.module.BaseActivity;
import com.torvalio.phoneopendoor.module.common.SuccessActivity;
import com.torvalio.phoneopendoor.widget.BottomView;
import com.tool.picture.components.upload.UploadConfig;
import com.vpclub.network.retrofit.listener.HttpOnNextListener;

import java.util.ArrayList;

/**
 * 意见反馈: text, contact phone and up to 9 pictures; pictures are uploaded before the feedback is sent.
 */
public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rv_upload)
    RecyclerView rvUpload;
    /**
     * Owns the picked picture list and the grid adapter; submit reads the list from it.
     */
    private UploadConfig uploadConfig;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        textTitle.setText("意见反馈");
    }

    @Override
    protected void initView() {
        // The picture grid shows three per row.
        rvUpload.setLayoutManager(new GridLayoutManager(this, 3));
        uploadConfig = new UploadConfig(this, rvUpload, new ArrayList<>(), 9, 3) {
            @Override
            protected boolean setSelectDialog() {
                // Opens BottomView's photo sheet with the current picks and the same limit of 9
                // that was passed to UploadConfig.
                new BottomView().createPhoto(FeedbackActivity.this, uploadConfig.getmPicList(), 9);
                return true;
            }
        };
        rvUpload.setAdapter(uploadConfig.getUploadAdapter());
    }

    @OnClick({R.id.text_return, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_return:
                finish();
                break;
            case R.id.btn_submit:
                if (uploadConfig.getmPicList().size() == 0) {
                    feedback("");
                    return;
                }
                // All picked files go up in one call, and feedback is sent only if the upload
                // succeeds.
                MineApi.uploadImg(uploadConfig.getmPicList(), this, new HttpOnNextListener<UploadImgEntity>() {
                    @Override
                    public void onNext(UploadImgEntity entity, int code, String msg, String exception) {
                        if (code == 0) {
                            // Uploaded addresses are sent comma-joined, like a published notice's.
                            feedback(TextUtils.join(",", entity.getImgs()));
                        } else {
                            // A failed upload stops here, so no feedback is sent.
                            showToast(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showError(e);
                    }
                });
                break;
        }
    }

    private void feedback(String imgs) {
        // Content and phone are read when the request goes out, so edits made during the upload
        // are included.
        MineApi.feedback(etContent.getText().toString(), etPhone.getText().toString(), imgs, this, new HttpOnNextListener() {
            @Override
            public void onNext(Object o, int code, String msg, String exception) {
                if (code == 0) {
                    // type 1 shows the feedback wording.
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    IntentUtil.startActivity(FeedbackActivity.this, SuccessActivity.class, bundle);
                    // Closes the form, so going back from the success screen does not return to
                    // it.
                    finish();
                } else {
                    showToast(msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showError(e);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed pick from the picture picker that carries data updates the grid; a
        // cancel changes nothing.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            uploadConfig.refreshAdapter(data);
        }
    }
}
