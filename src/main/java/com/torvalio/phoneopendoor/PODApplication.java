/*
 * Sets up the app's shared libraries once per process and exposes the application and its database
 * session statically. A static block registers the default pull-to-refresh header when the class
 * loads. onCreate then records the instance and initializes, in order, the core module, the
 * Retrofit client against Const.Host.URL_HTTP, the Bluetooth context, MultiDex, the greenDAO
 * session and the image loader. getInstance and getDaoSession return null until onCreate has run.
 */
package com.torvalio.phoneopendoor;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.inuker.bluetooth.library.BluetoothContext;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.torvalio.core.Const;
import com.torvalio.core.POD;
import com.vpclub.network.retrofit.NetworkRetrofit;
import com.vpclub.network.retrofit.download.DaoMaster;
import com.vpclub.network.retrofit.download.DaoSession;

/**
 * <pre>
 *     desc   : application
 * </pre>
 */

public class PODApplication extends MultiDexApplication {

    private static PODApplication instance;


    public static PODApplication getInstance() {
        return instance;
    }

    //设置下拉刷新Header
    static {
        // Runs at class load, before any layout exists, so refresh layouts that set no header of
        // their own get a ClassicsHeader.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout
                    layout) {
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the other setup so code reached from those initializers can already call
        // getInstance.
        instance = this;

        /**
         * 初始化 Core
         */
        POD.initialize(this);

        /**
         * 初始化网络访问框架，Host 根据需求自定义
         */
        NetworkRetrofit.init(this, Const.Host.URL_HTTP);

        BluetoothContext.set(this);

        //兼容5.0以下版本
        MultiDex.install(this);

        initGreenDao();

        ImageLoaderConfiguration imageLoaderConfiguration = ImageLoaderConfiguration.createDefault(this);
        ImageLoader.getInstance().init(imageLoaderConfiguration);
    }

    private void initGreenDao() {
        // Opens or creates the "pod.db" database and keeps one session built over a writable
        // connection.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "pod.db");
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    private DaoSession daoSession;

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
