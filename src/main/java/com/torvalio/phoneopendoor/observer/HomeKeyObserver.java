/*
 * Reports home-key presses by listening for the system's close-system-dialogs broadcast and
 * reading its "reason" extra. "homekey" calls onHomeKeyPressed, "recentapps" calls
 * onHomeKeyLongPressed, and any other reason is ignored. Set the listener before startListen, and
 * call stopListen on the same observer to unregister the receiver made there.
 */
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
    /**
     * Created anew by each startListen and the only receiver that stopListen unregisters.
     */
    private BroadcastReceiver receiver;

    public HomeKeyObserver(Context context) {
        this.context = context;
    }

    public void setHomeKeyListener(OnHomeKeyListener listener) {
        this.listener = listener;
    }

    public void startListen() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // The extra can be absent; comparing with equals on the literal then simply fails
                // both checks and nothing is reported.
                String reason = intent.getStringExtra("reason");
                if ("homekey".equals(reason)) {
                    listener.onHomeKeyPressed();
                } else if ("recentapps".equals(reason)) {
                    listener.onHomeKeyLongPressed();
                }
            }
        };
        // Registered on the context passed to the constructor, which must stay alive until
        // stopListen.
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    public void stopListen() {
        context.unregisterReceiver(receiver);
    }

    public interface OnHomeKeyListener {
        void onHomeKeyPressed();

        void onHomeKeyLongPressed();
    }
}
