/*
 * Application subclass that, on start, installs a global RxJava error handler, keeps the
 * application context statically, sets up Realm with a named default configuration and gives
 * ImageLoader its Glide engine. It also owns a verification-code countdown: set the count, start
 * the timer, and the registered callback gets each remaining value and the end on the main thread.
 */
package com.fentafen.temperaturectrl.base;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.fentafen.temperaturectrl.image.ImageLoader;
import com.fentafen.temperaturectrl.image.glide.Glide4Engine;
import com.fentafen.temperaturectrl.ui.login.RegisterActivity;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.concurrent.TimeUnit;

public class MainApp extends Application {
    private static Context sContext;

    private Disposable mDisposable;
    private long mVerifyCodeCount;
    RegisterActivity.IVerifyCodeCallBack mVerifyCodeCallBack;

    @Override
    public void onCreate() {
        super.onCreate();

        handleRxException();


        // Null until onCreate runs.
        sContext = getApplicationContext();

        initRealm();

        ImageLoader.init(new Glide4Engine());
    }

    private void handleRxException() {
        // Errors reaching RxJava's global handler are printed instead of being rethrown, which by
        // default would crash the app.
        RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
    }

    private void initRealm() {
        Realm.init(this);
        RealmConfiguration configuration = new RealmConfiguration.Builder()
                .name("temperature.realm").build();
        Realm.setDefaultConfiguration(configuration);
    }

    public long getVerifyCodeCount() {
        return mVerifyCodeCount;

    }

    public void setVerifyCodeCount(int count) {
        mVerifyCodeCount = count;
    }

    // 验证码倒计时计时器
    @SuppressLint("CheckResult")
    public void startVerifyCodeTimer() {
        // A running countdown is left alone, so repeated starts never create a second stream.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            return;
        }
        // Emits mVerifyCodeCount ticks, the first at once, then one a second. With 60, the
        // callback sees 59 down to 0, then completion; with 0, it completes immediately.
        mDisposable = Flowable.intervalRange(0, mVerifyCodeCount, 0, 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    mVerifyCodeCount--;
                    if (mVerifyCodeCallBack != null) {
                        mVerifyCodeCallBack.onMillsCounting(mVerifyCodeCount);
                    }
                })
                .doOnComplete(() -> {
                    if (mVerifyCodeCallBack != null) {
                        mVerifyCodeCallBack.onCountComplete();
                    }
                    // Disposing lets the next startVerifyCodeTimer pass the guard above.
                    if (mDisposable != null && !mDisposable.isDisposed()) {
                        mDisposable.dispose();
                    }
                })
                .subscribe();
    }

    public void setVerifyCodeCallBack(RegisterActivity.IVerifyCodeCallBack callBack) {
        this.mVerifyCodeCallBack = callBack;

    }

    public static Context getContext() {
        return sContext;
    }

}
