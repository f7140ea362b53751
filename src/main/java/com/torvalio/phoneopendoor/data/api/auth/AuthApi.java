/*
 * Wraps each authorization-management endpoint of IAuthApi in a static method that takes the
 * call's inputs plus the activity and the result listener. Each method creates an anonymous PODApi
 * subclass whose getObservable turns the inputs into a form field map and calls the matching
 * IAuthApi method. The chain setShowProgress, setBindUntilEvent(true), http() then starts it.
 * Because the parameters are captured by those subclasses, the map is built only when the base
 * class asks for the observable. Listing, unauthorizing, record and role queries and deletion pass
 * false to setShowProgress; authorizing, detail and open-door record calls pass true.
 */
package com.torvalio.phoneopendoor.data.api.auth;

import android.text.TextUtils;

import com.torvalio.phoneopendoor.data.api.PODApi;
import com.torvalio.phoneopendoor.data.model.GetAuthRecordDetailEntity;
import com.torvalio.phoneopendoor.data.model.GetAuthRecordOpenDoorEntity;
import com.torvalio.phoneopendoor.data.model.GetAuthRosterListEntity;
import com.torvalio.phoneopendoor.data.model.GetDoorAuthzRecordEntity;
import com.torvalio.phoneopendoor.data.model.GetUserRoleEntity;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.vpclub.network.retrofit.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * <pre>
 *     desc   : 授权管理API
 * </pre>
 */

public class AuthApi {


