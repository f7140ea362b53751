/*
 * Opens a full-width search dialog at the top of the screen. Tapping the search button closes it
 * and posts a SearchListEvent on the default EventBus with the trimmed text and the page index
 * passed in.
 */
package com.torvalio.phoneopendoor.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.event.SearchListEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Dialogs that drop down from the title bar.
 */
public class TopView {

    /**
     * Search box; the entered key is posted as SearchListEvent with the page index it belongs to.
     */
    public void createSearch(Context context, final int currentItem) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.style(R.style.dialog)
                .width(ViewGroup.LayoutParams.MATCH_PARENT)
                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                .gravity(Gravity.TOP)
                .view(R.layout.widget_search);
        final CustomDialog dialog = builder.build();
        // Kept final so the click listener can read its text when the button is tapped.
        final EditText et = (EditText) builder.getView(R.id.et_search);
        builder.addViewOnclick(R.id.tv_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The text is read at tap time and trimmed, so input of only spaces posts an empty
                // key.
                EventBus.getDefault().post(new SearchListEvent(et.getText().toString().trim(), currentItem));
            }
        });
        // Asks for the soft keyboard and focuses the input before show, so typing can start as
        // soon as the dialog appears.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        et.requestFocus();
        dialog.show();
    }
}
