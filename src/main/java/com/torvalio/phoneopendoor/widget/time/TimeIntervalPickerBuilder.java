/*
 * Collects picker settings in one PickerOptions and hands that same object to each
 * TimeIntervalView that build creates; every setter writes its field at once and returns the
 * builder, so the calls chain in any order before build.
 */
package com.torvalio.phoneopendoor.widget.time;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * Builder of the start/end time-of-day picker TimeIntervalView.
 */
public class TimeIntervalPickerBuilder {
    private final PickerOptions options;

    public TimeIntervalPickerBuilder(Context context) {
        options = new PickerOptions(context);
    }

    public TimeIntervalPickerBuilder setOutSideCancelable(boolean cancelable) {
        options.cancelable = cancelable;
        return this;
    }

    public TimeIntervalPickerBuilder setDecorView(ViewGroup decorView) {
        options.decorView = decorView;
        return this;
    }

    public TimeIntervalView build() {
        return new TimeIntervalView(options);
    }
}
