/*
 * Receives bytes read, total bytes and whether the transfer finished.
 */
package com.fentafen.temperaturectrl.net.download;

/**
 * 观察者，观察进度
 */
public interface DownloadProgressListener {
    void progress(long read, long total, boolean done);
}
