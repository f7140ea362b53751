// Stand-in for material-calendarview 2.x MaterialCalendarView (not served by Maven Central): a month grid with
// arrows to the previous/next month; tapping a day toggles its selection (several days may be selected) and the
// decorators style the cells.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MaterialCalendarView extends LinearLayout implements View.OnClickListener {
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final List<CalendarDay> selected = new ArrayList<>();
    private final CheckedTextView[] cells = new CheckedTextView[42];
    private final TextView title;
    private LocalDate month;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        TextView prev = label("‹", 22, 0xff333333);
        title = label("", 16, 0xff333333);
        TextView next = label("›", 22, 0xff333333);
        prev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonth(month.minusMonths(1));
            }
        });
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonth(month.plusMonths(1));
            }
        });
        bar.addView(prev, weight(1));
        bar.addView(title, weight(5));
        bar.addView(next, weight(1));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        LinearLayout week = new LinearLayout(context);
        for (char c : "日一二三四五六".toCharArray()) {
            week.addView(label(String.valueOf(c), 13, 0xff999999), weight(1));
        }
        addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, dp(32)));
        for (int r = 0; r < 6; r++) {
            LinearLayout row = new LinearLayout(context);
            for (int c = 0; c < 7; c++) {
                CheckedTextView cell = new DayView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(14);
                cell.setOnClickListener(this);
                cells[r * 7 + c] = cell;
                row.addView(cell, weight(1));
            }
            addView(row);
        }
        showMonth(LocalDate.now().withDayOfMonth(1));
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        showMonth(month);
    }

    /** The selected days, earliest first. */
    public List<CalendarDay> getSelectedDates() {
        List<CalendarDay> list = new ArrayList<>(selected);
        Collections.sort(list, new Comparator<CalendarDay>() {
            @Override
            public int compare(CalendarDay a, CalendarDay b) {
                return a.getDate().compareTo(b.getDate());
            }
        });
        return list;
    }

    @Override
    public void onClick(View v) {
        CalendarDay day = (CalendarDay) v.getTag();
        // Taps toggle days freely, so several days can be selected at once; in the library the
        // default selection mode is single, where a tap replaces the previous day.
        if (!selected.remove(day)) {
            selected.add(day);
        }
        paint((CheckedTextView) v);
    }

    private void showMonth(LocalDate first) {
        month = first;
        title.setText(first.getYear() + "年" + first.getMonthValue() + "月");
        // Weeks start on Sunday.
        int lead = first.getDayOfWeek().getValue() % 7;
        for (int i = 0; i < cells.length; i++) {
            int d = i - lead + 1;
            CheckedTextView cell = cells[i];
            if (d < 1 || d > first.lengthOfMonth()) {
                cell.setVisibility(INVISIBLE);
                cell.setTag(null);
            } else {
                cell.setVisibility(VISIBLE);
                cell.setTag(CalendarDay.from(first.withDayOfMonth(d)));
                cell.setText(String.valueOf(d));
                paint(cell);
            }
        }
    }

    private void paint(CheckedTextView cell) {
        CalendarDay day = (CalendarDay) cell.getTag();
        DayViewFacade facade = new DayViewFacade();
        for (DayViewDecorator decorator : decorators) {
            if (decorator.shouldDecorate(day)) {
                decorator.decorate(facade);
            }
        }
        boolean on = selected.contains(day);
        cell.setChecked(on);
        Drawable bg = facade.selectionDrawable;
        if (bg == null) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(0xff2eace6);
            bg = circle;
        } else if (bg.getConstantState() != null) {
            // Each cell needs its own copy: a drawable has one set of bounds.
            bg = bg.getConstantState().newDrawable(getResources()).mutate();
        }
        cell.setBackground(on || bg.isStateful() ? bg : null);
        cell.setTextColor(on ? Color.WHITE : day.getDate().equals(LocalDate.now()) ? 0xff2eace6 : 0xff333333);
    }

    private TextView label(String text, int sp, int color) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        return tv;
    }

    private LayoutParams weight(float w) {
        return new LayoutParams(0, LayoutParams.MATCH_PARENT, w);
    }

    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }

    // A square day cell, as tall as it is wide, so round selection drawables stay round.
    private static class DayView extends CheckedTextView {
        DayView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
