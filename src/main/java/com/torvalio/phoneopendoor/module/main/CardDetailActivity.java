/*
 * Shows one village card passed in the launching bundle, lists its doors, and lets the user open a
 * door, rename the card or replace its background. Name and image are copied from the village into
 * fields at start and updated as edits succeed, because every edit call sends both. The background
 * flow leaves this screen: a tap opens LookPhotoActivity with lookType cardBackground. The picked
 * path comes back as a RefreshImgEvent that onEvent handles: saveBackground uploads it, saves it
 * with editVillage, and posts RefreshVillageListEvent so HomeFragment reloads.
 */
package com.torvalio.phoneopendoor.module.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvalio.core.utils.IntentUtil;
import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.data.api.mine.MineApi;
import com.torvalio.phoneopendoor.data.api.village.VillageApi;
import com.torvalio.phoneopendoor.data.model.GetVillageListEntity;
import com.torvalio.phoneopendoor.data.model.UploadImgEntity;
import com.torvalio.phoneopendoor.event.MessageEvent;
import com.torvalio.phoneopendoor.event.RefreshImgEvent;
import com.torvalio.phoneopendoor.event.RefreshVillageListEvent;
import com.torvalio.phoneopendoor.module.BaseActivity;
import com.torvalio.phoneopendoor.module.common.LookPhotoActivity;
import com.torvalio.phoneopendoor.module.main.adapter.CardDetailAdapter;
import com.torvalio.phoneopendoor.utils.ImageUtil;
import com.torvalio.phoneopendoor.widget.BottomView;
import com.vpclub.network.retrofit.listener.HttpOnNextListener;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The village card screen (village under "data"): every door with its 开门 button, rename, and the
 * card background through LookPhotoActivity.
 */
public class CardDetailActivity extends BaseActivity {

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.tv_card_title)
    TextView tvCardTitle;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Village from the launch bundle; only its id, its doors and its initial name and image are
     * read.
     */
    private GetVillageListEntity village;
    /** Current name and card image; both are sent on every edit. */
    private String name;
    private String img;
    private CardDetailAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_detail;
    }

    @Override
    protected void initView() {
        textTitle.setText("社区卡片");
        // The launcher must put a GetVillageListEntity under "data", as HomeFragment does; without
        // it, village is null and the next line throws.
        village = (GetVillageListEntity) baseBundle.getSerializable("data");
        name = village.getName();
        img = village.getImg();
        tvCardTitle.setText(name);
        ImageUtil.setUrl(this, img, ivCard);
        adapter = new CardDetailAdapter(village.getDoors());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The door is looked up by adapter position before the id check, and only taps on
                // the tv_open child go on.
                GetVillageListEntity.DoorsBean door = adapter.getData().get(position);
                if (view.getId() != R.id.tv_open) return;
                // BottomView handles the open request and calls back with the position it was
                // given; the door id is sent as a string.
                new BottomView().openDoor(CardDetailActivity.this, door.getId() + "", position, new BottomView.OnOpenDoorListener() {
                    @Override
                    public void onOpen(int position) {
                        // Marks the door as opened and redraws only that row, not the whole list.
                        adapter.getData().get(position).setOpen(true);
                        adapter.notifyItemChanged(position);
                    }
                });
            }
        });
    }

    @OnClick({R.id.text_return, R.id.iv_edit, R.id.iv_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_return:
                finish();
                break;
            case R.id.iv_edit:
                // createEdit saves the name and posts RefreshVillageListEvent itself.
                new BottomView().createEdit(this, name, village.getId(), new BottomView.OnEditVillageListener() {
                    @Override
                    public void onEdit(String newName) {
                        // Keeping the field in step means a later background save sends the new
                        // name, not the old one.
                        name = newName;
                        tvCardTitle.setText(name);
                    }
                });
                break;
            case R.id.iv_card:
                Bundle bundle = new Bundle();
                // "cardBackground" comes back in RefreshImgEvent, see onEvent.
                bundle.putString("lookType", "cardBackground");
                // Passes the current image, so the viewer also shows a background saved earlier on
                // this screen.
                bundle.putString("img", img);
                IntentUtil.startActivity(this, LookPhotoActivity.class, bundle);
                break;
        }
    }

    /**
     * A picked background is uploaded, then saved on the village with its current name.
     */
    private void saveBackground(String path) {
        // Uploads the one local file; a nonzero code shows the server message and stops there.
        MineApi.uploadImg(path, this, new HttpOnNextListener<UploadImgEntity>() {
            @Override
            public void onNext(UploadImgEntity entity, int code, String msg, String exception) {
                if (code != 0) {
                    showToast(msg);
                    return;
                }
                // A missing or empty result ends silently: nothing is saved and no message
                // appears.
                if (entity == null || entity.getImgs() == null || entity.getImgs().size() == 0) return;
                final String url = entity.getImgs().get(0);
                // The village is saved again with the current name as well, because editVillage
                // takes both; the id is sent as a string.
                VillageApi.editVillage(village.getId() + "", name, url, CardDetailActivity.this, new HttpOnNextListener() {
                    @Override
                    public void onNext(Object o, int code, String msg, String flag) {
                        if (code == 0) {
                            // img changes only after the server accepts the edit, so a failed save
                            // leaves the old background both on screen and in the field.
                            img = url;
                            ImageUtil.setUrl(CardDetailActivity.this, img, ivCard);
                            showToast("修改成功");
                            // Tells HomeFragment to reload, so its card shows the new background.
                            EventBus.getDefault().post(new RefreshVillageListEvent());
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
            public void onError(Throwable e) {
                super.onError(e);
                showError(e);
            }
        });
    }

    /**
     * Every MessageEvent arrives here on the main thread; other events, and RefreshImgEvents of
     * other types such as userAvatar, never reach saveBackground.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event instanceof RefreshImgEvent && "cardBackground".equals(((RefreshImgEvent) event).getType())) {
            saveBackground(((RefreshImgEvent) event).getImg());
        }
    }
}
