/*
 * Sends the two door requests for one door id. Each method builds a one-off PODApi subclass whose
 * getObservable puts the id under the key doorId and calls the matching IBluetoothApi method. It
 * then sets the progress and bind flags and calls http(). Results reach the caller only through
 * the passed HttpOnNextListener.
 */
package com.torvalio.phoneopendoor.data.api.bluetooth;

import com.torvalio.phoneopendoor.data.api.PODApi;
import com.torvalio.phoneopendoor.data.model.OpenDoorEntity;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.vpclub.network.retrofit.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

public class BluetoothApi {
    public static void openDoorData(final String doorId, RxAppCompatActivity activity,
                                    HttpOnNextListener httpOnNextListener) {
        PODApi<OpenDoorEntity> api = new PODApi<OpenDoorEntity>(activity, httpOnNextListener) {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                Map<String,String> map=new HashMap<>();
                map.put("doorId",doorId);
                return retrofit.create(IBluetoothApi.class).openDoorData(map);
            }
        };
        // Both flags are set before http() is invoked: progress false and bind-until-event true,
        // the same pair openDoorDataSuccess uses.
        api.setShowProgress(false);
        api.setBindUntilEvent(true);
        api.http();
    }
    public static void openDoorDataSuccess(final String doorId, RxAppCompatActivity activity,
                                    HttpOnNextListener httpOnNextListener) {
        PODApi<OpenDoorEntity> api = new PODApi<OpenDoorEntity>(activity, httpOnNextListener) {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                Map<String,String> map=new HashMap<>();
                map.put("doorId",doorId);
                // Posts the same single doorId field, but to the record endpoint, whose declared
                // reply is BaseResultEntity<Object>.
                return retrofit.create(IBluetoothApi.class).openDoorDataSuccess(map);
            }
        };
        api.setShowProgress(false);
        api.setBindUntilEvent(true);
        api.http();
    }
}
