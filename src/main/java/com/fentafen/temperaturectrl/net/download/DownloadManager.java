/*
 * Downloads one file at a time into a Downloads folder with resume support, through one shared
 * instance. start resets the shared DownloadInfo, picks the save path and calls downLoad. downLoad
 * requests from the recorded read offset on an IO thread and has FileUtil write the body into the
 * file at that offset. Counts arrive through progress, which adjusts them for partial responses.
 * Counts and errors reach the registered ProgressListener on the main thread. pause disposes the
 * running request, and reStart issues a new one from the offset already recorded.
 */
package com.fentafen.temperaturectrl.net.download;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.fentafen.temperaturectrl.TempUrl;
import com.fentafen.temperaturectrl.base.MainApp;
import com.fentafen.temperaturectrl.utils.SPUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 下载管理
 */
public class DownloadManager implements DownloadProgressListener {
    /**
     * Shared by start, downLoad, progress and FileUtil: holds the url, save path, read and total
     * lengths, and the service.
     */
    private DownloadInfo info = new DownloadInfo();
    private DownLoadService service;

    private DownloadManager() {
    }

    public DownloadInfo getInfo() {
        return info;
    }

    public static DownloadManager getInstance() {
        return Holder.manager;
    }

    @Override
    public void progress(long read, long total, boolean done) {
        long alreadyRead;
        // When total is below the stored length, the difference counts as bytes already on disk,
        // e.g. stored 1000 and total 600 give 400, so read 50 becomes 450; otherwise total becomes
        // the stored length.
        if (info.getContentLength() > total) {
            alreadyRead = info.getContentLength() - total;
            read += alreadyRead;
        } else {
            info.setContentLength(total);
        }
        info.setReadLength(read);
        // Moves delivery to the main thread so listeners can touch views; the listener is read at
        // delivery time, not when progress is called.
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {
                                if (progressObserver != null) {
                                    progressObserver.onProgressChanged(
                                            info.getReadLength(),
                                            info.getContentLength(),
                                            done
                                    );
                                }
                            }
                        }
                );
    }

    private File outFile;
    private long currentRead;

    public void start(Context context, String url) {
        // A new download stops any running one and starts from the first byte.
        pause();
        info.setReadLength(0);
        info.setContentLength(0);
        info.setUrl(url);
        // Keeps the leading separator, e.g. ".../app.apk" gives "/app.apk"; a url without the
        // separator makes substring(-1) throw.
        String saveName = url.substring(url.lastIndexOf(File.separator));
        File baseDir;
        // Only releases after Q use the app-specific external Downloads directory; Q and earlier
        // write to the public one.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            baseDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        } else {
            baseDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        }
        outFile = new File(baseDir, saveName);
        info.setSavePath(outFile.getAbsolutePath());

        DownloadInterceptor interceptor = new DownloadInterceptor(this);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(8, TimeUnit.SECONDS);
        clientBuilder.addInterceptor(interceptor);
        Retrofit retrofit = new Retrofit.Builder()
                .client(clientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())//添加gson转换工厂
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//添加Rxjava支持
                .baseUrl(TempUrl.getBaseUrl())
                .build();
        // The service is created on the first start and stored in info; later starts reuse that
        // instance.
        if (service == null) {
            service = retrofit.create(DownLoadService.class);
            info.setService(service);
        } else {
            service = info.getService();
        }
        downLoad();
    }

    private Disposable downloadDisposable;

    private void downLoad() {
        // The range starts at the recorded read length, e.g. "bytes=0-" after start or
        // "bytes=450-" on reStart once 450 bytes are recorded; the token comes from saved
        // preferences.
        downloadDisposable = service.download("bytes=" + info.getReadLength() + "-",
                SPUtils.getString(MainApp.getContext(), "token"), info.getUrl())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(
                        new Function<ResponseBody, DownloadInfo>() {
                            @Override
                            public DownloadInfo apply(ResponseBody responseBody) throws Exception {
                                // Runs on the IO thread and blocks until the body is written; an
                                // IOException is logged and rethrown so the error consumer
                                // receives it.
                                try {
                                    FileUtil.writeCache(responseBody, new File(info.getSavePath()), info);
                                } catch (IOException e) {
                                    Log.e("error:", e.toString());
                                    throw e;
                                }
                                return info;
                            }
                        }
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<DownloadInfo>() {
                            @Override
                            public void accept(DownloadInfo downloadInfo) throws Exception {
                                Log.e("download:", downloadInfo.toString());
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Failures reach the listener only as the throwable's message,
                                // which may be null.
                                if (progressObserver != null) {
                                    progressObserver.onError(throwable.getMessage());
                                }
                            }
                        }
                );
    }

    /**
     * Stops delivery of the running request; the read length stays in info so reStart resumes from
     * it. Does nothing before the first download.
     */
    public void pause() {
        if (downloadDisposable != null) {
            downloadDisposable.dispose();
        }
    }

    /**
     * Calls downLoad without resetting info, so it needs an earlier start to have set the url and
     * service.
     */
    public void reStart() {
        downLoad();
    }

    /**
     * Callbacks are delivered on the main thread.
     */
    public interface ProgressListener {
        /**
         * @param readLength   read length
         * @param contentLength content length
         */

        void onProgressChanged(long readLength, long contentLength, boolean done);

        void onError(String msg);

    }
    private ProgressListener progressObserver;

    public void setProgressListener(ProgressListener observer) {
        this.progressObserver = observer;
    }

    /**
     * The holder class initialises the single instance when getInstance first touches it.
     */
    public static class Holder {
        private static DownloadManager manager = new DownloadManager();
    }
}
