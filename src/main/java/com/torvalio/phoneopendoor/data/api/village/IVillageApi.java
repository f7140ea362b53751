/*
 * Retrofit declaration of two form-encoded POST calls, one for the village list and one for a
 * village edit. Each sends its Map as form fields and returns an RxJava 1 Observable of a
 * BaseResultEntity.
 */
package com.torvalio.phoneopendoor.data.api.village;

import com.torvalio.phoneopendoor.data.model.GetVillageListEntity;
import com.vpclub.network.retrofit.api.BaseResultEntity;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface IVillageApi {

    /**
     * 获取社区列表
     */
    @FormUrlEncoded
    @POST("api/appVillage")
    Observable<BaseResultEntity<List<GetVillageListEntity>>> getVillageList(@FieldMap Map<String, String> params);

    /**
     * 修改社区
     */
    @FormUrlEncoded
    @POST("api/appVillageEdit")
    Observable<BaseResultEntity<Object>> editVillage(@FieldMap Map<String, String> params);
}
