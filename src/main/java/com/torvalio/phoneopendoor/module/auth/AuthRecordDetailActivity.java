/*
 * Shows one authorization record and the door-opening history for a chosen door. initView reads
 * authzUid and mobile from baseBundle, sets up a horizontal list and calls getDetail. The detail
 * response fills the labels according to the authorization type, loads the door names into the
 * spinner and then fetches open-door records for the first door. Picking another door in the
 * spinner fetches the records for that door, which replace the list contents. Views are bound with
 * ButterKnife in onCreate, right after super.onCreate.
 */
package com.torvalio.phoneopendoor.module.auth;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.data.api.auth.AuthApi;
import com.torvalio.phoneopendoor.data.model.GetAuthRecordDetailEntity;
import com.torvalio.phoneopendoor.data.model.GetAuthRecordOpenDoorEntity;
import com.torvalio.phoneopendoor.module.BaseActivity;
import com.torvalio.phoneopendoor.module.auth.adapter.AuthRecordDetailDoorTimeAdapter;
import com.torvalio.phoneopendoor.widget.spinner.NiceSpinner;
import com.torvalio.phoneopendoor.widget.spinner.OnSpinnerItemSelectedListener;
import com.vpclub.network.retrofit.listener.HttpOnNextListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AuthRecordDetailActivity extends BaseActivity {
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_people_type)
    TextView tvPeopleType;
    @BindView(R.id.tv_people_time)
    TextView tvPeopleTime;
    @BindView(R.id.tv_auth_type)
    TextView tvAuthType;
    @BindView(R.id.ll_auth_type)
    LinearLayout llAuthType;
    @BindView(R.id.tv_auth_date)
    TextView tvAuthDate;
    @BindView(R.id.ll_auth_date)
    LinearLayout llAuthDate;
    @BindView(R.id.tv_auth_repeat)
    TextView tvAuthRepeat;
    @BindView(R.id.ll_auth_repeat)
    LinearLayout llAuthRepeat;
    @BindView(R.id.tv_auth_week)
    TextView tvAuthWeek;
    @BindView(R.id.ll_auth_week)
    LinearLayout llAuthWeek;
    @BindView(R.id.tv_auth_num)
    TextView tvAuthNum;
    @BindView(R.id.ll_auth_num)
    LinearLayout llAuthNum;
    @BindView(R.id.tv_auth_time)
    TextView tvAuthTime;
    @BindView(R.id.ll_auth_time)
    LinearLayout llAuthTime;
    @BindView(R.id.spinner)
    NiceSpinner spinner;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_open_door_num)
    TextView tvOpenDoorNum;
    @BindView(R.id.cv_list)
    CardView cvList;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.text_return)
    TextView textReturn;
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;

    /**
     * mobile and authzUid come from the launching bundle; userId is filled from the detail
     * response.
     */
    private String mobile;
    private String authzUid;
    private String userId;

    private AuthRecordDetailDoorTimeAdapter adapter;
    /**
     * Doors in the same order as the spinner labels, so a spinner position indexes this list
     * directly; it is replaced with each detail response.
     */
    private List<GetAuthRecordDetailEntity.DoorArrayBean> doorArrayBeanList;

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // Sets the toolbar title text once the base toolbar setup is done.
        textTitle.setText("记录详情");
    }

    @Override
    protected void initView() {
        // A missing key gives an empty string rather than null, so the API calls below still get a
        // String.
        authzUid = baseBundle.getString("authzUid","");
        mobile = baseBundle.getString("mobile","");

        spinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                // Turns the selected door's id into text by string concatenation before fetching
                // its records; this relies on doorArrayBeanList already being set by getDetail.
                getAuthRecordOpenDoor(doorArrayBeanList.get(position).getDoorId() + "");
            }
        });

        // The adapter starts empty, and getAuthRecordOpenDoor swaps in each door's list.
        adapter = new AuthRecordDetailDoorTimeAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(AuthRecordDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
        rv.setAdapter(adapter);

        getDetail();
    }

    /**
     * 获取详情
     */
    private void getDetail() {
        // Fetches the record for this authzUid and mobile; in the result, code 0 counts as success
        // and any other code only shows the server message.
        AuthApi.getAuthRecordDetail(authzUid, mobile, this, new HttpOnNextListener<GetAuthRecordDetailEntity>() {
            @Override
            public void onNext(GetAuthRecordDetailEntity entity, int code, String message, String error) {
                if (code == 0) {
                    tvName.setText(entity.getUserName());
                    // Guards against a missing id object; the phone shows "" instead of throwing.
                    tvPhone.setText(entity.getId() == null ? "" : entity.getId().getMobile());
                    tvPeopleType.setText(entity.getUserRoleStr());
                    // The uid is turned into text by concatenation, or set to "" when there is no
                    // id object.
                    userId = entity.getId() == null ? "" : entity.getId().getAuthzUid() + "";

                    // Type 1 shows the date range and time range joined with "-", and reveals the
                    // count row; a limit of 0 shows the unlimited label, while 3 shows "3次".
                    if (entity.getAuthzType() == 1) {
                        tvAuthType.setText("全天授权");
                        tvAuthDate.setText(entity.getStartDate() + "-" + entity.getEndDate());
                        tvAuthTime.setText(entity.getStartTime() + "-" + entity.getEndTime());
                        llAuthNum.setVisibility(View.VISIBLE);
                        tvAuthNum.setText(entity.getLimitCount() == 0 ? "不限" : entity.getLimitCount() + "次");
                    } else if (entity.getAuthzType() == 2) {
                        tvAuthType.setText("规则授权");
                        tvAuthDate.setText(entity.getStartDate() + "-" + entity.getEndDate());
                        tvAuthTime.setText(entity.getStartTime() + "-" + entity.getEndTime());
                        llAuthRepeat.setVisibility(View.VISIBLE);
                        llAuthWeek.setVisibility(View.VISIBLE);
                        tvAuthRepeat.setText("0".equals(String.valueOf(entity.getWeekType())) ? "每周" : "隔周");

                        StringBuffer sb = new StringBuffer();
                        // weekArray is a comma-separated list of digits 1 to 7, each mapped to a
                        // weekday label from Monday to Sunday followed by a comma; anything else
                        // is skipped, so "1,3,9" gives "周一,周三,".
                        for (String item : entity.getWeekArray().split(",")) {
                            if ("1".equals(item)) {
                                sb.append("周一,");
                            } else if ("2".equals(item)) {
                                sb.append("周二,");
                            } else if ("3".equals(item)) {
                                sb.append("周三,");
                            } else if ("4".equals(item)) {
                                sb.append("周四,");
                            } else if ("5".equals(item)) {
                                sb.append("周五,");
                            } else if ("6".equals(item)) {
                                sb.append("周六,");
                            } else if ("7".equals(item)) {
                                sb.append("周日,");
                            }
                        }
                        // Cuts off the trailing comma; the length check keeps substring(0, -1)
                        // from throwing when no item matched.
                        if (sb.length() > 0) {
                            sb = new StringBuffer(sb.substring(0, sb.length() - 1));
                        }
                        tvAuthWeek.setText(sb.toString());
                    } else {
                        tvAuthType.setText("日历授权");
                        tvAuthDate.setText(entity.getDateArray());
                        tvAuthTime.setText(entity.getStartTime() + "-" + entity.getEndTime());
                    }

                    // The spinner labels are built in list order, which is what lets the selection
                    // listener use the position as an index.
                    doorArrayBeanList = entity.getDoorArray();
                    List<String> list = new ArrayList<>();
                    for (GetAuthRecordDetailEntity.DoorArrayBean item : doorArrayBeanList) {
                        list.add(item.getDoorName());
                    }
                    spinner.attachDataSource(list);

                    // Only the first door's records load on their own; the size check avoids
                    // indexing an empty list, and the other doors load only when picked.
                    if (doorArrayBeanList.size() > 0) {
                        getAuthRecordOpenDoor(doorArrayBeanList.get(0).getDoorId() + "");
                    }
                } else {
                    showToast(message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Runs the base listener's error handling before showing the error to the user.
                super.onError(e);
                showError(e);
            }
        });
    }

    /**
     * 获取开门记录
     */
    private void getAuthRecordOpenDoor(String doorId) {
        // Records are looked up by mobile and door id, not by authzUid.
        AuthApi.getAuthRecordOpenDoor(mobile, doorId, this, new HttpOnNextListener<GetAuthRecordOpenDoorEntity>() {
            @Override
            public void onNext(GetAuthRecordOpenDoorEntity entity, int code, String message, String error) {
                if (code == 0) {
                    // The total is shown as text and the list is replaced outright; the card's
                    // visibility follows totalCount, not the size of the returned list.
                    tvOpenDoorNum.setText(entity.getTotalCount() + "");
                    adapter.replaceData(entity.getList());
                    if (entity.getTotalCount() == 0) {
                        cvList.setVisibility(View.GONE);
                    } else {
                        cvList.setVisibility(View.VISIBLE);
                    }
                } else {
                    showToast(message);
                }
            }

            @Override
            public void onError(Throwable e) {
                showError(e);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate, which the base class is relied on to use for setting
        // the content view, so the ids can be found.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_record_detail;
    }

    /**
     * The return text just closes this screen.
     */
    @OnClick(R.id.text_return)
    public void onClick() {
        finish();
    }
}
