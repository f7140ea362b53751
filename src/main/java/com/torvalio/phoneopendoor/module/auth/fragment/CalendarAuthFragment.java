/*
 * Collects a calendar-style authorization. The user picks one or more days in the calendar and a
 * time interval from a bottom picker. getCalendarAuthData turns these into a Bundle, or returns
 * null.
 */
package com.torvalio.phoneopendoor.module.auth.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.module.BaseFragment;
import com.torvalio.phoneopendoor.widget.BottomView;

import org.threeten.bp.format.DateTimeFormatter;

public class CalendarAuthFragment extends BaseFragment {

    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;
    @BindView(R.id.tv_auth_time)
    TextView tvAuthTime;
    @BindView(R.id.ll_auth_time)
    LinearLayout llAuthTime;

    public static CalendarAuthFragment newInstance() {
        return new CalendarAuthFragment();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_calendar_auth;
    }

    @Override
    protected void init() {
        // shouldDecorate returns true, so the selection drawable R.drawable.calendar applies to
        // every day cell.
        calendarView.addDecorator(new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                return true;
            }

            @Override
            public void decorate(DayViewFacade view) {
                view.setSelectionDrawable(getResources().getDrawable(R.drawable.calendar));

            }
        });
    }

    /**
     * The picked interval string goes straight into tvAuthTime, which getCalendarAuthData later
     * checks for emptiness.
     */
    @OnClick(R.id.ll_auth_time)
    public void onViewClicked() {
        new BottomView().createIntervalTime(getActivity(), new BottomView.OnOptionSelect() {
            @Override
            public void onOptionValue(String value) {
                tvAuthTime.setText(value);
            }
        });
    }

    /**
     * Shows a toast and returns null when no day is selected or the interval text is empty, so
     * callers must handle null.
     */
    public Bundle getCalendarAuthData() {
        if(calendarView.getSelectedDates().size()==0){
            showToast("请选择日历时间");
            return null;
        }
        if(TextUtils.isEmpty(tvAuthTime.getText().toString())){
            showToast("请选择授权时间");
            return null;
        }
        // Days are formatted as yyyy-MM-dd and joined by commas; two selected days, for example,
        // give two dates with one comma between them. setLength then drops the trailing comma.
        // This cannot underflow, because at least one day passed the check above.
        StringBuffer sb=new StringBuffer();
        for(CalendarDay day:calendarView.getSelectedDates()){
            sb.append(day.getDate().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
            sb.append(",");
        }
        sb.setLength(sb.length()-1);
        Bundle  bundle=new Bundle();
        bundle.putString("authType","calendar");
        bundle.putString("authCalendar",sb.toString());
        bundle.putString("authTime",tvAuthTime.getText().toString());
        return bundle;
    }
}
