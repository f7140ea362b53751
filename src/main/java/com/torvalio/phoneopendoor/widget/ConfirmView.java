/*
 * Builds and shows a centred, 270dp-wide logout dialog from CustomDialog with fixed texts. Its
 * left button is wired to cancel and its right button to sure, and each button closes the dialog
 * before calling its listener.
 */
package com.torvalio.phoneopendoor.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.torvalio.phoneopendoor.R;

/**
 * Confirmation dialogs with a cancel and a confirm button.
 */
public class ConfirmView {

    /**
     * Asks before logging out; either button closes the dialog, then runs its listener.
     */
    public void createLogout(Context context, final View.OnClickListener cancel, final View.OnClickListener sure) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.style(R.style.dialog)
                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                .widthdp(270)
                .gravity(Gravity.CENTER)
                .view(R.layout.dialog_tb_tip)
                .setText(R.id.text_content, "确定要退出登录吗？")
                .setText(R.id.text_left, "取消")
                .setText(R.id.text_right, "退出");
        // The dialog must exist before the buttons' listeners are set, since each listener
        // dismisses it.
        final CustomDialog dialog = builder.build();
        builder.getView(R.id.text_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the caller's listener runs with the dialog already
                // closed; both listeners must be non-null.
                dialog.dismiss();
                cancel.onClick(v);
            }
        });
        builder.getView(R.id.text_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                sure.onClick(v);
            }
        });
        // The listeners are set on views inside the already-built dialog, so showing last is all
        // that remains.
        dialog.show();
    }
}
