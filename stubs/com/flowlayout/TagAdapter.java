// Stand-in for FlowLayout (not served by Maven Central): supplies the tags of a TagFlowLayout from a list.
package com.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> data;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** The view of one tag; parent is the layout it will be added to. */
    public abstract View getView(FlowLayout parent, int position, T t);
}
