/*
 * Watches the screen-on, screen-off and user-present broadcasts through one receiver that
 * startListen registers and stopListen removes. Screen off calls onPowerOffPressed. Screen on and
 * user present both call onPowerOnPressed, so waking the phone and then unlocking it reports "on"
 * twice. The listener must be set before startListen.
 */
package com.torvalio.phoneopendoor.observer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 电源键监听: screen on (or unlocked) gives onPowerOnPressed, screen off gives onPowerOffPressed.
 */
public class PowerKeyObserver {

    private final Context context;
    private OnPowerKeyListener listener;
    private BroadcastReceiver receiver;

    public PowerKeyObserver(Context context) {
        this.context = context;
    }

    public void setPowerKeyListener(OnPowerKeyListener listener) {
        this.listener = listener;
    }

    public void startListen() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                    listener.onPowerOffPressed();
                } else {
                    listener.onPowerOnPressed();
                }
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // One filter carries all three actions, so a single receiver sees every screen and unlock
        // change.
        context.registerReceiver(receiver, filter);
    }

    public void stopListen() {
        context.unregisterReceiver(receiver);
    }

    public interface OnPowerKeyListener {
        void onPowerOnPressed();

        void onPowerOffPressed();
    }
}
