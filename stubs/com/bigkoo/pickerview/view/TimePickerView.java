// Stand-in for Android-PickerView's TimePickerView (not served by Maven Central): the wheels of the custom layout, in
// layout order, pick year, month, day (hour, minute, second if more), kept inside the range date; returnData hands
// the shown date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private final WheelView[] wheels = new WheelView[6];
    private final int[] value = new int[6];
    private final int[] low = new int[6];
    private final int[] start = new int[6];
    private final int[] end = new int[6];

    public TimePickerView(PickerOptions options) {
        super(options.context);
        mPickerOptions = options;
        setDialogOutSideCancelable();
        initViews();
        initAnim();
        View v = LayoutInflater.from(context).inflate(options.layoutRes, contentContainer);
        if (options.customListener != null) {
            options.customListener.customLayout(v);
        }
        List<WheelView> found = new ArrayList<>();
        collectWheels(contentContainer, found);
        setOutSideCancelable(options.cancelable);
        Calendar s = options.startDate != null ? options.startDate : new GregorianCalendar(1900, 0, 1);
        Calendar e = options.endDate != null ? options.endDate : new GregorianCalendar(2100, 11, 31, 23, 59, 59);
        // Starts on now (kept inside the range by refresh).
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            start[i] = s.get(FIELDS[i]);
            end[i] = e.get(FIELDS[i]);
            value[i] = now.get(FIELDS[i]);
            if (i < found.size()) {
                final int field = i;
                // Here wheels are matched to fields by their order in the layout; the library's
                // picker finds them by fixed view ids instead.
                wheels[i] = found.get(i);
                wheels[i].setLabel(LABELS[i]);
                wheels[i].setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        value[field] = low[field] + index;
                        refresh(field + 1);
                    }
                });
            }
        }
        refresh(0);
    }

    private static void collectWheels(View v, List<WheelView> out) {
        if (v instanceof WheelView) {
            out.add((WheelView) v);
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collectWheels(g.getChildAt(i), out);
            }
        }
    }

    // Recomputes the allowed values of the fields from `from` down, given the fields above them and the range.
    private void refresh(int from) {
        for (int i = from; i < 6; i++) {
            int lo = i == 0 ? start[0] : (i == 2 ? 1 : 0);
            int hi;
            switch (i) {
                case 0: hi = end[0]; break;
                case 1: hi = 11; break;
                case 2: hi = new GregorianCalendar(value[0], value[1], 1).getActualMaximum(Calendar.DAY_OF_MONTH); break;
                case 3: hi = 23; break;
                default: hi = 59;
            }
            boolean atStart = true;
            boolean atEnd = true;
            for (int j = 0; j < i; j++) {
                atStart &= value[j] == start[j];
                atEnd &= value[j] == end[j];
            }
            if (atStart) {
                lo = Math.max(lo, start[i]);
            }
            if (atEnd) {
                hi = Math.min(hi, end[i]);
            }
            value[i] = Math.max(lo, Math.min(value[i], hi));
            low[i] = lo;
            if (wheels[i] != null) {
                // Months show as 1..12.
                int shown = i == 1 ? 1 : 0;
                wheels[i].setAdapter(new NumericWheelAdapter(lo + shown, hi + shown));
                wheels[i].setCurrentItem(value[i] - lo);
            }
        }
    }

    /** Hands the date the wheels show to the OnTimeSelectListener. */
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(new GregorianCalendar(value[0], value[1], value[2],
                    value[3], value[4], value[5]).getTime(), null);
        }
    }
}
