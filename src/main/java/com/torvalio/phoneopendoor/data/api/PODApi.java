/*
 * Base request type for the app's calls, extending BaseApi with a loading dialog and a logout
 * hook. Every result entity passes through call. When its error is "needLogin", call clears the
 * login type, calls AppManager's finishAllActivity and opens LoginActivity before handing the
 * entity to the base class. Subclasses supply the request by overriding getObservable.
 */
package com.torvalio.phoneopendoor.data.api;

import com.torvalio.core.utils.IntentUtil;
import com.torvalio.core.utils.UserUtil;
import com.torvalio.phoneopendoor.module.login.LoginActivity;
import com.torvalio.phoneopendoor.utils.AppManager;
import com.torvalio.phoneopendoor.widget.LoadingDialog;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.vpclub.network.retrofit.api.BaseApi;
import com.vpclub.network.retrofit.api.BaseResultEntity;
import com.vpclub.network.retrofit.listener.HttpOnNextListener;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * <pre>
 *     desc   : PODApi
 * </pre>
 */

public class PODApi <T> extends BaseApi<T>{

    public PODApi(RxAppCompatActivity rxAppCompatActivity, HttpOnNextListener onNextListener) {
        super(rxAppCompatActivity, onNextListener);

        progressDialog = new LoadingDialog.Builder(rxAppCompatActivity)
                .setMessage("加载中...")
                .create();
    }

    @Override
    public BaseResultEntity<T> call(BaseResultEntity<T> httpResultEntity){
        // Comparing from the literal keeps a null error from throwing; any other error goes
        // straight to the base call.
        if("needLogin".equals(httpResultEntity.getError())){
            //自动退出登录
            UserUtil.setLoginType(-1);

            AppManager.getAppManager().finishAllActivity();
            IntentUtil.startActivity(rxAppCompatActivity.get(), LoginActivity.class);
        }
        // The entity is still handed on after the logout steps, so the base class processes it
        // either way.
        return super.call(httpResultEntity);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return null;
    }
}
