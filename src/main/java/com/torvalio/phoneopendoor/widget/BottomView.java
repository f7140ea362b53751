/*
 * Builds the app's bottom-sheet and centered dialogs and date and time pickers, and runs the
 * door-opening flow over the network and Bluetooth. Each create method builds a CustomDialog or
 * picker, keeps it in a field, shows it, and returns the user's choice through one of the callback
 * interfaces declared at the end. The door, user-type and count lists are filled by server calls
 * that finish after the dialog is already showing, so their confirm buttons read whatever adapter
 * state exists at click time. Opening a door fetches key data, scans for the device with the
 * matching MAC, connects, writes the key in 20-byte packets and waits for a success notification.
 * The casts below require the context to be an Activity, and for network and toast paths an
 * RxAppCompatActivity and UiBaseActivity.
 */
package com.torvalio.phoneopendoor.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flowlayout.FlowLayout;
import com.flowlayout.TagAdapter;
import com.flowlayout.TagFlowLayout;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.inuker.bluetooth.library.utils.ByteUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.torvalio.core.utils.TimeUtil;
import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.data.api.auth.AuthApi;
import com.torvalio.phoneopendoor.data.api.bluetooth.BluetoothApi;
import com.torvalio.phoneopendoor.data.api.mine.MineApi;
import com.torvalio.phoneopendoor.data.api.village.VillageApi;
import com.torvalio.phoneopendoor.data.model.AppTextEntity;
import com.torvalio.phoneopendoor.data.model.GetUserRoleEntity;
import com.torvalio.phoneopendoor.data.model.GetVillageListEntity;
import com.torvalio.phoneopendoor.data.model.OpenDoorEntity;
import com.torvalio.phoneopendoor.data.model.SelectTypeEntity;
import com.torvalio.phoneopendoor.event.RefreshVillageListEvent;
import com.torvalio.phoneopendoor.module.UiBaseActivity;
import com.torvalio.phoneopendoor.module.common.adapter.BluetoothAdapter;
import com.torvalio.phoneopendoor.module.common.adapter.SelectDoorAdapter;
import com.torvalio.phoneopendoor.module.common.adapter.SelectTypeAdapter;
import com.torvalio.phoneopendoor.module.common.adapter.SelectUserTypeAdapter;
import com.torvalio.phoneopendoor.utils.ClientManager;
import com.torvalio.phoneopendoor.widget.time.EndTimePickerBuilder;
import com.torvalio.phoneopendoor.widget.time.EndTimePickerView;
import com.torvalio.phoneopendoor.widget.time.TimeIntervalPickerBuilder;
import com.torvalio.phoneopendoor.widget.time.TimeIntervalView;
import com.tool.picture.utils.PictureSelectorUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.vpclub.network.retrofit.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

//底部弹出框
public class BottomView {
    /**
     * The most recently built CustomDialog. Each dialog-building create method overwrites it, and
     * every click handler dismisses whatever dialog the field holds when the click happens, not
     * necessarily the one that owns the button.
     */
    private CustomDialog dialog;
    private BluetoothAdapter bluetoothAdapter;
    private AlertDialog.Builder builder;
    /**
     * The picker fields exist so that the custom confirm button inside each picker's layout can
     * call returnData and dismiss on the picker that owns it; the listener is set up during build,
     * before the assignment completes, but only runs later on click.
     */
    private TimePickerView pvStartTime;
    private EndTimePickerView pvEndTime;
    private TimeIntervalView pvIntervalTime;
    private SelectDoorAdapter doorAdapter;
    /**
     * Assigned by createUserType and read both by its confirm button and by the role-list response
     * that fills it.
     */
    private SelectUserTypeAdapter userTypeAdapter;
    /**
     * This field is shared by createNum and createRepeat. Each sets its own adapter before its
     * dialog shows, and their confirm buttons read whichever adapter the field holds at click time.
     */
    private SelectTypeAdapter typeAdapter;

