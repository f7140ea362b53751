package com.torvalio.phoneopendoor.observer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * HOME 键监听: homekey gives onHomeKeyPressed, recentapps gives onHomeKeyLongPressed.
 */
public class HomeKeyObserver {

    private final Context context;
    private OnHomeKeyListener listener;
    private BroadcastReceiver receiver;

    public HomeKeyObserver(Context context) {
        this.context = context;
    }

    public void setHomeKeyListener(OnHomeKeyListener listener) {
        this.listener = listener;
    }

    public void startListen() {
        if (receiver != null) return;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                String reason = intent.getStringExtra("reason");
                if (listener == null || reason == null) return;
                if ("homekey".equals(reason)) {
                    listener.onHomeKeyPressed();
                } else if ("recentapps".equals(reason)) {
                    listener.onHomeKeyLongPressed();
                }
            }
        };
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    public void stopListen() {
        if (receiver == null) return;
        context.unregisterReceiver(receiver);
        receiver = null;
    }

    public interface OnHomeKeyListener {
        void onHomeKeyPressed();

        void onHomeKeyLongPressed();
    }
}
