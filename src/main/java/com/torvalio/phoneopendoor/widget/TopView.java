package com.torvalio.phoneopendoor.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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
        final EditText et = (EditText) builder.getView(R.id.et_search);
        final Context ctx = context;
        final Runnable search = new Runnable() {
            @Override
            public void run() {
                String key = et.getText().toString().trim();
                if (key.length() == 0) {
                    Toast.makeText(ctx, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                dialog.dismiss();
                EventBus.getDefault().post(new SearchListEvent(key, currentItem));
            }
        };
        builder.addViewOnclick(R.id.tv_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search.run();
            }
        });
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search.run();
                    return true;
                }
                return false;
            }
        });
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        et.requestFocus();
        dialog.show();
    }
}