    /**
     * 弹出图片显示框 - 无参数
     */
    public void createPhoto(Context context) {
        // The gallery gets a new empty list as its current selection and 1 in the select_max
        // position. The album handler dismisses after launching the gallery, the camera handler
        // before launching the camera.
        dialog = new CustomDialog.Builder(context)
                .style(R.style.dialog_bottom)
                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                .width(ViewGroup.LayoutParams.MATCH_PARENT)
                .cancel(true)
                .cancelTouchout(true)
                .gravity(Gravity.BOTTOM)
                .view(R.layout.dialog_photo)
                .addViewOnclick(R.id.ll_album, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PictureSelectorUtil.openGallery((Activity) context, false, 0, new ArrayList<LocalMedia>(), 1);
                        dialog.dismiss();
                    }
                })
                .addViewOnclick(R.id.ll_camera, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        PictureSelectorUtil.openCamera((Activity) context, false, 0);
                    }
                }).build();
        dialog.show();
    }

    /**
     * 弹出图片显示框 - 有参数
     */
    public void createPhoto(Context context, ArrayList<LocalMedia> selectList, int select_max) {
        // Same sheet as the no-argument version, but the caller's current selection and limit are
        // passed through, so the gallery can open with selectList already chosen and honour
        // select_max.
        dialog = new CustomDialog.Builder(context)
                .style(R.style.dialog_bottom)
                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                .width(ViewGroup.LayoutParams.MATCH_PARENT)
                .cancel(true)
                .cancelTouchout(true)
                .gravity(Gravity.BOTTOM)
                .view(R.layout.dialog_photo)
                .addViewOnclick(R.id.ll_album, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PictureSelectorUtil.openGallery((Activity) context, false, 0, selectList, select_max);
                        dialog.dismiss();
                    }
                })
                .addViewOnclick(R.id.ll_camera, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        PictureSelectorUtil.openCamera((Activity) context, false, 0);
                    }
                }).build();
        dialog.show();
    }

    /**
     * 门禁选择框
     */
    public void createDoor(Context context, OnOptionSelects optionSelect) {
        // The sheet shows an empty tag layout first; the doors only appear once the village list
        // arrives from the server.
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.style(R.style.dialog_bottom)
                .height(LinearLayout.LayoutParams.WRAP_CONTENT)
                .width(LinearLayout.LayoutParams.MATCH_PARENT)
                .cancel(true)
                .cancelTouchout(true);
        builder.gravity(Gravity.BOTTOM);
        builder.view(R.layout.dialog_flow);

        // Shared by the confirm handler and the network callback. It stays empty until the
        // villages arrive, so confirming before then calls back with two empty strings.
        List<GetVillageListEntity.DoorsBean> beanList = new ArrayList<>();
        final TagFlowLayout flow = (TagFlowLayout) builder.getView(R.id.flow);
        builder.getView(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected positions index into beanList, which matches the adapter's order
                // because both are built from the same list. Names are joined with a trailing
                // space each; ids with a trailing comma each.
                StringBuffer names = new StringBuffer();
                StringBuffer ids = new StringBuffer();
                for (Integer position : flow.getSelectedList()) {
                    names.append(beanList.get(position).getName() + " ");
                    ids.append(beanList.get(position).getId() + ",");
                }
                StringBuffer trimmedIds;
                // The trailing comma is cut only when something was selected; with no selection
                // ids is empty and subSequence(0, -1) would throw. Example: ids 3 and 7 give
                // "3,7," and then "3,7", while names stay "A-Gate B-Door " with the trailing
                // space.
                if (ids.length() > 0) {
                    trimmedIds = new StringBuffer(ids.subSequence(0, ids.length() - 1));
                } else {
                    trimmedIds = ids;
                }

                optionSelect.onOptionValue(names.toString(), trimmedIds.toString());
                dialog.dismiss();
            }
        });
        // Built and shown before the request so the sheet opens at once instead of waiting on the
        // network.
        dialog = builder.build();
        dialog.show();
        VillageApi.getVillageList("0", (RxAppCompatActivity) context, new HttpOnNextListener<List<GetVillageListEntity>>() {
            @Override
            public void onNext(List<GetVillageListEntity> villageList, int code, String msg, String flag) {
                if (code == 0) {
                    // A nonzero code, a null list or an empty list leaves the layout without an
                    // adapter, so there is nothing to select.
                    if (villageList != null && villageList.size() != 0) {
                        for (GetVillageListEntity village : villageList) {
                            for (GetVillageListEntity.DoorsBean door : village.getDoors()) {
                                // The door entity itself is renamed with its village prefix, e.g.
                                // village "North" and door "Gate 1" become "North-Gate 1"; that
                                // combined name is what the tag shows and what the confirm button
                                // reports.
                                door.setName(village.getName() + "-" + door.getName());
                                beanList.add(door);
                            }
                        }
                        flow.setAdapter(new TagAdapter<GetVillageListEntity.DoorsBean>(beanList) {
                            @Override
                            public View getView(FlowLayout parent, int position, GetVillageListEntity.DoorsBean doorsBean) {
                                TextView tv = (TextView) ((Activity) context).getLayoutInflater().inflate(R.layout.adapter_select_door,
                                        flow, false);
                                tv.setText(doorsBean.getName());
                                return tv;
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors go only to the listener's default handling; no message is shown from here
                // and the sheet stays empty.
                super.onError(e);
            }
        });
    }

    /**
     * 用户类型选择框
     */
    public void createUserType(Context context, OnOptionSelects onOptionSelect) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.style(R.style.dialog_bottom)
                .height(LinearLayout.LayoutParams.WRAP_CONTENT)
                .width(LinearLayout.LayoutParams.MATCH_PARENT)
                .cancel(true)
                .cancelTouchout(true);
        builder.gravity(Gravity.BOTTOM);
        builder.view(R.layout.dialog_rv);
        // Reports the text and id that the adapter computes from its current selection.
        builder.addViewOnclick(R.id.btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionSelect.onOptionValue(userTypeAdapter.getText(), userTypeAdapter.getId());
                dialog.dismiss();
            }
        });

        RecyclerView rv = (RecyclerView) builder.getView(R.id.rv);
        //获取用户角色列表
        AuthApi.getUserRoleList((RxAppCompatActivity) context, new HttpOnNextListener<List<GetUserRoleEntity>>() {
            @Override
            public void onNext(List<GetUserRoleEntity> roleList, int code, String msg, String flag) {
                if (code == 0) {
                    // Sorts roles by orderNo ascending by returning the sign of the difference,
                    // e.g. orders 3, 1, 2 become 1, 2, 3. A nonzero code leaves the list empty.
                    Collections.sort(roleList, new Comparator<GetUserRoleEntity>() {
                        @Override
                        public int compare(GetUserRoleEntity o1, GetUserRoleEntity o2) {
                            int i = o1.getOrderNo() - o2.getOrderNo();
                            if (i > 0) {
                                return 1;
                            }
                            if (i < 0) {
                                return -1;
                            }
                            return 0;
                        }
                    });
                    // The lowest-ordered role is preselected so the confirm button always has a
                    // choice; an empty role list makes get(0) throw here.
                    roleList.get(0).setSelect(true);
                    userTypeAdapter.replaceData(roleList);
                }
            }
        });
        userTypeAdapter = new SelectUserTypeAdapter(new ArrayList<GetUserRoleEntity>());
        // Single choice: tapping an unselected row clears every flag and selects that row, while
        // tapping the selected row does nothing, so exactly one row stays selected once data is
        // loaded.
        userTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!userTypeAdapter.getData().get(position).isSelect()) {
                    for (int i = 0; i < userTypeAdapter.getData().size(); i++) {
                        userTypeAdapter.getData().get(i).setSelect(false);
                    }
                    userTypeAdapter.getData().get(position).setSelect(true);
                    userTypeAdapter.notifyDataSetChanged();


                }
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(userTypeAdapter);
        dialog = builder.build();
        dialog.show();
    }

    /**
     * 次数选择框
     */
    public void createNum(Context context, OnOptionSelect onOptionSelect) {
        // Empty until the counts arrive, so confirming before then reports "".
        typeAdapter = new SelectTypeAdapter(new ArrayList<SelectTypeEntity>());
        // Unlike createRepeat, the RecyclerView gets its adapter only inside the config callback,
        // after the sheet is shown.
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.style(R.style.dialog_bottom)
                .height(LinearLayout.LayoutParams.WRAP_CONTENT)
                .width(LinearLayout.LayoutParams.MATCH_PARENT)
                .cancel(true)
                .cancelTouchout(true);
        builder.gravity(Gravity.BOTTOM);
        builder.view(R.layout.dialog_rv);
        builder.addViewOnclick(R.id.btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionSelect.onOptionValue(typeAdapter.getText());
                dialog.dismiss();
            }
        });

        dialog = builder.build();
        dialog.show();

        // Only config entries with the key "limit_count" produce options; if none exists the list
        // remains empty.
        MineApi.getAppConfig((RxAppCompatActivity) context, new HttpOnNextListener<AppTextEntity>() {
            @Override
            public void onNext(AppTextEntity appTextEntity, int code, String msg, String flag) {
                if (code == 0) {
                    for (AppTextEntity.ListBean bean : appTextEntity.getList()) {
                        if ("limit_count".equals(bean.getKey())) {
                            // The view is looked up from the builder inside the callback because
                            // the list is created only when the count entry is found.
                            RecyclerView rv = (RecyclerView) builder.getView(R.id.rv);
                            List<SelectTypeEntity> entities = new ArrayList<>();
                            // The content is split on commas; each piece becomes a row labelled
                            // with "次" appended and carries the raw piece as its value, and only
                            // the first row is preselected. Example: "1,3,5" gives "1次"
                            // (selected), "3次", "5次".
                            for (String count : bean.getContent().split(",")) {
                                if (entities.size() == 0) {
                                    entities.add(new SelectTypeEntity(count + "次", true, count));
                                } else {
                                    entities.add(new SelectTypeEntity(count + "次", false, count));
                                }
                            }

                            // "不限" with the value "0" is always appended last and is preselected
                            // only when no count rows were added before it.
                            if (entities.size() == 0) {
                                entities.add(new SelectTypeEntity("不限", true, "0"));
                            } else {
                                entities.add(new SelectTypeEntity("不限", false, "0"));
                            }

                            // The counts replace the empty adapter that the confirm button reads
                            // until this config arrives.
                            typeAdapter = new SelectTypeAdapter(entities);
                            // Same single-choice rule as the other lists: an already selected row
                            // ignores the tap.
                            typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    if (!typeAdapter.getData().get(position).isSelect()) {
                                        for (int i = 0; i < typeAdapter.getData().size(); i++) {
                                            typeAdapter.getData().get(i).setSelect(false);
                                        }
                                        typeAdapter.getData().get(position).setSelect(true);
                                        typeAdapter.notifyDataSetChanged();
                                    }
                                }
                            });
                            rv.setLayoutManager(new LinearLayoutManager(context));
                            rv.setAdapter(typeAdapter);
                        }
                    }
                } else {
                    ((UiBaseActivity) context).showToast(msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ((UiBaseActivity) context).showError(e);
            }
        });
    }

    /**
     * 时间重复性选择框
     */
    public void createRepeat(Context context, OnOptionSelect onOptionSelect) {
        // The options here are fixed locally, so the list is complete as soon as the sheet is
        // shown.
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.style(R.style.dialog_bottom)
                .height(LinearLayout.LayoutParams.WRAP_CONTENT)
                .width(LinearLayout.LayoutParams.MATCH_PARENT)
                .cancel(true)
                .cancelTouchout(true);
        builder.gravity(Gravity.BOTTOM);
        builder.view(R.layout.dialog_rv);
        builder.addViewOnclick(R.id.btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the shared typeAdapter field, which this method sets just below to its own
                // two-item adapter.
                onOptionSelect.onOptionValue(typeAdapter.getText());
                dialog.dismiss();
            }
        });

        RecyclerView rv = (RecyclerView) builder.getView(R.id.rv);
        // "每周" starts selected so confirming without a tap still returns a value.
        List<SelectTypeEntity> entities = new ArrayList<>();
        entities.add(new SelectTypeEntity("每周", true));
        entities.add(new SelectTypeEntity("隔周", false));
        typeAdapter = new SelectTypeAdapter(entities);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!typeAdapter.getData().get(position).isSelect()) {
                    for (int i = 0; i < typeAdapter.getData().size(); i++) {
                        typeAdapter.getData().get(i).setSelect(false);
                    }
                    typeAdapter.getData().get(position).setSelect(true);
                    typeAdapter.notifyDataSetChanged();
                }
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(typeAdapter);
        dialog = builder.build();
        dialog.show();
    }

    /**
     * 修改小区名称
     */
    public void createEdit(Context context, String name, int id, OnEditVillageListener listener) {
        // Centered, wrap-content dialog with no bottom style gravity, unlike the other sheets.
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.style(R.style.dialog_bottom)
                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                .width(ViewGroup.LayoutParams.WRAP_CONTENT)
                .cancel(true)
                .cancelTouchout(true)
                .gravity(Gravity.CENTER)
                .view(R.layout.dialog_edit_village_nickname)
                .addViewOnclick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        dialog = builder.build();
        // The EditText is read from the builder after build; it is prefilled with the current name
        // and the cursor placed at its end.
        EditText editText = (EditText) builder.getView(R.id.et_nickname);
        editText.setText(name);
        editText.setSelection(editText.getText().toString().length());
        builder.getView(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request, so the user sees only the toast on success
                // or failure. The id is sent as a string and the third argument as an empty
                // string.
                dialog.dismiss();
                VillageApi.editVillage(id + "", editText.getText().toString(), "", (RxAppCompatActivity) context, new HttpOnNextListener() {
                    @Override
                    public void onNext(Object o, int code, String msg, String flag) {
                        if (code == 0) {
                            ((UiBaseActivity) context).showToast("修改成功");
                            // On success, listeners of RefreshVillageListEvent reload, and the
                            // callback gets the text read from the EditText at response time.
                            EventBus.getDefault().post(new RefreshVillageListEvent());
                            listener.onEdit(editText.getText().toString());
                        } else {
                            ((UiBaseActivity) context).showToast(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ((UiBaseActivity) context).showError(e);
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * 选择开始时间
     */
    public void createStartTime(Context context, OnOptionSelect onOptionSelect) {
        // The pickable range runs from the current moment to the fixed end date, so past dates
        // cannot be chosen.
        Calendar now = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The pickable range runs from now to January 1, 2100.
        endDate.set(2100, Calendar.JANUARY, 1);
        // The chosen date is returned as "yyyy-MM-dd", e.g. the 5th of March is returned as
        // "...-03-05" with the year first; time of day is dropped.
        pvStartTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                onOptionSelect.onOptionValue(TimeUtil.getStringTime("yyyy-MM-dd", date));
            }
        })
                .setLayoutRes(R.layout.dialog_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        Button btn = v.findViewById(R.id.btn);
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData is what fires onTimeSelect with the current wheel
                                // values; dismiss follows so the result is sent before the picker
                                // closes.
                                pvStartTime.returnData();
                                pvStartTime.dismiss();
                            }
                        });
                    }
                })
                .setDecorView(((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content))
                .setRangDate(now, endDate)
                .build();
        pvStartTime.show();
    }

    /**
     * 选择结束时间
     */
    public void createEndTime(Context context, OnOptionSelect onOptionSelect) {
        Calendar now = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, Calendar.JANUARY, 1);
        // This builder takes no select listener; the result comes through setOnOptionEndSelect
        // below as a string already formatted by the picker.
        pvEndTime = new EndTimePickerBuilder(context)
                .setLayoutRes(R.layout.dialog_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        Button btn = v.findViewById(R.id.btn);
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvEndTime.returnData();
                                pvEndTime.dismiss();
                            }
                        });
                    }
                })
                .setDecorView(((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content))
                .setRangDate(now, endDate)
                .build();
        // Passes the picker's string through unchanged to the caller.
        pvEndTime.setOnOptionEndSelect(new EndTimePickerView.OnOptionEndSelect() {
            @Override
            public void onOptionValue(String time) {
                onOptionSelect.onOptionValue(time);
            }
        });
        pvEndTime.show();
    }

    /**
     * 选择时间段
     */
    public void createIntervalTime(Context context, OnOptionSelect onOptionSelect) {
        // Tapping outside cancels the picker without calling back.
        pvIntervalTime = new TimeIntervalPickerBuilder(context)
                .setOutSideCancelable(true)
                .setDecorView(((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content)).build();
        pvIntervalTime.setOptionSelect(new TimeIntervalView.OnOptionDateSelect() {
            @Override
            public void onOptionValue(Date start, Date end) {
                // Both times are formatted as 24-hour "HH:mm" and joined with a dash, e.g. 8:00
                // and 18:30 give "08:00-18:30".
                onOptionSelect.onOptionValue(TimeUtil.getStringTime("HH:mm", start) + "-" + TimeUtil.getStringTime("HH:mm", end));
            }
        });
        pvIntervalTime.show();
    }

    /**
     * 开门
     */
    public void openDoor(Context context, String id, int position, OnOpenDoorListener listener) {
        // Opening needs no dialog; the work starts with the server request for the door's key
        // data.
        postNetOpenDoorData(context, id, position, listener);
    }

    /**
     * Connects to the matched device address; only on code 0 are the key written and the success
     * notification awaited, otherwise a failure toast is shown and nothing else happens.
     */
    private void connectBluetooth(Context context, String mac, String id, int position, OnOpenDoorListener onOpenDoorListener, OpenDoorEntity entity) {

        BleConnectOptions options = new BleConnectOptions.Builder()
                .setConnectRetry(3)//连接次数 3
                .setConnectTimeout(20000)//连接超时时间ms 20000
                .setServiceDiscoverRetry(3)//设置发现服务重试次数 3
                .setServiceDiscoverTimeout(10000)//设置发现服务超时时间ms 10000
                .build();
        ClientManager.getClient().connect(mac, options, new BleConnectResponse() {
            @Override
            public void onResponse(int code, BleGattProfile data) {
                // The write packets are posted with a 75 ms delay, so the notify request below is
                // issued before any packet is actually written.
                if (code == 0) {
                    bluetoothWriteData(context, mac, entity);
                    bluetoothNotify(context, mac, entity, position, onOpenDoorListener, id);
                } else {
                    ((UiBaseActivity) context).showToast("连接设备失败");
                }

            }
        });
    }

    /**
     * 获取开门数据并扫描附近的蓝牙
     */
    private void postNetOpenDoorData(Context context, String id, int position, OnOpenDoorListener onOpenDoorListener) {
        // On code 0 a three-phase scan starts; any other code only shows the server message.
        BluetoothApi.openDoorData(id, (RxAppCompatActivity) context, new HttpOnNextListener<OpenDoorEntity>() {
            @Override
            public void onNext(OpenDoorEntity entity, int code, String msg, String flag) {
                if (code == 0) {
                    SearchRequest request = new SearchRequest.Builder()
                            .searchBluetoothLeDevice(3000, 3)   // 先扫BLE设备3次，每次3s
                            .searchBluetoothClassicDevice(5000) // 再扫经典蓝牙5s
                            .searchBluetoothLeDevice(2000)      // 再扫BLE设备2s
                            .build();
                    ClientManager.getClient().search(request, new SearchResponse() {
                        // Guards the connect so that only the first matching result triggers one,
                        // even though the same device can be reported several times during the
                        // scan phases.
                        private boolean isConnect = false;

                        @Override
                        public void onSearchStarted() {
                        }

                        @Override
                        public void onDeviceFounded(SearchResult device) {
                            // The scanned address is stripped of colons and upper-cased before an
                            // exact comparison, e.g. "aa:bb:cc:dd:ee:ff" becomes "AABBCCDDEEFF",
                            // so the server MAC must already be in that form. If no device
                            // matches, the scan ends with no message.
                            if (device.getAddress().replace(":", "").toUpperCase().equals(entity.getMac())) {
                                if (!isConnect) {
                                    isConnect = true;
                                    connectBluetooth(context, device.getAddress(), id, position, onOpenDoorListener, entity);
                                }
                            }
                        }

                        @Override
                        public void onSearchStopped() {
                        }

                        @Override
                        public void onSearchCanceled() {
                        }
                    });
                } else {
                    ((UiBaseActivity) context).showToast(msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ((UiBaseActivity) context).showError(e);
            }
        });
    }

    /*
     * 写入数据，每包20字节
     * */
    private void bluetoothWriteData(Context context, String mac, OpenDoorEntity entity) {
        // The key string is turned into bytes and split into 20-byte packets, each written to the
        // service and write characteristic the server named; write results are ignored.
        byte[] bytes = ByteUtils.stringToBytes(entity.getKey_content());
        int length = bytes.length;
        int offset = 0;
        // Example: 45 bytes give packets of 20, 20 and 5 bytes; exactly 20 bytes goes to the else
        // branch as one packet; 0 bytes writes nothing.
        while (length > 0) {
            // A new array per packet is needed because each delayed Runnable captures its own bt;
            // sharing one array would send the last packet's contents every time.
            byte[] bt = new byte[20];
            if (length > 20) {
                System.arraycopy(bytes, offset, bt, 0, 20);
                offset += 20;
                length -= 20;
                // Every packet is posted with the same 75 ms delay and they are queued in loop
                // order, so they are sent in sequence after a short pause rather than spaced 75 ms
                // apart.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ClientManager.getClient().write(mac, UUID.fromString(entity.getServiceUUID()), UUID.fromString(entity.getWriteUUID()), bt, new BleWriteResponse() {
                            @Override
                            public void onResponse(int code) {
                            }
                        });
                    }
                }, 75);
            } else {
                // The final packet still uses a 20-byte array, so a short tail is padded with zero
                // bytes, e.g. 5 data bytes are followed by 15 zeros.
                System.arraycopy(bytes, offset, bt, 0, length);
                length = 0;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ClientManager.getClient().write(mac, UUID.fromString(entity.getServiceUUID()), UUID.fromString(entity.getWriteUUID()), bt, new BleWriteResponse() {
                            @Override
                            public void onResponse(int code) {
                            }
                        });
                    }
                }, 75);
            }
        }
    }

    /**
     * 监听
     */
    private void bluetoothNotify(Context context, String mac, OpenDoorEntity entity, int position, OnOpenDoorListener onOpenDoorListener, String id) {
        // Listens on the notify characteristic; a notification is treated as success only when its
        // bytes, turned into a string, equal callback_success exactly.
        ClientManager.getClient().notify(mac, UUID.fromString(entity.getServiceUUID()), UUID.fromString(entity.getNotifyUUID()), new BleNotifyResponse() {
            @Override
            public void onNotify(UUID service, UUID character, byte[] value) {
                if (value != null) {
                    String tips = ByteUtils.byteToString(value);
                    // On success the toast is shown, the caller is told the list position,
                    // notifications are switched off, and the server is told the door with this id
                    // opened. Other notifications are ignored and listening continues.
                    if (entity.getCallback_success().equals(tips)) {
                        ((UiBaseActivity) context).showToast("已开门,请进!");
                        onOpenDoorListener.onOpen(position);
                        ClientManager.getClient().unnotify(mac, UUID.fromString(entity.getServiceUUID()), UUID.fromString(entity.getNotifyUUID()), new BleUnnotifyResponse() {
                            @Override
                            public void onResponse(int code) {

                            }
                        });
                        BluetoothApi.openDoorDataSuccess(id, (RxAppCompatActivity) context, new HttpOnNextListener() {
                            @Override
                            public void onNext(Object o, int code, String msg, String flag) {

                            }
                        });
                        // openDoor builds no dialog: dismiss one only if this BottomView built it.
                        if (dialog != null) dialog.dismiss();
                    }
                }
            }

            // Result of registering the notification; it is not checked, so a failed registration
            // goes unnoticed.
            @Override
            public void onResponse(int code) {

            }
        });
    }

    /**
     * Called with the position given to openDoor once the device reports success.
     */
    public interface OnOpenDoorListener {
        void onOpen(int position);
    }

    /**
     * Used by createDoor (space-joined door names, comma-joined ids) and createUserType (the
     * selected role's text and id).
     */
    public interface OnOptionSelects {
        void onOptionValue(String text, String id);
    }

    /**
     * Used by the count, repeat, start, end and interval pickers to return one formatted string.
     */
    public interface OnOptionSelect {
        void onOptionValue(String value);
    }


    /**
     * Called only after the server accepts the edit, with the name as it stands in the edit field
     * at that moment.
     */
    public interface OnEditVillageListener {
        void onEdit(String name);
    }
}
