// Stand-in for material-calendarview 2.x DayViewDecorator (not served by Maven Central): picks days and styles them.
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
