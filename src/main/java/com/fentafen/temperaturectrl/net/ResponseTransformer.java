/*
 * Builds an RxJava transformer that turns a stream of CommonNetBean envelopes into a stream of
 * their payloads. Transport and parse failures are first mapped to ApiException. Each envelope
 * that arrives is then either unwrapped on success, turned into a jump to the login screen on
 * token expiry, or turned into an ApiException carrying the server's code and message.
 */
package com.fentafen.temperaturectrl.net;

import android.content.Intent;

import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.base.MainApp;
import com.fentafen.temperaturectrl.bean.CommonNetBean;
import com.fentafen.temperaturectrl.ui.login.LoginActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

public class ResponseTransformer {

    /**
     * Apply with compose() on an ApiService Observable. onErrorResumeNext sits before flatMap, so
     * it sees only upstream failures, and ApiExceptions raised in ResponseFunction pass downstream
     * untouched.
     */
    public static <T> ObservableTransformer<CommonNetBean<T>, T> handleResult() {
        return observable -> observable.onErrorResumeNext(new ErrorResumeFunction<>())
                .flatMap(new ResponseFunction<>());
    }

    /**
     * 非服务器产生的异常一律转为ApiException
     */
    private static class ErrorResumeFunction<T> implements Function<Throwable, ObservableSource<? extends CommonNetBean<T>>> {


        @Override
        public ObservableSource<? extends CommonNetBean<T>> apply(Throwable throwable) throws Exception {
            return Observable.error(CustomException.handleException(throwable));
        }
    }

    /**
     * 按服务器返回码取出数据或转为ApiException
     */
    private static class ResponseFunction<T> implements Function<CommonNetBean<T>, ObservableSource<T>> {

        @Override
        public ObservableSource<T> apply(CommonNetBean<T> bean) throws Exception {

            String code = bean.getCode();
            String msg = bean.getMsg();
            if (CustomException.SUCCESS.equals(code)) {
                T data = bean.getData();

                // RxJava 2 rejects null items, so a success with no data emits "" through an
                // unchecked cast; endpoints typed Object receive that empty string.
                if (data == null) {
                    return Observable.just((T) "");
                }
                return Observable.just(data);
            } else if (CustomException.TOKEN_OUT_ERROR.equals(code)) {
                // On token expiry the login screen is opened from the application context, and the
                // stream still fails with a localized message, so the caller's error handler runs
                // as well.
                Intent intent = new Intent(MainApp.getContext(), LoginActivity.class);
                // 注意在Application中或service 中跳转activity需要设置FLAG_ACTIVITY_NEW_TASK标志
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MainApp.getContext().startActivity(intent);
                return Observable.error(new ApiException(code, MainApp.getContext().getString(R.string.token_time_out_relogin)));
            }
            // Every other code, including the auth and parameter codes in CustomException, reaches
            // subscribers as an ApiException with the server's own msg.
            return Observable.error(new ApiException(code, msg));
        }
    }

}
