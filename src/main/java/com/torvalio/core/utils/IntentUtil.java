/*
 * Starts activities through one intent builder, newIntent. It copies a bundle into the extras when
 * one is given and adds FLAG_ACTIVITY_NEW_TASK whenever the context is not an Activity. The web
 * and dial helpers do the same flagging in start.
 */
package com.torvalio.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * 页面跳转
 */
public class IntentUtil {

    public static void startActivity(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    public static void startActivity(Context context, Class<?> cls, Bundle bundle) {
        context.startActivity(newIntent(context, cls, bundle));
    }

    /**
     * Opens cls and finishes the caller.
     */
    public static void startActivityAfterFinish(Activity activity, Class<?> cls) {
        // Starts the next screen first, then finishes the caller.
        startActivity(activity, cls, null);
        activity.finish();
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        activity.startActivityForResult(newIntent(activity, cls, bundle), requestCode);
    }

    /**
     * Sets the result (bundle as extras); the caller finishes itself.
     */
    public static void setResult(Activity activity, Class<?> cls, Bundle bundle, int resultCode) {
        activity.setResult(resultCode, newIntent(activity, cls, bundle));
    }

    public static void intentWeb(Context context, String url) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void intentActionDial(Context context, String number) {
        // ACTION_DIAL opens the dialer with the number filled in and places no call, so no call
        // permission is needed.
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    private static Intent newIntent(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) intent.putExtras(bundle);
        // Starting an activity from a context that is not an Activity requires this flag.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
