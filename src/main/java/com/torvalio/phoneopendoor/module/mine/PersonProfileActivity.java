/*
 * Lets the signed-in user view and save their avatar and nickname, show or hide two password
 * fields, and log out. initView loads the stored head image into currentImg. A RefreshImgEvent
 * tagged "userAvatar" can replace that value with a newly picked image. On save, a value that is
 * not a web address is uploaded first, and then the profile is sent. A successful save writes the
 * avatar and nickname back through UserUtil and posts RefreshMineFraEvent to subscribers. Logout
 * fires a server request without waiting for it, clears the local session, finishes the activities
 * AppManager tracks and opens the login screen.
 */
package com.torvalio.phoneopendoor.module.mine;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvalio.core.utils.IntentUtil;
import com.torvalio.core.utils.UserUtil;
import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.data.api.mine.MineApi;
import com.torvalio.phoneopendoor.data.model.UploadImgEntity;
import com.torvalio.phoneopendoor.event.MessageEvent;
import com.torvalio.phoneopendoor.event.RefreshImgEvent;
import com.torvalio.phoneopendoor.event.RefreshMineFraEvent;
import com.torvalio.phoneopendoor.module.BaseActivity;
import com.torvalio.phoneopendoor.module.common.LookPhotoActivity;
import com.torvalio.phoneopendoor.module.login.LoginActivity;
import com.torvalio.phoneopendoor.utils.AppManager;
import com.torvalio.phoneopendoor.utils.ImageUtil;
import com.torvalio.phoneopendoor.widget.ConfirmView;
import com.vpclub.network.retrofit.listener.HttpOnNextListener;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 个人资料
 *
 */

