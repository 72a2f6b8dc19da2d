/*
 * Writes a response body into a file through a memory-mapped region that begins at the
 * already-read offset, so resumed downloads fill in after the existing bytes.
 */
package com.fentafen.temperaturectrl.net.download;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

import okhttp3.ResponseBody;

/**
 * 文件处理帮助类
 */
public class FileUtil {
    /**
     * 512 KiB read buffer.
     */
    public static int BUFFER_SIZE = 524288;

    public static void writeCache(ResponseBody responseBody, File file, DownloadInfo info) throws IOException {
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        long allLength;
        // A stored length of 0, as after start, takes the body's length; otherwise the first full
        // length is kept.
        if (info.getContentLength() == 0) {
            allLength = responseBody.contentLength();
        } else {
            allLength = info.getContentLength();
        }
        //写入文件
        RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rwd");
        FileChannel channelOut = randomAccessFile.getChannel();
        try {
            // Maps from readLength to allLength, e.g. 1000 total with 400 read maps 600 bytes at
            // offset 400; writing past that region throws BufferOverflowException.
            MappedByteBuffer mappedByteBuffer = channelOut.map(FileChannel.MapMode.READ_WRITE, info.getReadLength(), allLength - info.getReadLength());
            byte[] buffer = new byte[BUFFER_SIZE];
            int len;
            while ((len = responseBody.byteStream().read(buffer)) != -1) {
                mappedByteBuffer.put(buffer, 0, len);
            }
        } finally {
            responseBody.byteStream().close();
            if (channelOut != null) {
                channelOut.close();
            }
            randomAccessFile.close();
        }
    }
}
