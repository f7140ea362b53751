/*
 * Declares the Retrofit service behind MineApi, covering notices, feedback, FAQ, banners, logout,
 * app config, version, profile edits and image upload. Every method except uploadImg is a
 * url-encoded form POST whose map entries become form fields, so an empty map posts a form with no
 * fields. uploadImg is multipart instead: each MultipartBody.Part in the list becomes one part of
 * the body, in list order. Every method returns an RxJava Observable of BaseResultEntity wrapping
 * its payload type.
 */
package com.torvalio.phoneopendoor.data.api.mine;

import com.torvalio.phoneopendoor.data.model.AppTextEntity;
import com.torvalio.phoneopendoor.data.model.BannerEntity;
import com.torvalio.phoneopendoor.data.model.FaqEntity;
import com.torvalio.phoneopendoor.data.model.GetAppVersionEntity;
import com.torvalio.phoneopendoor.data.model.GetMyNoticeEntity;
import com.torvalio.phoneopendoor.data.model.GetNoticeEntity;
import com.torvalio.phoneopendoor.data.model.UploadImgEntity;
import com.vpclub.network.retrofit.api.BaseResultEntity;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * The paths have no leading slash, so Retrofit resolves each one against the base URL's path.
 * getNotice and getMyNotice reply with lists; the rest reply with a single entity or Object.
 */
public interface IMineApi {
    /** 获取通知 */
    @FormUrlEncoded
    @POST("api/appNoticeList")
    Observable<BaseResultEntity<List<GetNoticeEntity>>> getNotice(@FieldMap Map<String, String> params);

    /** 发布通知 */
    @FormUrlEncoded
    @POST("api/appNotice")
    Observable<BaseResultEntity<Object>> publishNotice(@FieldMap Map<String, String> params);

    /** 反馈 */
    @FormUrlEncoded
    @POST("api/appFeedback")
    Observable<BaseResultEntity<Object>> feedback(@FieldMap Map<String, String> params);

    /** faq */
    @FormUrlEncoded
    @POST("api/appFaq")
    Observable<BaseResultEntity<FaqEntity>> faq(@FieldMap Map<String, String> params);

    /** 上传图片 */
    @Multipart
    @POST("api/appUploadImg")
    Observable<BaseResultEntity<UploadImgEntity>> uploadImg(@Part
            List<MultipartBody.Part> params);

    /** 获取横幅广告 */
    @FormUrlEncoded
    @POST("api/appBanner")
    Observable<BaseResultEntity<BannerEntity>> getBanner(@FieldMap Map<String, String> params);

    /** 退出登录 */
    @FormUrlEncoded
    @POST("api/appLogout")
    Observable<BaseResultEntity<Object>> logout(@FieldMap Map<String, String> params);

    /** 获取app配置 */
    @FormUrlEncoded
    @POST("api/appText")
    Observable<BaseResultEntity<AppTextEntity>> getAppConfig(@FieldMap Map<String, String> params);

    /** 编辑个人资料 */
    @FormUrlEncoded
    @POST("api/appProfileEdit")
    Observable<BaseResultEntity<Object>> editPersonProfile(@FieldMap Map<String, String> params);

    /** 获取我的通知列表 */
    @FormUrlEncoded
    @POST("api/appNoticeListMy")
    Observable<BaseResultEntity<List<GetMyNoticeEntity>>> getMyNotice(@FieldMap Map<String, String> params);

    /** 获取app版本信息 */
    @FormUrlEncoded
    @POST("api/appVersion")
    Observable<BaseResultEntity<GetAppVersionEntity>> getAppVersion(@FieldMap Map<String, String> params);

}
