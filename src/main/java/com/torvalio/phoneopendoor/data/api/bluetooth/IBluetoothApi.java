/*
 * Declares the Retrofit door service: both methods send their map entries as url-encoded form
 * fields in a POST to a path resolved against the base URL, and return an Observable of the
 * wrapped reply.
 */
package com.torvalio.phoneopendoor.data.api.bluetooth;

import com.torvalio.phoneopendoor.data.model.OpenDoorEntity;
import com.vpclub.network.retrofit.api.BaseResultEntity;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface IBluetoothApi {
    /** 开门 */
    @FormUrlEncoded
    @POST("api/appOpenDoor")
    Observable<BaseResultEntity<OpenDoorEntity>> openDoorData(@FieldMap Map<String, String> params);

    /** 记录开门成功 */
    @FormUrlEncoded
    @POST("api/appRecordOpen")
    Observable<BaseResultEntity<Object>> openDoorDataSuccess(@FieldMap Map<String, String> params);

}