    /**
     * 授权管理>花名册列表
     */
    public static void getAuthRosterList(String userRole, String keyword,
                                         RxAppCompatActivity rxAppCompatActivity,
                                         HttpOnNextListener onNextListener){
        new PODApi<GetAuthRosterListEntity>(rxAppCompatActivity, onNextListener) {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                Map<String, String> map = new HashMap<>();
                // A userRole of "-1" leaves the key out. For example, ("-1", "") sends no fields,
                // while ("2", "abc") sends userRole=2 and keyword=abc.
                if(!"-1".equals(userRole)){
                    map.put("userRole",userRole);
                }
                // TextUtils.isEmpty treats null and "" alike, so neither adds a keyword field.
                if(!TextUtils.isEmpty(keyword)){
                    map.put("keyword",keyword);
                }
                // retrofit.create builds the IAuthApi proxy on each call, and the returned
                // observable carries BaseResultEntity<GetAuthRosterListEntity>, which PODApi.call
                // checks for the login error.
                return retrofit.create(IAuthApi.class).getAuthRosterList(map);
            }
        }.setShowProgress(false).setBindUntilEvent(true).http();
    }

    /**
     * 授权管理>授权开门(还有授权开门-新添加时)
     */
    public static void authUserOpenDoor(String mobile,String userName,String userRole,String doorArray,
                                        String authzType,String startDate,String endDate,String startTime,String endTime,
                                        String limitCount,String weekType,String weekArray,String dateArray,
                                        RxAppCompatActivity rxAppCompatActivity,
                                        HttpOnNextListener onNextListener){
        new PODApi<Object>(rxAppCompatActivity, onNextListener) {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                Map<String, String> map = new HashMap<>();
                // These fields are passed through unchanged; only authzType, limitCount and
                // weekType are translated from display labels to codes below.
                map.put("mobile",mobile);
                map.put("userName",userName);
                map.put("userRole",userRole);
                map.put("doorArray",doorArray);
                // Display labels map to codes: "全天授权" to "1", "规则授权" to "2", "日历授权" to "3". Any
                // other label, including null, leaves authzType out of the request.
                if("全天授权".equals(authzType)){
                    map.put("authzType","1");
                }
                if("规则授权".equals(authzType)){
                    map.put("authzType","2");
                }
                if("日历授权".equals(authzType)){
                    map.put("authzType","3");
                }
                map.put("startDate",startDate);
                map.put("endDate",endDate);
                map.put("startTime",startTime);
                map.put("endTime",endTime);
                // "不限" becomes "0". Otherwise a label containing "次" sends its first character, so
                // "3次" becomes "3". A label matching neither sends no limitCount.
                if("不限".equals(limitCount)){
                    map.put("limitCount","0");
                }else if(limitCount.contains("次")){
                    map.put("limitCount",limitCount.substring(0,1));
                }
                // "每周" sends weekType "0" and "隔周" sends "1". Anything else omits weekType, while
                // weekArray and dateArray below are still sent.
                if("每周".equals(weekType)){
                    map.put("weekType","0");
                }
                if("隔周".equals(weekType)){
                    map.put("weekType","1");
                }
                map.put("weekArray",weekArray);
                map.put("dateArray",dateArray);
                return retrofit.create(IAuthApi.class).authUserOpenDoor(map);
            }
        }.setShowProgress(true).setBindUntilEvent(true).http();
    }

    /**
     * 授权管理>取消授权开门
     */
    public static void unauthUserOpenDoor(String mobile,
                                           RxAppCompatActivity rxAppCompatActivity,
                                           HttpOnNextListener onNextListener){
        new PODApi<GetAuthRosterListEntity>(rxAppCompatActivity, onNextListener) {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                Map<String, String> map = new HashMap<>();
                // The mobile number is the only field sent.
                map.put("mobile",mobile);
                return retrofit.create(IAuthApi.class).unauthUserOpenDoor(map);
            }
        }.setShowProgress(false).setBindUntilEvent(true).http();
    }

    /**
     * 授权管理>系统记录>获得记录
     */
    public static void getDoorAuthzRecord(String keyword,
                                          RxAppCompatActivity rxAppCompatActivity,
                                          HttpOnNextListener onNextListener){
        // The result is a list of GetDoorAuthzRecordEntity rather than a single wrapper entity.
        new PODApi<List<GetDoorAuthzRecordEntity>>(rxAppCompatActivity, onNextListener) {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                Map<String, String> map = new HashMap<>();
                // An empty or null keyword sends no form fields at all.
                if(!TextUtils.isEmpty(keyword)){
                    map.put("keyword",keyword);
                }
                return retrofit.create(IAuthApi.class).getDoorAuthzRecord(map);
            }
        }.setShowProgress(false).setBindUntilEvent(true).http();
    }

    /**
     * 授权开门>用户角色列表
     */
    public static void getUserRoleList(RxAppCompatActivity rxAppCompatActivity,
                                       HttpOnNextListener onNextListener){
        new PODApi<List<GetUserRoleEntity>>(rxAppCompatActivity, onNextListener) {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                // The endpoint still takes a field map, so an empty one is passed and the request
                // carries no form fields.
                HashMap<String,String> map = new HashMap<>();
                return retrofit.create(IAuthApi.class).getUserRoleList(map);
            }
        }.setShowProgress(false).setBindUntilEvent(true).http();
    }

    /**
     * 授权开门>删除用户
     */
    public static void deleteAuthRecord(String userId,
                                        RxAppCompatActivity rxAppCompatActivity,
                                        HttpOnNextListener onNextListener){
        new PODApi<Object>(rxAppCompatActivity, onNextListener) {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                Map<String, String> map = new HashMap<>();
                // Deletion is keyed by userId alone.
                map.put("userId",userId);
                return retrofit.create(IAuthApi.class).deleteAuthRecord(map);
            }
        }.setShowProgress(false).setBindUntilEvent(true).http();
    }

    /**
     * 授权>查询权利详情
     */
    public static void getAuthRecordDetail(String authzUid,String mobile,
                                        RxAppCompatActivity rxAppCompatActivity,
                                        HttpOnNextListener onNextListener){
        new PODApi<GetAuthRecordDetailEntity>(rxAppCompatActivity, onNextListener) {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                Map<String, String> map = new HashMap<>();
                // Both authzUid and mobile are sent as given, with none of the empty checks the
                // list queries make.
                map.put("authzUid",authzUid);
                map.put("mobile",mobile);
                return retrofit.create(IAuthApi.class).getAuthRecordDetail(map);
            }
        }.setShowProgress(true).setBindUntilEvent(true).http();
    }

    /**
     * 授权记录>授权成员授权门记录
     */
    public static void getAuthRecordOpenDoor(String mobile,String doorId,
                                             RxAppCompatActivity rxAppCompatActivity,
                                             HttpOnNextListener onNextListener){
        new PODApi<GetAuthRecordOpenDoorEntity>(rxAppCompatActivity, onNextListener) {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                Map<String, String> map = new HashMap<>();
                // As in the detail query, mobile and doorId go out unchecked and setShowProgress
                // receives true.
                map.put("mobile",mobile);
                map.put("doorId",doorId);
                return retrofit.create(IAuthApi.class).getAuthRecordOpenDoor(map);
            }
        }.setShowProgress(true).setBindUntilEvent(true).http();
    }
}