public class PersonProfileActivity extends BaseActivity {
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
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.ll_avatar)
    LinearLayout llAvatar;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ed_modify_pwd)
    EditText edModifyPwd;
    @BindView(R.id.ed_sure_pwd)
    EditText edSurePwd;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.iv_modify_pwd)
    ImageView ivModifyPwd;
    @BindView(R.id.iv_sure_pwd)
    ImageView ivSurePwd;
    /**
     * Avatar being edited. It starts as the stored head image, onEvent swaps it for a picked
     * image, and after an upload it becomes the first returned address. The save branch tests it
     * for "http" to tell a local file from an image already on the server.
     */
    private String currentImg;
    /**
     * Tracks whether the new-password field shows plain text, and each tap on its eye icon flips
     * it. surePwdEyeOpen does the same for the confirm field, so the two fields toggle
     * independently.
     */
    boolean modifyPwdEyeOpen = false;
    boolean surePwdEyeOpen = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_profile;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        textTitle.setText("个人资料");
        textRight.setVisibility(View.VISIBLE);
        textRight.setText("保存");

    }

    @Override
    protected void initView() {
        // The stored value is read twice: once to draw the avatar and once as the starting
        // currentImg. An unchanged save therefore sends the same address back without uploading.
        ImageUtil.setHeadImgUrl(this, UserUtil.getHeadImg(), civAvatar);
        currentImg = UserUtil.getHeadImg();

    }

    @OnClick({R.id.text_return, R.id.text_right, R.id.ll_avatar, R.id.tv_logout, R.id.iv_modify_pwd, R.id.iv_sure_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_return:
                finish();
                break;
            case R.id.text_right:
                // 本地图片需先上传再保存资料
                if (!currentImg.contains("http")) {
                    // A value such as a device path like /storage/x.jpg contains no "http" and
                    // goes through this upload. Only the first returned address is kept. If the
                    // reply has no image list or an empty one, neither a save nor a toast follows.
                    MineApi.uploadImg(currentImg, this, new HttpOnNextListener<UploadImgEntity>() {
                        @Override
                        public void onNext(UploadImgEntity uploadImgEntity, int code, String msg, String exception) {
                            if (code == 0) {
                                if (uploadImgEntity != null && uploadImgEntity.getImgs() != null && uploadImgEntity.getImgs().size() > 0) {
                                    currentImg = uploadImgEntity.getImgs().get(0);
                                    editPersonProfile();
                                }
                            } else {
                                // A non-zero code shows the server message, and the profile is not
                                // sent.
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
                    editPersonProfile();
                }
                break;
            case R.id.ll_avatar:
                Bundle bundle = new Bundle();
                // The "userAvatar" tag equals the type onEvent checks, because only a
                // RefreshImgEvent carrying that type updates this screen's avatar.
                bundle.putString("lookType", "userAvatar");
                bundle.putString("img", currentImg);
                IntentUtil.startActivity(this, LookPhotoActivity.class, bundle);
                break;
            case R.id.tv_logout:
                // The first listener has an empty body. The second performs the logout.
                new ConfirmView().createLogout(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The response is ignored. The local session is cleared right after the
                        // call is issued without waiting for a reply, so a failed server logout
                        // still signs the user out on the device.
                        MineApi.logout(PersonProfileActivity.this, new HttpOnNextListener() {
                            @Override
                            public void onNext(Object o, int code, String msg, String exception) {
                            }
                        });

                        // The phone number is read before UserUtil.logout() and written back with
                        // setLastLogin afterwards, so the number of the session being closed is
                        // kept as the last login.
                        String tel = UserUtil.getTel();
                        UserUtil.logout();
                        UserUtil.setLastLogin(tel);
                        // Activities tracked by AppManager are finished first, then LoginActivity
                        // is started using this activity as the context.
                        AppManager.getAppManager().finishAllActivity();
                        IntentUtil.startActivity(PersonProfileActivity.this, LoginActivity.class);
                    }
                });
                break;
            case R.id.iv_modify_pwd:
                // The password variation masks characters and the visible-password variation shows
                // them. The icon is swapped in the same branch so it matches the new state.
                // Afterwards, with "abc123" typed, setSelection(6) puts the cursor after the last
                // character.
                if (modifyPwdEyeOpen) {
                    //输入框隐藏文本
                    edModifyPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivModifyPwd.setImageResource(R.mipmap.bukejian_icon);
                    modifyPwdEyeOpen = false;
                } else {
                    //输入框显示文本
                    edModifyPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivModifyPwd.setImageResource(R.mipmap.kejian_icon);
                    modifyPwdEyeOpen = true;
                }
                //切换后将EditText光标置于末尾
                edModifyPwd.setSelection(edModifyPwd.getText().length());
                break;

            case R.id.iv_sure_pwd:
                // Same toggle for the confirm field, driven by its own flag.
                if (surePwdEyeOpen) {
                    //输入框隐藏文本
                    edSurePwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivSurePwd.setImageResource(R.mipmap.bukejian_icon);
                    surePwdEyeOpen = false;
                } else {
                    //输入框显示文本
                    edSurePwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivSurePwd.setImageResource(R.mipmap.kejian_icon);
                    surePwdEyeOpen = true;
                }
                //切换后将EditText光标置于末尾
                edSurePwd.setSelection(edSurePwd.getText().length());
                break;
        }
    }

    /**
     * Sends currentImg and the nickname text, so currentImg must already hold a server address;
     * the save branch uploads first when it does not. Local copies change only after the server
     * returns code 0. RefreshMineFraEvent then tells subscribers to reload.
     */
    private void editPersonProfile() {
        MineApi.editPersonProfile(currentImg, etNickname.getText().toString(), this, new HttpOnNextListener() {
            @Override
            public void onNext(Object o, int code, String msg, String exception) {
                if (code == 0) {
                    showToast("已成功保存～");
                    UserUtil.setHeadImg(currentImg);
                    // The nickname is read from the field again when the reply arrives.
                    UserUtil.setNickname(etNickname.getText().toString());
                    EventBus.getDefault().post(new RefreshMineFraEvent());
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

    /**
     * Runs on the main thread because it redraws the avatar view. Events of other classes, and
     * image events with any other type string, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(MessageEvent event) {
        if (event instanceof RefreshImgEvent) {
            RefreshImgEvent imgEvent = (RefreshImgEvent) event;
            if ("userAvatar".equals(imgEvent.getType())) {
                currentImg = imgEvent.getImg();
                ImageUtil.setHeadImgUrl(this, currentImg, civAvatar);
            }
        }
    }
}
