/*
 * Shows a form for granting a person door-opening access, and fills the same form read-only when
 * an existing roster entry arrives in the bundle under "data". The person's role and doors come
 * from BottomView sheets, while the schedule comes back from AuthTypeActivity through
 * onActivityResult, which stores it in per-type string fields and a preview block. On the add
 * button those fields are checked, turned back into server values through TimeUtil, and sent with
 * AuthApi.authUserOpenDoor. authType, whose value is "day", "week" or "calendar", decides which
 * stored fields feed the preview and the request.
 */
package com.torvalio.phoneopendoor.module.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvalio.core.utils.IntentUtil;
import com.torvalio.core.utils.TimeUtil;
import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.data.api.auth.AuthApi;
import com.torvalio.phoneopendoor.data.model.GetAuthRosterListEntity;
import com.torvalio.phoneopendoor.module.BaseActivity;
import com.torvalio.phoneopendoor.module.common.SuccessActivity;
import com.torvalio.phoneopendoor.widget.BottomView;
import com.vpclub.network.retrofit.listener.HttpOnNextListener;

//添加授权
public class AddAuthActivity extends BaseActivity {
    @BindView(R.id.text_return)
    TextView textReturn;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ll_door)
    LinearLayout llDoor;
    @BindView(R.id.tv_door)
    TextView tvDoor;
    @BindView(R.id.ll_auth_type)
    LinearLayout llAuthType;
    @BindView(R.id.tv_auth_type)
    TextView tvAuthType;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.ll_user_type)
    LinearLayout llUserType;
    @BindView(R.id.tv_user_type)
    TextView tvUserType;
    @BindView(R.id.ll_pre)
    LinearLayout llPre;
    @BindView(R.id.tv_pre_auth_type)
    TextView tvPreAuthType;
    @BindView(R.id.tv_pre_auth_date)
    TextView tvPreAuthDate;
    @BindView(R.id.ll_pre_auth_time)
    LinearLayout llPreAuthTime;
    @BindView(R.id.tv_pre_auth_time)
    TextView tvPreAuthTime;
    @BindView(R.id.ll_pre_auth_repeat)
    LinearLayout llPreAuthRepeat;
    @BindView(R.id.tv_pre_auth_repeat)
    TextView tvPreAuthRepeat;
    @BindView(R.id.ll_pre_auth_week)
    LinearLayout llPreAuthWeek;
    @BindView(R.id.tv_pre_auth_week)
    TextView tvPreAuthWeek;
    @BindView(R.id.ll_pre_auth_type)
    LinearLayout llPreAuthType;
    @BindView(R.id.ll_pre_auth_date)
    LinearLayout llPreAuthDate;
    @BindView(R.id.ll_pre_auth_num)
    LinearLayout llPreAuthNum;
    @BindView(R.id.tv_pre_auth_num)
    TextView tvPreAuthNum;

    /**
     * Comma-separated door IDs, filled either from the existing entry or from the door sheet, and
     * sent as is.
     */
    private String doorIds;
    /**
     * One of "day", "week" or "calendar"; it chooses the branch in both the preview code and the
     * add handler, and any other value, null included, takes the calendar branch.
     */
    private String authType;
    /**
     * Role ID as a string, set from the role sheet or from the entry's numeric role.
     */
    private String userRoleId;

    /**
     * Display strings for each schedule type; they start empty so the request gets "" for any type
     * never filled, and start and end dates hold "不结束" in place of the server's "0".
     */
    private String dayStartAuthTime = "", dayEndAuthTime = "", dayAuthTime = "", dayAuthNum = "", ruleStartAuthTime = "", ruleEndAuthTime = "", ruleRepeat = "", ruleWeekAuth = "", ruleAuthTime = "",
            calendarAuthCalendar = "", calendarAuthTime = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_auth;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        textTitle.setText("添加授权");
    }

    @Override
    protected void initView() {
        getDetail();
    }

    private void getDetail() {
        // A missing "data" entry skips all of this and leaves the form empty and editable for a
        // new grant.
        GetAuthRosterListEntity.ListBean listBean = (GetAuthRosterListEntity.ListBean) baseBundle.getSerializable("data");
        if (listBean != null) {
            /**已有数据时只作查看，不可修改，隐藏添加按钮 */
            btnAdd.setVisibility(View.GONE);
            llPre.setVisibility(View.VISIBLE);

            // Disabling the rows as well as the text boxes keeps taps on them from reaching
            // onViewClicked, so the role, door and schedule pickers cannot open.
            etPhone.setEnabled(false);
            etName.setEnabled(false);
            llUserType.setEnabled(false);
            llDoor.setEnabled(false);
            llAuthType.setEnabled(false);

            etPhone.setText(listBean.getId() == null ? "" : listBean.getId().getMobile());
            etName.setText(listBean.getUserName());

            // Appending "" turns the numeric role into the string form that the request takes.
            userRoleId = listBean.getUserRole() + "";
            tvUserType.setText(listBean.getUserRoleStr());

            tvDoor.setText("");
            StringBuffer idBuffer = new StringBuffer();
            StringBuffer nameBuffer = new StringBuffer();
            // Each door adds its ID plus a comma and its name plus a space; doors 3 "A" and 7 "B"
            // give "3,7," and "A B ", trimmed below to "3,7" and "A B".
            for (GetAuthRosterListEntity.ListBean.DoorArrayBean doorArrayBean : listBean.getDoorArray()) {
                idBuffer.append(doorArrayBean.getDoorId() + ",");
                nameBuffer.append(doorArrayBean.getDoorName() + " ");
            }

            // Trimming runs only when at least one door was added; with no doors doorIds stays
            // null and the door row stays blank.
            if (idBuffer.length() > 0) {
                StringBuffer ids = new StringBuffer(idBuffer.subSequence(0, idBuffer.length() - 1));
                StringBuffer names = new StringBuffer(nameBuffer.subSequence(0, nameBuffer.length() - 1));
                doorIds = ids.toString();
                tvDoor.setText(names.toString());
            }

            // authzType 1 maps to "day", 2 to "week", and any other value to "calendar".
            if (listBean.getAuthzType() == 1) {
                //日授权
                authType = "day";
                tvAuthType.setText("全天授权");
                // A start or end of "0" means the grant has no end and is shown as "不结束"; the add
                // handler maps that text back to "0".
                dayStartAuthTime = "0".equals(listBean.getStartDate()) ? "不结束" : listBean.getStartDate();
                dayEndAuthTime = "0".equals(listBean.getEndDate()) ? "不结束" : listBean.getEndDate();
                // substring(0, 5) keeps hours and minutes, so "08:30:00" becomes "08:30"; a time
                // shorter than five characters throws StringIndexOutOfBoundsException.
                dayAuthTime = listBean.getStartTime().substring(0, 5) + "-" + listBean.getEndTime().substring(0, 5);
                // A limit of 0 shows "不限"; otherwise "次" is appended to the count, so 3 becomes
                // "3次".
                dayAuthNum = listBean.getLimitCount() == 0 ? "不限" : listBean.getLimitCount() + "次";

                tvPreAuthType.setText("全天授权");
                tvPreAuthDate.setText(dayStartAuthTime + "-" + dayEndAuthTime);
                tvPreAuthTime.setText(dayAuthTime);

                llPreAuthNum.setVisibility(View.VISIBLE);
                tvPreAuthNum.setText(dayAuthNum);

            } else if (listBean.getAuthzType() == 2) {
                //周授权
                authType = "week";
                tvAuthType.setText("规则授权");
                ruleStartAuthTime = "0".equals(listBean.getStartDate()) ? "不结束" : listBean.getStartDate();
                ruleEndAuthTime = "0".equals(listBean.getEndDate()) ? "不结束" : listBean.getEndDate();
                // weekType 0 shows "每周"; any other value shows "隔周".
                ruleRepeat = listBean.getWeekType() == 0 ? "每周" : "隔周";
                ruleWeekAuth = listBean.getWeekArray();
                ruleAuthTime = listBean.getStartTime().substring(0, 5) + "-" + listBean.getEndTime().substring(0, 5);

                tvPreAuthType.setText("规则授权");
                tvPreAuthDate.setText(ruleStartAuthTime + "-" + ruleEndAuthTime);
                tvPreAuthTime.setText(ruleAuthTime);

                llPreAuthRepeat.setVisibility(View.VISIBLE);
                llPreAuthWeek.setVisibility(View.VISIBLE);

                tvPreAuthRepeat.setText(ruleRepeat);

                StringBuffer weekBuffer = new StringBuffer();

                // Day numbers 1 to 7 map to 周一 through 周日, so "1,3,7" builds "周一,周三,周日,"; tokens
                // outside that range are skipped.
                String[] weeks = ruleWeekAuth.split(",");
                for (String week : weeks) {
                    if ("1".equals(week)) {
                        weekBuffer.append("周一,");
                    } else if ("2".equals(week)) {
                        weekBuffer.append("周二,");
                    } else if ("3".equals(week)) {
                        weekBuffer.append("周三,");
                    } else if ("4".equals(week)) {
                        weekBuffer.append("周四,");
                    } else if ("5".equals(week)) {
                        weekBuffer.append("周五,");
                    } else if ("6".equals(week)) {
                        weekBuffer.append("周六,");
                    } else if ("7".equals(week)) {
                        weekBuffer.append("周日,");
                    }
                }

                // Drops the trailing comma; when no token matched the buffer stays empty and the
                // week row shows nothing.
                if (weekBuffer.length() > 0) {
                    weekBuffer = new StringBuffer(weekBuffer.substring(0, weekBuffer.length() - 1));
                }
                tvPreAuthWeek.setText(weekBuffer.toString());

            } else {
                //日历授权
                authType = "calendar";
                tvAuthType.setText("日历授权");
                // The date list is shown as received, and no start or end date is kept for this
                // type.
                calendarAuthCalendar = listBean.getDateArray();
                calendarAuthTime = listBean.getStartTime().substring(0, 5) + "-" + listBean.getEndTime().substring(0, 5);

                tvPreAuthType.setText("日历授权");
                tvPreAuthDate.setText(calendarAuthCalendar);
                tvPreAuthTime.setText(calendarAuthTime);
            }
        }
    }

    @OnClick({R.id.ll_user_type, R.id.ll_door, R.id.ll_auth_type, R.id.btn_add, R.id.text_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_return:
                finish();
                break;
            case R.id.ll_user_type:
                // The sheet reports the chosen role's name and ID; the name fills the label that
                // the add handler checks, and the ID goes into the request.
                new BottomView().createUserType(this, new BottomView.OnOptionSelects() {
                    @Override
                    public void onOptionValue(String roleName, String id) {
                        tvUserType.setText(roleName);
                        userRoleId = id;
                    }
                });
                break;
            // The door sheet returns the joined door names for display and the ID string kept in
            // doorIds.
            case R.id.ll_door:
                //门
                new BottomView().createDoor(this, new BottomView.OnOptionSelects() {
                    @Override
                    public void onOptionValue(String doorNames, String id) {
                        tvDoor.setText(doorNames);
                        doorIds = id;
                    }
                });

                break;
            case R.id.ll_auth_type:
                // Request code 1 is the value onActivityResult matches before reading the chosen
                // schedule.
                IntentUtil.startActivityForResult(this, AuthTypeActivity.class, new Bundle(), 1);
                break;
            case R.id.btn_add:
                // Checks run in the order name, phone, user type, door, auth type; the first empty
                // one shows its prompt and stops the submit, and only the visible labels are
                // checked, not the stored IDs.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    showToast("请输入姓名");
                    return;
                }

                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    showToast("请输入手机号码");
                    return;
                }

                if (TextUtils.isEmpty(tvUserType.getText().toString())) {
                    showToast("请选择授权用户类型");
                    return;
                }

                if (TextUtils.isEmpty(tvDoor.getText().toString())) {
                    showToast("请选择权限房门");
                    return;
                }

                if (TextUtils.isEmpty(tvAuthType.getText().toString())) {
                    showToast("请选择授权方式");
                    return;
                }

                // Each of these stays "" when the chosen type does not set it.
                String startValidDate = "", endValidDate = "", startValidTime = "", endValidTime = "";

                if ("day".equals(authType)) {
                    //日授权
                    startValidDate = "不结束".equals(dayStartAuthTime) ? "0" : TimeUtil.dateToStamp(dayStartAuthTime);
                    endValidDate = "不结束".equals(dayEndAuthTime) ? "0" : TimeUtil.dateToStamp(dayEndAuthTime);
                    // dateToStamp2 takes the "start-end" time text, and its first two entries
                    // become the start and end time.
                    String[] times = TimeUtil.dateToStamp2(dayAuthTime);
                    startValidTime = times[0];
                    endValidTime = times[1];
                } else if ("week".equals(authType)) {
                    //周授权
                    startValidDate = "不结束".equals(ruleStartAuthTime) ? "0" : TimeUtil.dateToStamp(ruleStartAuthTime);
                    endValidDate = "不结束".equals(ruleEndAuthTime) ? "0" : TimeUtil.dateToStamp(ruleEndAuthTime);
                    String[] times = TimeUtil.dateToStamp2(ruleAuthTime);
                    startValidTime = times[0];
                    endValidTime = times[1];

                } else {
                    //日历授权
                    String[] times = TimeUtil.dateToStamp2(calendarAuthTime);
                    // The calendar type sends no start or end date, since its dates travel in
                    // calendarAuthCalendar.
                    startValidTime = times[0];
                    endValidTime = times[1];
                }

                // The auth type goes out as the label shown in tvAuthType, not the authType key;
                // dayAuthNum, ruleRepeat, ruleWeekAuth and calendarAuthCalendar are all passed
                // whatever the type, each holding the last value stored in it.
                AuthApi.authUserOpenDoor(etPhone.getText().toString(), etName.getText().toString(), userRoleId, doorIds, tvAuthType.getText().toString(), startValidDate, endValidDate, startValidTime, endValidTime, dayAuthNum, ruleRepeat, ruleWeekAuth, calendarAuthCalendar, this, new HttpOnNextListener() {

                    @Override
                    public void onNext(Object data, int code, String message, String error) {
                        // A code of 0 means the server accepted the request. Any other value
                        // shows the server's own message.
                        if (code == 0) {
                            showToast("添加授权成功");
                            IntentUtil.startActivityAfterFinish(AddAuthActivity.this, SuccessActivity.class);
                        } else {
                            showToast(message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base listener handles the error first, then showError reports it on
                        // this screen.
                        super.onError(e);
                        showError(e);
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a confirmed result for request code 1 that carries an Intent is used; leaving the
        // schedule screen any other way keeps the earlier choice.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {

            Bundle bundle = data.getExtras();

            // A missing key gives "", which falls through to the calendar branch.
            authType = bundle.getString("authType", "");
            llPre.setVisibility(View.VISIBLE);

            // All optional preview rows are hidden first, so rows from an earlier choice disappear
            // before the chosen type shows its own.
            llPreAuthRepeat.setVisibility(View.GONE);
            llPreAuthWeek.setVisibility(View.GONE);
            llPreAuthNum.setVisibility(View.GONE);

            if ("day".equals(authType)) {
                tvAuthType.setText("全天授权");

                dayStartAuthTime = bundle.getString("startAuthTime", "");
                dayEndAuthTime = bundle.getString("endAuthTime", "");
                dayAuthTime = bundle.getString("authTime", "");
                // The count arrives as display text and is stored unchanged, unlike the entry
                // path, which builds it from limitCount.
                dayAuthNum = bundle.getString("authNum", "");

                tvPreAuthType.setText("全天授权");
                tvPreAuthDate.setText(dayStartAuthTime + "-" + dayEndAuthTime);
                tvPreAuthTime.setText(dayAuthTime);

                llPreAuthNum.setVisibility(View.VISIBLE);
                tvPreAuthNum.setText(dayAuthNum);

            } else if ("week".equals(authType)) {
                tvAuthType.setText("规则授权");

                ruleStartAuthTime = bundle.getString("startAuthTime", "");
                ruleEndAuthTime = bundle.getString("endAuthTime", "");
                // The repeat text arrives from the schedule screen ready to display, rather than
                // built from a weekType number.
                ruleRepeat = bundle.getString("repeat", "");
                ruleWeekAuth = bundle.getString("weekAuth", "");
                ruleAuthTime = bundle.getString("authTime", "");

                tvPreAuthType.setText("规则授权");
                tvPreAuthDate.setText(ruleStartAuthTime + "-" + ruleEndAuthTime);
                tvPreAuthTime.setText(ruleAuthTime);

                llPreAuthRepeat.setVisibility(View.VISIBLE);
                llPreAuthWeek.setVisibility(View.VISIBLE);

                tvPreAuthRepeat.setText(ruleRepeat);

                StringBuffer buffer = new StringBuffer();

                // Same mapping as in getDetail: "2,4" becomes "周二,周四" once the trailing comma is
                // dropped.
                String[] weeks = ruleWeekAuth.split(",");
                for (String week : weeks) {
                    if ("1".equals(week)) {
                        buffer.append("周一,");
                    } else if ("2".equals(week)) {
                        buffer.append("周二,");
                    } else if ("3".equals(week)) {
                        buffer.append("周三,");
                    } else if ("4".equals(week)) {
                        buffer.append("周四,");
                    } else if ("5".equals(week)) {
                        buffer.append("周五,");
                    } else if ("6".equals(week)) {
                        buffer.append("周六,");
                    } else if ("7".equals(week)) {
                        buffer.append("周日,");
                    }
                }

                if (buffer.length() > 0) {
                    buffer = new StringBuffer(buffer.substring(0, buffer.length() - 1));
                }
                tvPreAuthWeek.setText(buffer.toString());

            } else {
                tvAuthType.setText("日历授权");

                // The chosen dates are kept as one string, shown unchanged in the date row and
                // later sent as is.
                calendarAuthCalendar = bundle.getString("authCalendar", "");
                calendarAuthTime = bundle.getString("authTime", "");

                tvPreAuthType.setText("日历授权");
                tvPreAuthDate.setText(calendarAuthCalendar);
                tvPreAuthTime.setText(calendarAuthTime);
            }
        }
    }
}
