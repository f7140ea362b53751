/*
 * Declares the Retrofit login service: sms and login are url-encoded form POSTs whose map entries
 * become form fields, and each returns an Observable of BaseResultEntity around its payload type.
 */
package com.torvalio.phoneopendoor.data.api.login;

import com.torvalio.phoneopendoor.data.model.GetSmsEntity;
import com.torvalio.phoneopendoor.data.model.LoginEntity;
import com.vpclub.network.retrofit.api.BaseResultEntity;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ILoginApi {
    /** 获取短信验证码 */
    @FormUrlEncoded
    @POST("api/appSms")
    Observable<BaseResultEntity<GetSmsEntity>> sms(@FieldMap Map<String, String> params);

    /** 登录 */
    @FormUrlEncoded
    @POST("api/appLogin")
    Observable<BaseResultEntity<LoginEntity>> login(@FieldMap Map<String, String> params);

}
