// Stand-in for Android-PickerView's wheel listener (not served by Maven Central): told when a wheel stops on a new item.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
