/*
 * Callback that NiceSpinner calls after an entry is picked, passing the spinner, the row view, its
 * position and its id.
 */
package com.torvalio.phoneopendoor.widget.spinner;

import android.view.View;

/**
 * Called when an entry of a NiceSpinner's popup list is picked.
 */
public interface OnSpinnerItemSelectedListener {
    void onItemSelected(NiceSpinner parent, View view, int position, long id);
}
