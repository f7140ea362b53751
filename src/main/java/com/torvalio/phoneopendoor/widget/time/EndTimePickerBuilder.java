/*
 * Collects settings for an EndTimePickerView in one PickerOptions object. Each setter writes its
 * fields and returns the builder for chaining, and build hands the options to the view.
 */
package com.torvalio.phoneopendoor.widget.time;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;

import java.util.Calendar;

/**
 * Builder of the end-date picker.
 */
public class EndTimePickerBuilder {
    private final PickerOptions options;

    public EndTimePickerBuilder(Context context) {
        options = new PickerOptions(context);
    }

    /**
     * The custom layout and its listener are always set together, as a pair.
     */
    public EndTimePickerBuilder setLayoutRes(int res, CustomListener listener) {
        options.layoutRes = res;
        options.customListener = listener;
        return this;
    }

    public EndTimePickerBuilder setDecorView(ViewGroup decorView) {
        options.decorView = decorView;
        return this;
    }

    /**
     * Sets both ends of the selectable date range in one call.
     */
    public EndTimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        options.startDate = startDate;
        options.endDate = endDate;
        return this;
    }

    public EndTimePickerView build() {
        // Each build passes this same options object, so settings made after a build also reach
        // the earlier view's options.
        return new EndTimePickerView(options);
    }
}
