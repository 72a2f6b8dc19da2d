/*
 * OkHttp interceptor that reports download progress. The request goes through unchanged, and the
 * response body is swapped for a wrapper whose source counts bytes as they are read. Progress is
 * reported from inside each read, so it arrives on whichever thread consumes the body, and only as
 * fast as the body is read.
 */
package com.fentafen.temperaturectrl.net.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * 下载拦截器：包装响应体，读取时回调进度
 */
public class DownloadInterceptor implements Interceptor {
    private final DownloadProgressListener listener;

    public DownloadInterceptor(DownloadProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder()
                .body(new DownloadResponseBody(response.body(), listener))
                .build();
    }

    /**
     * 统计已读字节数，每次读取后调用 progress(已读, 总长度, 是否读完)
     */
    private static class DownloadResponseBody extends ResponseBody {
        private final ResponseBody responseBody;
        private final DownloadProgressListener listener;
        private BufferedSource bufferedSource;

        DownloadResponseBody(ResponseBody responseBody, DownloadProgressListener listener) {
            this.responseBody = responseBody;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (bufferedSource == null) {
                // Built once and cached, so repeated source() calls share one byte counter and one
                // read position.
                bufferedSource = Okio.buffer(new ForwardingSource(responseBody.source()) {
                    long totalBytesRead = 0L;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long bytesRead = super.read(sink, byteCount);
                        // End of stream (-1) adds nothing; reads of 8192, 4000 and then -1 on a
                        // 12192-byte body report (8192, 12192, false), (12192, 12192, false) and
                        // (12192, 12192, true).
                        totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                        // The total passed is -1 when the body's length is unknown.
                        listener.progress(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                        return bytesRead;
                    }
                });
            }
            return bufferedSource;
        }
    }
}
