// Stand-in for material-calendarview 2.x DayViewFacade (not served by Maven Central): the styling a decorator sets
// on a day cell.
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

public class DayViewFacade {
    Drawable selectionDrawable;

    DayViewFacade() {
    }

    /** Background of the day while selected (a stateful drawable is kept and follows the checked state). */
    public void setSelectionDrawable(Drawable drawable) {
        selectionDrawable = drawable;
    }
}
