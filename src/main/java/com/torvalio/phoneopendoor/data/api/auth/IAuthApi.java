package com.torvalio.phoneopendoor.data.api.auth;

import com.torvalio.phoneopendoor.data.model.GetAuthRecordDetailEntity;
import com.torvalio.phoneopendoor.data.model.GetAuthRecordOpenDoorEntity;
import com.torvalio.phoneopendoor.data.model.GetAuthRosterListEntity;
import com.torvalio.phoneopendoor.data.model.GetDoorAuthzRecordEntity;
import com.torvalio.phoneopendoor.data.model.GetUserRoleEntity;
import com.vpclub.network.retrofit.api.BaseResultEntity;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * <pre>
 *     desc   : 授权管理API接口
 * </pre>
 */

public interface IAuthApi {

    /**
     * 授权管理列表
     */
    @FormUrlEncoded
    @POST("api/appDoorAuthzList")
    Observable<BaseResultEntity<GetAuthRosterListEntity>> getAuthRosterList(@FieldMap Map<String, String> map);

    /**
     * 授权开门（含新添加用户授权）
     */
    @FormUrlEncoded
    @POST("api/appDoorAuthz")
    Observable<BaseResultEntity<Object>> authUserOpenDoor(@FieldMap Map<String, String> map);

    /**
     * 取消授权开门
     */
    @FormUrlEncoded
    @POST("api/appDoorUnAuthz")
    Observable<BaseResultEntity<Object>> unauthUserOpenDoor(@FieldMap Map<String, String> map);

    /**
     * 记录列表
     */
    @FormUrlEncoded
    @POST("api/appDoorAuthzRecords")
    Observable<BaseResultEntity<List<GetDoorAuthzRecordEntity>>> getDoorAuthzRecord(@FieldMap Map<String, String> map);

    /**
     * 用户角色接口
     */
    @FormUrlEncoded
    @POST("api/appTypeRoleList")
    Observable<BaseResultEntity<List<GetUserRoleEntity>>> getUserRoleList(@FieldMap Map<String, String> map);

    /**
     * 删除授权用户
     */
    @FormUrlEncoded
    @POST("api/appDoorAuthzRecordDel")
    Observable<BaseResultEntity<Object>> deleteAuthRecord(@FieldMap Map<String, String> map);

    /**
     * 授权人授权列表-查询详情
     */
    @FormUrlEncoded
    @POST("api/appDoorAuthzDetail")
    Observable<BaseResultEntity<GetAuthRecordDetailEntity>> getAuthRecordDetail(@FieldMap Map<String, String> map);

    /**
     * 授权记录>授权成员授权门记录
     */
    @FormUrlEncoded
    @POST("api/appDoorAuthzRecordOpen")
    Observable<BaseResultEntity<GetAuthRecordOpenDoorEntity>> getAuthRecordOpenDoor(@FieldMap Map<String, String> map);
}
