/*
 * Wraps the library's time picker so both ways out end in one callback: confirming a day passes it
 * formatted as year-month-day, and the extra tv_no_end button passes NO_END and closes the picker.
 * The answer goes to whichever OnOptionEndSelect is set at the moment of the choice, so the
 * listener may be set after construction.
 */
package com.torvalio.phoneopendoor.widget.time;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.torvalio.core.utils.TimeUtil;
import com.torvalio.phoneopendoor.R;

import java.util.Date;

/**
 * End-date picker: answers the picked day as "yyyy-MM-dd", or "不结束" through the tv_no_end button of the layout.
 */
public class EndTimePickerView extends TimePickerView {
    public static final String NO_END = "不结束";
    private OnOptionEndSelect optionEndSelect;

    public EndTimePickerView(PickerOptions options) {
        super(options);
        // Assigned after the base constructor has run, so it replaces any select listener the
        // options already carried.
        mPickerOptions.timeSelectListener = new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                answer(TimeUtil.getStringTime("yyyy-MM-dd", date));
            }
        };
        View noEnd = findViewById(R.id.tv_no_end);
        // A layout without tv_no_end keeps only the date answer.
        if (noEnd != null) {
            noEnd.setVisibility(View.VISIBLE);
            noEnd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    answer(NO_END);
                    dismiss();
                }
            });
        }
    }

    public void setOnOptionEndSelect(OnOptionEndSelect optionEndSelect) {
        this.optionEndSelect = optionEndSelect;
    }

    private void answer(String time) {
        if (optionEndSelect != null) {
            optionEndSelect.onOptionValue(time);
        }
    }

    public interface OnOptionEndSelect {
        void onOptionValue(String time);
    }
}
