/*
 * Retrofit endpoint that streams a file from a full URL, sending a byte-range header and a token
 * header.
 */
package com.fentafen.temperaturectrl.net.download;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownLoadService {
    @Streaming
    @GET
    Observable<ResponseBody> download(@Header("RANGE") String range, @Header("token") String token, @Url String url);
}
