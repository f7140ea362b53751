/*
 * Sends the two login requests. Each method makes an anonymous PODApi whose getObservable puts the
 * form fields into a map and calls ILoginApi through the given Retrofit. Neither shows a progress
 * dialog, and both set setBindUntilEvent(true) before http() is called.
 */
package com.torvalio.phoneopendoor.data.api.login;

import com.torvalio.phoneopendoor.data.api.PODApi;
import com.torvalio.phoneopendoor.data.model.GetSmsEntity;
import com.torvalio.phoneopendoor.data.model.LoginEntity;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.vpclub.network.retrofit.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Static helpers for the login calls. Each builds a one-off PODApi and starts the request at once;
 * the reply goes to the given listener.
 */
public class LoginApi {
    public static void sms(final String mobile, RxAppCompatActivity activity, HttpOnNextListener httpOnNextListener) {
        PODApi<GetSmsEntity> api = new PODApi<GetSmsEntity>(activity, httpOnNextListener) {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                // The map is built when getObservable runs, from the final arguments captured
                // here, and holds only mobile.
                Map<String, String> map = new HashMap<>();
                map.put("mobile", mobile);
                return retrofit.create(ILoginApi.class).sms(map);
            }
        };
        api.setShowProgress(false);
        api.setBindUntilEvent(true);
        api.http();
    }

    /**
     * The code is the one the sms call got for this number; the server checks it.
     */
    public static void login(final String mobile, final String captcha, RxAppCompatActivity activity, HttpOnNextListener httpOnNextListener) {
        // mobile and captcha go out as passed; nothing here checks them, not even for empty
        // values.
        PODApi<LoginEntity> api = new PODApi<LoginEntity>(activity, httpOnNextListener) {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                Map<String, String> map = new HashMap<>();
                map.put("mobile", mobile);
                map.put("captcha", captcha);
                return retrofit.create(ILoginApi.class).login(map);
            }
        };
        // The login button animates on its own, so no progress dialog.
        api.setShowProgress(false);
        api.setBindUntilEvent(true);
        api.http();
    }
}
