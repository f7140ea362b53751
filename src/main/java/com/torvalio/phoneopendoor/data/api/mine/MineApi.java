/*
 * Provides static entry points that fire the IMineApi requests. Each method makes a one-off
 * anonymous PODApi, typed by the expected payload, and hands it the caller's activity and
 * HttpOnNextListener. Its getObservable builds the form map or multipart parts from the method's
 * arguments and calls the matching IMineApi method on the Retrofit it is given. Each method then
 * sets the progress and bind-until-event flags and calls http() last. No method returns anything,
 * so results reach the caller only through the listener.
 */
package com.torvalio.phoneopendoor.data.api.mine;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.torvalio.core.utils.GlobalUtil;
import com.torvalio.phoneopendoor.data.api.PODApi;
import com.torvalio.phoneopendoor.data.model.BannerEntity;
import com.torvalio.phoneopendoor.data.model.GetAppVersionEntity;
import com.torvalio.phoneopendoor.data.model.GetMyNoticeEntity;
import com.torvalio.phoneopendoor.data.model.GetNoticeEntity;
import com.torvalio.phoneopendoor.data.model.UploadImgEntity;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.vpclub.network.retrofit.listener.HttpOnNextListener;
import com.vpclub.network.retrofit.listener.upload.ProgressRequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;

