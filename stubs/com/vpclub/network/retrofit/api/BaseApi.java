// Stand-in for the vpclub network library (not served by Maven Central): one request. http() runs
// getObservable on an io thread, bound to the activity's lifecycle if asked, shows progressDialog
// meanwhile, passes each reply through call() on the main thread and hands it to the listener.
package com.vpclub.network.retrofit.api;

import android.app.Dialog;
import android.content.DialogInterface;

import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.vpclub.network.retrofit.NetworkRetrofit;
import com.vpclub.network.retrofit.listener.HttpOnNextListener;

import java.lang.ref.SoftReference;

import retrofit2.Retrofit;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public abstract class BaseApi<T> implements Func1<BaseResultEntity<T>, BaseResultEntity<T>> {
    protected SoftReference<RxAppCompatActivity> rxAppCompatActivity;
    protected SoftReference<HttpOnNextListener<T>> listener;
    /** Shown while the request runs when setShowProgress(true); subclasses build it. */
    protected Dialog progressDialog;
    private final HttpOnNextListener<T> strongListener;
    private boolean showProgress = true;
    private boolean bindUntilEvent = true;

    public BaseApi(RxAppCompatActivity rxAppCompatActivity, HttpOnNextListener<T> listener) {
        this.rxAppCompatActivity = new SoftReference<>(rxAppCompatActivity);
        this.listener = new SoftReference<>(listener);
        // Kept strongly too: the caller holds no other reference to its anonymous listener.
        this.strongListener = listener;
    }

    /** The request to run, made from the app's Retrofit service interface. */
    public abstract Observable getObservable(Retrofit retrofit);

    public BaseApi<T> setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        return this;
    }

    /** true: the request is dropped when the activity is destroyed. */
    public BaseApi<T> setBindUntilEvent(boolean bindUntilEvent) {
        this.bindUntilEvent = bindUntilEvent;
        return this;
    }

    /** Applied on the main thread to every reply before the listener gets it. */
    public BaseResultEntity<T> call(BaseResultEntity<T> httpResultEntity) {
        return httpResultEntity;
    }

    @SuppressWarnings("unchecked")
    public void http() {
        RxAppCompatActivity activity = rxAppCompatActivity.get();
        Observable<BaseResultEntity<T>> observable = getObservable(NetworkRetrofit.getRetrofit());
        observable = observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        if (bindUntilEvent && activity != null) {
            observable = observable.compose(activity.<BaseResultEntity<T>>bindUntilEvent(ActivityEvent.DESTROY));
        }
        final boolean progress = showProgress && progressDialog != null && activity != null && !activity.isFinishing();
        if (progress) {
            progressDialog.show();
        }
        final Subscription subscription = observable.map(this).subscribe(new Subscriber<BaseResultEntity<T>>() {
            @Override
            public void onNext(BaseResultEntity<T> result) {
                if (strongListener != null) {
                    strongListener.onNext(result.getData(), result.getCode(), result.getMessage(), result.getError());
                }
            }

            @Override
            public void onError(Throwable e) {
                dismiss();
                if (strongListener != null) {
                    strongListener.onError(e);
                }
            }

            @Override
            public void onCompleted() {
                dismiss();
            }
        });
        if (progress) {
            // Cancelling the dialog (back key) drops the request.
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    subscription.unsubscribe();
                }
            });
        }
    }

    private void dismiss() {
        if (showProgress && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
