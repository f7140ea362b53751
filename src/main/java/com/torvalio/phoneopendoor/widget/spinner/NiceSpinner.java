/*
 * A text view that acts as a drop-down. attachDataSource stores the entries and shows the first. A
 * tap builds a ListPopupWindow over those entries, anchored to the view. Picking an entry shows
 * its text, closes the popup and tells the listener its position.
 */
package com.torvalio.phoneopendoor.widget.spinner;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Text that shows the selected entry; a tap opens a popup list below it, and picking an entry
 * selects it and tells the listener.
 */
public class NiceSpinner extends AppCompatTextView {
    /**
     * Entries are copied into this list, so later changes to the caller's list do not show until
     * attachDataSource is called again.
     */
    private final List<Object> items = new ArrayList<>();
    private OnSpinnerItemSelectedListener listener;
    private ListPopupWindow popup;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setSingleLine(true);
        // The arrow is the third of the four compound drawables, so it sits at the right end of
        // the text.
        setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.arrow_down_float, 0);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup();
            }
        });
    }

    /** Replaces the entries (shown by toString) and selects the first one, without telling the listener. */
    public <T> void attachDataSource(List<T> list) {
        items.clear();
        items.addAll(list);
        setText(items.isEmpty() ? "" : String.valueOf(items.get(0)));
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        this.listener = listener;
    }

    private void showPopup() {
        // With no entries, a tap does nothing.
        if (items.isEmpty()) {
            return;
        }
        // A new popup is made on each tap, so it always lists the current entries.
        popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setText(String.valueOf(items.get(position)));
                popup.dismiss();
                // The text is updated and the popup closed before the listener runs; the listener
                // must be set before any entry can be picked.
                listener.onItemSelected(NiceSpinner.this, view, position, id);
            }
        });
        popup.show();
    }
}
