/*
 * A dialog picker for a start and an end time of day, built from four wheels: hours 0–23 and
 * minutes 0–59, each starting at zero. Pressing the submit button reads the wheels through
 * getTime, parses both strings into Dates, hands them to the callback set with setOptionSelect,
 * then closes the dialog. The options must be stored before the view is built, since setup reads
 * them.
 */
package com.torvalio.phoneopendoor.widget.time;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.BasePickerView;
import com.contrarywind.view.WheelView;
import com.torvalio.phoneopendoor.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeIntervalView extends BasePickerView implements View.OnClickListener {
    private WheelView startHour;
    private WheelView startMin;
    private WheelView endHour;
    private WheelView endMin;
    private OnOptionDateSelect optionSelect;

    public TimeIntervalView(PickerOptions options) {
        super(options.context);
        // Assigned before initView, which reads mPickerOptions.cancelable; reversing these lines
        // would read an unset field.
        mPickerOptions = options;
        initView(options.context);
    }

    public void setOptionSelect(OnOptionDateSelect optionSelect) {
        this.optionSelect = optionSelect;
    }

    private void initView(Context context) {
        setDialogOutSideCancelable();
        initViews();
        initAnim();
        LayoutInflater.from(context).inflate(R.layout.dialog_time_interval, contentContainer);
        Button btnSubmit = (Button) findViewById(R.id.btn);
        btnSubmit.setOnClickListener(this);
        setOutSideCancelable(mPickerOptions.cancelable);
        // 初始化时间
        initWheelTime();
    }

    private void initWheelTime() {
        startHour = (WheelView) findViewById(R.id.wv_start_hour);
        startMin = (WheelView) findViewById(R.id.wv_start_min);
        endHour = (WheelView) findViewById(R.id.wv_end_hour);
        endMin = (WheelView) findViewById(R.id.wv_end_min);
        // Because each range starts at 0, a wheel's current item index equals the number it shows.
        startHour.setAdapter(new NumericWheelAdapter(0, 23));
        startHour.setCurrentItem(0);
        startHour.setLabel("点");
        startHour.setTextSize(16f);
        startHour.setGravity(Gravity.CENTER);

        startMin.setAdapter(new NumericWheelAdapter(0, 59));
        startMin.setCurrentItem(0);
        startMin.setLabel("分");
        startMin.setTextSize(16f);
        startMin.setGravity(Gravity.CENTER);

        endHour.setAdapter(new NumericWheelAdapter(0, 23));
        endHour.setCurrentItem(0);
        endHour.setLabel("点");
        endHour.setTextSize(16f);
        endHour.setGravity(Gravity.CENTER);

        endMin.setAdapter(new NumericWheelAdapter(0, 59));
        endMin.setCurrentItem(0);
        endMin.setLabel("分");
        endMin.setTextSize(16f);
        endMin.setGravity(Gravity.CENTER);

    }

    /**
     * The button submits even if the callback is unset; returnData then does nothing and the
     * dialog still closes.
     */
    @Override
    public void onClick(View v) {
        returnData();
        dismiss();
    }

    /**
     * The date part of both Dates is left at the formatter's default day, so only hour and minute
     * carry meaning. If either string fails to parse, the stack trace is printed and the callback
     * is skipped.
     */
    public void returnData() {
        if (optionSelect != null) {
            try {
                Date startDate = new SimpleDateFormat("HH:mm").parse(getTime(true));
                Date endDate = new SimpleDateFormat("HH:mm").parse(getTime(false));
                optionSelect.onOptionValue(startDate, endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Values are not zero-padded: hour 7 and minute 5 give "7:5", which the "HH:mm" parser in
     * returnData still reads as 07:05.
     */
    public String getTime(boolean isStart) {
        StringBuilder sb = new StringBuilder();
        if (isStart) {
            sb.append(startHour.getCurrentItem())
                    .append(":")
                    .append(startMin.getCurrentItem());
        } else {
            sb.append(endHour.getCurrentItem())
                    .append(":")
                    .append(endMin.getCurrentItem());
        }
        return sb.toString();
    }

    /**
     * Receives the chosen start and end times together.
     */
    public interface OnOptionDateSelect {
        void onOptionValue(Date startDate, Date endDate);
    }
}