public class MineApi {
    public static void getNotice(RxAppCompatActivity activity, HttpOnNextListener httpOnNextListener) {
        PODApi<List<GetNoticeEntity>> api = new PODApi<List<GetNoticeEntity>>(activity, httpOnNextListener) {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                IMineApi service = retrofit.create(IMineApi.class);
                // The form-encoded IMineApi methods take a map, so the no-argument calls
                // (getNotice, faq, getBanner, logout, getAppConfig, getMyNotice) still pass an
                // empty one.
                Map<String, String> map = new HashMap<>();
                return service.getNotice(map);
            }
        };
        api.setShowProgress(false);
        api.setBindUntilEvent(true);
        api.http();
    }

    /**
     * content and img are sent exactly as given under those two keys; no check is made here.
     */
    public static void publishNotice(final String content, final String img, RxAppCompatActivity activity, HttpOnNextListener httpOnNextListener) {
        PODApi<Object> api = new PODApi<Object>(activity, httpOnNextListener) {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                IMineApi service = retrofit.create(IMineApi.class);
                Map<String, String> map = new HashMap<>();
                map.put("content", content);
                map.put("img", img);
                return service.publishNotice(map);
            }
        };
        api.setShowProgress(true);
        api.setBindUntilEvent(true);
        api.http();
    }

    /**
     * content, mobile and img each fill the form field of the same name. Unlike nickName in
     * editPersonProfile, none of them is skipped when empty.
     */
    public static void feedback(final String content, final String mobile, final String img, RxAppCompatActivity activity, HttpOnNextListener httpOnNextListener) {
        PODApi<Object> api = new PODApi<Object>(activity, httpOnNextListener) {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                IMineApi service = retrofit.create(IMineApi.class);
                Map<String, String> map = new HashMap<>();
                map.put("content", content);
                map.put("mobile", mobile);
                map.put("img", img);
                return service.feedback(map);
            }
        };
        api.setShowProgress(true);
        api.setBindUntilEvent(true);
        api.http();
    }

    public static void faq(RxAppCompatActivity activity, HttpOnNextListener httpOnNextListener) {
        PODApi<Object> api = new PODApi<Object>(activity, httpOnNextListener) {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                IMineApi service = retrofit.create(IMineApi.class);
                Map<String, String> map = new HashMap<>();
                return service.faq(map);
            }
        };
        // Among the no-argument fetches, only faq and getAppConfig set the progress flag to true.
        // getNotice, getBanner, logout, getMyNotice and getAppVersion set it to false.
        api.setShowProgress(true);
        api.setBindUntilEvent(true);
        api.http();
    }

    /**
     * Sends every picked image in one multipart request, one part per LocalMedia, all under the
     * form name img, so the server receives repeated img parts in list order. An empty mediaList
     * produces an empty parts list.
     */
    public static void uploadImg(List<LocalMedia> mediaList,RxAppCompatActivity activity, HttpOnNextListener httpOnNextListener) {
        PODApi<UploadImgEntity> api = new PODApi<UploadImgEntity>(activity, httpOnNextListener) {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                List<MultipartBody.Part> parts = new ArrayList<>();
                for (LocalMedia media: mediaList){
                    //创建 RequestBody，然后把前面的requestBody 封装成 Part 即 MultipartBody.Part
                    File file = new File(media.getCompressPath());
                    // The file read is the compressed copy from getCompressPath. The part's
                    // content type is the literal multipart/form-data, not the image's own type.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    // The plain body is wrapped in ProgressRequestBody together with
                    // listener.get(), the value held in PODApi's listener field. The wrapper, not
                    // requestBody, is what goes into the part.
                    ProgressRequestBody fileBody = new ProgressRequestBody(requestBody,listener.get());
                    // createFormData names the part img and uses the file's last path segment as
                    // its filename; for example, /sdcard/a/b.jpg gives b.jpg.
                    MultipartBody.Part part = MultipartBody.Part.createFormData("img", file.getName(), fileBody);
                    parts.add(part);
                }

                // create runs inside getObservable, so Retrofit builds a new IMineApi proxy each
                // time getObservable is called.
                IMineApi service = retrofit.create(IMineApi.class);
                return service.uploadImg(parts);
            }
        };
        api.setShowProgress(true);
        api.setBindUntilEvent(true);
        api.http();
    }

    /**
     * Builds the same single-part layout as the list version, but for one file read straight from
     * filePath. It also passes false to setBindUntilEvent, where the list version passes true.
     */
    public static void uploadImg(String filePath, RxAppCompatActivity activity, HttpOnNextListener httpOnNextListener) {
        PODApi<UploadImgEntity> api = new PODApi<UploadImgEntity>(activity, httpOnNextListener) {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                List<MultipartBody.Part> parts = new ArrayList<>();
                //创建 RequestBody，然后把前面的requestBody 封装成 Part 即 MultipartBody.Part
                File file = new File(filePath);
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                ProgressRequestBody fileBody = new ProgressRequestBody(requestBody,listener.get());
                MultipartBody.Part part = MultipartBody.Part.createFormData("img", file.getName(), fileBody);
                parts.add(part);
                IMineApi service = retrofit.create(IMineApi.class);
                return service.uploadImg(parts);
            }
        };
        api.setShowProgress(true);
        api.setBindUntilEvent(false);
        api.http();
    }

    public static void getBanner(RxAppCompatActivity activity, HttpOnNextListener httpOnNextListener) {
        PODApi<BannerEntity> api = new PODApi<BannerEntity>(activity, httpOnNextListener) {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                IMineApi service = retrofit.create(IMineApi.class);
                Map<String, String> map = new HashMap<>();
                return service.getBanner(map);
            }
        };
        api.setShowProgress(false);
        api.setBindUntilEvent(true);
        api.http();
    }

    public static void logout(RxAppCompatActivity activity, HttpOnNextListener httpOnNextListener) {
        PODApi<Object> api = new PODApi<Object>(activity, httpOnNextListener) {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                IMineApi service = retrofit.create(IMineApi.class);
                Map<String, String> map = new HashMap<>();
                return service.logout(map);
            }
        };
        api.setShowProgress(false);
        // logout, getAppVersion and the single-path uploadImg are the only methods here that pass
        // false to setBindUntilEvent.
        api.setBindUntilEvent(false);
        api.http();
    }

    public static void getAppConfig(RxAppCompatActivity activity, HttpOnNextListener httpOnNextListener) {
        PODApi<Object> api = new PODApi<Object>(activity, httpOnNextListener) {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                IMineApi service = retrofit.create(IMineApi.class);
                Map<String, String> map = new HashMap<>();
                return service.getAppConfig(map);
            }
        };
        api.setShowProgress(true);
        api.setBindUntilEvent(true);
        api.http();
    }

    /**
     * head is always put. nickName is added only when TextUtils.isEmpty finds it neither null nor
     * empty, so passing "" posts only head and the server gets no nickName field.
     */
    public static void editPersonProfile(final String head, final String nickName, RxAppCompatActivity activity, HttpOnNextListener httpOnNextListener) {
        PODApi<Object> api = new PODApi<Object>(activity, httpOnNextListener) {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                IMineApi service = retrofit.create(IMineApi.class);
                Map<String, String> map = new HashMap<>();
                map.put("head", head);
                if(!TextUtils.isEmpty(nickName)){
                    map.put("nickName",nickName);
                }
                return service.editPersonProfile(map);
            }
        };
        api.setShowProgress(true);
        api.setBindUntilEvent(true);
        api.http();
    }

    public static void getMyNotice(RxAppCompatActivity activity, HttpOnNextListener httpOnNextListener) {
        PODApi<List<GetMyNoticeEntity>> api = new PODApi<List<GetMyNoticeEntity>>(activity, httpOnNextListener) {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                IMineApi service = retrofit.create(IMineApi.class);
                Map<String, String> map = new HashMap<>();
                return service.getMyNotice(map);
            }
        };
        api.setShowProgress(false);
        api.setBindUntilEvent(true);
        api.http();
    }

    public static void getAppVersion(RxAppCompatActivity activity, HttpOnNextListener httpOnNextListener) {
        PODApi<GetAppVersionEntity> api = new PODApi<GetAppVersionEntity>(activity, httpOnNextListener) {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                IMineApi service = retrofit.create(IMineApi.class);
                Map<String, String> map = new HashMap<>();
                // This version value comes from GlobalUtil.getAppVersionCode(), the only map entry
                // in the file not taken from a method argument.
                map.put("version", GlobalUtil.getAppVersionCode());
                return service.getAppVersion(map);
            }
        };
        api.setShowProgress(false);
        api.setBindUntilEvent(false);
        api.http();
    }
}
