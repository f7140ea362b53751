/*
 * Shows the settings screen: a title, an expandable FAQ list and a customer-service phone number,
 * plus entries that dial that number or open FeedbackActivity. initView attaches an empty
 * HelpAdapter to the RecyclerView and then sends two independent asynchronous requests. The FAQ
 * response replaces the adapter's data and the config response fills tvPhone. tvPhone is the state
 * shared between the config callback and the click handler, which dials only once it holds text.
 */
package com.torvalio.phoneopendoor.module.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.torvalio.core.utils.IntentUtil;
import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.data.api.mine.MineApi;
import com.torvalio.phoneopendoor.data.model.AppTextEntity;
import com.torvalio.phoneopendoor.data.model.FaqEntity;
import com.torvalio.phoneopendoor.data.model.HelpLev0Entity;
import com.torvalio.phoneopendoor.data.model.HelpLev1Entity;
import com.torvalio.phoneopendoor.module.BaseActivity;
import com.torvalio.phoneopendoor.module.mine.adapter.HelpAdapter;
import com.vpclub.network.retrofit.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: SettingActivity
 * Description:系统设置
 */
public class SettingActivity extends BaseActivity {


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
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Assigned in initView before getFaq runs, so the FAQ callback always finds an adapter to
     * fill.
     */
    private HelpAdapter helpAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        textTitle.setText("系统设置");
    }

    @Override
    protected void initView() {
        helpAdapter = new HelpAdapter(new ArrayList<MultiItemEntity>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(helpAdapter);
        // The two requests are independent and may finish in either order, and neither reads the
        // other's result.
        getFaq();
        getPhone();
    }

    /**
     * 系统客服电话
     */
    private void getPhone() {
        MineApi.getAppConfig(this, new HttpOnNextListener<AppTextEntity>() {
            @Override
            public void onNext(AppTextEntity appTextEntity, int code, String msg, String errorMsg) {
                // Only code 0 counts as success; any other code shows the server message and
                // leaves tvPhone unchanged.
                if (code == 0) {
                    for (AppTextEntity.ListBean bean : appTextEntity.getList()) {
                        // Every entry is scanned with no break, so if several carry the key
                        // custom_mobile the last one wins; if none does, tvPhone keeps whatever
                        // text it already had.
                        if ("custom_mobile".equals(bean.getKey())) {
                            tvPhone.setText(bean.getContent());
                        }
                    }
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
     * 常见问题列表
     */
    private void getFaq() {
        MineApi.faq(this, new HttpOnNextListener<FaqEntity>() {
            @Override
            public void onNext(FaqEntity faqEntity, int code, String msg, String errorMsg) {
                // On a non-zero code nothing is shown and the list keeps its current data, which
                // is empty on first load.
                if (code == 0) {
                    List<MultiItemEntity> list = new ArrayList<>();
                    for (FaqEntity.ListBean bean : faqEntity.getList()) {
                        // Each FAQ becomes one collapsed question row with exactly one answer
                        // child; for example three FAQs give three rows, and expanding one inserts
                        // its single answer row below it.
                        HelpLev0Entity entity = new HelpLev0Entity(bean.getQuestion());
                        entity.addSubItem(new HelpLev1Entity(bean.getAnswer()));
                        list.add(entity);
                    }
                    // replaceData swaps the whole list rather than appending, so a repeated
                    // response does not duplicate rows.
                    helpAdapter.replaceData(list);
                }

            }
        });
    }

    @OnClick({R.id.text_return, R.id.ll_service, R.id.ll_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_return:
                finish();
                break;
            case R.id.ll_service:
                // Until getPhone has filled the number the text is empty and the tap does nothing.
                if (!(TextUtils.isEmpty(tvPhone.getText()))) {
                    IntentUtil.intentActionDial(this, tvPhone.getText().toString());
                }
                break;
            case R.id.ll_feedback:
                IntentUtil.startActivity(this, FeedbackActivity.class);
                break;
        }
    }
}
