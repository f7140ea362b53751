/*
 * Lets the user write a notice, attach pictures through a picker given a limit of 9, and publish
 * it. initView sets up a three-column picture grid managed by UploadConfig and a watcher that
 * shows the live character count, turning red past maxNumber. Publishing checks the text, then
 * sends the notice with one of two image strings. With no pictures it sends an empty string.
 * Otherwise it first uploads every picked picture and sends the returned addresses joined by
 * commas. onActivityResult passes picker and preview results to UploadConfig to grow or shrink the
 * list.
 */
package com.torvalio.phoneopendoor.module.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.config.PictureConfig;
import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.data.api.mine.MineApi;
import com.torvalio.phoneopendoor.data.model.UploadImgEntity;
import com.torvalio.phoneopendoor.module.BaseActivity;
import com.torvalio.phoneopendoor.widget.BottomView;
import com.tool.picture.components.upload.UploadConfig;
import com.vpclub.network.retrofit.listener.HttpOnNextListener;

import java.util.ArrayList;

/**
 * @Description Function :发布通知
 */
public class PublishNotifyActivity extends BaseActivity {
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
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_all_number)
    TextView tvAllNumber;
    @BindView(R.id.rv_upload)
    RecyclerView rvUpload;
    @BindView(R.id.btn_publish)
    Button btnPublish;
    /**
     * Only used for the counter colour. The publish check repeats 200 as a literal, so both values
     * must change together.
     */
    private int maxNumber = 200;
    /**
     * Owns the picked-picture list, which setSelectDialog, the publish step and onActivityResult
     * all read.
     */
    private UploadConfig uploadConfig;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_notify;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        textTitle.setText("发布通知");

    }

    @Override
    protected void initView() {
        rvUpload.setLayoutManager(new GridLayoutManager(this, 3));
        // Built with an empty list. The override reads uploadConfig itself, which works because
        // setSelectDialog runs on a later tap, after this assignment has finished. It shows the
        // photo dialog with the current list and the limit 9, then returns true.
        uploadConfig = new UploadConfig(this, rvUpload, new ArrayList<>(), 9, 3) {
            @Override
            protected boolean setSelectDialog() {
                new BottomView().createPhoto(PublishNotifyActivity.this, uploadConfig.getmPicList(), 9);
                return true;
            }
        };
        rvUpload.setAdapter(uploadConfig.getUploadAdapter());


        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter shows the raw length and input is not cut off. For example, 201
                // characters display "201" in red, while 200 stays grey. The publish check is what
                // rejects the overflow.
                tvNumber.setText("" + charSequence.length());
                if (charSequence.length() <= maxNumber) {
                    tvNumber.setTextColor(getResources().getColor(R.color.color_99));
                } else {
                    tvNumber.setTextColor(getResources().getColor(R.color.color_FE2832));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

    @OnClick({R.id.text_return, R.id.btn_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_return:
                finish();
                break;
            case R.id.btn_publish:
                // Empty text is rejected before the length check, so "" shows the enter-content
                // prompt and never reaches a request.
                if (TextUtils.isEmpty(etContent.getText().toString())) {
                    showToast("请输入内容");
                    return;
                }
                if (etContent.getText().toString().length() > 200) {
                    showToast("内容字数不能多于200");
                    return;
                }
                // With no pictures, the notice goes out with "" as its image string and no upload
                // is made.
                if (uploadConfig.getmPicList().size() == 0) {
                    MineApi.publishNotice(etContent.getText().toString(), "", PublishNotifyActivity.this, new HttpOnNextListener() {
                        @Override
                        public void onNext(Object o, int code, String msg, String exception) {
                            if (code == 0) {
                                showToast("发布成功");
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
                } else {
                    MineApi.uploadImg(uploadConfig.getmPicList(), this, new HttpOnNextListener<UploadImgEntity>() {
                        @Override
                        public void onNext(UploadImgEntity resultEntity, int code, String msg, String exception) {
                            if (code == 0) {
                                // An empty upload result returns without a toast or a publish. It
                                // also keeps the substring below from running with an end index of
                                // -1.
                                if (resultEntity.getImgs().size() == 0) {

                                    return;
                                }
                                // 以逗号拼接上传后的图片地址
                                StringBuffer sb = new StringBuffer();
                                for (String url : resultEntity.getImgs()) {
                                    sb.append(url);
                                    sb.append(",");
                                }
                                // Drops the trailing comma. Two addresses "a" and "b" build "a,b,"
                                // of length 4, and substring(0, 3) gives "a,b".
                                String imgs = sb.substring(0, sb.length() - 1);

                                // The content is read from the field again when the upload reply
                                // arrives, not at the time it was checked.
                                MineApi.publishNotice(etContent.getText().toString(), imgs, PublishNotifyActivity.this, new HttpOnNextListener() {
                                    @Override
                                    public void onNext(Object o, int code, String msg, String exception) {
                                        if (code == 0) {
                                            showToast("发布成功");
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
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored before the result code is looked at. Only RESULT_OK
        // results reach UploadConfig.
        if (data == null) return;
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //刷新图片列表
                case PictureConfig.CHOOSE_REQUEST:
                    uploadConfig.refreshAdapter(data);
                    break;
                // 相应当图片删除完成后
                case 9999:
                    // The literal 9999 is the request code this screen handles by passing the
                    // returned data to previewDelete.
                    uploadConfig.previewDelete(data);
                    break;
            }
        }
    }
}
