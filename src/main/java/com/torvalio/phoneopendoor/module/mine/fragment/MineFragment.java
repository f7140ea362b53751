/*
 * Builds the user's own page: a blurred and a circular copy of the avatar, the nickname and phone,
 * a server-fed image banner, and cards that open the profile, notice, publishing and settings
 * screens. init reads the cached user data from UserUtil and sends the banner request. onEvent
 * repeats the avatar and nickname part when a RefreshMineFraEvent arrives. The banner is
 * configured first, then filled and started only when the request succeeds, and its autoplay
 * follows onStart and onStop. Opening the publishing screen is gated on the stored role.
 */
package com.torvalio.phoneopendoor.module.mine.fragment;

import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torvalio.core.utils.IntentUtil;
import com.torvalio.core.utils.UserUtil;
import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.data.api.mine.MineApi;
import com.torvalio.phoneopendoor.data.model.BannerEntity;
import com.torvalio.phoneopendoor.event.MessageEvent;
import com.torvalio.phoneopendoor.event.RefreshMineFraEvent;
import com.torvalio.phoneopendoor.module.BaseFragment;
import com.torvalio.phoneopendoor.module.mine.NotifyActivity;
import com.torvalio.phoneopendoor.module.mine.PersonProfileActivity;
import com.torvalio.phoneopendoor.module.mine.PublishNotifyActivity;
import com.torvalio.phoneopendoor.module.mine.SettingActivity;
import com.torvalio.phoneopendoor.utils.GlideImageLoader;
import com.torvalio.phoneopendoor.utils.ImageUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.vpclub.network.retrofit.listener.HttpOnNextListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {

    @BindView(R.id.iv_avatar_vague)
    ImageView ivAvatarVague;
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.fl_self)
    FrameLayout flSelf;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.cv_profile)
    CardView cvProfile;
    @BindView(R.id.cv_notify)
    CardView cvNotify;
    @BindView(R.id.cv_publish)
    CardView cvPublish;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.cv_setting)
    CardView cvSetting;
    @BindView(R.id.iv_unread)
    ImageView ivUnread;
    @BindView(R.id.ll_avatar)
    LinearLayout llAvatar;

    /**
     * Get a instance of this fragment
     *
     * @return fragment instance
     */
    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void init() {
        // The same avatar URL is loaded twice: blurred with a placeholder into the background
        // view, and plainly into the circular view. onEvent repeats this pipeline, so a change
        // here must be made there too.
        Glide.with(getActivity()).load(UserUtil.getHeadImg()).apply(new RequestOptions()
                .transform(new BlurTransformation(2, 10))
                .placeholder(R.mipmap.fangtou_img)).into(ivAvatarVague);
        ImageUtil.setHeadImgUrl(getActivity(), UserUtil.getHeadImg(), civAvatar);
        // The name view is hidden when the nickname is empty or null and shown otherwise. Both
        // branches set visibility because onEvent refreshes the same view after a nickname change.
        if (TextUtils.isEmpty(UserUtil.getNickname())){
            tvName.setVisibility(View.GONE);
        } else {
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(UserUtil.getNickname());
        }
        // The phone number is set only here; onEvent does not refresh it.
        tvPhone.setText(UserUtil.getTel());
        initBanner();
    }

    /**
     * All style settings are applied before the request is sent, so they are in place when start
     * runs in the callback.
     */
    private void initBanner(){
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置动画效果
        banner.setBannerAnimation(Transformer.Default);
        //开启轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(4000);
        //指示器位置
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        // The host activity is cast to RxAppCompatActivity, so this fragment must be attached to
        // one or the cast throws ClassCastException.
        MineApi.getBanner((RxAppCompatActivity) getActivity(), new HttpOnNextListener<BannerEntity>() {
            @Override
            public void onNext(BannerEntity bannerEntity, int code, String msg, String errorMsg) {
                // Only code 0 fills the banner: each entry adds its image URL in list order, and
                // start is called after setImages so the new list is shown. Any other code shows
                // the server message and leaves the banner unfilled.
                if (code == 0) {
                    List<String> images = new ArrayList<>();
                    for (BannerEntity.ListBean bean : bannerEntity.getList()) {
                        images.add(bean.getBanner());
                    }
                    banner.setImages(images);
                    banner.start();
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
    public void onStart() {
        // Autoplay resumes each time the fragment starts and is stopped in onStop, so the slide
        // timer does not run while the fragment is stopped.
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }

    @OnClick({R.id.fl_self, R.id.cv_profile, R.id.cv_notify, R.id.cv_publish, R.id.cv_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_self:
                break;
            case R.id.cv_profile:
                IntentUtil.startActivity(getActivity(), PersonProfileActivity.class);
                break;
            case R.id.cv_notify:
                IntentUtil.startActivity(getActivity(), NotifyActivity.class);
                break;
            case R.id.cv_publish:
                // Calling equals on the literal also handles a null role; a null or any other
                // value shows a toast and opens nothing.
                if ("1".equals(UserUtil.getRole())) {
                    IntentUtil.startActivity(getActivity(), PublishNotifyActivity.class);
                } else {
                    showToast("您没有权限发布通知");
                }
                break;
            case R.id.cv_setting:
                IntentUtil.startActivity(getActivity(), SettingActivity.class);
                break;
        }
    }

    /**
     * Receives every MessageEvent on the main thread but acts only on RefreshMineFraEvent,
     * reloading both avatars and the nickname from UserUtil.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event instanceof RefreshMineFraEvent) {
            Glide.with(getActivity()).load(UserUtil.getHeadImg()).apply(new RequestOptions()
                    .transform(new BlurTransformation(2, 10))
                    .placeholder(R.mipmap.fangtou_img)).into(ivAvatarVague);
            ImageUtil.setHeadImgUrl(getActivity(), UserUtil.getHeadImg(), civAvatar);
            if (TextUtils.isEmpty(UserUtil.getNickname())){
                tvName.setVisibility(View.GONE);
            } else {
                tvName.setVisibility(View.VISIBLE);
                tvName.setText(UserUtil.getNickname());
            }
        }
    }
}
