/*
 * Sends the village list and edit requests. Each method makes an anonymous PODApi whose
 * getObservable builds a form map from its final arguments and calls IVillageApi through the given
 * Retrofit. Only editVillage turns the progress dialog on.
 */
package com.torvalio.phoneopendoor.data.api.village;

import android.text.TextUtils;

import com.torvalio.phoneopendoor.data.api.PODApi;
import com.torvalio.phoneopendoor.data.model.GetVillageListEntity;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.vpclub.network.retrofit.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Static helpers for the village calls. Each builds a one-off PODApi and starts the request at
 * once; the reply goes to the given listener.
 */
public class VillageApi {
    /**
     * The user's villages with the doors they may open; villageId "0" gives all of them, another
     * id only that village.
     */
    public static void getVillageList(final String villageId, RxAppCompatActivity activity, HttpOnNextListener httpOnNextListener) {
        PODApi<List<GetVillageListEntity>> api = new PODApi<List<GetVillageListEntity>>(activity, httpOnNextListener) {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                Map<String, String> map = new HashMap<>();
                // villageId is sent as passed; nothing here checks it.
                map.put("villageId", villageId);
                return retrofit.create(IVillageApi.class).getVillageList(map);
            }
        };
        api.setShowProgress(false);
        api.setBindUntilEvent(true);
        api.http();
    }

    /**
     * Renames a village and/or sets its card background; an empty name or img is left unchanged.
     */
    public static void editVillage(final String villageId, final String name, final String img, RxAppCompatActivity activity, HttpOnNextListener httpOnNextListener) {
        // Object as the type argument: no model class is given for the edit reply.
        PODApi<Object> api = new PODApi<Object>(activity, httpOnNextListener) {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                Map<String, String> map = new HashMap<>();
                map.put("villageId", villageId);
                // TextUtils.isEmpty is true for null and "", so such a field is left out of the
                // map. For example, name "Home" with img "" sends villageId and name only, and
                // both empty send villageId alone.
                if (!TextUtils.isEmpty(name)) {
                    map.put("name", name);
                }
                if (!TextUtils.isEmpty(img)) {
                    map.put("img", img);
                }
                return retrofit.create(IVillageApi.class).editVillage(map);
            }
        };
        api.setShowProgress(true);
        api.setBindUntilEvent(true);
        api.http();
    }
}
